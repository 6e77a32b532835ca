// Stand-in for the Adobe AIR runtime (the extension's host): a function that the game calls.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext ctx, FREObject[] args);
}
