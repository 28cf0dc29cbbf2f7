/*
 * Builds the data of the four socio-emotional dashboard graphs from one request. Only the SEL
 * strands graph declares its shape, named series of label and value points; the others return
 * Object, which the controller passes through.
 */
package com.fenvidor.focus.server.dashboard.service.socioemotionalassessment;

import com.fenvidor.focus.server.dashboard.model.LabelAndValue;
import com.fenvidor.focus.server.dashboard.request.GetDataDashBoardRequest;

import java.util.LinkedHashMap;
import java.util.List;

public interface SocioEmotionalAssessmentService {

  LinkedHashMap<String, List<LabelAndValue>> getSELStrandsGraphData(GetDataDashBoardRequest request);

  Object getSingleDemographicComparisonGraphData(GetDataDashBoardRequest request);

  Object getDemographicComparisonGraphData(GetDataDashBoardRequest request);

  Object getTimeSpentAndSELStrandsGraphData(GetDataDashBoardRequest request);
}
