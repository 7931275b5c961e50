// Stand-in for the in-house back-press ad SDK, which no registry serves: it shows no ad. For the
// "finish_state" launch it finishes the activity it was given, so the user can leave the app.
package com.in.house.sdk.backpress;

import android.app.Activity;

public class MyBackIntertialLaunch {

	private final Activity mActivity;

	public MyBackIntertialLaunch(Activity activity) {
		mActivity = activity;
	}

	public void mLaunch(String state) {
		if ("finish_state".equals(state)) {
			mActivity.finish();
		}
	}

	public void mDestroy() {
	}
}
