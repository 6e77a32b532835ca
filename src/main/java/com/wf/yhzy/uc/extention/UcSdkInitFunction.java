/*
 * Initialises the UC SDK for AIR. call first registers the logout listener, then init sets game
 * parameters, landscape orientation and the widget login window before starting the asynchronous
 * initSDK. Results come back as SdkInitSucc or SdkInitFailed status events, and the returned
 * boolean only shows that the calls were started.
 */
package com.wf.yhzy.uc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * ANE 实现初始化 SDK 的方法的包装
 *
 */
public class UcSdkInitFunction implements FREFunction {

	public static final String FUNCTION_NAME = "SdkInit";
	private static final int GAME_ID = 0;
	private static final int CP_ID = 0;

	public static void init(final FREContext ctx) {

		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(CP_ID);
		gpi.setGameId(GAME_ID);
		gpi.setServerId(0);
		gpi.setFeatureSwitch(new FeatureSwitch(true, false));

		/**
		 * 设置SDK的横竖屏，LANDSCAPE为横屏，PORTRAIT为竖屏
		 */
		UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
		/**
		 * 设置创建的登录窗为悬浮小窗样式
		 */
		UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

		// The listener reports success only for status 0. Every other code, or an exception while
		// starting initialisation, dispatches SdkInitFailed.
		try {

			UCCallbackListener<String> ucInitCallbackListener = new UCCallbackListener<String>() {
				@Override
				public void callback(int statusCode, String data) {
					switch (statusCode) {
					case 0:
						ctx.dispatchStatusEventAsync("SdkInitSucc", "");
						
						break;
					default:
						ctx.dispatchStatusEventAsync("SdkInitFailed", "");
						break;
					}

				}
			};
			// 调用SDK初始化接口，异步处理结果
			UCGameSDK.defaultSDK().initSDK(ctx.getActivity(),
					UCLogLevel.DEBUG, false, gpi, ucInitCallbackListener);
		} catch (Exception e) {

			ctx.dispatchStatusEventAsync("SdkInitFailed", "");

		}

	}

	
	
	/**
	 * On an account logout the listener removes the float button and reuses the LoginFailed event
	 * with ExitUser as its data, so AIR can tell a logout from a real login failure.
	 */
	public static void setLogoutNotifyListener(final FREContext ctx) {

		try {
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statusCode, String data) {
							// Nonzero logout codes are ignored.
							if (statusCode == 0) {								
								ucSdkDestoryFloatButton(ctx);
								ctx.dispatchStatusEventAsync("LoginFailed", "ExitUser");
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			// 切换账户注销监听器为空
			e.printStackTrace();
		}
	}
	
	public static void ucSdkDestoryFloatButton(FREContext ctx) {
		UCGameSDK.defaultSDK().destoryFloatButton(ctx.getActivity());
	}

	@Override
	public FREObject call(FREContext ctx, FREObject[] objects) {
		FREObject er = null;
		try {
			er = FREObject.newObject(false);
			setLogoutNotifyListener(ctx);
			init(ctx);
			er = FREObject.newObject(true);
		} catch (Exception e) {
			// A failure thrown by the setup calls is reported both as a status event and as the
			// returned message string.
			try {
				ctx.dispatchStatusEventAsync("SdkInitFailed", "");
				er = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}

		}
		return er;
	}

}
