/*
 * Checks the main screen under Robolectric against the device's audio state: each test launches
 * the app as the launcher would, then compares sliders, labels and ringer buttons with what
 * AudioManager reports. The three arrays are parallel, with indexes 0 to 5 meaning media, ring,
 * notification, voice call, alarm and system, so one index picks a stream, its slider and its
 * label. Ringer buttons are checked by the drawable resource their background was made from.
 * Dialogs are answered with press, so their handlers run before the assertions.
 */
package com.zalmera.smart.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VolBoosterTest {

	/**
	 * Same order as SLIDERS and LABELS; indexes 1, 2 and 5 are the streams that Vibrate and Silent
	 * set to zero.
	 */
	static final int[] STREAMS = { AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING,
			AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_VOICE_CALL,
			AudioManager.STREAM_ALARM, AudioManager.STREAM_SYSTEM };
	static final int[] SLIDERS = { R.id.sk_media, R.id.sk_ring, R.id.sk_notification,
			R.id.sk_voicecall, R.id.sk_alarm, R.id.sk_system };
	static final int[] LABELS = { R.id.txt_media_value, R.id.tv_ring_value,
			R.id.txt_notification_value, R.id.txt_voicecall_value, R.id.txt_alarm_value,
			R.id.txt_system_value };

	final Context context = RuntimeEnvironment.getApplication();
	final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
	VolBooster launch() throws Exception {
		// Fails if the manifest names no launcher activity, or names a class that is not
		// VolBooster.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (VolBooster) Robolectric.buildActivity(cls, intent).setup().get();
	}

	SeekBar slider(VolBooster a, int i) {
		return (SeekBar) a.findViewById(SLIDERS[i]);
	}

	String label(VolBooster a, int i) {
		return ((TextView) a.findViewById(LABELS[i])).getText().toString();
	}

	int background(VolBooster a, int id) {
		// Robolectric records which drawable resource built the background, and that tells a
		// selected button from an unselected one.
		return shadowOf(((Button) a.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	/** Presses a dialog button and lets the dialog handle it, as the main loop does. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsEveryStreamAndRingerModeAndFlipsCurrent() throws Exception {
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
		VolBooster a = launch();
		for (int i = 0; i < 6; i++) {
			int max = audio.getStreamMaxVolume(STREAMS[i]);
			int volume = audio.getStreamVolume(STREAMS[i]);
			assertEquals(max, slider(a, i).getMax());
			assertEquals(volume, slider(a, i).getProgress());
			// Labels read level/max, for example 7/15 for media at 7.
			assertEquals(volume + "/" + max, label(a, i));
			assertTrue(slider(a, i).isEnabled());
		}
		// Relies on the media stream's maximum being 15 in this environment.
		assertEquals("7/15", label(a, 0));
		assertEquals(R.drawable.ringing_selected, background(a, R.id.btn_ringing));
		assertEquals(R.drawable.vibrate_unselected, background(a, R.id.btn_vibrate));
		SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
		// This is the same preferences file that Utility uses. The flag is 1 after the first
		// launch and 0 after the second, so each launch flips it.
		assertEquals(1, prefs.getInt("current", -1));
		launch();
		assertEquals(0, prefs.getInt("current", -1));
	}

	@Test
	public void startInSilentOrVibrateDisablesRingNotificationAndSystem() throws Exception {
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		VolBooster a = launch();
		assertEquals(R.drawable.silent_selected, background(a, R.id.btn_silent));
		assertEquals(R.drawable.ringing_unselected, background(a, R.id.btn_ringing));
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		a = launch();
		assertEquals(R.drawable.vibrate_selected, background(a, R.id.btn_vibrate));
		assertTrue(slider(a, 0).isEnabled());
		// In vibrate mode, ring, notification and system are disabled, while media, voice call and
		// alarm stay usable.
		assertFalse(slider(a, 1).isEnabled());
		assertFalse(slider(a, 2).isEnabled());
		assertTrue(slider(a, 3).isEnabled());
		assertTrue(slider(a, 4).isEnabled());
		assertFalse(slider(a, 5).isEnabled());
	}

	@Test
	public void rateDialogNoDismissesAndRateOpensTheListing() throws Exception {
		VolBooster a = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// On the rate dialog the positive button is the "no" answer: it only dismisses the dialog
		// and starts nothing.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(a).getNextStartedActivity());

		a = launch();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button rates the app, opening the store listing for this package.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.zalmera.smart.volumebooster",
				shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void movingASliderSetsItsStreamAndLabel() throws Exception {
		VolBooster a = launch();
		slider(a, 4).setProgress(5);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		assertEquals("5/" + audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), label(a, 4));

		// Moving the ring slider while the device vibrates sets the level and also puts the ringer
		// back to normal.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		slider(a, 1).setProgress(4);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
	}

	@Test
	public void vibrateSavesAndZeroesAndRingingRestores() throws Exception {
		VolBooster a = launch();
		// Ring 4, notification 3 and system 2 are all nonzero, so the later restore can be told
		// apart from a zero.
		slider(a, 1).setProgress(4);
		slider(a, 2).setProgress(3);
		slider(a, 5).setProgress(2);

		a.findViewById(R.id.btn_vibrate).performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		for (int i : new int[] { 1, 2, 5 }) {
			assertEquals(0, slider(a, i).getProgress());
			assertEquals(0, audio.getStreamVolume(STREAMS[i]));
			assertFalse(slider(a, i).isEnabled());
		}
		assertEquals(R.drawable.vibrate_selected, background(a, R.id.btn_vibrate));
		assertEquals(R.drawable.ringing_unselected, background(a, R.id.btn_ringing));

		// Ringing restores the saved 4, 3 and 2 and re-enables the three sliders.
		a.findViewById(R.id.btn_ringing).performClick();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
		assertEquals("4/" + audio.getStreamMaxVolume(AudioManager.STREAM_RING), label(a, 1));
		assertTrue(slider(a, 1).isEnabled() && slider(a, 2).isEnabled() && slider(a, 5).isEnabled());
		assertEquals(R.drawable.ringing_selected, background(a, R.id.btn_ringing));
	}

	@Test
	public void silentAfterVibrateOrTwiceKeepsTheLevelsThatRingingBringsBack() throws Exception {
		VolBooster a = launch();
		slider(a, 1).setProgress(6);
		a.findViewById(R.id.btn_vibrate).performClick();
		// Silent after Vibrate, and then Silent again, find the levels already at 0; the check at
		// the end shows this does not overwrite the saved 6.
		a.findViewById(R.id.btn_silent).performClick();
		a.findViewById(R.id.btn_silent).performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertFalse(slider(a, 1).isEnabled());
		assertEquals(R.drawable.silent_selected, background(a, R.id.btn_silent));

		a.findViewById(R.id.btn_ringing).performClick();
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
	}

	@Test
	public void boostSetsEveryStreamToMaxAndSavesTheMaxima() throws Exception {
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		VolBooster a = launch();
		// Boost starts in silent mode, so the test can see it switch the ringer back to normal as
		// well as raise every stream.
		a.findViewById(R.id.btn_boost_all_volume).performClick();
		for (int i = 0; i < 6; i++) {
			int max = audio.getStreamMaxVolume(STREAMS[i]);
			assertEquals(max, audio.getStreamVolume(STREAMS[i]));
			assertEquals(max + "/" + max, label(a, i));
			assertTrue(slider(a, i).isEnabled());
		}
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(R.drawable.ringing_selected, background(a, R.id.btn_ringing));

		a.findViewById(R.id.btn_vibrate).performClick();
		// The ring level is changed outside the app while the device vibrates, so ringing must
		// restore the stored maximum rather than this 1.
		audio.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
		a.findViewById(R.id.btn_ringing).performClick();
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING),
				audio.getStreamVolume(AudioManager.STREAM_RING));
	}

	@Test
	public void backAsksThenYesOpensTheStoreAndNoLeaves() throws Exception {
		VolBooster a = launch();
		a.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Back only shows the dialog; the activity keeps running until a button is pressed.
		assertEquals("Thank you for using this app.", shadowOf(dialog).getTitle().toString());
		assertFalse(a.isFinishing());
		// Negative opens the publisher's store search; positive leaves the app by finishing the
		// activity.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("market://search?q=pub:Example+Publisher",
				shadowOf(a).getNextStartedActivity().getDataString());

		a.onBackPressed();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void addProfileOpensTheProfilesScreen() throws Exception {
		VolBooster a = launch();
		a.findViewById(R.id.btn_add_profile).performClick();
		// Only the started intent is checked; the profiles screen itself is not built.
		assertEquals(AddProfile.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
