/*
 * Loads socio-emotional test results through JPA Criteria queries and groups them into ordered
 * buckets keyed by period labels. Callers first fetch a list with one of the two
 * getSocioEmotionalTestResultByStudentIds overloads, which filter by student id and creation time.
 * They then pass that list, with a TimeLine and a language, to one of the map builders. Both
 * builders key each result by its createdAt formatted for the period, with an English label in
 * slot 0 and, only for Spanish, a Spanish label in slot 1, and both use
 * fillSocioEmotionalTestResultMap to create the empty buckets.
 */
package com.fenvidor.focus.server.socioemotionaltestresult.service;

import com.fenvidor.focus.server.dashboard.model.TimeLine;
import com.fenvidor.focus.server.language.Language;
import com.fenvidor.focus.server.socioemotionaltestresult.entity.SocioEmotionalTestResult;
import com.fenvidor.focus.server.utils.AppUtils;
import com.fenvidor.focus.server.utils.DateUtils;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SocioEmotionalTestResultServiceImpl implements SocioEmotionalTestResultService {

	/**
	 * The injected EntityManager is the only field; each query method builds a fresh CriteriaQuery
	 * from it, so no query state carries over between calls.
	 */
	@Autowired
	EntityManager entityManager;

	/**
	 * Returns results for the given students created after the date that
	 * DateUtils.getToDateByTimeLine derives from timeLine. With a null or empty id list it returns
	 * a new empty list without querying, and timeLine is then never read.
	 */
	@Override
	public List<SocioEmotionalTestResult> getSocioEmotionalTestResultByStudentIds(List<Long> student_ids,
			TimeLine timeLine) {
		CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
		CriteriaQuery<SocioEmotionalTestResult> query = criteriaBuilder.createQuery(SocioEmotionalTestResult.class);
		Root<SocioEmotionalTestResult> root = query.from(SocioEmotionalTestResult.class);

		List<Predicate> predicates = new ArrayList<>();
		if (AppUtils.isNotNullOrEmpty(student_ids)) {
			predicates.add(criteriaBuilder.in(root.get("student_id")).value(student_ids));

			Date toDate = DateUtils.getToDateByTimeLine(timeLine);
			// The log prints the derived date as ToDate and today as FromDate; timeLine.toString()
			// throws NullPointerException here when ids are given but timeLine is null.
			System.out.println(timeLine.toString() + " - ToDate " + DateUtils.dailyDateFormat.format(toDate)
					+ " - FromDate " + DateUtils.dailyDateFormat.format(new Date()));
			// greaterThan makes the derived date an exclusive lower bound on createdAt, and no
			// upper bound is applied.
			predicates.add(criteriaBuilder.greaterThan(root.get("createdAt"), toDate));

			query.where(predicates.toArray(new Predicate[0]));
			TypedQuery<SocioEmotionalTestResult> typedQuery = entityManager.createQuery(query);
			List<SocioEmotionalTestResult> socioEmotionalTestResultList = typedQuery.getResultList();
			System.out.println("SocioEmotionalTestResult Count = " + socioEmotionalTestResultList.size());
			return socioEmotionalTestResultList;
		}
		return new ArrayList<>();
	}

	/**
	 * Buckets results under the fixed label set that DateUtils returns for the period and
	 * language, so periods with no results still appear, with empty lists, in label order.
	 * Switching on a null timeLine throws NullPointerException, and a value outside the four
	 * listed cases returns null.
	 */
	@Override
	public LinkedHashMap<String[], List<SocioEmotionalTestResult>> getSocioEmotionalTestResultMapByTimeLine(
			TimeLine timeLine, List<SocioEmotionalTestResult> socioEmotionalTestResultList, String language) {

		LinkedHashMap<String[], List<SocioEmotionalTestResult>> testResultMap = null;
		switch (timeLine) {
		case DAILY:
			testResultMap = fillSocioEmotionalTestResultMap(DateUtils.getDailyLabels(language));
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				// Slot 1 stays null unless the language is Spanish. A new array is made for each
				// result, and since String[] keys hash by identity, matching it to a prefilled
				// label is left to AppUtils.addValueTotMap.
				String[] keys = new String[2];
				keys[0] = DateUtils.dailyDateFormat.format(testResult.getCreatedAt());
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.dailyDateFormat_es.format(testResult.getCreatedAt());
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}
			break;
		case WEEKLY:
			testResultMap = fillSocioEmotionalTestResultMap(DateUtils.getWeeklyLabels(language));
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.getWeekendByDate(testResult.getCreatedAt(), "en");
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.getWeekendByDate(testResult.getCreatedAt(), "es");
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}

			break;
		case MONTHLY:
			testResultMap = fillSocioEmotionalTestResultMap(DateUtils.getMonthlyLabels(language));
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.monthlyDateFormat.format(testResult.getCreatedAt());
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.monthlyDateFormat_es.format(testResult.getCreatedAt());
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}
			break;
		case YEARLY:
			testResultMap = fillSocioEmotionalTestResultMap(DateUtils.getYearlyLabels(language));
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.yearlyDateFormat.format(testResult.getCreatedAt());
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.yearlyDateFormat_es.format(testResult.getCreatedAt());
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}
			break;
		default:

			break;
		}
		return testResultMap;
	}

	/**
	 * Derives the buckets from the results themselves, so only periods with at least one result
	 * appear, ordered by first appearance in the input; an empty list gives an empty map. Null and
	 * unlisted timeLine values behave as in the first builder.
	 */
	@Override
	public LinkedHashMap<String[], List<SocioEmotionalTestResult>> getSocioEmotionalTestResultMapByTimeLine2(
			TimeLine timeLine, List<SocioEmotionalTestResult> socioEmotionalTestResultList, String language) {

		LinkedHashMap<String[], List<SocioEmotionalTestResult>> testResultMap = null;
		switch (timeLine) {
		case DAILY:
			// keyMap stays in scope for the later cases, but its initializer runs only for DAILY,
			// so each other case must assign a new map before using it.
			LinkedHashMap<String, String> keyMap = new LinkedHashMap<>();
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String en = DateUtils.dailyDateFormat.format(testResult.getCreatedAt());
				String es = Language.isSpanish(language) ? DateUtils.dailyDateFormat_es.format(testResult.getCreatedAt())
						: null;
				// Deduplicates by English label and keeps the first Spanish label seen; for
				// results created on days A, B, A in that order, keyMap holds A then B.
				if (!keyMap.containsKey(en)) {
					keyMap.put(en, es);
				}
			}
			List<String[]> finalKeys = keyMap.entrySet().stream()
					.map(entry -> new String[] { entry.getKey(), entry.getValue() }).collect(Collectors.toList());
			testResultMap = fillSocioEmotionalTestResultMap(finalKeys);
			// This second pass recomputes each label instead of reusing keyMap, so any change to a
			// label format must be made in both passes.
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.dailyDateFormat.format(testResult.getCreatedAt());
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.dailyDateFormat_es.format(testResult.getCreatedAt());
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}
			break;
		case WEEKLY:
			keyMap = new LinkedHashMap<>();
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String en = DateUtils.getWeekendByDate(testResult.getCreatedAt(), "en");
				String es = Language.isSpanish(language) ? DateUtils.getWeekendByDate(testResult.getCreatedAt(), "es")
						: null;
				if (!keyMap.containsKey(en)) {
					keyMap.put(en, es);
				}
			}

			finalKeys = keyMap.entrySet().stream().map(entry -> new String[] { entry.getKey(), entry.getValue() })
					.collect(Collectors.toList());
			testResultMap = fillSocioEmotionalTestResultMap(finalKeys);
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.getWeekendByDate(testResult.getCreatedAt(), "en");
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.getWeekendByDate(testResult.getCreatedAt(), "es");
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}

			break;
		case MONTHLY:
			keyMap = new LinkedHashMap<>();
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String en = DateUtils.monthlyDateFormat.format(testResult.getCreatedAt());
				String es = Language.isSpanish(language)
						? DateUtils.monthlyDateFormat_es.format(testResult.getCreatedAt())
						: null;
				if (!keyMap.containsKey(en)) {
					keyMap.put(en, es);
				}
			}
			finalKeys = keyMap.entrySet().stream().map(entry -> new String[] { entry.getKey(), entry.getValue() })
					.collect(Collectors.toList());
			testResultMap = fillSocioEmotionalTestResultMap(finalKeys);
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.monthlyDateFormat.format(testResult.getCreatedAt());
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.monthlyDateFormat_es.format(testResult.getCreatedAt());
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}
			break;
		case YEARLY:
			keyMap = new LinkedHashMap<>();
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String en = DateUtils.yearlyDateFormat.format(testResult.getCreatedAt());
				String es = Language.isSpanish(language) ? DateUtils.yearlyDateFormat_es.format(testResult.getCreatedAt())
						: null;
				if (!keyMap.containsKey(en)) {
					keyMap.put(en, es);
				}
			}
			finalKeys = keyMap.entrySet().stream().map(entry -> new String[] { entry.getKey(), entry.getValue() })
					.collect(Collectors.toList());
			testResultMap = fillSocioEmotionalTestResultMap(finalKeys);
			for (SocioEmotionalTestResult testResult : socioEmotionalTestResultList) {
				String[] keys = new String[2];
				keys[0] = DateUtils.yearlyDateFormat.format(testResult.getCreatedAt());
				if (Language.isSpanish(language)) {
					keys[1] = DateUtils.yearlyDateFormat_es.format(testResult.getCreatedAt());
				}
				AppUtils.addValueTotMap(testResultMap, keys, testResult);
			}
			break;
		default:
			break;
		}
		return testResultMap;
	}

	/**
	 * Creates one empty ArrayList per key, in the order given; two arrays with equal contents are
	 * still distinct keys, so duplicates in the input produce separate entries.
	 */
	private LinkedHashMap<String[], List<SocioEmotionalTestResult>> fillSocioEmotionalTestResultMap(List<String[]> keys) {
		LinkedHashMap<String[], List<SocioEmotionalTestResult>> map = new LinkedHashMap<String[], List<SocioEmotionalTestResult>>();
		for (String[] key : keys) {
			map.put(key, new ArrayList<SocioEmotionalTestResult>());
		}
		return map;
	}

	/**
	 * Both filters are optional. A null or empty id set drops the student filter, and a missing
	 * fromDate or toDate drops the date filter, so with neither the query returns every stored
	 * result.
	 */
	@Override
	public List<SocioEmotionalTestResult> getSocioEmotionalTestResultByStudentIds(LinkedHashSet<Long> student_ids,
			Date fromDate, Date toDate) {
		CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
		CriteriaQuery<SocioEmotionalTestResult> query = criteriaBuilder.createQuery(SocioEmotionalTestResult.class);
		Root<SocioEmotionalTestResult> root = query.from(SocioEmotionalTestResult.class);

		List<Predicate> predicates = new ArrayList<>();
		if (AppUtils.isNotNullOrEmpty(student_ids)) {
			predicates.add(criteriaBuilder.in(root.get("student_id")).value(student_ids));
		}
		if (fromDate != null && toDate != null) {
			System.out.println("getSocioEmotionalTestResultByStudentIds FromDate "
					+ DateUtils.dailyDateFormat.format(fromDate) + " - ToDate " + DateUtils.dailyDateFormat.format(toDate));
			// between is inclusive at both ends, so results created exactly at fromDate or toDate
			// match; a fromDate later than toDate matches nothing.
			predicates.add(criteriaBuilder.between(root.get("createdAt"), fromDate, toDate));
		}
		// With an empty predicate array, where applies no restriction.
		query.where(predicates.toArray(new Predicate[0]));
		TypedQuery<SocioEmotionalTestResult> typedQuery = entityManager.createQuery(query);
		List<SocioEmotionalTestResult> socioEmotionalTestResultList = typedQuery.getResultList();
		System.out.println("SocioEmotionalTestResult Count = " + socioEmotionalTestResultList.size());
		return socioEmotionalTestResultList;
	}
}
