/*
 * Each call builds a new mutable map holding one entry, a new CopyApkAssetsFunction under its
 * FUNCTION_NAME, so callers can add their own functions to it.
 */
package com.calvoza.extention;

import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 各扩展共用的函数
 */
public class CalvozaExtHelp {

	public static Map<String, FREFunction> getCalvozaFunctions() {
		Map<String, FREFunction> functionMaps = new HashMap<String, FREFunction>();
		functionMaps.put(CopyApkAssetsFunction.FUNCTION_NAME, new CopyApkAssetsFunction());
		return functionMaps;
	}
}
