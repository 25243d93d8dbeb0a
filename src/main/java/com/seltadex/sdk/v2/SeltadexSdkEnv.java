package com.seltadex.sdk.v2;

/**
 * Selected environment for SDK requests; ONLINE is the default in SeltadexSdk.
 */
public enum SeltadexSdkEnv {

	ONLINE,
	
	SANDBOX

}
