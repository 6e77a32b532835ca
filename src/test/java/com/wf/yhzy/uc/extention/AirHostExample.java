package com.wf.yhzy.uc.extention;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sun.net.httpserver.HttpServer;

import gameserver.AuthServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Example host: plays the AIR runtime's part. It loads the extension as AIR does and runs the
 * calls in -Dcalls (";" between calls, " " before each String argument), printing what each
 * returns and the status events, in order. "logout" is the player logging out in the UC SDK's
 * menu. -Dassets names a folder that becomes the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	private int printedEvents;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		wrapper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		if (System.getProperty("assets") != null) {
			AppAssetsPackage.install(new File(System.getProperty("assets")));
		}
		HttpServer authServer = AuthServer.start();

		UcSdkExtention extension = new UcSdkExtention();
		extension.initialize();
		FREContext ctx = extension.createContext("");
		Map<String, FREFunction> functions = ctx.getFunctions();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split(" ");
			FREFunction function = functions.get(words[0]);
			System.out.println("> " + call.trim());
			if ("logout".equals(words[0])) {
				UCGameSDK.defaultSDK().logoutFromMenu();
			} else if (function == null) {
				System.out.println("unknown function: " + words[0]);
			} else {
				FREObject[] args = new FREObject[words.length - 1];
				for (int i = 1; i < words.length; i++) {
					args[i - 1] = FREObject.newObject(words[i]);
				}
				FREObject result = function.call(ctx, args);
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("returned " + result);
			}
			printEvents(ctx);
		}
		System.out.println("> DESTROYED");
		wrapper.reportActivityState(AndroidActivityWrapper.ActivityState.DESTROYED);
		printEvents(ctx);
		ctx.dispose();
		extension.dispose();
		authServer.stop(0);
	}

	private void printEvents(FREContext ctx) {
		List<String[]> events = ctx.getStatusEvents();
		for (String[] event : events.subList(printedEvents, events.size())) {
			System.out.println("status event " + Arrays.toString(event));
		}
		printedEvents = events.size();
	}
}
