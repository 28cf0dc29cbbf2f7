/*
 * One answer inside a test result: it points to its result, the question asked and the option
 * chosen, all by id. It exposes getters for the question and option ids only.
 */
package com.fenvidor.focus.server.socioemotionaltestanswer.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class SocioEmotionalTestAnswer {

	@Id
	private long socio_emotional_test_answer_id;

	private long socio_emotional_test_result_id;

	private long socio_emotional_test_question_id;

	private long socio_emotional_test_question_option_id;

	public long getSocio_emotional_test_question_id() {
		return socio_emotional_test_question_id;
	}

	public long getSocio_emotional_test_question_option_id() {
		return socio_emotional_test_question_option_id;
	}
}
