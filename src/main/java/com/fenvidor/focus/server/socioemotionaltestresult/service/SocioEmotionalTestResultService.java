/*
 * Declares the lookups and groupings for socio-emotional test results: two fetches by student ids,
 * one windowed by a TimeLine and one by explicit dates, and two builders that bucket a fetched
 * list by period label for a language.
 */
package com.fenvidor.focus.server.socioemotionaltestresult.service;

import com.fenvidor.focus.server.dashboard.model.TimeLine;
import com.fenvidor.focus.server.socioemotionaltestresult.entity.SocioEmotionalTestResult;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public interface SocioEmotionalTestResultService {
	
	List<SocioEmotionalTestResult> getSocioEmotionalTestResultByStudentIds(List<Long> student_ids, TimeLine timeLine);

	LinkedHashMap<String[], List<SocioEmotionalTestResult>> getSocioEmotionalTestResultMapByTimeLine(TimeLine timeLine,
			List<SocioEmotionalTestResult> socioEmotionalTestResultList, String language);

	/**
	 * Differs from the first builder by taking its buckets from the given results instead of from
	 * a fixed label set.
	 */
	LinkedHashMap<String[], List<SocioEmotionalTestResult>> getSocioEmotionalTestResultMapByTimeLine2(TimeLine timeLine,
			List<SocioEmotionalTestResult> socioEmotionalTestResultList, String language);

	List<SocioEmotionalTestResult> getSocioEmotionalTestResultByStudentIds(LinkedHashSet<Long> student_ids, Date fromDate,
			Date toDate);
}
