// Stand-in for the Adobe AIR runtime (the extension's host): the entry class that AIR loads.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
