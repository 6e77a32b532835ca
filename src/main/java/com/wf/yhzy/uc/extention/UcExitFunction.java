/*
 * Opens the SDK's exit dialog for AIR through exitSDK and returns true, or returns the exception
 * message if starting the dialog throws. The dialog's outcome arrives later on the listener, so
 * AIR must wait for the ExitSucc status event, whose payload is the string true. It should not act
 * on the returned value.
 */
package com.wf.yhzy.uc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * ANE 实现退出游戏的方法的包装
 *
 */
public class UcExitFunction implements FREFunction {

	public static final String FUNCTION_NAME = "Exit";
	
	@Override
	public FREObject call(final FREContext ctx, FREObject[] objects) {
		FREObject er = null;
		try {
			er = FREObject.newObject(false);
			UCCallbackListener<String> exitListener = new UCCallbackListener<String>() {
                           
				@Override
				public void callback(int exitCode, String msg) {
					// only -702 is reported to the game as an exit
					if(-703==exitCode){
					}else{
						if(-702 == exitCode){
							ctx.dispatchStatusEventAsync("ExitSucc", String.valueOf(true));
						}
					}
				}
			};
			UCGameSDK.defaultSDK().exitSDK(ctx.getActivity(), exitListener);
			er=FREObject.newObject(true);
		} catch (Exception e) {
			try {
				er = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		
		return er;
	}

}
