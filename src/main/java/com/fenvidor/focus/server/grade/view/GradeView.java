/*
 * Grade keyed by grade_id with English and Spanish names, of which only the names have getters.
 */
package com.fenvidor.focus.server.grade.view;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class GradeView {

	@Id
	private long grade_id;

	private String grade_name;

	private String grade_name_es;

	public String getGrade_name() {
		return grade_name;
	}

	public String getGrade_name_es() {
		return grade_name_es;
	}
}
