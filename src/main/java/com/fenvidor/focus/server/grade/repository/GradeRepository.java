/*
 * Fetches a grade by id through an explicit JPQL query on grade_id; no matching row yields null.
 */
package com.fenvidor.focus.server.grade.repository;

import com.fenvidor.focus.server.grade.view.GradeView;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface GradeRepository extends JpaRepository<GradeView, Long> {

	@Query("select g from GradeView g where g.grade_id = ?1")
	GradeView findByGradeId(Long grade_id);
}
