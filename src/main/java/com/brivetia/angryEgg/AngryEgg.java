/*
 * Hosts the Cocos2d-x game activity, loads its native library and connects native purchase
 * requests to SMS billing. Native code reaches the activity through the static reference that
 * getInstance returns, which onCreate sets, and then calls one of the purchase methods. Each
 * purchase method posts a PURCHASETYPE message to purchaseHandler, which opens the SMS billing
 * dialog for that item. The handler reports the outcome through the matching native callback: 1
 * for success, -1 for failure and 0 for cancel. The billing library is started in onCreate and
 * exited in onDestroy.
 */
package com.brivetia.angryEgg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AngryEgg extends Cocos2dxActivity {

	private boolean isRunning = false;
	private FrameLayout fl = null;
	
	// 所有可以购买的道具
	public static enum PURCHASETYPE {
		PURCHASE_DOUBLE, // 双倍积分
		PURCHASE_SLOW, // 减速道具
		PURCHASE_REVIVE, // 复活道具
		PURCHASE_UNLOCK // 解锁关卡
	};
	
	static {
		// Runs when the class loads, before any instance exists, so the native callback methods
		// below can bind to the library.
		System.loadLibrary("egg");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Billing is started here because purchaseHandler calls checkFee later and relies on this
		// start.
		SMS.gameStart(this);
		// Set only after super.onCreate and billing start, so getInstance returns null until the
		// first onCreate finishes.
		instanceAngryEgg = this;
	}
	
	public void showEGameSite() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.play.cn/android/gamelist/11/0/3.html"));
		startActivity(browserIntent);
	}
	
	@Override
	protected void onResume() {
		isRunning = true;
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		isRunning = false;
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		// Billing is exited before the activity is torn down, which pairs it with the start in
		// onCreate.
		SMS.gameExit(this);
		super.onDestroy();
	}
	
	private static AngryEgg instanceAngryEgg = null;
	
	/**
	 * Returns the activity set by the latest onCreate, or null if onCreate has not yet run.
	 */
	public static AngryEgg getInstance() {
		return instanceAngryEgg;
	}
	
	// 购买双倍积分
	public void purchaseDouble() {
		// The call is posted rather than made directly, so the billing dialog runs on the thread
		// that created purchaseHandler, which is the thread that built this activity; obj names
		// the item to buy.
		Message message = new Message();
		message.obj = PURCHASETYPE.PURCHASE_DOUBLE;
		purchaseHandler.sendMessage(message);
		Log.d("cocos2dx-android-debug", "购买双倍积分开始");
	}
	
	// 购买减速道具
	public void purchaseSlow() {
		Message message = new Message();
		message.obj = PURCHASETYPE.PURCHASE_SLOW;
		purchaseHandler.sendMessage(message);
		Log.d("cocos2dx-android-debug", "购买减速道具开始");
	}
	
	// 购买复活道具
	public void purchaseRevive() {
		Message message = new Message();
		message.obj = PURCHASETYPE.PURCHASE_REVIVE;
		purchaseHandler.sendMessage(message);
		Log.d("cocos2dx-android-debug", "购买复活道具开始");
	}
	
	// 购买解锁关卡
	public void purchaseUnlock() {
		Message message = new Message();
		message.obj = PURCHASETYPE.PURCHASE_UNLOCK;
		purchaseHandler.sendMessage(message);
		Log.d("cocos2dx-android-debug", "购买解锁关卡开始");
	}
	
	// 购买结果回调,由本地代码实现
	public native void onPurchaseDoubleReturned(int status);
	/**
	 * Each callback receives 1 from smsOK, -1 from smsFail and 0 from smsCancel, and the
	 * listener's errorCode is not passed on.
	 */
	public native void onPurchaseSlowReturned(int status);
	public native void onPurchaseReviveReturned(int status);
	public native void onPurchaseUnlockReturned(int status);
	
	private Handler purchaseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// obj always holds a constant set by one of the purchase methods, and compareTo gives
			// 0 only for the same constant, so exactly one of the four branches below runs.
			final PURCHASETYPE purchaseType = (PURCHASETYPE)msg.obj;
			if(PURCHASETYPE.PURCHASE_UNLOCK.compareTo(purchaseType) == 0) {
				String feeName = "解锁关卡";
				// The arguments are the item name, this activity, the result listener, a charge
				// code, the confirmation prompt, the success text and a final flag; only unlock
				// passes false for that flag, while the other three items pass true.
				SMS.checkFee(feeName, 
						AngryEgg.this, 
						new SMSListener(){
							 
							@Override
							public void smsOK(String feeName) {
								onPurchaseUnlockReturned(1);
							}
							 
							@Override
							public void smsFail(String feeName, int errorCode) {
								onPurchaseUnlockReturned(-1);
							}
							 
							@Override
							public void smsCancel(String feeName, int errorCode) {
								onPurchaseUnlockReturned(0);
							}
						},
						"YOUR_UNLOCK_CHARGE_CODE", 
						"将购买(" + feeName + "),点击确定将会发送一条5元短信,不含信息费.",
						"发送成功!已成功购买!", false);
			}
			if(PURCHASETYPE.PURCHASE_DOUBLE.compareTo(purchaseType) == 0) {
				String feeName = "双倍积分";
				SMS.checkFee(feeName, 
						AngryEgg.this, 
						new SMSListener(){
							 
							@Override
							public void smsOK(String feeName) {
								onPurchaseDoubleReturned(1);
							}
							 
							@Override
							public void smsFail(String feeName, int errorCode) {
								onPurchaseDoubleReturned(-1);
							}
							 
							@Override
							public void smsCancel(String feeName, int errorCode) {
								onPurchaseDoubleReturned(0);
							}
						},
						"YOUR_DOUBLE_CHARGE_CODE", 
						"将购买(" + feeName + "),点击确定将会发送一条2元短信,不含信息费.", 
						"发送成功!已成功购买!", true);
			}
			if(PURCHASETYPE.PURCHASE_SLOW.compareTo(purchaseType) == 0) {
				String feeName = "减速道具";
				SMS.checkFee(feeName, 
						AngryEgg.this, 
						new SMSListener(){
							 
							@Override
							public void smsOK(String feeName) {
								onPurchaseSlowReturned(1);
							}
							 
							@Override
							public void smsFail(String feeName, int errorCode) {
								onPurchaseSlowReturned(-1);
							}
							 
							@Override
							public void smsCancel(String feeName, int errorCode) {
								onPurchaseSlowReturned(0);
							}
						},
						"YOUR_SLOW_CHARGE_CODE", 
						"将购买(" + feeName + "),点击确定将会发送一条2元短信,不含信息费.", 
						"发送成功!已成功购买!", true);
			}
			if(PURCHASETYPE.PURCHASE_REVIVE.compareTo(purchaseType) == 0) {
				String feeName = "复活道具";
				SMS.checkFee(feeName, 
						AngryEgg.this, 
						new SMSListener(){
							 
							@Override
							public void smsOK(String feeName) {
								onPurchaseReviveReturned(1);
							}
							 
							@Override
							public void smsFail(String feeName, int errorCode) {
								onPurchaseReviveReturned(-1);
							}
							 
							@Override
							public void smsCancel(String feeName, int errorCode) {
								onPurchaseReviveReturned(0);
							}
						},
						"YOUR_REVIVE_CHARGE_CODE", 
						"将购买(" + feeName + "),点击确定将会发送一条2元短信,不含信息费.", 
						"发送成功!已成功购买!", true);
			}
		}
	};
}
