/*
 * Turns the AIR activity wrapper's state callbacks into one abstract hook per lifecycle stage, so
 * a subclass only fills in the stages it handles. onActivityStateChanged is the single entry
 * point, and the result and configuration callbacks of the two interfaces are left to subclasses.
 */
package com.calvoza.extention;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;

public abstract class AbsActivityStateListner implements ActivityResultCallback, StateChangeCallback {

	public abstract void onCreate();
	
	/**
	 * 在Activity重新开始时调用
	 */
	public abstract void onRestart();
	
	/**
	 * 在获得焦点时调用，是个焦点进程级的函数，所以它在Activity生命周期的任何时刻被调用
	 */
	public abstract void onResume();
	
	/**
	 * 在失去焦点时调用，是个焦点进程级的函数，所以它在Activity生命周期的任何时刻被调用
	 */
	public abstract void onPause();
	
	/**
	 * 在Activity不可见的时候调用的,在onPause()函数调用后才被调用
	 */
	public abstract void onStop();
	
	/**
	 * 在退出Activity的时候调用，它通常是被动的,AIR请求关闭此应用
	 */
	public abstract void onDestroy();
	
	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state){
		   
		// States other than these five, including any creation state, fall to default and invoke
		// no hook.
		switch(state){
		   
		case RESTARTED:
			onRestart();
		   break;
		case RESUMED:
			onResume();
		   break;
		case PAUSED:
			onPause();
		   break;
		case STOPPED:
			onStop();
		   break;
		case DESTROYED:
			 onDestroy();
		   break;
		default:
		   break;
		}  
	}
	

}
