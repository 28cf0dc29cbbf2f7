/*
 * Start and end times of one session, built by ActivityCriteriaRepository's constructor projection
 * in that argument order.
 */
package com.fenvidor.focus.server.activity.dto;

import java.util.Date;

public class ActivityDTO {

	private final Date start_date_time;

	private final Date end_date_time;

	public ActivityDTO(Date start_date_time, Date end_date_time) {
		this.start_date_time = start_date_time;
		this.end_date_time = end_date_time;
	}

	public Date getStart_date_time() {
		return start_date_time;
	}

	public Date getEnd_date_time() {
		return end_date_time;
	}
}
