/*
 * Registers a listener that records which lifecycle method runs, reports every ActivityState once
 * in declaration order, and checks the record: STARTED calls nothing, so onCreate never runs, and
 * RESTARTED through DESTROYED map in order to onRestart through onDestroy.
 */
package com.calvoza.extention;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AbsActivityStateListnerTest {
	@Test
	public void mapsEachReportedStateToItsMethod() {
		final List<String> calls = new ArrayList<String>();
		AbsActivityStateListner listener = new AbsActivityStateListner() {
			public void onCreate() {
				calls.add("onCreate");
			}

			public void onRestart() {
				calls.add("onRestart");
			}

			public void onResume() {
				calls.add("onResume");
			}

			public void onPause() {
				calls.add("onPause");
			}

			public void onStop() {
				calls.add("onStop");
			}

			public void onDestroy() {
				calls.add("onDestroy");
			}

			public void onActivityResult(int requestCode, int resultCode, Intent data) {
			}

			public void onConfigurationChanged(Configuration config) {
			}
		};
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		wrapper.addActivityStateChangeListner(listener);
		try {
			for (ActivityState state : ActivityState.values()) {
				wrapper.reportActivityState(state);
			}
		} finally {
			// Removing in finally keeps the listener off the shared wrapper singleton, so later
			// tests in the same JVM don't feed it.
			wrapper.removeActivityStateChangeListner(listener);
		}
		assertEquals(Arrays.asList("onRestart", "onResume", "onPause", "onStop", "onDestroy"), calls);
	}
}
