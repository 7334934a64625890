/*
 * Load states stored in loadState; the callbacks set REFRESHING and REFAIL.
 */
package com.ixnono.activity;

public enum PublicActivityRefreshState {
	REFRESHING,
	SUCCESS,
	REFAIL;
}
