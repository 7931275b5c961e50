// Stand-in for the full-screen ad SDK, which no registry serves: it shows no ad.
package com.ms.art.app;

import android.app.Activity;

public class Interstitial {

	public Interstitial(Activity activity, int adUnitStringId, boolean show) {
	}
}
