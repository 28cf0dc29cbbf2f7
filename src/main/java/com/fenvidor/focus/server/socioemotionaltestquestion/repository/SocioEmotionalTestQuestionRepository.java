/*
 * Lists the questions of one question type through an explicit JPQL query on the type id column; a
 * type with no questions yields an empty list rather than null.
 */
package com.fenvidor.focus.server.socioemotionaltestquestion.repository;

import com.fenvidor.focus.server.socioemotionaltestquestion.entity.SocioEmotionalTestQuestion;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface SocioEmotionalTestQuestionRepository extends JpaRepository<SocioEmotionalTestQuestion, Long> {

	@Query("select q from SocioEmotionalTestQuestion q where q.socio_emotional_test_question_type_id = ?1")
	List<SocioEmotionalTestQuestion> findBySocioEmotionalTestQuestionTypeId(Long socio_emotional_test_question_type_id);
}
