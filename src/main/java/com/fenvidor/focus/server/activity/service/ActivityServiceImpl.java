/*
 * Buckets sessions into the timeline's periods, keyed by the label arrays that DateUtils builds.
 */
package com.fenvidor.focus.server.activity.service;

import com.fenvidor.focus.server.activity.dto.ActivityDTO;
import com.fenvidor.focus.server.dashboard.model.TimeLine;
import com.fenvidor.focus.server.utils.AppUtils;
import com.fenvidor.focus.server.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ActivityServiceImpl implements ActivityService {

	@Override
	public LinkedHashMap<String[], List<ActivityDTO>> getActivityMapByTimeLine(TimeLine timeLine,
			List<ActivityDTO> activityList, String language) {
		LinkedHashMap<String[], List<ActivityDTO>> activityMap = new LinkedHashMap<>();
		for (String[] keys : DateUtils.getLabels(timeLine, language)) {
			activityMap.put(keys, new ArrayList<ActivityDTO>());
		}
		for (ActivityDTO activity : activityList) {
			// getKeys returns a fresh array, and arrays hash by identity, so a plain put would add
			// a duplicate key. addValueTotMap finds the matching label by contents instead, and
			// appends a new key only for a session outside every labelled period.
			AppUtils.addValueTotMap(activityMap, DateUtils.getKeys(timeLine, activity.getStart_date_time(), language),
					activity);
		}
		return activityMap;
	}
}
