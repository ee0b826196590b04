// Stand-in for the eGame SMS billing SDK's listener: how checkFee answers.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);
	void smsFail(String feeName, int errorCode);
	void smsCancel(String feeName, int errorCode);
}
