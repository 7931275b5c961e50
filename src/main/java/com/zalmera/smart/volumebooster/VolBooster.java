/*
 * Shows one slider per audio stream (media, ring, notification, voice call, alarm, system) and
 * keeps each slider, its current/max label and the platform volume in step. initialization reads
 * each stream's range and level from AudioManager. onCreate then attaches listeners that write
 * every slider change back to its stream, including changes made by code through setProgress.
 * Three mode buttons switch the ringer between normal, vibrate and silent; leaving normal mode
 * stores the ring, notification and system levels through Utility so the Ringing button can
 * restore them later. A Boost button drives all six streams to their maximum, and the Banner and
 * MyBackIntertialLaunch helpers are tied to the activity lifecycle.
 */
package com.zalmera.smart.volumebooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.in.house.sdk.InterstitialAd;
import com.in.house.sdk.backpress.MyBackIntertialLaunch;
import com.ms.art.app.Banner;

/**
 * Single activity that also serves as the click listener for its five buttons, which onClick
 * dispatches by view id.
 */
public class VolBooster extends Activity implements View.OnClickListener {

	/**
	 * Each slider's max is set to its stream's maximum index in initialization, so slider progress
	 * and stream volume index are the same number.
	 */
	SeekBar mSkMedia;
	SeekBar mSkRing;
	SeekBar mSkNotification;
	SeekBar mSkVoiceCall;
	SeekBar mSkAlarm;

	SeekBar mSkSystem;
	
	/**
	 * Each label shows current/max for its slider and is rewritten only through the setTextOnTv
	 * helpers.
	 */
	TextView mTvMedia;
	TextView mTvRing;
	TextView mTvNotification;
	TextView mTvVoiceCall;
	TextView mTvAlarm;
	TextView mTvSystem;

	private AudioManager mAudioManager;
	/**
	 * Maximum values are read once in initialization and not refreshed. Current values follow the
	 * slider listeners, which lets Vibrate and Silent save them before zeroing.
	 */
	private int mMaxMediaVolume;
	private int mCurrentMediaVolume;

	private int mMaxRingVolume;
	private int mCurrentRingVolume;

	private int mMaxNotificationVolume;
	private int mCurrentNotificationVolume;

	private int mMaxVoiceCallVolume;
	private int mCurrentVoiceCallVolume;

	private int mMaxAlarmVolume;
	private int mCurrentAlarmVolume;

	private int mMaxSystemVolume;
	private int mCurrentSystemVolume;

	/**
	 * Read only in onCreate to pick the starting button highlight; the mode buttons ask
	 * AudioManager for the mode directly.
	 */
	private int mRingerMode;

	private Button mBtnRinging;
	private Button mBtnVibrate;
	private Button mBtnSilent;
	private Button mBtnAddProfile;

