/*
 * Loads every answer of one test result with an explicit JPQL query on the result id; an id with
 * no answers gives an empty list, not null.
 */
package com.fenvidor.focus.server.socioemotionaltestanswer.repository;

import com.fenvidor.focus.server.socioemotionaltestanswer.entity.SocioEmotionalTestAnswer;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface SocioEmotionalTestAnswerRepository extends JpaRepository<SocioEmotionalTestAnswer, Long> {

	@Query("select a from SocioEmotionalTestAnswer a where a.socio_emotional_test_result_id = ?1")
	List<SocioEmotionalTestAnswer> findBySocioEmotionalTestResultId(long socio_emotional_test_result_id);
}
