/*
 * Binder that IfApkNewService returns from onBind, so a client in the same process can get the
 * service object directly through getService and call its methods.
 */
package com.ixnono.downloadApk;

import android.os.Binder;

public class ServiceBinder extends Binder {
	
	final IfApkNewService service;

	public ServiceBinder(IfApkNewService service) {
		super();
		this.service = service;
	}

	public IfApkNewService getService() {
		return this.service;
	}
}