	private Button mBtnBoost;
	Banner myBanner;
	MyBackIntertialLaunch  myBackIntertialLaunch;
	/**
	 * Sets up the helpers, binds views and the audio service, highlights the current ringer mode,
	 * attaches the six stream listeners, then shows the rate dialog and calls showAd.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vol_booster);
		startAppInit(); 
			// Must run before setAllListener and the getRingerMode call below, because it assigns
			// the buttons and mAudioManager those lines dereference.
			initialization();
			setAllListener();
			// In vibrate or silent mode, the ring, notification and system sliders start disabled,
			// matching what the Vibrate and Silent buttons do to them.
			mRingerMode = mAudioManager.getRingerMode();
			if (mRingerMode == AudioManager.RINGER_MODE_NORMAL) {
				mBtnRinging.setBackgroundResource(R.drawable.ringing_selected);
				mBtnSilent.setBackgroundResource(R.drawable.silent_unselected);
				mBtnVibrate
						.setBackgroundResource(R.drawable.vibrate_unselected);
			} else if (mRingerMode == AudioManager.RINGER_MODE_VIBRATE) {
				mBtnRinging
						.setBackgroundResource(R.drawable.ringing_unselected);
				mBtnSilent.setBackgroundResource(R.drawable.silent_unselected);
				mBtnVibrate.setBackgroundResource(R.drawable.vibrate_selected);
				mSkRing.setEnabled(false);
				mSkNotification.setEnabled(false);
				mSkSystem.setEnabled(false);
			} else if (mRingerMode == AudioManager.RINGER_MODE_SILENT) {
				mBtnRinging
						.setBackgroundResource(R.drawable.ringing_unselected);
				mBtnSilent.setBackgroundResource(R.drawable.silent_selected);
				mBtnVibrate
						.setBackgroundResource(R.drawable.vibrate_unselected);
				mSkRing.setEnabled(false);
				mSkNotification.setEnabled(false);
				mSkSystem.setEnabled(false);
			}

			// Listeners are attached only after initialization has set each slider's starting
			// progress, so those first setProgress calls write no volumes back. From here on
			// onProgressChanged also runs for setProgress calls made by code, since fromUser is
			// never checked.
			mSkMedia.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Writes the new index to the stream, then mirrors it in the field and label;
					// for example, progress 9 on a stream with maximum 15 shows 9/15.
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							progress, AudioManager.FLAG_ALLOW_RINGER_MODES);

					mCurrentMediaVolume = progress;
					setTextOnTvMedia(mCurrentMediaVolume, mMaxMediaVolume);
				}
			});

			mSkRing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Any non-zero ring level first puts the ringer back in normal mode, so
					// raising the ring slider leaves vibrate or silent. A level of 0 leaves the
					// mode as it is.
					if (progress > 0)
						mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
					mAudioManager.setStreamVolume(AudioManager.STREAM_RING,
							progress, AudioManager.FLAG_ALLOW_RINGER_MODES);

					mCurrentRingVolume = progress;
					setTextOnTvRing(mCurrentRingVolume, mMaxRingVolume);
				}
			});

			mSkNotification
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {

							mAudioManager.setStreamVolume(
									AudioManager.STREAM_NOTIFICATION, progress,
									AudioManager.FLAG_ALLOW_RINGER_MODES);

							mCurrentNotificationVolume = progress;
							setTextOnTvNotification(mCurrentNotificationVolume,
									mMaxNotificationVolume);
						}
					});

			mSkVoiceCall
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {

							mAudioManager.setStreamVolume(
									AudioManager.STREAM_VOICE_CALL, progress,
									AudioManager.FLAG_ALLOW_RINGER_MODES);

							mCurrentVoiceCallVolume = progress;
							setTextOnTvVoiceCall(mCurrentVoiceCallVolume,
									mMaxVoiceCallVolume);
						}
					});

			mSkAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {

					mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM,
							progress, AudioManager.FLAG_ALLOW_RINGER_MODES);

					mCurrentAlarmVolume = progress;
					setTextOnTvAlarm(mCurrentAlarmVolume, mMaxAlarmVolume);
				}
			});

			mSkSystem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {

					mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
							progress, AudioManager.FLAG_ALLOW_RINGER_MODES);

					mCurrentSystemVolume = progress;
					setTextOnTvSystem(mCurrentSystemVolume, mMaxSystemVolume);
				}
			});
				// Both run on each creation of this activity, after all listeners are in place.
				ratedialogShow();
				showAd();
		}

	/**
	 * Flips the stored "current" flag between 0 and 1 on each call; for example, 0 becomes 1 on
	 * one launch and goes back to 0 on the next. Both branches construct an InterstitialAd and
	 * call create(), so the flag only records the alternation.
	 */
	public void showAd()
	{
		// The preferences file is named by the app_name string.
		SharedPreferences myPreferences= getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE);
		final SharedPreferences.Editor editor= myPreferences.edit();
		int	current=	myPreferences.getInt("current", 0);

