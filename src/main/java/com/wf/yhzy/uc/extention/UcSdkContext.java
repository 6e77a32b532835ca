/*
 * Serves as the UC extension's FREContext. It registers itself with the AIR activity wrapper on
 * construction, publishes the name-to-function map that AIR calls into, and destroys the UC float
 * button when the activity is destroyed. dispose unregisters both listeners and drops the wrapper.
 */
package com.wf.yhzy.uc.extention;

import android.content.Intent;
import android.content.res.Configuration;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.calvoza.extention.CalvozaExtHelp;
import com.calvoza.extention.contants.FunNameConstant;

import java.util.Map;

public class UcSdkContext extends FREContext implements
		StateChangeCallback,ActivityResultCallback  {
	private AndroidActivityWrapper aaw = AndroidActivityWrapper
			.GetAndroidActivityWrapper();

	public UcSdkContext() {
		aaw.addActivityStateChangeListner(this);
		aaw.addActivityResultListener(this);
	}

	@Override
	public void dispose() {
		// Clearing aaw makes a second dispose do nothing.
		if (null != aaw) {
			aaw.removeActivityStateChangeListner(this);
			aaw.removeActivityResultListener(this);
			aaw = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Starts from the shared helper's map. The puts below replace any entry with the same
		// name, so the UC versions of these functions take precedence.
		Map<String, FREFunction> functionMaps = CalvozaExtHelp.getCalvozaFunctions();
		functionMaps.put(UcSdkInitFunction.FUNCTION_NAME,
				new UcSdkInitFunction());
		functionMaps.put(FunNameConstant.LOGIN, new UcLoginFunction());
		functionMaps.put(FunNameConstant.PAY, new UcPayFunction());
		functionMaps.put(FunNameConstant.GETSYSTEMINFO,
				new UcGetSystemInfoFunction());
		functionMaps.put(FunNameConstant.EXIT, new UcExitFunction());
		functionMaps.put(FunNameConstant.SEND_USER_INFO, new UcXuanFuFunction());
		
		return functionMaps;
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		switch (state) {
		case DESTROYED:
			UCGameSDK.defaultSDK().destoryFloatButton(this.getActivity());
			
			break;
		default:
			break;
		}
	}

	/**
	 * Activity results and configuration changes are received but ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

}
