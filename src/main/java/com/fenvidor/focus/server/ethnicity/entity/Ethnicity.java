/*
 * Ethnicity keyed by its English name, with its Spanish name readable through getEthnicity_es.
 */
package com.fenvidor.focus.server.ethnicity.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class Ethnicity {

	@Id
	private String ethnicity;

	private String ethnicity_es;

	public String getEthnicity_es() {
		return ethnicity_es;
	}
}
