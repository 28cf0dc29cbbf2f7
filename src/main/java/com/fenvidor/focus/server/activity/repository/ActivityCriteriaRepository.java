/*
 * Reads activity sessions through the JPA Criteria API, projecting each row into an ActivityDTO
 * instead of loading Activity entities. Both public overloads feed one private builder, which ANDs
 * a student-id IN filter with a start-time filter. The timeline overload turns its TimeLine into
 * an open-ended lower bound, and the date overload passes an explicit range.
 */
package com.fenvidor.focus.server.activity.repository;

import com.fenvidor.focus.server.activity.dto.ActivityDTO;
import com.fenvidor.focus.server.activity.entity.Activity;
import com.fenvidor.focus.server.dashboard.model.TimeLine;
import com.fenvidor.focus.server.utils.AppUtils;
import com.fenvidor.focus.server.utils.DateUtils;

import jakarta.persistence.EntityManager;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ActivityCriteriaRepository {

	@Autowired
	EntityManager entityManager;

	/**
	 * Sessions of the students started after the start of the timeline's first period. With no
	 * student ids, none.
	 */
	public List<ActivityDTO> getTimeSpentByStudentIds(List<Long> student_ids, TimeLine timeLine) {
		if (AppUtils.isNotNullOrEmpty(student_ids)) {
			// getToDateByTimeLine gives the first period's start at midnight, used here as the
			// lower bound with no upper one. For MONTHLY that is the first of the month eleven
			// months back, and a session starting exactly then is dropped because the comparison
			// is strict.
			return getActivities(student_ids, DateUtils.getToDateByTimeLine(timeLine), null);
		}
		return new ArrayList<>();
	}

	/**
	 * Sessions started between fromDate and toDate, both included. With no student ids, those of
	 * every student.
	 */
	public List<ActivityDTO> getTimeSpentByStudentIds(List<Long> student_ids, TimeLine timeLine, Date fromDate,
			Date toDate) {
		return getActivities(student_ids, fromDate, toDate);
	}

	/** Without toDate, sessions started strictly after fromDate. */
	private List<ActivityDTO> getActivities(List<Long> student_ids, Date fromDate, Date toDate) {
		CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
		CriteriaQuery<ActivityDTO> query = criteriaBuilder.createQuery(ActivityDTO.class);
		Root<Activity> root = query.from(Activity.class);

		List<Predicate> predicates = new ArrayList<>();
		// An empty or null list adds no predicate, so the query spans every student.
		if (AppUtils.isNotNullOrEmpty(student_ids)) {
			predicates.add(criteriaBuilder.in(root.get("student_id")).value(student_ids));
		}
		if (toDate == null) {
			predicates.add(criteriaBuilder.greaterThan(root.get("start_date_time"), fromDate));
		} else {
			predicates.add(criteriaBuilder.between(root.get("start_date_time"), fromDate, toDate));
		}
		// construct needs an ActivityDTO constructor taking (Date, Date) in this order, start then
		// end, and where joins the predicates with AND.
		query.select(criteriaBuilder.construct(ActivityDTO.class, root.get("start_date_time"), root.get("end_date_time")))
				.where(predicates.toArray(new Predicate[0]));
		return entityManager.createQuery(query).getResultList();
	}
}
