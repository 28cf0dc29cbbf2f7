package com.fenvidor.focus.server.student.repository;

import com.fenvidor.focus.server.dashboard.request.GetDataDashBoardRequest;
import com.fenvidor.focus.server.student.entity.Student;
import com.fenvidor.focus.server.utils.AppUtils;

import jakarta.persistence.EntityManager;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class StudentCriteriaRepository {

	@Autowired
	EntityManager entityManager;

	/**
	 * The ids of the students whose gender, age, ethnicity and grade are in the request's lists; an
	 * empty list filters nothing. With isDateRange, only students created between the request's
	 * fromDate and toDate. Every caller passes false as the last flag, which changes nothing.
	 */
	public List<Long> getStudentIdsByDemographics(GetDataDashBoardRequest request, boolean isDateRange,
			boolean reserved) {
		CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
		CriteriaQuery<Long> query = criteriaBuilder.createQuery(Long.class);
		Root<Student> root = query.from(Student.class);

		List<Predicate> predicates = new ArrayList<>();
		if (AppUtils.isNotNullOrEmpty(request.getGenders())) {
			predicates.add(root.get("gender").in(request.getGenders()));
		}
		if (AppUtils.isNotNullOrEmpty(request.getAges())) {
			predicates.add(root.get("age").in(request.getAges()));
		}
		if (AppUtils.isNotNullOrEmpty(request.getEthnicity())) {
			predicates.add(root.get("ethnicity").in(request.getEthnicity()));
		}
		if (AppUtils.isNotNullOrEmpty(request.getGradeIds())) {
			predicates.add(root.get("grade_id").in(request.getGradeIds()));
		}
		if (isDateRange) {
			predicates.add(criteriaBuilder.between(root.get("createdAt"), request.getFromDate(), request.getToDate()));
		}
		query.select(root.get("student_id")).where(predicates.toArray(new Predicate[0]));
		return entityManager.createQuery(query).getResultList();
	}
}
