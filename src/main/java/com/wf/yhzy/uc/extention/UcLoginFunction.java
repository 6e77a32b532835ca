/*
 * Runs the UC login flow. call opens the SDK login with a listener, and a success code hands the
 * session id to verifySid, which checks it against the game server on a background task. LoginSucc
 * is dispatched, and the float button created and shown, only after that check passes. SDK codes
 * -10 and -600, a failed check, or an exception in call each dispatch LoginFailed. The returned
 * boolean only says the login UI was started.
 */
package com.wf.yhzy.uc.extention;

import android.os.AsyncTask;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.calvoza.utils.http.HttpMocker;

/**
 * ANE 实现登录的方法的包装
 *
 */
public class UcLoginFunction implements FREFunction {

	public static final String FUNCTION_NAME = "Login";
	private static final String PLATFORM_NAME="uc";
	
	
	/**
	 * Each listed failure is printed and swallowed, so no event reaches AIR and the following
	 * ucSdkShowFloatButton call still runs.
	 */
	public static void ucSdkCreateFloatButton(final FREContext ctx) {
		try {
			UCCallbackListener<String> createFloatButtonListener = new UCCallbackListener<String>() {

				@Override
				public void callback(int statusCode, String data) {
					Log.d("SelectServerActivity`floatButton Callback",
							"statusCode == " + statusCode + "  data == " + data);
				}
			};

			UCGameSDK.defaultSDK().createFloatButton(ctx.getActivity(),
					createFloatButtonListener);

		} catch (IllegalStateException e) {
			// SDK未初始化
			e.printStackTrace();
		} catch (UCCallbackListenerNullException e) {
			// 浮标事件监听器为空
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			// 创建浮标失败
			e.printStackTrace();
		}
	}

	public static void ucSdkShowFloatButton(final FREContext ctx) {
		try {
			UCGameSDK.defaultSDK().showFloatButton(ctx.getActivity(), 100, 50,
					true);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	public static void verifySid(final FREContext ctx, final String sid) {

		new AsyncTask<Void, Boolean, Boolean>() {
			private String ucid;

			@Override
			protected Boolean doInBackground(Void... params) {
				boolean ret = false;
				// A non-empty response counts as a valid session and is kept as ucid; an empty
				// string fails the check.
				ucid=HttpMocker.requestMockPost("http://game.example:8087/auth/ucauth",
						"sid=" + sid);
				if (!"".equals(ucid)) {
					// 校验通过
					ret = true;
				} else {
					// 校验失败
					ret = false;
				}
				return ret;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if (result) {
					// The uid joins the platform prefix to the server's response, so a response of
					// 123 gives {"uid":"uc123"}.
					ctx.dispatchStatusEventAsync("LoginSucc",
							"{\"uid\":\""+PLATFORM_NAME + ucid+"\"}");
					ucSdkCreateFloatButton(ctx);
					ucSdkShowFloatButton(ctx);
				} else {

					ctx.dispatchStatusEventAsync("LoginFailed", "");

				}
			}

		}.execute();
	}

	@Override
	public FREObject call(final FREContext ctx, FREObject[] objects) {
		FREObject er = null;
		try {
			er = FREObject.newObject(false);
			// 调用登录，异步处理结果；必须接口，CP需要依赖该接口返回结果进行游戏下一步操作；
			UCCallbackListener<String> mLoginListener = new UCCallbackListener<String>() {

				@Override
				public void callback(int code, String msg) {
					if (code == 0) {

						verifySid(ctx, UCGameSDK.defaultSDK().getSid());
					}
					// Codes other than 0, -10 and -600 dispatch no event.
					if (code == -10) {

						ctx.dispatchStatusEventAsync("LoginFailed", "");
					}
					if(code == -600){
						
						ctx.dispatchStatusEventAsync("LoginFailed", "");
					}

				}
			};
			UCGameSDK.defaultSDK().login(ctx.getActivity(), mLoginListener);
			er = FREObject.newObject(true);
		} catch (Exception e) {
			// A failure while starting login both dispatches LoginFailed with an err: prefix and
			// returns the message.
			ctx.dispatchStatusEventAsync("LoginFailed", "err:"+e.getMessage());
			try {
				er = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return er;
	}

}
