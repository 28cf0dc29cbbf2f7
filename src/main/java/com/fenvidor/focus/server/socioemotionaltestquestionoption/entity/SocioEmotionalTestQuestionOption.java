/*
 * Answer option carrying two integer weights, weight and reverse_weight, both read through getters
 * along with the option id; nothing in it chooses between them.
 */
package com.fenvidor.focus.server.socioemotionaltestquestionoption.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class SocioEmotionalTestQuestionOption {

	@Id
	private long socio_emotional_test_question_option_id;

	private int weight;

	private int reverse_weight;

	public long getSocio_emotional_test_question_option_id() {
		return socio_emotional_test_question_option_id;
	}

	public int getWeight() {
		return weight;
	}

	public int getReverse_weight() {
		return reverse_weight;
	}
}
