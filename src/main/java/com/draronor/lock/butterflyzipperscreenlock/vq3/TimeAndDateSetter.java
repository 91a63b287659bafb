/*
 * Fills a time view with the 24-hour clock as HH:mm and a date view with text such as "Monday, 3
 * March", both from the device's current Calendar. Nothing happens if either view is null.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.widget.TextView;

import java.util.Calendar;

public class TimeAndDateSetter {
	private TextView tvTime,tvDate;
	
	private String[] days = new String[] { "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday" };

	private String[] months = new String[] { "January", "February", "March",
			"April", "May", "June", "July", "August", "September", "October",
			"November", "December" };
	
	public TimeAndDateSetter(TextView tvTime,TextView tvDate){
		this.tvTime=tvTime;
		this.tvDate=tvDate;
	}
	
	public void setTimeAndDate() {
		if(tvTime!=null && tvDate!=null){
	        String timeFormat;
	        String date;
	        Calendar calendar = Calendar.getInstance();
	        int hour = calendar.get(Calendar.HOUR_OF_DAY);
	        int minute = calendar.get(Calendar.MINUTE);

	        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one to index days.
	        String day_of_week = (days[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
	        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
	        // Calendar.MONTH is zero-based
	        String month_name = (months[calendar.get(Calendar.MONTH)]);

	        timeFormat = "";

	        // Single digits get a leading zero, so 7:05 becomes "07:05"; appending the int 0 adds
	        // the character '0'.
	        if (hour < 10) {
	            timeFormat += 0;
	        }
	        timeFormat += "" + hour + ":";

	        if (minute < 10) {
	            timeFormat += 0;
	        }
	        timeFormat += minute;
	        date = day_of_week + ", " + day_of_month + " " + month_name;

	        tvTime.setText(timeFormat);
	        tvDate.setText(date);
	    }

	}

}
