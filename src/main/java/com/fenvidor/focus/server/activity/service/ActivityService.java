package com.fenvidor.focus.server.activity.service;

import com.fenvidor.focus.server.activity.dto.ActivityDTO;
import com.fenvidor.focus.server.dashboard.model.TimeLine;

import java.util.LinkedHashMap;
import java.util.List;

public interface ActivityService {

	/**
	 * Groups sessions by the period of their start under the timeline's fixed period labels, so
	 * periods without sessions still appear.
	 */
	LinkedHashMap<String[], List<ActivityDTO>> getActivityMapByTimeLine(TimeLine timeLine, List<ActivityDTO> activityList,
			String language);
}
