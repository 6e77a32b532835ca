// Stand-in for the Adobe AIR runtime (the extension's host): wraps the Activity that the host
// runs and tells the registered listeners of its state changes.
package com.adobe.air;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper {
	public enum ActivityState {
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();
	private final List<StateChangeCallback> stateListeners = new ArrayList<StateChangeCallback>();
	private final List<ActivityResultCallback> resultListeners = new ArrayList<ActivityResultCallback>();
	private volatile Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return wrapper;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public synchronized void addActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.add(listener);
	}

	public synchronized void removeActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.remove(listener);
	}

	public synchronized void addActivityResultListener(ActivityResultCallback listener) {
		resultListeners.add(listener);
	}

	public synchronized void removeActivityResultListener(ActivityResultCallback listener) {
		resultListeners.remove(listener);
	}

	/** The host reports a state change of its Activity to every registered listener. */
	public void reportActivityState(ActivityState state) {
		List<StateChangeCallback> listeners;
		synchronized (this) {
			listeners = new ArrayList<StateChangeCallback>(stateListeners);
		}
		for (StateChangeCallback listener : listeners) {
			listener.onActivityStateChanged(state);
		}
	}
}
