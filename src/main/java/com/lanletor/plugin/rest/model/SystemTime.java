package com.lanletor.plugin.rest.model;

/**
 * The system time of the device as the REST API answers it.
 */
public class SystemTime {
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;
	private long currentTimeMillis;

	public SystemTime(int year, int month, int day, int hour, int minute, int second, long currentTimeMillis) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.currentTimeMillis = currentTimeMillis;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	public long getCurrentTimeMillis() {
		return currentTimeMillis;
	}
}
