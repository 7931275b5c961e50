// Stand-in for the banner ad SDK, which no registry serves: it shows no ad and only keeps the
// calls the app makes working.
package com.ms.art.app;

import android.app.Activity;

public class Banner {

	public Banner(Activity activity, int adUnitStringId, int containerId) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
