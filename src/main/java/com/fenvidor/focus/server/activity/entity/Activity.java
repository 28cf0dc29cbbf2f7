/*
 * Stored activity session of a student; criteria queries name its fields as strings, so renaming
 * one breaks them.
 */
package com.fenvidor.focus.server.activity.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.Date;

@Entity
public class Activity {

	@Id
	private long activity_id;

	private long student_id;

	private Date start_date_time;

	private Date end_date_time;
}
