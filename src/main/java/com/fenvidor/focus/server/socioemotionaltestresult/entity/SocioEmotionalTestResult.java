/*
 * A student's completed test with its stored score and creation time; answers refer back to it
 * through socio_emotional_test_result_id.
 */
package com.fenvidor.focus.server.socioemotionaltestresult.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.Date;

@Entity
public class SocioEmotionalTestResult {

	@Id
	private long socio_emotional_test_result_id;

	private long student_id;

	private double score;

	private Date createdAt;

	public long getSocio_emotional_test_result_id() {
		return socio_emotional_test_result_id;
	}

	public double getScore() {
		return score;
	}

	public Date getCreatedAt() {
		return createdAt;
	}
}
