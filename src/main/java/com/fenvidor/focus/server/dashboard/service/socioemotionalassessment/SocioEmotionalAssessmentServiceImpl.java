/*
 * Builds dashboard graph data from socio-emotional test results and app activity.
 * getSELStrandsGraphData is the core: it selects student ids by the request's demographics, loads
 * their test results, groups them into labelled timeline buckets and averages a score for each
 * bucket. The two comparison methods build narrowed requests and call it once per demographic
 * value or once per category, then pass the series to LabelAndDataHelper.
 * getTimeSpentAndSELStrandsGraphData pairs average minutes of app use per bucket with that
 * bucket's score. Every result map has an "en" entry, and has an "es" entry only when
 * Language.isSpanish() is true.
 */
package com.fenvidor.focus.server.dashboard.service.socioemotionalassessment;

import com.fenvidor.focus.server.activity.dto.ActivityDTO;
import com.fenvidor.focus.server.activity.repository.ActivityCriteriaRepository;
import com.fenvidor.focus.server.activity.service.ActivityService;
import com.fenvidor.focus.server.dashboard.helper.LabelAndDataHelper;
import com.fenvidor.focus.server.dashboard.model.LabelAndValue;
import com.fenvidor.focus.server.dashboard.model.LabelAndValueScore;
import com.fenvidor.focus.server.dashboard.request.GetDataDashBoardRequest;
import com.fenvidor.focus.server.ethnicity.entity.Ethnicity;
import com.fenvidor.focus.server.ethnicity.repository.EthnicityRepository;
import com.fenvidor.focus.server.gender.entity.Gender;
import com.fenvidor.focus.server.gender.repository.GenderRepository;
import com.fenvidor.focus.server.grade.repository.GradeRepository;
import com.fenvidor.focus.server.grade.view.GradeView;
import com.fenvidor.focus.server.language.Language;
import com.fenvidor.focus.server.socioemotionaltestanswer.entity.SocioEmotionalTestAnswer;
import com.fenvidor.focus.server.socioemotionaltestanswer.repository.SocioEmotionalTestAnswerRepository;
import com.fenvidor.focus.server.socioemotionaltestquestion.entity.SocioEmotionalTestQuestion;
import com.fenvidor.focus.server.socioemotionaltestquestion.repository.SocioEmotionalTestQuestionRepository;
import com.fenvidor.focus.server.socioemotionaltestquestionoption.entity.SocioEmotionalTestQuestionOption;
import com.fenvidor.focus.server.socioemotionaltestquestionoption.repository.SocioEmotionalTestQuestionOptionRepository;
import com.fenvidor.focus.server.socioemotionaltestresult.entity.SocioEmotionalTestResult;
import com.fenvidor.focus.server.socioemotionaltestresult.service.SocioEmotionalTestResultService;
import com.fenvidor.focus.server.student.repository.StudentCriteriaRepository;
import com.fenvidor.focus.server.student.service.StudentService;
import com.fenvidor.focus.server.test.wrapper.SocioEmotionalTestDataWrapper;
import com.fenvidor.focus.server.utils.AppUtils;
import com.fenvidor.focus.server.utils.DigitUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SocioEmotionalAssessmentServiceImpl implements SocioEmotionalAssessmentService {

  @Autowired SocioEmotionalTestResultService socioEmotionalTestResultService;

  @Autowired ActivityService activityService;

  @Autowired ActivityCriteriaRepository activityCriteriaRepository;

  @Autowired
  SocioEmotionalTestQuestionOptionRepository
      socioEmotionalTestQuestionOptionRepository;

  @Autowired
  SocioEmotionalTestQuestionRepository
      socioEmotionalTestQuestionRepository;


  @Autowired
  SocioEmotionalTestAnswerRepository
      socioEmotionalTestAnswerRepository;

  @Autowired GradeRepository gradeRepository;

  @Autowired StudentService studentService;
  @Autowired StudentCriteriaRepository studentCriteriaRepository;
  @Autowired GenderRepository genderRepository;
  @Autowired EthnicityRepository ethnicityRepository;

  String forwardSlash = "/";

  /**
   * Returns one LabelAndValue per timeline bucket under "en", and under "es" when Spanish. Each
   * bucket key is a String array in which index 0 is the English label and index 1 is the Spanish
   * label. Buckets come from the result service in map order, so the English and Spanish lists
   * stay aligned index by index.
   */
  @Override
  public LinkedHashMap<String, List<LabelAndValue>>
  getSELStrandsGraphData(GetDataDashBoardRequest request) {
    String graphType = String.valueOf(request.getGraphType());


    // The boolean passed is true only when both fromDate and toDate are set. A request with just
    // one of the two dates falls back to the timeline path here, and in the result query below.
    List<Long> student_ids = new ArrayList<>();
    if (request.getFromDate() != null && request.getToDate() != null) {
      student_ids = studentCriteriaRepository.getStudentIdsByDemographics(
          request, true, false);
    } else {
      student_ids = studentCriteriaRepository.getStudentIdsByDemographics(
          request, false, false);
    }

    List<SocioEmotionalTestResult> socioEmotionalTestResultList = new ArrayList<>();
    if (request.getFromDate() != null && request.getToDate() != null) {
      // The date-range query receives the ids wrapped in a LinkedHashSet, which drops duplicate
      // ids but keeps their order. The timeline query receives the list as it is.
      socioEmotionalTestResultList =
          socioEmotionalTestResultService
              .getSocioEmotionalTestResultByStudentIds(
                  new LinkedHashSet<>(student_ids), request.getFromDate(),
                  request.getToDate());
    } else {

      socioEmotionalTestResultList =
          socioEmotionalTestResultService
              .getSocioEmotionalTestResultByStudentIds(
                  student_ids, request.getTimeLine());
    }



    LinkedHashMap<String[], List<SocioEmotionalTestResult>> testResultMap;
    // Only these two graph types use the second bucketing variant. Every other value takes the
    // else branch, including a null graph type, which String.valueOf turns into the text "null".
    if ("SEL_STRANDS".equals(graphType)
        || "SINGLE_DEMOGRAPHIC_COMPARISON".equals(graphType)) {
      testResultMap = socioEmotionalTestResultService.
          getSocioEmotionalTestResultMapByTimeLine2(
              request.getTimeLine(),
              socioEmotionalTestResultList,
              Language.getLanguage());

    } else {
      testResultMap = socioEmotionalTestResultService
          .getSocioEmotionalTestResultMapByTimeLine(
              request.getTimeLine(),
              socioEmotionalTestResultList,
              Language.getLanguage());
    }
    Long socio_emotional_test_question_type_id =
        request.getSocio_emotional_test_question_type_id();
    double score;


    List<LabelAndValue> labelAndValues_en = new ArrayList<>();
    List<LabelAndValue> labelAndValues_es = new ArrayList<>();



    // With no question type, each bucket averages the score stored on each result. With a question
    // type, the score is rebuilt from answer weights for that type's questions only.
    if (socio_emotional_test_question_type_id == null) {


      for (String[] keys : testResultMap.keySet()) {
        List<SocioEmotionalTestResult> values = testResultMap.get(keys);
        // An empty bucket still produces an entry with value 0.0, so every bucket keeps its label
        // on the axis and both language lists stay the same length.
        if (!values.isEmpty()) {
          score = 0.0;

          for (SocioEmotionalTestResult test : values) {
            score = score + test.getScore();
            System.out.println(
                "test id " + test.getSocio_emotional_test_result_id() +
                    " test score " + test.getScore() +
                    " score = " + score);
          }
          // values is non-empty here, so the division is safe. For example, results scoring 3, 4
          // and 5 sum to 12, giving an average of 4.0 before two-digit formatting.
          double avgScore = score / values.size();
          System.out.println(
              "Key" + keys[0] +
                  "avgScore  " + avgScore +
                  "  score = " + score +
                  " size (count) = " + values.size());
          double value =
              DigitUtils.formatDoubleInTwoDigit(avgScore);
          labelAndValues_en.add(new LabelAndValue(
              keys[0],
              value));

          // The Spanish list is filled only when Spanish is active, and it takes its label from
          // keys[1].
          if (Language.isSpanish()) {
            labelAndValues_es.add(new LabelAndValue(
                keys[1],
                value));
          }


        } else {
          labelAndValues_en.add(new LabelAndValue(
              keys[0],
              0.0));
          if (Language.isSpanish()) {

            labelAndValues_es.add(new LabelAndValue(
                keys[1],
                0.0));
          }

        }
      }


    } else {
      // All options and this type's questions are loaded once and reused for every result in every
      // bucket. Answers are the only thing fetched per result.
      SocioEmotionalTestDataWrapper socioEmotionalTestDataWrapper =
          new SocioEmotionalTestDataWrapper();
      socioEmotionalTestDataWrapper.setOptions(socioEmotionalTestQuestionOptionRepository
          .findAll());

      socioEmotionalTestDataWrapper.setQuestions(socioEmotionalTestQuestionRepository
          .findBySocioEmotionalTestQuestionTypeId(
              socio_emotional_test_question_type_id));


      for (String[] keys : testResultMap.keySet()) {
        List<SocioEmotionalTestResult> values = testResultMap.get(keys);
        if (!values.isEmpty()) {
          score = 0.0;
          for (SocioEmotionalTestResult test : values) {
            // total_score is rebuilt for each result. The loop walks the type's questions, finds
            // the answers carrying each question's id, then finds the option the answer chose. It
            // adds that option's reverse_weight when the question is reversed, and its weight
            // otherwise. Answers to questions of other types never match, so they add nothing.
            int total_score = 0;
            List<SocioEmotionalTestAnswer> socioEmotionalTestAnswers =
                socioEmotionalTestAnswerRepository
                    .findBySocioEmotionalTestResultId(
                        test.getSocio_emotional_test_result_id());


            for (int q = 0; q < socioEmotionalTestDataWrapper.getQuestions().size(); q++) {
              SocioEmotionalTestQuestion socioEmotionalTestQuestion =
                  socioEmotionalTestDataWrapper.getQuestions().get(q);

              for (int a = 0; a < socioEmotionalTestAnswers.size(); a++) {
                // If several answers carry the same question id, each one is counted. A question
                // with no answer adds nothing.
                if (socioEmotionalTestQuestion
                    .getSocio_emotional_test_question_id() ==
                    socioEmotionalTestAnswers.get(a)
                        .getSocio_emotional_test_question_id()) {
                  SocioEmotionalTestAnswer socioEmotionalTestAnswer =
                      socioEmotionalTestAnswers.get(a);

                  for (int o = 0; o < socioEmotionalTestDataWrapper.getOptions().size(); o++) {

                    if (socioEmotionalTestAnswer
                        .getSocio_emotional_test_question_option_id() ==
                        socioEmotionalTestDataWrapper.getOptions().get(o)
                            .getSocio_emotional_test_question_option_id()) {

                      SocioEmotionalTestQuestionOption
                          socioEmotionalTestQuestionOption =
                          socioEmotionalTestDataWrapper.getOptions().get(o);

                      // Example: a normal question answered with an option of weight 3, plus a
                      // reversed question answered with an option whose reverse_weight is 1, gives
                      // total_score 4.
                      if (socioEmotionalTestQuestion.isReversed()) {
                        total_score = total_score +
                            socioEmotionalTestQuestionOption.getReverse_weight();
                        System.out.println(
                            "score = " + socioEmotionalTestQuestionOption.getReverse_weight() +
                                " total_score = " + total_score);
                      } else {
                        total_score = total_score +
                            socioEmotionalTestQuestionOption.getWeight();
                        System.out.println(
                            "score = " + socioEmotionalTestQuestionOption.getWeight() +
                                " total_score = " + total_score);
                      }
                      // Stops at the first option with a matching id, so each answer adds exactly
                      // one weight.
                      break;
                    }

                  }
                }
              }


            }
            // Summed totals are divided by the number of results in the bucket. For example,
            // totals of 10 and 14 average to 12.0.
            score = score + total_score;

            System.out.println(
                "test id " + test.getSocio_emotional_test_result_id() + "  score = " +
                    score);
          }
          double avgScore = score / values.size();
          System.out.println(
              "Key" + keys[0] +
                  "avgScore  " + avgScore +
                  "  score = " + score +
                  " size (count) = " + values.size());

          double value =
              DigitUtils.formatDoubleInTwoDigit(avgScore);

          labelAndValues_en.add(new LabelAndValue(
              keys[0],
              value));

          if (Language.isSpanish()) {

            labelAndValues_es.add(new LabelAndValue(
                keys[1],
                value));
          }


        } else {
          // Empty buckets get 0.0 so their labels still appear, the same as in the stored-score
          // path.
          double value =
              DigitUtils.formatDoubleInTwoDigit(
                  0.0);

          labelAndValues_en.add(new LabelAndValue(
              keys[0],
              value));

          if (Language.isSpanish()) {

            labelAndValues_es.add(new LabelAndValue(
                keys[1],
                value));

          }

        }
      }

    }


    // graphData always holds "en". "es" is added only when Spanish, so callers asking for "es"
    // otherwise get null.
    LinkedHashMap<String, List<LabelAndValue>>
        graphData = new LinkedHashMap<>();

    graphData.put("en", labelAndValues_en);
    if (Language.isSpanish()) {
      graphData.put("es", labelAndValues_es);
    }

    return graphData;
  }


  /**
   * Only the first non-empty list is used, checked in this order: genders, ages, ethnicity, grade
   * ids. Each value becomes its own series, computed from a request filtered to that single value.
   * The result is passed through getLabelsAndDatasets3 along with the timeline.
   */
  @Override
  public Object getSingleDemographicComparisonGraphData(
      GetDataDashBoardRequest request) {
    LinkedHashMap<String, List<LabelAndValue>> graphData_en =
        new LinkedHashMap<>();
    LinkedHashMap<String, List<LabelAndValue>> graphData_es =
        new LinkedHashMap<>();

    if (AppUtils.isNotNullOrEmpty(request.getGenders())) {
      for (String gender : request.getGenders()) {
        // The Gender row is looked up only to supply the Spanish series name. The English series
        // is keyed by the request's gender text itself.
        Gender genderItem = genderRepository.findByGender(gender);
        // The fresh request carries no demographic filters from the original, so adding one gender
        // limits the series to that gender alone.
        GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
        getDataDashBoardRequest.getGenders().add(gender);
        // getSELStrandsGraphData runs separately for the English and Spanish series, and each run
        // repeats the student and result queries. When Spanish is off, get("es") yields null, but
        // graphData_es is not used in that case.
        graphData_en.put(gender,
            getSELStrandsGraphData(getDataDashBoardRequest).get("en"));
        graphData_es.put(genderItem.getGender_es(),
            getSELStrandsGraphData(getDataDashBoardRequest).get("es"));

      }
    } else if (AppUtils.isNotNullOrEmpty(request.getAges())) {

      for (Integer age : request.getAges()) {
        GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
        getDataDashBoardRequest.getAges().add(age);
        // Ages are keyed by their number as text in both languages.
        graphData_en.put(String.valueOf(age),
            getSELStrandsGraphData(getDataDashBoardRequest).get("en"));
        graphData_es.put(String.valueOf(age),
            getSELStrandsGraphData(getDataDashBoardRequest).get("es"));
      }
    } else if (AppUtils.isNotNullOrEmpty(request.getEthnicity())) {

      for (String ethnicity : request.getEthnicity()) {
        Ethnicity ethnicityItem = ethnicityRepository.findByEthnicity(ethnicity);
        GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
        getDataDashBoardRequest.getEthnicity().add(ethnicity);
        graphData_en.put(ethnicity,
            getSELStrandsGraphData(getDataDashBoardRequest).get("en"));
        // The Spanish series name comes from the Ethnicity row found by the English ethnicity
        // text.
        graphData_es.put(ethnicityItem.getEthnicity_es(),
            getSELStrandsGraphData(getDataDashBoardRequest).get("es"));
      }
    } else if (AppUtils.isNotNullOrEmpty(request.getGradeIds())) {

      for (Long grade_id : request.getGradeIds()) {
        // The request filters by grade id, but both series names come from the GradeView's English
        // and Spanish grade names.
        GradeView gradeView =
            gradeRepository.findByGradeId(grade_id);
        GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
        getDataDashBoardRequest.getGradeIds().add(grade_id);
        graphData_en.put(gradeView.getGrade_name(),
            getSELStrandsGraphData(getDataDashBoardRequest).get("en"));
        graphData_es.put(gradeView.getGrade_name_es(),
            getSELStrandsGraphData(getDataDashBoardRequest).get("es"));
      }
    }
    LinkedHashMap<String, Object> graphData = new LinkedHashMap<>();

    // getLabelsAndDatasets3 receives the timeline and the language code along with the series map.
    // The Spanish output is built only when Spanish is active.
    graphData.put("en", LabelAndDataHelper.getLabelsAndDatasets3(
        graphData_en,
        request.getTimeLine(),
        "en"));

    if (Language.isSpanish()) {
      graphData.put("es", LabelAndDataHelper.getLabelsAndDatasets3(
          graphData_es,
          request.getTimeLine(),
          "es"));
    }

    return graphData;
  }

  /**
   * Unlike the single-demographic method, each non-empty category is handled independently. All of
   * a category's values go into one request, producing one series per category under a fixed
   * English and Spanish category name. Series are inserted in the order Gender, Age, Ethnicity,
   * Grade, and absent categories are skipped.
   */
  @Override
  public Object getDemographicComparisonGraphData(
      GetDataDashBoardRequest request) {
    LinkedHashMap<String, List<LabelAndValue>> graphData_en =
        new LinkedHashMap<>();
    LinkedHashMap<String, List<LabelAndValue>> graphData_es =
        new LinkedHashMap<>();

    if (AppUtils.isNotNullOrEmpty(request.getGenders())) {
      GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
      getDataDashBoardRequest.getGenders().addAll(request.getGenders());
      LinkedHashMap<String, List<LabelAndValue>> linkedHashMap = this.
          getSELStrandsGraphData(getDataDashBoardRequest);
      // One getSELStrandsGraphData call feeds both languages, so the "es" series is null when
      // Spanish is off.
      graphData_en.put("Gender", linkedHashMap.get("en"));
      graphData_es.put("Género", linkedHashMap.get("es"));

    }
    if (AppUtils.isNotNullOrEmpty(request.getAges())) {
      GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
      getDataDashBoardRequest.getAges().addAll(request.getAges());


      LinkedHashMap<String, List<LabelAndValue>> linkedHashMap = this.
          getSELStrandsGraphData(getDataDashBoardRequest);
      graphData_en.put("Age", linkedHashMap.get("en"));
      graphData_es.put("Edad", linkedHashMap.get("es"));

    }
    if (AppUtils.isNotNullOrEmpty(request.getEthnicity())) {

      GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
      getDataDashBoardRequest.getEthnicity().addAll(request.getEthnicity());

      LinkedHashMap<String, List<LabelAndValue>> linkedHashMap = this.
          getSELStrandsGraphData(getDataDashBoardRequest);
      graphData_en.put("Ethnicity", linkedHashMap.get("en"));
      graphData_es.put("Etnia", linkedHashMap.get("es"));
    }
    if (AppUtils.isNotNullOrEmpty(request.getGradeIds())) {
      GetDataDashBoardRequest getDataDashBoardRequest = getGetDataDashBoardRequestWithReqeuest(request);
      getDataDashBoardRequest.getGradeIds()
          .addAll(request.getGradeIds());
      LinkedHashMap<String, List<LabelAndValue>> linkedHashMap =
          this.getSELStrandsGraphData(getDataDashBoardRequest);
      graphData_en.put("Grade",
          linkedHashMap.get("en"));

      graphData_es.put("Grado",
          linkedHashMap.get("es"));
    }
    LinkedHashMap<String, Object> graphData = new LinkedHashMap<>();

    // This helper takes only the series map, with no timeline or language code.
    graphData.put("en", LabelAndDataHelper.getLabelsAndDatasets(
        graphData_en));

    if (Language.isSpanish()) {
      graphData.put("es", LabelAndDataHelper.getLabelsAndDatasets(
          graphData_es));
    }

    return graphData;
  }


  /**
   * Returns, for each activity bucket, a LabelAndValueScore whose value is average minutes of use
   * and whose score is the SEL average for the bucket with the same label.
   */
  @Override
  public Object getTimeSpentAndSELStrandsGraphData(
      GetDataDashBoardRequest request) {


    // Selects students the same way as getSELStrandsGraphData, so time spent and scores cover the
    // same students.
    List<Long> student_ids = new ArrayList<>();
    if (request.getFromDate() != null && request.getToDate() != null) {
      student_ids = studentCriteriaRepository.getStudentIdsByDemographics(
          request, true, false);
    } else {
      student_ids = studentCriteriaRepository.getStudentIdsByDemographics(
          request, false, false);
    }

    // Activity is fetched by date range only when both dates are set, and otherwise by timeline.
    // It is then bucketed by timeline into String-array keys laid out like the score buckets.
    List<ActivityDTO> activityList = new ArrayList<>();
    if (request.getFromDate() != null && request.getToDate() != null) {
      activityList =
          activityCriteriaRepository.getTimeSpentByStudentIds(
              student_ids,
              request.getTimeLine(),
              request.getFromDate(),
              request.getToDate());
    } else {
      activityList =
          activityCriteriaRepository.getTimeSpentByStudentIds(
              student_ids,
              request.getTimeLine());
    }

    LinkedHashMap<String[], List<ActivityDTO>> activityMap =
        activityService.getActivityMapByTimeLine(
            request.getTimeLine(),
            activityList,
            Language.getLanguage());


    // The original request is reused, so the scores follow its demographics, dates, graph type and
    // question type.
    LinkedHashMap<String, List<LabelAndValue>> linkedHashMap =
        this.getSELStrandsGraphData(request);


    List<LabelAndValue> labelAndValueList_en = linkedHashMap.get("en");

    List<LabelAndValue> labelAndValueList_es = linkedHashMap.get("es");


    List<LabelAndValueScore> labelAndValueScoreList_en = new ArrayList<>();

    List<LabelAndValueScore> labelAndValueScoreList_es = new ArrayList<>();


    for (String[] keys : activityMap.keySet()) {
      List<ActivityDTO> values = activityMap.get(keys);


      if (!values.isEmpty()) {
        double differnce;
        double appUsedTime = 0.0;
        for (ActivityDTO activity : values) {
          // getTime gives milliseconds, and the long difference is divided by 1000 in integer
          // arithmetic before becoming a double. For example, 90,500 ms becomes 90 seconds.
          // Sessions shorter than one second, including any with end before start, are left out.
          differnce = (activity.getEnd_date_time().getTime() -
              activity.getStart_date_time().getTime()) / 1000;

          if (differnce >= 1) {
            appUsedTime += differnce;
          }
        }
        // Zero usage or an empty student list gives the bucket 0.0. The logged average is total
        // minutes divided by student count; for example, 7,200 seconds over 4 students logs 120
        // minutes and an average of 30. value is derived through DigitUtils.getAverage from the
        // same two divisors.
        if (appUsedTime >= 1 && AppUtils.isNotNullOrEmpty(student_ids)) {
          System.out.println(
              "key " + keys[0] + " App Used Time in seconds " + appUsedTime
                  + " in minutes " + (appUsedTime / 60) + " Student Size " +
                  student_ids.size() +
                  " AVG Time " + ((appUsedTime / 60) / student_ids.size()));
          double value =
              DigitUtils.formatDoubleInTwoDigit(
                  DigitUtils.getAverage(
                      (DigitUtils.getAverage(appUsedTime, 60)),
                      student_ids.size()));
          // The score starts at 0.0 and is filled in by the label-matching loop below.
          labelAndValueScoreList_en.add(new LabelAndValueScore(keys[0],
              value, 0.0));


          if (Language.isSpanish()) {
            labelAndValueScoreList_es.add(new LabelAndValueScore(keys[1],
                value, 0.0));
          }

        } else {
          double value =
              DigitUtils.formatDoubleInTwoDigit(
                  0.0);
          labelAndValueScoreList_en.add(new LabelAndValueScore(keys[0],
              value, 0.0));


          if (Language.isSpanish()) {
            labelAndValueScoreList_es.add(new LabelAndValueScore(keys[1],
                value, 0.0));


          }
        }


      } else {
        // Empty buckets get 0.0 so every activity label still appears in the output.
        double value =
            DigitUtils.formatDoubleInTwoDigit(
                0.0);
        labelAndValueScoreList_en.add(new LabelAndValueScore(keys[0],
            value, 0.0));
        if (Language.isSpanish()) {
          labelAndValueScoreList_es.add(new LabelAndValueScore(keys[1],
              value, 0.0));
        }

      }
    }

    // Each time entry takes its score from the SEL entry with an equal xLabel. Labels that have no
    // SEL entry keep 0.0. The Spanish lists are read with the same i and j, which relies on them
    // being filled in step with the English lists, as they are in both builders.
    for (int i = 0; i < labelAndValueScoreList_en.size(); i++) {
      LabelAndValueScore labelAndValueScore_en =
          labelAndValueScoreList_en.get(i);



      LabelAndValueScore labelAndValueScore_es = null;
      if (Language.isSpanish()) {
        labelAndValueScore_es =
            labelAndValueScoreList_es.get(i);
      }


      for (int j = 0; j < labelAndValueList_en.size(); j++) {
        LabelAndValue labelAndValue_en =
            labelAndValueList_en.get(j);
        if (labelAndValueScore_en.getxLabel()
            .equals(labelAndValue_en.getxLabel())) {
          labelAndValueScore_en.setScore(
              DigitUtils.formatDoubleInTwoDigit(
                  labelAndValue_en.getValue()));
        }

        if (Language.isSpanish()) {
          LabelAndValue labelAndValue_es = labelAndValueList_es.get(j);
          if (labelAndValueScore_es.getxLabel()
              .equals(labelAndValue_es.getxLabel())) {
            labelAndValueScore_es.setScore(
                DigitUtils.formatDoubleInTwoDigit(
                    labelAndValue_es.getValue()));
          }
        }
      }

    }

    LinkedHashMap<String, Object> graphData = new LinkedHashMap<>();
    graphData.put("en", labelAndValueScoreList_en);

    if (Language.isSpanish()) {

      graphData.put("es", labelAndValueScoreList_es);
    }

    return graphData;
  }



  /**
   * Builds a fresh request that copies only the timeline, question type id, graph type and dates.
   * It takes no demographic filters, so callers add exactly the values they want to compare.
   */
  private GetDataDashBoardRequest getGetDataDashBoardRequestWithReqeuest(
      GetDataDashBoardRequest request) {
    GetDataDashBoardRequest getDataDashBoardRequest = new GetDataDashBoardRequest();
    getDataDashBoardRequest.setTimeLine(request.getTimeLine());
    getDataDashBoardRequest
        .setSocio_emotional_test_question_type_id(request.getSocio_emotional_test_question_type_id());
    getDataDashBoardRequest.setGraphType(request.getGraphType());
    getDataDashBoardRequest.setFromDate(request.getFromDate());
    getDataDashBoardRequest.setToDate(request.getToDate());
    return getDataDashBoardRequest;

  }
}
