package com.wf.yhzy.uc.extention;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.sun.net.httpserver.HttpServer;

import gameserver.AuthServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UcSdkExtentionTest {
	/**
	 * Shared by all tests: started before the first test and stopped after the last.
	 */
	private static HttpServer authServer;
	private Activity activity;
	private FREContext ctx;
	private UCGameSDK sdk;

	@BeforeClass
	public static void startAuthServer() throws Exception {
		authServer = AuthServer.start();
	}

	@AfterClass
	public static void stopAuthServer() {
		authServer.stop(0);
	}

	@Before
	public void loadExtension() {
		// A new SDK singleton, so no initialisation, logout listener or float button leaks in from
		// an earlier test.
		UCGameSDK.newProcess();
		sdk = UCGameSDK.defaultSDK();
		// AsyncTask background work runs inline; its main-thread results wait for the looper idle
		// in call().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The wrapper is a process-wide singleton; FREContext.getActivity reads this Activity from
		// it.
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
		ctx = new UcSdkExtention().createContext("");
	}

	@After
	public void disposeContext() {
		ctx.dispose();
	}

	private FREObject call(String name, String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		// An unregistered name throws NullPointerException here.
		FREObject result = ctx.getFunctions().get(name).call(ctx, objects);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** The status events so far, each as "code level". */
	private List<String> events() {
		List<String> events = new ArrayList<String>();
		for (String[] event : ctx.getStatusEvents()) {
			// An empty level keeps the space: {SdkInitSucc, ""} becomes "SdkInitSucc ".
			events.add(event[0] + " " + event[1]);
		}
		return events;
	}

	@Test
	public void sdkInitSucceedsAndTheMenuLogoutEndsTheLogin() throws Exception {
		// This is a Boolean result, which the stub prints unquoted; a String would be quoted.
		assertEquals("true", call("SdkInit").toString());
		call("Login");
		assertTrue(sdk.hasFloatButton());

		// Fires the extension's logout listener, which answers LoginFailed at level ExitUser and
		// removes the float button.
		sdk.logoutFromMenu();
		assertEquals(Arrays.asList("SdkInitSucc ", "LoginSucc {\"uid\":\"uc1\"}", "LoginFailed ExitUser"), events());
		assertFalse(sdk.hasFloatButton());
	}

	@Test
	public void sdkInitFailsWithNoNetwork() throws Exception {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		call("SdkInit");
		assertEquals(Arrays.asList("SdkInitFailed "), events());
	}

	@Test
	public void loginAfterSdkInitIsCheckedByTheAuthServer() throws Exception {
		call("SdkInit");
		assertEquals("true", call("Login").toString());
		assertEquals(Arrays.asList("SdkInitSucc ", "LoginSucc {\"uid\":\"uc1\"}"), events());
		// Delta 0 asks for exact coordinates.
		assertArrayEquals(new double[] { 100, 50 }, sdk.shownFloatButtonAt(), 0);
	}

	@Test
	public void loginFailsBeforeSdkInitAndForASidTheServerDoesNotKnow() throws Exception {
		call("Login");
		assertEquals(Arrays.asList("LoginFailed "), events());

		// This bypasses call(), so the looper is idled by hand.
		UcLoginFunction.verifySid(ctx, "unknown");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("LoginFailed ", "LoginFailed "), events());
		assertFalse(sdk.hasFloatButton());
	}

	@Test
	public void payFailsUnpaidAndSucceedsWhenThePlayerPays() throws Exception {
		call("SdkInit");
		call("Pay", "{\"rmb\":\"6\",\"ticket\":\"T1\",\"name\":\"gem\",\"sid\":\"1\"}");
		PaymentInfo sent = sdk.getLastPayment();
		// customInfo is ticket#sid, so T1 and 1 give T1#1; the ticket also fills roleId.
		assertEquals("T1#1", sent.getCustomInfo());
		assertEquals("T1", sent.getRoleId());
		assertEquals("gem", sent.getRoleName());
		assertEquals(6f, sent.getAmount(), 0);
		assertEquals("http://game.example:8088/recharge/ucpay", sent.getNotifyUrl());

		sdk.setPlayerPays(true);
		// An empty rmb is sent as an amount of 100.
		call("Pay", "{\"rmb\":\"\",\"ticket\":\"T2\",\"name\":\"gem\",\"sid\":\"1\"}");
		assertEquals(100f, sdk.getLastPayment().getAmount(), 0);
		assertEquals(Arrays.asList("SdkInitSucc ", "PayFailed ", "PaySucc "), events());
	}

	@Test
	public void payWithoutTicketFailsWithTheMessage() throws Exception {
		// With no ticket key, the returned message is also the PayFailed level, and sdk.pay is
		// never reached.
		FREObject result = call("Pay", "{\"rmb\":\"6\",\"name\":\"gem\",\"sid\":\"1\"}");
		assertTrue(result.getAsString().contains("ticket"));
		assertEquals(Arrays.asList("PayFailed " + result.getAsString()), events());
		assertNull(sdk.getLastPayment());
	}

	@Test
	public void exitSucceeds() throws Exception {
		call("Exit");
		assertEquals(Arrays.asList("ExitSucc true"), events());
	}

	@Test
	public void sendUserInfoSubmitsTheRole() throws Exception {
		// Keys are renamed for the SDK: level to roleLevel, sid to zoneId and sname to zoneName.
		call("SendUserInfo", "{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"level\":\"3\",\"sid\":\"1\",\"sname\":\"S1\"}");
		assertEquals("loginGameRole", sdk.getLastExtendType());
		JSONObject role = sdk.getLastExtendData();
		assertEquals("r1", role.getString("roleId"));
		assertEquals("Ann", role.getString("roleName"));
		assertEquals("3", role.getString("roleLevel"));
		assertEquals("1", role.getString("zoneId"));
		assertEquals("S1", role.getString("zoneName"));
	}

	@Test
	public void sendUserInfoWithAMissingKeySubmitsNothing() throws Exception {
		FREObject result = call("SendUserInfo", "{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"level\":\"3\",\"sid\":\"1\"}");
		assertTrue(result.getAsString().contains("sname"));
		assertNull(sdk.getLastExtendData());
	}

	@Test
	public void getSystemInfoDescribesTheDevice() throws Exception {
		FREObject info = call("GetSystemInfo");
		assertEquals(Build.MODEL, info.getProperty("model").getAsString());
		assertEquals(Build.VERSION.RELEASE, info.getProperty("osVersion").getAsString());
		assertEquals(activity.getPackageName(), info.getProperty("packageName").getAsString());
		// The stub's getAsString throws for non-Strings, so these flags must be the String "1".
		assertEquals("1", info.getProperty("GAME_PAY").getAsString());
		assertEquals("1", info.getProperty("isSendUserInfo").getAsString());
	}

	@Test
	public void copyApkFileCopiesAFolderOfAssets() throws Exception {
		File assets = new File("src/test/assets");
		// The asset path apk now names src/test/assets/apk.
		AppAssetsPackage.install(assets);
		// dest does not exist yet, so copyApkFile must create it and its sub folder.
		File dest = new File(Files.createTempDirectory("copy").toFile(), "apk");
		call("copyApkFile", "apk", dest.getPath());
		assertEquals(Arrays.asList("copyApkFile_succ "), events());
		for (String name : new String[] { "a.txt", "sub/b.txt" }) {
			assertArrayEquals(Files.readAllBytes(new File(assets, "apk/" + name).toPath()),
					Files.readAllBytes(new File(dest, name).toPath()));
		}
	}

	@Test
	public void copyApkFileFailsForAMissingAsset() throws Exception {
		call("copyApkFile", "missing", Files.createTempDirectory("copy").toString() + "/missing");
		assertEquals(Arrays.asList("copyApkFile_fail "), events());
	}

	@Test
	public void destroyedRemovesTheFloatButtonUntilTheContextIsDisposed() throws Exception {
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		call("SdkInit");
		sdk.createFloatButton(activity, (code, data) -> {
		});
		// While the context is live, DESTROYED makes the extension destroy the float button.
		wrapper.reportActivityState(ActivityState.DESTROYED);
		assertFalse(sdk.hasFloatButton());

		sdk.createFloatButton(activity, (code, data) -> {
		});
		ctx.dispose();
		// The disposed context no longer hears activity states, so the button stays.
		wrapper.reportActivityState(ActivityState.DESTROYED);
		assertTrue(sdk.hasFloatButton());
	}
}
