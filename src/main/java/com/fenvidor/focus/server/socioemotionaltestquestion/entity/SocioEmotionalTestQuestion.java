/*
 * Test question with its question type id and a reversed flag; only the question id and the flag
 * have getters.
 */
package com.fenvidor.focus.server.socioemotionaltestquestion.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class SocioEmotionalTestQuestion {

	@Id
	private long socio_emotional_test_question_id;

	private long socio_emotional_test_question_type_id;

	private boolean reversed;

	public long getSocio_emotional_test_question_id() {
		return socio_emotional_test_question_id;
	}

	public boolean isReversed() {
		return reversed;
	}
}
