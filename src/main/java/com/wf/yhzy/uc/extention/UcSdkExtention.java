/*
 * Serves as the extension entry point. createContext ignores the requested type, creates one
 * UcSdkContext on first use and returns that same instance every time.
 */
package com.wf.yhzy.uc.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UcSdkExtention implements FREExtension {

	private UcSdkContext context = null;

	@Override
	public void initialize() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public FREContext createContext(String contextType) {
		if (context == null)
			context = new UcSdkContext();

		return context;
	}

}
