// Stand-in for the in-house full-screen ad SDK, which no registry serves: it shows no ad.
package com.in.house.sdk;

import android.app.Activity;

public class InterstitialAd {

	public InterstitialAd(Activity activity, boolean show) {
	}

	public void create() {
	}
}
