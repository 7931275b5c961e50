/*
 * Drives the profiles screen under Robolectric and checks both what it shows and what it writes,
 * reading the table back through the same DatabaseHandler the app uses. open enters through the
 * main screen's button and builds the AddProfile that it started; reopen does the same for intents
 * the profiles screen starts itself. rows flattens the table to text, so one assertion covers ids
 * and every level. Each test assumes an empty table at the start, as the empty row strings show.
 */
package com.zalmera.smart.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddProfileTest {

	final Context context = RuntimeEnvironment.getApplication();
	final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	/**
	 * Shares the app's database file, so rows added here are the ones the screen lists, and rows()
	 * sees what the screen saved.
	 */
	final DatabaseHandler db = new DatabaseHandler(context);

	/** Opens the profiles screen the way the main screen's Add Profile button does. */
	AddProfile open() {
		VolBooster main = Robolectric.buildActivity(VolBooster.class).setup().get();
		main.findViewById(R.id.btn_add_profile).performClick();
		return reopen(shadowOf(main).getNextStartedActivity());
	}

	AddProfile reopen(Intent intent) {
		AddProfile screen = Robolectric.buildActivity(AddProfile.class, intent).setup().get();
		// Lays out the list's children; without this step the list has no child views to read or
		// click.
		shadowOf(list(screen)).populateItems();
		return screen;
	}

	ListView list(AddProfile screen) {
		return (ListView) screen.findViewById(R.id.lv_all_record);
	}

	/** Each saved row as "id name media ring notification voice alarm system". */
	String rows() {
		StringBuilder all = new StringBuilder();
		Cursor cursor = db.getAllRecord();
		while (cursor.moveToNext()) {
			// Reads eight columns by position, id first. getString renders the integer columns as
			// decimal text, so Work with levels 1 to 6 as id 1 reads "1 Work 1 2 3 4 5 6;".
			for (int i = 0; i < 8; i++)
				all.append(i == 0 ? "" : " ").append(cursor.getString(i));
			all.append(";");
		}
		cursor.close();
		return all.toString();
	}

	static void press(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling the main looper runs anything the click posted, such as dismissing the dialog,
		// before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsOneRowPerSavedProfile() {
		assertEquals(0, list(open()).getCount());
		db.addRecordValue("Work", 1, 2, 3, 4, 5, 6);
		db.addRecordValue("Home", 6, 5, 4, 3, 2, 1);
		ListView list = list(open());
		assertEquals(2, list.getCount());
		// Rows follow id order, so Work, which was inserted first, is at position 0.
		assertEquals("Work", ((TextView) list.getChildAt(0).findViewById(R.id.txt_row_name)).getText().toString());
		assertEquals("Home", ((TextView) list.getChildAt(1).findViewById(R.id.txt_row_name)).getText().toString());
	}

	@Test
	public void addStartsAtDeviceLevelsAndSavesOnlyWithAName() {
		// The levels are set before opening, so the add dialog can be checked for starting at the
		// device's current values.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
		AddProfile screen = open();
		screen.findViewById(R.id.btn_add_profile_dialog).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(9, ((SeekBar) dialog.findViewById(R.id.sk_dialog_profile_media)).getProgress());
		assertEquals("2/" + audio.getStreamMaxVolume(AudioManager.STREAM_ALARM),
				((TextView) dialog.findViewById(R.id.txt_dialog_profile_alarm_value)).getText().toString());
		((SeekBar) dialog.findViewById(R.id.sk_dialog_profile_ring)).setProgress(5);
		assertEquals("5/" + audio.getStreamMaxVolume(AudioManager.STREAM_RING),
				((TextView) dialog.findViewById(R.id.tv_dialog_profile_ring_value)).getText().toString());

		press(dialog, R.id.btn_dialog_profile_save);
		// With an empty name the save only shows a toast: the table stays empty and the dialog
		// stays open for the next try.
		assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows());

		((EditText) dialog.findViewById(R.id.et_dialog_profile_profile_name)).setText("Night");
		press(dialog, R.id.btn_dialog_profile_save);
		// Streams the dialog left alone are read from the device rather than fixed, since the
		// saved row takes whatever levels the dialog started with.
		int voice = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
		int notification = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
		int system = audio.getStreamVolume(AudioManager.STREAM_SYSTEM);
		// Id 1 as the first insert into a fresh table; media 9 and alarm 2 come from the device,
		// and ring 5 comes from the slider.
		assertEquals("1 Night 9 5 " + notification + " " + voice + " 2 " + system + ";", rows());
		assertTrue(screen.isFinishing());
		// Saving finishes this screen and starts another, so the list is checked on a screen
		// rebuilt from that intent.
		ListView list = list(reopen(shadowOf(screen).getNextStartedActivity()));
		assertEquals("Night", ((ModelRecord) list.getItemAtPosition(0)).getName());
	}

	@Test
	public void cancelStoresNothing() {
		AddProfile screen = open();
		screen.findViewById(R.id.btn_add_profile_dialog).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_dialog_profile_profile_name)).setText("Night");
		press(dialog, R.id.btn_dialog_profile_Cancel);
		assertFalse(dialog.isShowing());
		assertEquals("", rows());
	}

	@Test
	public void tappingARowEditsThatProfileInPlace() {
		db.addRecordValue("Work", 1, 2, 3, 4, 5, 6);
		db.addRecordValue("Home", 6, 5, 4, 3, 2, 1);
		AddProfile screen = open();
		ListView list = list(screen);
		// Position 1 is Home, id 2.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = (EditText) dialog.findViewById(R.id.et_dialog_profile_profile_name);
		assertEquals("Home", name.getText().toString());
		// Home was saved as 6 5 4 3 2 1, so notification is 4 and system is 1.
		assertEquals(4, ((SeekBar) dialog.findViewById(R.id.sk_dialog_profile_notification)).getProgress());
		assertEquals("1/" + audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM),
				((TextView) dialog.findViewById(R.id.txt_dialog_profile_system_value)).getText().toString());

		name.setText("Away");
		((SeekBar) dialog.findViewById(R.id.sk_dialog_profile_alarm)).setProgress(7);
		press(dialog, R.id.btn_dialog_profile_save);
		// The update keeps id 2 and leaves Work untouched; only the name and the alarm level, 2 to
		// 7, change.
		assertEquals("1 Work 1 2 3 4 5 6;2 Away 6 5 4 3 7 1;", rows());
	}

	@Test
	public void longPressAppliesTheProfileToEveryStream() {
		db.addRecordValue("Work", 1, 2, 3, 4, 5, 6);
		ListView list = list(open());
		// The listener is called directly with position 0 and id 1 for the only row.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 1);
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
	}

	@Test
	public void crossAsksThenYesDeletesThatProfileAndNoKeepsIt() {
		db.addRecordValue("Work", 1, 2, 3, 4, 5, 6);
		db.addRecordValue("Home", 6, 5, 4, 3, 2, 1);
		// Deleting id 1 before Gym is added gives Gym id 3 at list position 1, so the test can
		// tell whether the cross acts by position or by id.
		db.deleteRecord(1);
		db.addRecordValue("Gym", 1, 1, 1, 1, 1, 1);
		AddProfile screen = open();
		list(screen).getChildAt(1).findViewById(R.id.img_row_cross).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure...", shadowOf(dialog).getMessage().toString());
		// On this dialog the negative button is No: nothing is deleted and no screen is restarted.
		VolBoosterTest.press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("2 Home 6 5 4 3 2 1;3 Gym 1 1 1 1 1 1;", rows());
		assertNull(shadowOf(screen).getNextStartedActivity());

		list(screen).getChildAt(1).findViewById(R.id.img_row_cross).performClick();
		// Yes deletes the row the cross belongs to and restarts the screen, which then lists the
		// one remaining profile.
		VolBoosterTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("2 Home 6 5 4 3 2 1;", rows());
		assertEquals(1, list(reopen(shadowOf(screen).getNextStartedActivity())).getCount());
	}
}
