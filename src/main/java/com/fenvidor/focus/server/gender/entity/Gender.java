/*
 * Gender keyed by its English name, holding its Spanish name in gender_es.
 */
package com.fenvidor.focus.server.gender.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class Gender {

	@Id
	private String gender;

	private String gender_es;

	public String getGender_es() {
		return gender_es;
	}
}
