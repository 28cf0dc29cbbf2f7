/*
 * Declares no queries of its own; callers use the inherited JpaRepository methods such as findAll
 * and findById.
 */
package com.fenvidor.focus.server.socioemotionaltestquestionoption.repository;

import com.fenvidor.focus.server.socioemotionaltestquestionoption.entity.SocioEmotionalTestQuestionOption;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SocioEmotionalTestQuestionOptionRepository extends JpaRepository<SocioEmotionalTestQuestionOption, Long> {
}
