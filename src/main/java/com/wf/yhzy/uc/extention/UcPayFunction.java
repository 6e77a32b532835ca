/*
 * Starts a UC payment from a JSON order string. call parses the amount, ticket, name and sid, and
 * ucSdkPay fills a PaymentInfo and opens the SDK pay screen. The outcome arrives later on the
 * static payResultListener, which dispatches PaySucc or PayFailed through the context stored by
 * the latest call.
 */
package com.wf.yhzy.uc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

/**
 * ANE 实现充值的方法的包装
 *
 */
public class UcPayFunction implements FREFunction {

	public static final String FUNCTION_NAME = "Pay";

	/**
	 * Must be assigned in call before ucSdkPay runs, because both the pay call and the shared
	 * listener read it.
	 */
	private static FREContext ctx = null;

	private static UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statusCode, OrderInfo orderInfo) {
			// Codes -10 and -500 report failure, 0 with an order reports success, and any other
			// code dispatches nothing.
			if (statusCode == -10) {
				ctx.dispatchStatusEventAsync("PayFailed", "");
			}

			if (statusCode == 0
					&& orderInfo != null) {
				ctx.dispatchStatusEventAsync("PaySucc", "");
			}
			
			if(statusCode==-500){
				ctx.dispatchStatusEventAsync("PayFailed", "");
			}
		}
	};

	private static void ucSdkPay(String out_trade_no, String sceneId, String goodsMoney,String sid) {
		float amount = Float.valueOf(goodsMoney);
		PaymentInfo paymentInfo = new PaymentInfo();
		// Ticket and sid travel together in the custom field, so ticket T1 and sid abc give
		// T1#abc.
		paymentInfo.setCustomInfo(out_trade_no+"#"+sid);
		//这里为0
		paymentInfo.setServerId(0);
	    paymentInfo.setRoleId(out_trade_no);
		paymentInfo.setRoleName(sceneId);
		paymentInfo.setNotifyUrl("http://game.example:8088/recharge/ucpay");
		paymentInfo.setAmount(amount);
		try {
			UCGameSDK.defaultSDK().pay(ctx.getActivity(), paymentInfo,
					payResultListener);
		} catch (UCCallbackListenerNullException e) {
			ctx.dispatchStatusEventAsync("PayFailed", "");
		}
	}

	@Override
	public FREObject call(FREContext ctx, FREObject[] objects) {
		UcPayFunction.ctx = ctx;
		FREObject er = null;
		try {
			er = FREObject.newObject(false);
			JSONObject j = JSONObject.fromObject(objects[0].getAsString());
			Integer goodsMoney=100;
			// An empty or blank rmb keeps the default of 100. Otherwise it must parse as an
			// integer, so "30" reaches ucSdkPay as 30.0. A non-numeric value throws into the
			// catch, which dispatches PayFailed.
			if(j.getString("rmb")==null||j.getString("rmb").trim().equalsIgnoreCase("")){
				goodsMoney=100;
			}else{
				goodsMoney =Integer.parseInt(j.getString("rmb"));	
			}
		    
		    String out_trade_no=j.getString("ticket");
		    String sceneId=j.getString("name");
		    String sid=j.getString("sid");
			ucSdkPay(out_trade_no, sceneId,goodsMoney.toString(),sid);
			er = FREObject.newObject(true);
		} catch (Exception e) {
			UcPayFunction.ctx.dispatchStatusEventAsync("PayFailed",
					e.getMessage());
			try {
				er = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return er;
	}

}
