// Stand-in for the eGame SMS billing SDK, answering unpaid: no SMS can be sent here, so 确定 fails.
package cn.game189.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class SMS {

	/**
	 * Set by tests alone: makes 确定 succeed.
	 */
	public static boolean paidForTests = false;

	public static void gameStart(Activity activity) {
	}

	public static void gameExit(Activity activity) {
	}

	/**
	 * The charge code and the repeat flag are taken and not acted on.
	 */
	public static void checkFee(final String feeName, final Activity activity, final SMSListener listener,
			String chargeCode, String prompt, final String successText, boolean repeatable) {
		new AlertDialog.Builder(activity).setTitle(feeName).setMessage(prompt).setCancelable(false)
				.setPositiveButton("确定", (dialog, which) -> {
					if(paidForTests) {
						Toast.makeText(activity, successText, Toast.LENGTH_SHORT).show();
						listener.smsOK(feeName);
					} else {
						listener.smsFail(feeName, -1);
					}
				})
				.setNegativeButton("取消", (dialog, which) -> listener.smsCancel(feeName, 0))
				.show();
	}
}
