// Stand-in for the Adobe AIR runtime (the extension's host): an extension context.
// AIR queues each status event for the game's ActionScript; this stand-in keeps them, in order,
// as {code, level} for the host's part to read.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public synchronized void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(new String[] { code, level });
	}

	public synchronized List<String[]> getStatusEvents() {
		return new ArrayList<String[]>(statusEvents);
	}
}