		if (current ==0) {
			new InterstitialAd(VolBooster.this, true).create();
			editor.putInt("current", 1);
			// commit writes the preference synchronously before returning.
			editor.commit();
		}
		else

		{
			new InterstitialAd(VolBooster.this, true).create();
			editor.putInt("current", 0);
			editor.commit();	}
		
		
		} 
		
		
	
	/**
	 * Builds the rate prompt. The positive button is labelled "no" and the negative one "Rate", so
	 * the two handlers follow those labels, not the button roles.
	 */
	public void ratedialogShow()
	{
		AlertDialog.Builder alertDialog= new AlertDialog.Builder(
				this);
		alertDialog.setTitle("Thank you Downloading this app.");
		alertDialog.setMessage("please rate us and pass your feed back");
		alertDialog.setPositiveButton("no", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// Dismissal errors are swallowed so pressing the button never throws out of
					// the dialog callback.
					dialog.dismiss();
				} catch (Exception e) {
					
				}
			}
		});
		
		alertDialog.setNegativeButton("Rate", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Handling the market scheme needs an installed app. When none handles it,
				// startActivity throws and the catch absorbs it, so the dialog simply closes.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				  Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				  try {
				    startActivity(myAppLinkToMarket);
				  } catch (Exception e) {
					  
				  }
				
			}
		});
		
	alertDialog.show();
		
	}
	
	/**
	 * setContentView has already run when this is called from onCreate. The lifecycle methods
	 * below call into both helpers without null checks, so this must stay in onCreate.
	 */
	public void startAppInit()
	{
		myBanner = new Banner(this, R.string.addmob_banner_id, R.id.admob_banner_rl);
		myBackIntertialLaunch =new MyBackIntertialLaunch(this);
		
		}

	/**
	 * Forwards pause and resume to the banner so it follows the activity's lifecycle.
	 */
	@Override
	public void onPause() {
		super.onPause();
		myBanner.pause();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		myBanner.resume();
		
	}
	  
	/**
	 * Releases both helpers after the superclass call.
	 */
	@Override 
	protected void onDestroy() {
		super.onDestroy();
		myBanner.destroy();
		myBackIntertialLaunch.mDestroy();
	} 
	
	
	/**
	 * Closing the screen is left to MyBackIntertialLaunch: this class calls no finish() of its
	 * own.
	 */
	public void exitApp()
	{
		

		myBackIntertialLaunch.mLaunch("finish_state");
	
	}

	  
	/**
	 * super.onBackPressed() is not called, so the back key only opens the exit dialog and never
	 * closes the activity by itself.
	 */
	@Override
	public void onBackPressed() {
		dialogShow();
	}
	
	
	
	/**
	 * Exit prompt shown on back press; as in the rate dialog, the button labels and roles are
	 * swapped.
	 */
	public void dialogShow()
	{
		AlertDialog.Builder alertDialog= new AlertDialog.Builder(
				this);
		alertDialog.setTitle("Thank you for using this app.");
		alertDialog.setMessage("would like to try more app ?");
		alertDialog.setPositiveButton("no", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// Exits through the helper; any exception it throws is swallowed so the dialog
					// callback returns normally.
					exitApp();
				} catch (Exception e) {
					
				}
			}
		});
		
		alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			 
			@Override
			public void onClick(DialogInterface dialog, int which) {
	 
				try {
					// Opens a store search for the publisher's apps; if no app handles the URI,
					// the exception is logged and the screen stays open.
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://search?q=pub:Example+Publisher")));

				} catch (Exception e) {
					e.printStackTrace();
				} 
				
			}
		});
		
	alertDialog.show();
		
	}

	/**
	 * Wires all five buttons to onClick; it relies on initialization having assigned them first.
	 */
	private void setAllListener() {
		mBtnRinging.setOnClickListener(this);
		mBtnVibrate.setOnClickListener(this);
		mBtnSilent.setOnClickListener(this);
		mBtnAddProfile.setOnClickListener(this);
		mBtnBoost.setOnClickListener(this);
	}

	/**
	 * For each stream, reads the maximum and current index, sizes the slider, sets its progress
	 * and seeds its label, then finds the buttons.
	 */
	private void initialization() {
		mTvMedia = (TextView) findViewById(R.id.txt_media_value);
		mTvRing = (TextView) findViewById(R.id.tv_ring_value);
		mTvNotification = (TextView) findViewById(R.id.txt_notification_value);
		mTvVoiceCall = (TextView) findViewById(R.id.txt_voicecall_value);
		mTvAlarm = (TextView) findViewById(R.id.txt_alarm_value);
		mTvSystem = (TextView) findViewById(R.id.txt_system_value);

		mSkMedia = (SeekBar) findViewById(R.id.sk_media);
		mSkRing = (SeekBar) findViewById(R.id.sk_ring);
		mSkNotification = (SeekBar) findViewById(R.id.sk_notification);
		mSkVoiceCall = (SeekBar) findViewById(R.id.sk_voicecall);
		mSkAlarm = (SeekBar) findViewById(R.id.sk_alarm);
		mSkSystem = (SeekBar) findViewById(R.id.sk_system);
		// Fetched before the per-stream blocks below, because each of them queries it.
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// -------------- Media Volume ----------------
		mMaxMediaVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mCurrentMediaVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// setMax comes before setProgress so the starting level is clamped against the stream's
		// real range instead of the slider's previous maximum.
		mSkMedia.setMax(mMaxMediaVolume);
		mSkMedia.setProgress(mCurrentMediaVolume);
		setTextOnTvMedia(mCurrentMediaVolume, mMaxMediaVolume);

		// -------------- Ringing Volume ----------------
		mMaxRingVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		mCurrentRingVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_RING);
		mSkRing.setMax(mMaxRingVolume);
		mSkRing.setProgress(mCurrentRingVolume);
		setTextOnTvRing(mCurrentRingVolume, mMaxRingVolume);

		// -------------- Notification Volume ----------------
		mMaxNotificationVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
		mCurrentNotificationVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
		mSkNotification.setMax(mMaxNotificationVolume);
		mSkNotification.setProgress(mCurrentNotificationVolume);
		setTextOnTvNotification(mCurrentNotificationVolume,
				mMaxNotificationVolume);

		// -------------- VoiceCall Volume ----------------
		mMaxVoiceCallVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		mCurrentVoiceCallVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
		mSkVoiceCall.setMax(mMaxVoiceCallVolume);
		mSkVoiceCall.setProgress(mCurrentVoiceCallVolume);
		setTextOnTvVoiceCall(mCurrentVoiceCallVolume, mMaxVoiceCallVolume);

		// -------------- Alarm Volume ----------------
		mMaxAlarmVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		mCurrentAlarmVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_ALARM);
		mSkAlarm.setMax(mMaxAlarmVolume);
		mSkAlarm.setProgress(mCurrentAlarmVolume);
		setTextOnTvAlarm(mCurrentAlarmVolume, mMaxAlarmVolume);

		// -------------- System Volume ----------------
		mMaxSystemVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		mCurrentSystemVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_SYSTEM);
		mSkSystem.setMax(mMaxSystemVolume);
		mSkSystem.setProgress(mCurrentSystemVolume);
		setTextOnTvSystem(mCurrentSystemVolume, mMaxSystemVolume);

		// The buttons are looked up only after the sliders, so code that needs both must run after
		// this method.
		mBtnRinging = (Button) findViewById(R.id.btn_ringing);
		mBtnVibrate = (Button) findViewById(R.id.btn_vibrate);
		mBtnSilent = (Button) findViewById(R.id.btn_silent);
		mBtnAddProfile = (Button) findViewById(R.id.btn_add_profile);

		mBtnBoost = (Button) findViewById(R.id.btn_boost_all_volume);

	}

	/**
	 * Each label helper formats its values as current/max; for example, 3 and 7 give "3/7".
	 */
	private void setTextOnTvSystem(int mCurrentVolume, int mMaxVolume) {
		mTvSystem.setText(mCurrentVolume + "/" + mMaxVolume);
	}

	private void setTextOnTvRing(int mCurrentVolume, int mMaxVolume) {
		mTvRing.setText(mCurrentVolume + "/" + mMaxVolume);
	}

	private void setTextOnTvAlarm(int mCurrentVolume, int mMaxVolume) {
		mTvAlarm.setText(mCurrentVolume + "/" + mMaxVolume);
	}

	private void setTextOnTvNotification(int mCurrentVolume, int mMaxVolume) {
		mTvNotification.setText(mCurrentVolume + "/" + mMaxVolume);
	}

	private void setTextOnTvMedia(int mCurrentVolume, int mMaxVolume) {
		mTvMedia.setText(mCurrentVolume + "/" + mMaxVolume);
	}

	private void setTextOnTvVoiceCall(int mCurrentVolume, int mMaxVolume) {
		mTvVoiceCall.setText(mCurrentVolume + "/" + mMaxVolume);
	}

	/**
	 * Slider changes made here go through the listeners attached in onCreate, which write the
	 * stream volumes and update the fields and labels.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ringing:
			Toast.makeText(this, "Ringing", Toast.LENGTH_LONG).show();
			mSkRing.setEnabled(true);
			mSkNotification.setEnabled(true);
			mSkSystem.setEnabled(true);
			// Restores the levels saved when Vibrate or Silent was pressed from normal mode, or
			// the maxima stored by Boost. Each setProgress fires its listener, which sets the
			// stream volume, and a non-zero ring value already switches the ringer to normal
			// before the explicit call below.
			mSkRing.setProgress(Utility.getIntFromPreferences(
					"sRingValueKey", this));
			mSkNotification.setProgress(Utility.getIntFromPreferences(
					"sNotificationValueKey", this));
			mSkSystem.setProgress(Utility.getIntFromPreferences(
					"sSystemValueKey", this));

			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			mBtnRinging.setBackgroundResource(R.drawable.ringing_selected);
			mBtnSilent.setBackgroundResource(R.drawable.silent_unselected);
			mBtnVibrate.setBackgroundResource(R.drawable.vibrate_unselected);
			break;

		case R.id.btn_vibrate:
			Toast.makeText(this, "Vibrate", Toast.LENGTH_LONG).show();

			// Logs the tracked levels that are about to be saved.
			Log.d("check", "RING "+mCurrentRingVolume);
			Log.d("check", "Notification "+mCurrentNotificationVolume);
			Log.d("check", "System "+mCurrentSystemVolume);

			// Saved before the sliders are zeroed below, because setProgress(0) fires the
			// listeners, which overwrite these fields with 0. Saved only in normal mode, so a
			// second Vibrate or Silent keeps the levels instead of saving the zeros.
			if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				Utility.putIntInPreferences(mCurrentRingVolume,
						"sRingValueKey", this);
				Utility.putIntInPreferences(mCurrentNotificationVolume,
						"sNotificationValueKey", this);
				Utility.putIntInPreferences(mCurrentSystemVolume,
						"sSystemValueKey", this);
			}

			// Zeroing the sliders next drives ring, notification and system volumes to 0 through
			// the listeners. Progress 0 does not trigger the ring listener's switch back to
			// normal, so vibrate mode holds.
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			mSkRing.setEnabled(false);
			mSkNotification.setEnabled(false);
			mSkSystem.setEnabled(false);
			mSkRing.setProgress(0);
			mSkNotification.setProgress(0);
			mSkSystem.setProgress(0);
			mBtnRinging.setBackgroundResource(R.drawable.ringing_unselected);
			mBtnSilent.setBackgroundResource(R.drawable.silent_unselected);
			mBtnVibrate.setBackgroundResource(R.drawable.vibrate_selected);
			break;

		// Same flow as Vibrate but with RINGER_MODE_SILENT; the saved levels again come only from
		// normal mode.
		case R.id.btn_silent:
			Toast.makeText(this, "Silent", Toast.LENGTH_LONG).show();

			if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				Utility.putIntInPreferences(mCurrentRingVolume,
						"sRingValueKey", this);
				Utility.putIntInPreferences(mCurrentNotificationVolume,
						"sNotificationValueKey", this);
				Utility.putIntInPreferences(mCurrentSystemVolume,
						"sSystemValueKey", this);
			}

			// The mode is set before the sliders are zeroed and disabled, in the same order as the
			// Vibrate case.
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			mSkRing.setEnabled(false);
			mSkNotification.setEnabled(false);
			mSkSystem.setEnabled(false);
			mSkRing.setProgress(0);
			mSkNotification.setProgress(0);
			mSkSystem.setProgress(0);
			mBtnRinging.setBackgroundResource(R.drawable.ringing_unselected);
			mBtnSilent.setBackgroundResource(R.drawable.silent_selected);
			mBtnVibrate.setBackgroundResource(R.drawable.vibrate_unselected);
			break;

		case R.id.btn_add_profile:
			Toast.makeText(this, "ADD", Toast.LENGTH_LONG).show();
			// Opens the AddProfile screen on top of this one; this activity stays on the back
			// stack.
			Intent intentAdd = new Intent(this, AddProfile.class);
			startActivity(intentAdd);
			break;

		// Sets each stream to its maximum directly, then moves its slider there. That setProgress
		// fires the listener, which writes the same level again and updates the field and label.
		// For example, a ring stream with maximum 7 ends at 7 with the label "7/7".
		case R.id.btn_boost_all_volume:
			Toast.makeText(this, "BOOST", Toast.LENGTH_LONG).show();

			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					mMaxMediaVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
			mSkMedia.setProgress(mMaxMediaVolume);

			mAudioManager.setStreamVolume(AudioManager.STREAM_RING,
					mMaxRingVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
			// With a non-zero maximum, the ring listener also switches the ringer to normal at
			// this point.
			mSkRing.setProgress(mMaxRingVolume);

			mAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
					mMaxNotificationVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
			mSkNotification.setProgress(mMaxNotificationVolume);

			mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
					mMaxVoiceCallVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
			mSkVoiceCall.setProgress(mMaxVoiceCallVolume);

			mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM,
					mMaxAlarmVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
			mSkAlarm.setProgress(mMaxAlarmVolume);

			mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
					mMaxSystemVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
			mSkSystem.setProgress(mMaxSystemVolume);

			// Stores the maxima as the levels the Ringing button will restore later.
			Utility.putIntInPreferences(mMaxRingVolume, "sRingValueKey",
					this);
			Utility.putIntInPreferences(mMaxNotificationVolume,
					"sNotificationValueKey", this);
			Utility.putIntInPreferences(mMaxSystemVolume,
					"sSystemValueKey", this);

			// Sliders disabled by Vibrate or Silent are enabled again because Boost ends in normal
			// mode.
			if (!mSkRing.isEnabled())
				mSkRing.setEnabled(true);

			if (!mSkNotification.isEnabled())
				mSkNotification.setEnabled(true);

			if (!mSkSystem.isEnabled())
				mSkSystem.setEnabled(true);

			mBtnRinging.setBackgroundResource(R.drawable.ringing_selected);
			mBtnSilent.setBackgroundResource(R.drawable.silent_unselected);
			mBtnVibrate.setBackgroundResource(R.drawable.vibrate_unselected);

			// Normal mode is set last, after the sliders are re-enabled and the Ringing button
			// highlighted, so the final mode matches the highlight.
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

			break;

		

		default:
			break;
		}

	}

}
