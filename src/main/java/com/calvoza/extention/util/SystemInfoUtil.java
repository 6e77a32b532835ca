/*
 * Packs the device model, the Android release and the Activity's package name into a new
 * ActionScript Object, or logs the failure and returns null.
 */
package com.calvoza.extention.util;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

/**
 * 读取设备信息，返回一个 ActionScript Object
 */
public class SystemInfoUtil {

	public static FREObject getSystemInfo(FREContext ctx) {
		try {
			FREObject info = FREObject.newObject("Object", null);
			info.setProperty("model", FREObject.newObject(Build.MODEL));
			info.setProperty("osVersion", FREObject.newObject(Build.VERSION.RELEASE));
			// If there is no Activity, this line throws, and the catch turns that into a null
			// result.
			info.setProperty("packageName",
					FREObject.newObject(ctx.getActivity().getPackageName()));
			return info;
		} catch (Exception e) {
			Log.e("SystemInfoUtil", "getSystemInfo: " + e);
			return null;
		}
	}
}
