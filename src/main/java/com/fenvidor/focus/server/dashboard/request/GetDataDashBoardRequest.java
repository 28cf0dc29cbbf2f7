/*
 * Body of every dashboard endpoint, filled from JSON by Spring through the setters. The four
 * demographic lists feed StudentCriteriaRepository's IN filters, and fromDate with toDate bound
 * student creation dates there when a date range is used.
 */
package com.fenvidor.focus.server.dashboard.request;

import com.fenvidor.focus.server.dashboard.model.TimeLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetDataDashBoardRequest {

  private TimeLine timeLine;
  private String graphType;
  /**
   * Boxed, so it stays null when the JSON omits it.
   */
  private Long socio_emotional_test_question_type_id;
  /**
   * The tests send this as epoch milliseconds; it is null when absent.
   */
  private Date fromDate;
  private Date toDate;
  /**
   * The lists start empty so an omitted field filters nothing; a JSON null replaces the list with
   * null, which isNotNullOrEmpty also treats as no filter.
   */
  private List<String> genders = new ArrayList<>();
  private List<Integer> ages = new ArrayList<>();
  private List<String> ethnicity = new ArrayList<>();
  private List<Long> gradeIds = new ArrayList<>();

  public TimeLine getTimeLine() {
    return timeLine;
  }

  public void setTimeLine(TimeLine timeLine) {
    this.timeLine = timeLine;
  }

  public String getGraphType() {
    return graphType;
  }

  public void setGraphType(String graphType) {
    this.graphType = graphType;
  }

  public Long getSocio_emotional_test_question_type_id() {
    return socio_emotional_test_question_type_id;
  }

  public void setSocio_emotional_test_question_type_id(Long socio_emotional_test_question_type_id) {
    this.socio_emotional_test_question_type_id = socio_emotional_test_question_type_id;
  }

  public Date getFromDate() {
    return fromDate;
  }

  public void setFromDate(Date fromDate) {
    this.fromDate = fromDate;
  }

  public Date getToDate() {
    return toDate;
  }

  public void setToDate(Date toDate) {
    this.toDate = toDate;
  }

  public List<String> getGenders() {
    return genders;
  }

  public void setGenders(List<String> genders) {
    this.genders = genders;
  }

  public List<Integer> getAges() {
    return ages;
  }

  public void setAges(List<Integer> ages) {
    this.ages = ages;
  }

  public List<String> getEthnicity() {
    return ethnicity;
  }

  public void setEthnicity(List<String> ethnicity) {
    this.ethnicity = ethnicity;
  }

  public List<Long> getGradeIds() {
    return gradeIds;
  }

  public void setGradeIds(List<Long> gradeIds) {
    this.gradeIds = gradeIds;
  }
}
