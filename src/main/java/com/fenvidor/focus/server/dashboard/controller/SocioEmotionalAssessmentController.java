/*
 * Maps four POST endpoints under /dashboard/socio-emotional-assessment, each binding the JSON body
 * to a GetDataDashBoardRequest. Each returns the matching service method's result unchanged, for
 * Spring to write as JSON. All filtering and period logic sits behind the service interface, and
 * the controller does no checks of its own.
 */
package com.fenvidor.focus.server.dashboard.controller;

import com.fenvidor.focus.server.dashboard.request.GetDataDashBoardRequest;
import com.fenvidor.focus.server.dashboard.service.socioemotionalassessment.SocioEmotionalAssessmentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dashboard/socio-emotional-assessment")
public class SocioEmotionalAssessmentController {

  @Autowired SocioEmotionalAssessmentService socioEmotionalAssessmentService;

  /**
   * The result is typed as a map of named series; tests read its en key, and an es key too when
   * Accept-Language is es.
   */
  @PostMapping("/sel-strands")
  public Object getSELStrandsGraphData(@RequestBody GetDataDashBoardRequest request) {
    return socioEmotionalAssessmentService.getSELStrandsGraphData(request);
  }

  @PostMapping("/single-demographic-comparison")
  public Object getSingleDemographicComparisonGraphData(@RequestBody GetDataDashBoardRequest request) {
    return socioEmotionalAssessmentService.getSingleDemographicComparisonGraphData(request);
  }

  @PostMapping("/demographic-comparison")
  public Object getDemographicComparisonGraphData(@RequestBody GetDataDashBoardRequest request) {
    return socioEmotionalAssessmentService.getDemographicComparisonGraphData(request);
  }

  @PostMapping("/time-spent-and-sel-strands")
  public Object getTimeSpentAndSELStrandsGraphData(@RequestBody GetDataDashBoardRequest request) {
    return socioEmotionalAssessmentService.getTimeSpentAndSELStrandsGraphData(request);
  }
}
