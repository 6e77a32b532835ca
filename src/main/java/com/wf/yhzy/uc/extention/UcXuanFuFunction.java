/*
 * Takes a JSON string of role and server details from the extension caller, copies it under the
 * SDK's field names and submits it to the UC game SDK as "loginGameRole" data, returning true on
 * success.
 */
package com.wf.yhzy.uc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

public class UcXuanFuFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject re = null;
		try {
			re = FREObject.newObject(false);
			// args[0] must hold all five keys; a missing key makes getString throw, which lands in
			// the catch below.
			JSONObject json = JSONObject.fromObject(args[0].getAsString());
			String roleId = json.getString("roleId");
			String roleName = json.getString("roleName");
			String level = json.getString("level");
			String sid = json.getString("sid");
			String sname = json.getString("sname");
			org.json.JSONObject gameRoleInfo = new org.json.JSONObject();
			gameRoleInfo.put("roleId", roleId);// 角色Id
			gameRoleInfo.put("roleName", roleName);// 角色名称
			gameRoleInfo.put("roleLevel", level);// 角色等级
			gameRoleInfo.put("zoneId", sid);// 区服Id
			gameRoleInfo.put("zoneName", sname);// 区服名称
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",gameRoleInfo);
			re = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				// On failure the caller gets the exception message instead of a boolean; if
				// building that fails too, the earlier value of re is returned.
				re = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return re;
	}

	public static final String FUNCTION_NAME = "SendUserInfo";
}
