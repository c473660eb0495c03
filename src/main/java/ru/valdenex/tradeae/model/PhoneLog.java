package ru.valdenex.tradeae.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import lombok.Getter;

/**
 * One log line sent to the server's log, with the phone and app version it came from. time is
 * in epoch milliseconds.
 */
@Getter
public class PhoneLog {

	private final long time = System.currentTimeMillis();

	private final LogLevel level;

	private final String message;

	private final String device = Build.MANUFACTURER + " " + Build.MODEL;

	private final String androidVersion = Build.VERSION.RELEASE;

	private final String appVersion;

	public PhoneLog(Context context, LogLevel level, String message) {
		this.level = level;
		this.message = message;
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Not logged through Timber, whose lines come back here.
		}
		this.appVersion = version;
	}

}
