/*
 * Builds the device-info object with SystemInfoUtil and then adds two string flags, both set to
 * "1", under the GAME_PAY and isSendUserInfo keys. If setting a property throws, the error is only
 * logged and the object is returned with whatever was set before the failure.
 */
package com.wf.yhzy.uc.extention;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.calvoza.extention.contants.FunNameConstant;
import com.calvoza.extention.util.SystemInfoUtil;

/**
 * ANE 实现获取设备信息的方法的包装,包含是否支持充值，是否支持传递角色信息
 *
 */
public class UcGetSystemInfoFunction implements FREFunction {

	public static final String FUNCTION_NAME = "GetSystemInfo";

	@Override
	public FREObject call(FREContext ctx, FREObject[] objects) {
		FREObject er = null;
		er=SystemInfoUtil.getSystemInfo(ctx);
		try {
			/*
			 * 需要手动添加的属性，必须要是字符串，如果直接用ctx添加进来的属性，不需要管。可以是动态的添加
			 * */
			er.setProperty(FunNameConstant.GAMEPAY, FREObject.newObject("1"));
			/* 需要检测的属性一定要保持同步，不然会出问题 */
			er.setProperty(FunNameConstant.IS_SUPPORT_XUANFU,
					FREObject.newObject("1"));
		} catch (Exception e) {
			Log.d("", e.getMessage());
		}
		return er;
	}

}
