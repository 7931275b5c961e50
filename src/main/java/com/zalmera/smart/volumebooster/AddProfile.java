/*
 * Lists saved volume profiles from the database and lets the user create, edit, apply and delete
 * them. onCreate reads every row into ModelRecord objects and binds them to the list; a tap opens
 * an edit dialog, a long press writes the profile's six volumes to the device, and the add button
 * opens an empty profile dialog. Both dialogs use the same layout and share the widget fields and
 * the current/max volume fields, so each dialog must bind and seed those fields before it attaches
 * its listeners. Every save or delete finishes this activity and starts a new one, which rebuilds
 * the list from the database.
 */
package com.zalmera.smart.volumebooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ms.art.app.Banner;
import com.ms.art.app.Interstitial;

import java.util.ArrayList;

public class AddProfile extends Activity implements OnClickListener {

	/**
	 * Widget fields are rebound by initialization or initializationEdit each time a dialog opens,
	 * so they always refer to the most recently opened dialog's views.
	 */
	Button mBtnAddProfile;
	Button mBtnSaveProfile;
	Button mBtnCancelProfile;
	EditText mEtProfileName;
	TextView mTvMedia;
	TextView mTvRing;
	TextView mTvNotification;
	TextView mTvVoiceCall;
	TextView mTvAlarm;
	TextView mTvSystem;
	SeekBar mSkMedia;
	SeekBar mSkRing;
	SeekBar mSkNotification;
	SeekBar mSkVoiceCall;
	SeekBar mSkAlarm;
	SeekBar mSkSystem;

	/**
	 * Per-stream maximum reported by AudioManager; used as the seek bar maximum and as the
	 * right-hand number of each "current/max" label.
	 */
	private int mMaxMediaVolume;
	private int mMaxRingVolume;
	private int mMaxNotificationVolume;
	private int mMaxVoiceCallVolume;
	private int mMaxAlarmVolume;
	private int mMaxSystemVolume;

	/**
	 * Volume being edited for each stream. It is seeded when a dialog opens, changed by the seek
	 * bar listeners, and written to the database on save.
	 */
	private int mCurrentMediaVolume;
	private int mCurrentRingVolume;
	private int mCurrentNotificationVolume;
	private int mCurrentVoiceCallVolume;
	private int mCurrentAlarmVolume;
	private int mCurrentSystemVolume;

	/**
	 * The list's rows come from the list field below, in the order the database cursor returned
	 * them.
	 */
	private ListView mLvAllRecord;
	private AudioManager mAudioManager;
	DatabaseHandler db;

	/**
	 * Filled once in onCreate and handed to the adapter; a save or delete does not change it,
	 * because the activity is restarted instead.
	 */
	ArrayList<ModelRecord> list = new ArrayList<ModelRecord>();
	Context mContext;
	
	/**
	 * Assigned in admobAd during onCreate. onPause, onResume and onDestroy dereference it, so
	 * admobAd must keep running during creation.
	 */
	Banner myBanner;

	/**
	 * Creates the banner for the activity layout's banner container and an interstitial; only the
	 * banner is kept, for the lifecycle forwarding below.
	 */
	public void admobAd() {
		// admob banner setup
		myBanner = new Banner(this, R.string.addmob_banner_id,
				R.id.admob_banner_rl);

		new Interstitial(this,
				R.string.addmob_full_screenadd_id, false);
	}


	/**
	 * Forwards the pause to the banner after the framework's own pause.
	 */
	@Override
	public void onPause() {
		super.onPause();
		myBanner.pause();

	}

	/**
	 * Forwards the resume to the banner.
	 */
	@Override
	public void onResume() {
		super.onResume();

		myBanner.resume();
	}

