/*
 * Student with the demographics the dashboard filters on; StudentCriteriaRepository names each
 * field as a string.
 */
package com.fenvidor.focus.server.student.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.Date;

@Entity
public class Student {

	@Id
	private long student_id;

	private String gender;

	private Integer age;

	private String ethnicity;

	private Long grade_id;

	private Date createdAt;
}
