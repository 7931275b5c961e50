/*
 * Holds one profile row in memory as a plain mutable bean. Setters store whatever they are given,
 * with no range check on the levels and no null check on the name. The list adapter reads the name
 * for display and the id as the item id.
 */
package com.zalmera.smart.volumebooster;

/**
 * One saved volume profile: its database id, its name and a level for each of the six streams.
 */
public class ModelRecord {

	/**
	 * Stays 0 until it is set, so it must be filled from the row's id column before the adapter
	 * reports it.
	 */
	private int id;
	private String name;
	private int media;
	private int ring;
	private int notification;
	private int voice;
	private int alarm;
	private int system;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMedia() {
		return media;
	}

	public void setMedia(int media) {
		this.media = media;
	}

	public int getRing() {
		return ring;
	}

	public void setRing(int ring) {
		this.ring = ring;
	}

	public int getNotification() {
		return notification;
	}

	public void setNotification(int notification) {
		this.notification = notification;
	}

	public int getVoice() {
		return voice;
	}

	public void setVoice(int voice) {
		this.voice = voice;
	}

	public int getAlarm() {
		return alarm;
	}

	public void setAlarm(int alarm) {
		this.alarm = alarm;
	}

	public int getSystem() {
		return system;
	}

	public void setSystem(int system) {
		this.system = system;
	}
}