	/**
	 * Releases the banner when the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myBanner.destroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_profile_layout);
		// AudioManager is read here so that both dialogs and the long-press handler can query and
		// set stream volumes.
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		mContext = this;
		db = new DatabaseHandler(mContext);
		mLvAllRecord = (ListView) findViewById(R.id.lv_all_record);
		
		// Runs after setContentView, so the banner container id belongs to the layout that is now
		// showing.
		admobAd();

		// Column order is id, name, then the media, ring, notification, voice call, alarm and
		// system volumes. Each numeric column is read as a string and parsed, so a stored value
		// that is not an integer throws NumberFormatException. An empty table skips the loop and
		// leaves the list empty.
		Cursor cursor = db.getAllRecord();
		Log.d("check", "ALL DATA COUNT " + cursor.getCount());
		if (cursor.moveToFirst()) {
			do {
				int ID = Integer.parseInt(cursor.getString(0));
				String name = cursor.getString(1);
				int media = Integer.parseInt(cursor.getString(2));
				int ring = Integer.parseInt(cursor.getString(3));
				int notification = Integer.parseInt(cursor.getString(4));
				int voicecall = Integer.parseInt(cursor.getString(5));
				int alarm = Integer.parseInt(cursor.getString(6));
				int system = Integer.parseInt(cursor.getString(7));
				Log.d("check", ID + " " + name + " " + media + " " + ring + " "
						+ notification + " " + voicecall + " " + alarm + " "
						+ system);
				ModelRecord record = new ModelRecord();
				record.setId(ID);
				record.setName(name);
				record.setMedia(media);
				record.setRing(ring);
				record.setNotification(notification);
				record.setVoice(voicecall);
				record.setAlarm(alarm);
				record.setSystem(system);

				list.add(record);
			} while (cursor.moveToNext());
		}
		// Closed once every row has been copied into ModelRecord objects, because the list no
		// longer needs the cursor.
		cursor.close();
		mLvAllRecord.setAdapter(new ViewRecordAdapter(mContext, list,
				getResources()));

		// Tap handler. The anonymous class's fields only hold copies of the tapped record long
		// enough to log them and pass them to the edit dialog.
		mLvAllRecord
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					int id;
					String name;
					int media;
					int ring;
					int notification;
					int voice;
					int alarm;
					int system;

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						// getItemAtPosition returns the adapter's item, which is the ModelRecord
						// at that index of the list.
						ModelRecord record = (ModelRecord) mLvAllRecord
								.getItemAtPosition(position);
						id = record.getId();
						name = record.getName();
						media = record.getMedia();
						ring = record.getRing();
						notification = record.getNotification();
						voice = record.getVoice();
						alarm = record.getAlarm();
						system = record.getSystem();
						Log.d("check", "id " + id);
						Log.d("check", "save " + name);
						Log.d("check", "media " + media);
						Log.d("check", "ring " + ring);
						Log.d("check", "notification " + notification);
						Log.d("check", "voice call " + voice);
						Log.d("check", "Alarm " + alarm);
						Log.d("check", "System " + system);
						showDialogToEditProfile(id, name, media, ring,
								notification, voice, alarm, system);
					}
				});

		// Long-press handler. Instead of opening a dialog, it applies the stored profile straight
		// to the device.
		mLvAllRecord
				.setOnItemLongClickListener(new OnItemLongClickListener() {
					int id;
					String name;
					int media;
					int ring;
					int notification;
					int voice;
					int alarm;
					int system;

					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View arg1, int position, long arg3) {
						ModelRecord record = (ModelRecord) mLvAllRecord
								.getItemAtPosition(position);
						id = record.getId();
						name = record.getName();
						media = record.getMedia();
						ring = record.getRing();
						notification = record.getNotification();
						voice = record.getVoice();
						alarm = record.getAlarm();
						system = record.getSystem();
						Log.d("check", "id " + id);
						Log.d("check", "save " + name);
						Log.d("check", "media " + media);
						Log.d("check", "ring " + ring);
						Log.d("check", "notification " + notification);
						Log.d("check", "voice call " + voice);
						Log.d("check", "Alarm " + alarm);
						Log.d("check", "System " + system);

						// Each of the six streams gets its stored level with
						// FLAG_ALLOW_RINGER_MODES and no other flag. The values are passed as
						// stored, without checking them against the stream's current maximum.
						mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media,
								AudioManager.FLAG_ALLOW_RINGER_MODES);
						mAudioManager.setStreamVolume(AudioManager.STREAM_RING, ring,
								AudioManager.FLAG_ALLOW_RINGER_MODES);
						mAudioManager.setStreamVolume(
								AudioManager.STREAM_NOTIFICATION, notification,
								AudioManager.FLAG_ALLOW_RINGER_MODES);
						mAudioManager.setStreamVolume(
								AudioManager.STREAM_VOICE_CALL, voice,
								AudioManager.FLAG_ALLOW_RINGER_MODES);
						mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarm,
								AudioManager.FLAG_ALLOW_RINGER_MODES);
						mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, system,
								AudioManager.FLAG_ALLOW_RINGER_MODES);
						// Returning true consumes the long press, so the tap listener does not
						// also open the edit dialog for the same gesture.
						return true;
					}
				});

		// The add button only opens the dialog; nothing is written until the user presses Save
		// inside it.
		mBtnAddProfile = (Button) findViewById(R.id.btn_add_profile_dialog);
		mBtnAddProfile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialogToAddProfile();

			}
		});

	}

	/**
	 * The dialog is shown first and then initialization binds the shared fields to its views. The
	 * listeners below are attached after that, so they reach this dialog's widgets and not those
	 * of an earlier dialog.
	 */
	public void showDialogToAddProfile() {
		final Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.dialog_layout_add_profile);
		dialog.setTitle("Profile...");
		dialog.show();
		initialization(dialog);
		mBtnSaveProfile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String tempName = mEtProfileName.getText().toString();
				Log.d("check", "save " + tempName);
				Log.d("check", "media " + mCurrentMediaVolume);
				Log.d("check", "ring " + mCurrentRingVolume);
				Log.d("check", "notification " + mCurrentNotificationVolume);
				Log.d("check", "voice call " + mCurrentVoiceCallVolume);
				Log.d("check", "Alarm " + mCurrentAlarmVolume);
				Log.d("check", "System " + mCurrentSystemVolume);
				// Only an exactly empty name is refused; a name of spaces passes. On refusal the
				// dialog stays open with its values intact.
				if (tempName.equals("")) {
					Toast.makeText(mContext, "Please Enter Name",
							Toast.LENGTH_SHORT).show();
				} else {
					// Stores the name and the six values currently held in the shared fields,
					// which are either the seeded device volumes or whatever the seek bars last
					// reported.
					db.addRecordValue(tempName, mCurrentMediaVolume,
							mCurrentRingVolume, mCurrentNotificationVolume,
							mCurrentVoiceCallVolume, mCurrentAlarmVolume,
							mCurrentSystemVolume);

					// The dialog is dismissed before the activity finishes, so no window stays
					// attached to a finishing activity. Starting a fresh AddProfile then reloads
					// the list and shows the new row.
					dialog.dismiss();
					AddProfile.this.finish();
					Intent i = new Intent(mContext, AddProfile.class);
					startActivity(i);
				}
			}
		});
		// Cancel only closes the dialog; the shared volume fields keep their values until the next
		// dialog reseeds them.
		mBtnCancelProfile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		// Each seek bar listener copies its progress into the matching field and refreshes the
		// label. For example, with a maximum of 15, dragging to 7 sets mCurrentMediaVolume to 7
		// and the label to "7/15". The listener is attached after setProgress ran during
		// initialization, so the seeding itself never reached it.
		mSkMedia.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentMediaVolume = progress;
				setTextOnTvMedia(mCurrentMediaVolume, mMaxMediaVolume);
			}
		});
		mSkRing.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentRingVolume = progress;
				setTextOnTvRing(mCurrentRingVolume, mMaxRingVolume);
			}
		});
		mSkNotification.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentNotificationVolume = progress;
				setTextOnTvNotification(mCurrentNotificationVolume,
						mMaxNotificationVolume);
			}
		});
		mSkVoiceCall.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentVoiceCallVolume = progress;
				setTextOnTvVoiceCall(mCurrentVoiceCallVolume,
						mMaxVoiceCallVolume);
			}
		});
		mSkAlarm.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentAlarmVolume = progress;
				setTextOnTvAlarm(mCurrentAlarmVolume, mMaxAlarmVolume);
			}
		});
		mSkSystem.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentSystemVolume = progress;
				setTextOnTvSystem(mCurrentSystemVolume, mMaxSystemVolume);
			}
		});
	}

	/**
	 * Binds every shared widget field to this dialog's views. It then seeds each stream from the
	 * device's current volume, so a new profile starts as a snapshot of the present settings.
	 */
	private void initialization(Dialog dialog) {
		mEtProfileName = (EditText) dialog
				.findViewById(R.id.et_dialog_profile_profile_name);
		mBtnSaveProfile = (Button) dialog
				.findViewById(R.id.btn_dialog_profile_save);
		mBtnCancelProfile = (Button) dialog
				.findViewById(R.id.btn_dialog_profile_Cancel);
		mTvMedia = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_media_value);
		mTvRing = (TextView) dialog
				.findViewById(R.id.tv_dialog_profile_ring_value);
		mTvNotification = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_notification_value);
		mTvVoiceCall = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_voicecall_value);
		mTvAlarm = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_alarm_value);
		mTvSystem = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_system_value);

		mSkMedia = (SeekBar) dialog.findViewById(R.id.sk_dialog_profile_media);
		mSkRing = (SeekBar) dialog.findViewById(R.id.sk_dialog_profile_ring);
		mSkNotification = (SeekBar) dialog
				.findViewById(R.id.sk_dialog_profile_notification);
		mSkVoiceCall = (SeekBar) dialog
				.findViewById(R.id.sk_dialog_profile_voicecall);
		mSkAlarm = (SeekBar) dialog.findViewById(R.id.sk_dialog_profile_alarm);
		mSkSystem = (SeekBar) dialog
				.findViewById(R.id.sk_dialog_profile_system);

		mMaxMediaVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mCurrentMediaVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// setMax comes before setProgress because SeekBar clamps progress to the maximum that is
		// set at the time.
		mSkMedia.setMax(mMaxMediaVolume);
		mSkMedia.setProgress(mCurrentMediaVolume);
		setTextOnTvMedia(mCurrentMediaVolume, mMaxMediaVolume);

		mMaxRingVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		mCurrentRingVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_RING);
		mSkRing.setMax(mMaxRingVolume);
		mSkRing.setProgress(mCurrentRingVolume);
		setTextOnTvRing(mCurrentRingVolume, mMaxRingVolume);

		mMaxNotificationVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
		mCurrentNotificationVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
		mSkNotification.setMax(mMaxNotificationVolume);
		mSkNotification.setProgress(mCurrentNotificationVolume);
		setTextOnTvNotification(mCurrentNotificationVolume,
				mMaxNotificationVolume);

		mMaxVoiceCallVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		mCurrentVoiceCallVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
		mSkVoiceCall.setMax(mMaxVoiceCallVolume);
		mSkVoiceCall.setProgress(mCurrentVoiceCallVolume);
		setTextOnTvVoiceCall(mCurrentVoiceCallVolume, mMaxVoiceCallVolume);

		mMaxAlarmVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		mCurrentAlarmVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_ALARM);
		mSkAlarm.setMax(mMaxAlarmVolume);
		mSkAlarm.setProgress(mCurrentAlarmVolume);
		setTextOnTvAlarm(mCurrentAlarmVolume, mMaxAlarmVolume);

		mMaxSystemVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		mCurrentSystemVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_SYSTEM);
		mSkSystem.setMax(mMaxSystemVolume);
		mSkSystem.setProgress(mCurrentSystemVolume);
		setTextOnTvSystem(mCurrentSystemVolume, mMaxSystemVolume);
	}

	/**
	 * Each label helper formats "current/max". For example, 5 and 7 become "5/7". The helpers
	 * write to whichever TextView the most recent dialog bound.
	 */
	private void setTextOnTvSystem(int aCurrentSystemVolume,
			int aMaxSystemVolume) {
		mTvSystem.setText(aCurrentSystemVolume + "/" + aMaxSystemVolume);
	}

	private void setTextOnTvRing(int aCurrentRingVolume, int aMaxRingVolume) {
		mTvRing.setText(aCurrentRingVolume + "/" + aMaxRingVolume);
	}

	private void setTextOnTvAlarm(int aCurrentAlarmVolume, int aMaxAlarmVolume) {
		mTvAlarm.setText(aCurrentAlarmVolume + "/" + aMaxAlarmVolume);
	}

	private void setTextOnTvNotification(int aCurrentNotificationVolume,
			int aMaxNotificationVolume) {
		mTvNotification.setText(aCurrentNotificationVolume + "/"
				+ aMaxNotificationVolume);
	}

	private void setTextOnTvMedia(int aCurrentMediaVolume, int aMaxMediaVolume) {
		mTvMedia.setText(aCurrentMediaVolume + "/" + aMaxMediaVolume);
	}

	private void setTextOnTvVoiceCall(int aCurrentVoiceCallVolume,
			int aMaxVoiceCallVolume) {
		mTvVoiceCall.setText(aCurrentVoiceCallVolume + "/"
				+ aMaxVoiceCallVolume);
	}

	/**
	 * The activity itself is the click listener, and only a view with id img_row_cross is acted
	 * on. That view's content description must hold the row position as a decimal string, because
	 * it is parsed into a list position.
	 */
	@Override
	public void onClick(final View v) {

		if (v.getId() == R.id.img_row_cross) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			alertDialogBuilder.setTitle("Delete Profile...");
			// Because the dialog cannot be cancelled, it closes only through Yes or No.
			alertDialogBuilder
					.setMessage("Are you sure...")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// The toast shows the raw content description, which is the
									// position that is about to be looked up.
									Toast.makeText(mContext,
											v.getContentDescription(),
											Toast.LENGTH_SHORT).show();
									// The position is parsed from the description text. A
									// non-numeric description throws NumberFormatException, and a
									// position outside the list fails in getItemAtPosition.
									ModelRecord record = (ModelRecord) mLvAllRecord
											.getItemAtPosition(Integer
													.parseInt(v
															.getContentDescription()
															+ ""));
									// The record's database id, not its list position, keys the
									// delete.
									int idForDelete = record.getId();
									String name = record.getName();
									int media = record.getMedia();
									int ring = record.getRing();
									int notification = record.getNotification();
									int voice = record.getVoice();
									int alarm = record.getAlarm();
									int system = record.getSystem();
									Log.d("check", "id " + id);
									Log.d("check", "save " + name);
									Log.d("check", "media " + media);
									Log.d("check", "ring " + ring);
									Log.d("check", "notification "
											+ notification);
									Log.d("check", "voice call " + voice);
									Log.d("check", "Alarm " + alarm);
									Log.d("check", "System " + system);
									// After the row is removed, the activity restarts so the list
									// is rebuilt without it.
									db.deleteRecord(idForDelete);
									AddProfile.this.finish();
									Intent i = new Intent(mContext,
											AddProfile.class);
									startActivity(i);

								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// No leaves the profile untouched and only closes the
									// confirmation.
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			// show alert
			alertDialog.show();

		}
	}

	/**
	 * Reuses the add-profile layout under an update title. aId is final so the save listener can
	 * send it to updateRecord, which replaces that row's name and volumes instead of adding a new
	 * row.
	 */
	public void showDialogToEditProfile(final int aId, String aName,
			int aMedia, int aRing, int aNotification, int aVoice, int aAlarm,
			int aSystem) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.dialog_layout_add_profile);
		dialog.setTitle("Update Profile...");
		dialog.show();
		// initializationEdit has to run before the listeners are set, because it rebinds the
		// shared widget fields to this dialog.
		initializationEdit(dialog, aName, aMedia, aRing, aNotification, aVoice,
				aAlarm, aSystem);
		mBtnSaveProfile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String tempName = mEtProfileName.getText().toString();
				Log.d("check", "save " + tempName);
				Log.d("check", "media " + mCurrentMediaVolume);
				Log.d("check", "ring " + mCurrentRingVolume);
				Log.d("check", "notification " + mCurrentNotificationVolume);
				Log.d("check", "voice call " + mCurrentVoiceCallVolume);
				Log.d("check", "Alarm " + mCurrentAlarmVolume);
				Log.d("check", "System " + mCurrentSystemVolume);
				// Uses the same empty-name rule as adding: the toast appears and the dialog stays
				// open for correction.
				if (tempName.equals("")) {
					Toast.makeText(mContext, "Please Enter Name",
							Toast.LENGTH_SHORT).show();
				} else {
					db.updateRecord(aId, tempName, mCurrentMediaVolume,
							mCurrentRingVolume, mCurrentNotificationVolume,
							mCurrentVoiceCallVolume, mCurrentAlarmVolume,
							mCurrentSystemVolume);

					// As with adding, the dialog closes first and a new AddProfile instance
					// reloads the edited row from the database.
					dialog.dismiss();
					AddProfile.this.finish();
					Intent i = new Intent(mContext, AddProfile.class);
					startActivity(i);
				}

			}
		});
		mBtnCancelProfile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// These listeners match the add dialog's: progress goes into the shared current-volume
		// field and the "current/max" label. Until a bar is moved, the field keeps the stored
		// profile value.
		mSkMedia.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentMediaVolume = progress;
				setTextOnTvMedia(mCurrentMediaVolume, mMaxMediaVolume);
			}
		});
		mSkRing.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentRingVolume = progress;
				setTextOnTvRing(mCurrentRingVolume, mMaxRingVolume);
			}
		});
		mSkNotification.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentNotificationVolume = progress;
				setTextOnTvNotification(mCurrentNotificationVolume,
						mMaxNotificationVolume);
			}
		});
		mSkVoiceCall.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentVoiceCallVolume = progress;
				setTextOnTvVoiceCall(mCurrentVoiceCallVolume,
						mMaxVoiceCallVolume);
			}
		});
		mSkAlarm.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentAlarmVolume = progress;
				setTextOnTvAlarm(mCurrentAlarmVolume, mMaxAlarmVolume);
			}
		});
		mSkSystem.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				mCurrentSystemVolume = progress;
				setTextOnTvSystem(mCurrentSystemVolume, mMaxSystemVolume);
			}
		});
	}

	/**
	 * Binds the shared fields like initialization does and fills in the stored name. It seeds each
	 * stream from the profile's saved values, not from the device, while still reading each
	 * maximum from the device.
	 */
	private void initializationEdit(Dialog dialog, String aName, int aMedia,
			int aRing, int aNotification, int aVoice, int aAlarm, int aSystem) {
		mEtProfileName = (EditText) dialog
				.findViewById(R.id.et_dialog_profile_profile_name);
		mEtProfileName.setText(aName);

		mBtnSaveProfile = (Button) dialog
				.findViewById(R.id.btn_dialog_profile_save);
		mBtnCancelProfile = (Button) dialog
				.findViewById(R.id.btn_dialog_profile_Cancel);
		mTvMedia = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_media_value);
		mTvRing = (TextView) dialog
				.findViewById(R.id.tv_dialog_profile_ring_value);
		mTvNotification = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_notification_value);
		mTvVoiceCall = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_voicecall_value);
		mTvAlarm = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_alarm_value);
		mTvSystem = (TextView) dialog
				.findViewById(R.id.txt_dialog_profile_system_value);

		mSkMedia = (SeekBar) dialog.findViewById(R.id.sk_dialog_profile_media);
		mSkRing = (SeekBar) dialog.findViewById(R.id.sk_dialog_profile_ring);
		mSkNotification = (SeekBar) dialog
				.findViewById(R.id.sk_dialog_profile_notification);
		mSkVoiceCall = (SeekBar) dialog
				.findViewById(R.id.sk_dialog_profile_voicecall);
		mSkAlarm = (SeekBar) dialog.findViewById(R.id.sk_dialog_profile_alarm);
		mSkSystem = (SeekBar) dialog
				.findViewById(R.id.sk_dialog_profile_system);

		// AudioManager is fetched again here and assigned to the same field that onCreate set.
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		mMaxMediaVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The stored media value becomes the working value. Saving without moving the bar writes
		// this value back unchanged.
		mCurrentMediaVolume = aMedia;
		mSkMedia.setMax(mMaxMediaVolume);
		mSkMedia.setProgress(mCurrentMediaVolume);
		setTextOnTvMedia(mCurrentMediaVolume, mMaxMediaVolume);

		mMaxRingVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		mCurrentRingVolume = aRing;
		mSkRing.setMax(mMaxRingVolume);
		mSkRing.setProgress(mCurrentRingVolume);
		setTextOnTvRing(mCurrentRingVolume, mMaxRingVolume);

		mMaxNotificationVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
		mCurrentNotificationVolume = aNotification;
		mSkNotification.setMax(mMaxNotificationVolume);
		mSkNotification.setProgress(mCurrentNotificationVolume);
		setTextOnTvNotification(mCurrentNotificationVolume,
				mMaxNotificationVolume);

		mMaxVoiceCallVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		mCurrentVoiceCallVolume = aVoice;
		mSkVoiceCall.setMax(mMaxVoiceCallVolume);
		mSkVoiceCall.setProgress(mCurrentVoiceCallVolume);
		setTextOnTvVoiceCall(mCurrentVoiceCallVolume, mMaxVoiceCallVolume);

		mMaxAlarmVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		mCurrentAlarmVolume = aAlarm;
		mSkAlarm.setMax(mMaxAlarmVolume);
		mSkAlarm.setProgress(mCurrentAlarmVolume);
		setTextOnTvAlarm(mCurrentAlarmVolume, mMaxAlarmVolume);

		mMaxSystemVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		mCurrentSystemVolume = aSystem;
		mSkSystem.setMax(mMaxSystemVolume);
		mSkSystem.setProgress(mCurrentSystemVolume);
		setTextOnTvSystem(mCurrentSystemVolume, mMaxSystemVolume);
	}
}
