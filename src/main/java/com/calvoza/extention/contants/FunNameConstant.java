/*
 * Collects the string names used to register ANE functions in the context's function map and the
 * property keys added to the system-info result. Every registering or reading site then shares one
 * spelling.
 */
package com.calvoza.extention.contants;

public class FunNameConstant {

	public static final String SDKINIT="SdkInit";
	public static final String LOGIN="Login";
	public static final String LOGOUT="Logout";
	public static final String PAY="Pay";
	public static final String USERCENTER="UserCenter";
	public static final String GETSYSTEMINFO="GetSystemInfo";
	public static final String EXIT="Exit";
	public static final String SEND_USER_INFO="SendUserInfo";
	public static final String XUANFU="XuanFu";

	public static final String IS_SUPPORT_XUANFU="isSendUserInfo";
	public static final String IS_LOGOUT="isSupportLogout";
	public static final String IS_SUPPORT_USERCENTER="";
	public static final String GAMEPAY="GAME_PAY";
	
	public static final String IS_SHARE="isShare";
	public static final String SHARE="SocialShare";
	public static String SHAREURL = "http://share.example/";
	
	
}
