/*
 * Drives the four dashboard endpoints through MockMvc against an auto-configured test database.
 * Each request body comes from graph, which writes a MONTHLY timeline first; a later timeLine key
 * in the appended body overrides it, since Jackson keeps the last duplicate. @Transactional rolls
 * back after each test, so rows loaded by @Sql live only for that test and the empty-database test
 * sees none. Assertions read the en series and, for Accept-Language es, the es series, where index
 * 11 of a monthly series is the current month.
 */
package com.fenvidor.focus.server.dashboard.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/** Month 11 is this month and month 9 the one two months ago; rows.sql holds the rows. */
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
@Transactional
class SocioEmotionalAssessmentControllerTest {

  /**
   * Dispatches requests to the controllers in process, with no server port opened.
   */
  @Autowired MockMvc mockMvc;

  /**
   * Built with the same pattern and Spanish locale as DateUtils' monthly Spanish format, so the
   * expected label follows whatever month the suite runs in.
   */
  static final String THIS_MONTH_ES =
      new SimpleDateFormat("MMM yyyy", Locale.forLanguageTag("es")).format(new Date());

  // The last 30 days: only student 2 was created in them.
  static final String LAST_30_DAYS = "\"fromDate\":" + (System.currentTimeMillis() - 30L * 86400000)
      + ",\"toDate\":" + (System.currentTimeMillis() + 86400000);

  /**
   * Appends body inside the braces after the timeLine pair, so it must be empty or begin with a
   * comma. The Accept-Language header sets the locale Spring exposes to Language, and any status
   * other than 200 fails the test.
   */
  ResultActions graph(String graph, String language, String body) throws Exception {
    return mockMvc.perform(post("/dashboard/socio-emotional-assessment/" + graph)
            .header("Accept-Language", language).contentType(MediaType.APPLICATION_JSON)
            .content("{\"timeLine\":\"MONTHLY\"" + body + "}"))
        .andExpect(status().isOk());
  }

  @Test
  void everyGraphAnswersOnAnEmptyDatabase() throws Exception {
    // Every period is listed even with no results, so the monthly series has 12 points and the
    // current one is 0.0.
    graph("sel-strands", "en", "").andExpect(jsonPath("$.en.length()").value(12))
        .andExpect(jsonPath("$.en[11].value").value(0.0));
    graph("time-spent-and-sel-strands", "en", "").andExpect(jsonPath("$.en.length()").value(12))
        .andExpect(jsonPath("$.en[11].value").value(0.0));
    // Labels come from the timeline, while datasets stays empty because there is no series to
    // draw.
    graph("single-demographic-comparison", "en", "").andExpect(jsonPath("$.en.labels.length()").value(12))
        .andExpect(jsonPath("$.en.datasets").isEmpty());
    graph("demographic-comparison", "en", "").andExpect(jsonPath("$.en.datasets").isEmpty());
  }

  @Test
  @Sql("/rows.sql")
  void selStrandsAveragesEachMonthInEnglishAndSpanish() throws Exception {
    // A Spanish request returns both series; en keeps English labels while es carries the Spanish
    // month name with the same value.
    graph("sel-strands", "es", "").andExpect(jsonPath("$.en.length()").value(12))
        .andExpect(jsonPath("$.en[11].value").value(4.0))
        .andExpect(jsonPath("$.en[10].value").value(0.0))
        .andExpect(jsonPath("$.en[9].value").value(2.0))
        .andExpect(jsonPath("$.es[11].xLabel").value(THIS_MONTH_ES))
        .andExpect(jsonPath("$.es[11].value").value(4.0));
    // An English request adds no es key at all.
    graph("sel-strands", "en", "").andExpect(jsonPath("$.es").doesNotExist());
  }

  @Test
  @Sql("/rows.sql")
  void selStrandsChoosesPeriodsStudentsAndDates() throws Exception {
    graph("sel-strands", "en", ",\"graphType\":\"SEL_STRANDS\"").andExpect(jsonPath("$.en.length()").value(2));
    // Filtering to Male keeps the current month's 5.0 while the result two months back drops to
    // 0.0.
    graph("sel-strands", "en", ",\"genders\":[\"Male\"]").andExpect(jsonPath("$.en[11].value").value(5.0))
        .andExpect(jsonPath("$.en[9].value").value(0.0));
    graph("sel-strands", "en", "," + LAST_30_DAYS).andExpect(jsonPath("$.en[11].value").value(5.0))
        .andExpect(jsonPath("$.en[9].value").value(0.0));
    // Each result lands in a period of the timeline, so no label is added after them.
    String[] timeLines = {"DAILY", "WEEKLY", "YEARLY"};
    // Expected counts follow DateUtils: 7 days, 4 weeks and 5 years, each ending in the current
    // period, whose point must be nonzero.
    int[] periods = {7, 4, 5};
    for (int i = 0; i < timeLines.length; i++) {
      // The appended timeLine key comes after MONTHLY in the JSON, so it is the one bound.
      graph("sel-strands", "en", ",\"timeLine\":\"" + timeLines[i] + "\"")
          .andExpect(jsonPath("$.en.length()").value(periods[i]))
          .andExpect(jsonPath("$.en[" + (periods[i] - 1) + "].value").value(not(0.0)));
    }
  }

  /**
   * The two results' sums, 9 and 3, average to the expected 6.0 for the current month.
   */
  @Test
  @Sql("/rows.sql")
  void questionTypeRescoresAnswersWithReversedQuestions() throws Exception {
    // Result 1: 4 + reversed 5, its type 2 answer left out; result 2: 1 + reversed 2.
    graph("sel-strands", "en", ",\"socio_emotional_test_question_type_id\":1")
        .andExpect(jsonPath("$.en[11].value").value(6.0))
        .andExpect(jsonPath("$.en[9].value").value(0.0));
  }

  @Test
  @Sql("/rows.sql")
  void singleDemographicComparisonHasOneSeriesPerValue() throws Exception {
    // Each gender in the list becomes one dataset, Female before Male, aligned to the 12 monthly
    // labels; the es side swaps the value for its Spanish name.
    graph("single-demographic-comparison", "es", ",\"graphType\":\"SEL_STRANDS\",\"genders\":[\"Female\",\"Male\"]")
        .andExpect(jsonPath("$.en.labels.length()").value(12))
        .andExpect(jsonPath("$.en.datasets[0].label").value("Female"))
        .andExpect(jsonPath("$.en.datasets[0].data[11]").value(3.0))
        .andExpect(jsonPath("$.en.datasets[0].data[9]").value(2.0))
        .andExpect(jsonPath("$.en.datasets[1].label").value("Male"))
        .andExpect(jsonPath("$.en.datasets[1].data[11]").value(5.0))
        .andExpect(jsonPath("$.en.datasets[1].data[9]").value(0.0))
        .andExpect(jsonPath("$.es.labels[11]").value(THIS_MONTH_ES))
        .andExpect(jsonPath("$.es.datasets[1].label").value("Masculino"));
    // With ethnicity and gradeIds both set, the first dataset is labelled by the ethnicity, in
    // Spanish as Hispano.
    graph("single-demographic-comparison", "es", ",\"ethnicity\":[\"Hispanic\"],\"gradeIds\":[2]")
        .andExpect(jsonPath("$.en.datasets[0].label").value("Hispanic"))
        .andExpect(jsonPath("$.es.datasets[0].label").value("Hispano"));
    // Grade datasets are labelled by grade name, not by the id 2.
    graph("single-demographic-comparison", "es", ",\"gradeIds\":[2]")
        .andExpect(jsonPath("$.en.datasets[0].label").value("Second"))
        .andExpect(jsonPath("$.es.datasets[0].label").value("Segundo"));
  }

  @Test
  @Sql("/rows.sql")
  void demographicComparisonHasOneSeriesPerCategory() throws Exception {
    // There is one dataset per filled demographic list, labelled by the category name and
    // translated in es. SEL_STRANDS again gives two labels, so each dataset holds two numbers.
    graph("demographic-comparison", "es", ",\"graphType\":\"SEL_STRANDS\",\"genders\":[\"Female\",\"Male\"],\"ages\":[11]")
        .andExpect(jsonPath("$.en.labels.length()").value(2))
        .andExpect(jsonPath("$.en.datasets[0].label").value("Gender"))
        .andExpect(jsonPath("$.en.datasets[0].data").value(contains(4.0, 2.0)))
        .andExpect(jsonPath("$.en.datasets[1].label").value("Age"))
        .andExpect(jsonPath("$.en.datasets[1].data").value(contains(5.0, 0.0)))
        .andExpect(jsonPath("$.es.datasets[0].label").value("Género"))
        .andExpect(jsonPath("$.es.datasets[1].label").value("Edad"));
  }

  @Test
  @Sql("/rows.sql")
  void timeSpentAveragesMinutesPerStudentBesideTheScore() throws Exception {
    // (3600 s + 1800 s) / 60 / 2 students; the half-second session adds nothing.
    graph("time-spent-and-sel-strands", "es", "").andExpect(jsonPath("$.en.length()").value(12))
        .andExpect(jsonPath("$.en[11].value").value(45.0))
        .andExpect(jsonPath("$.en[11].score").value(4.0))
        .andExpect(jsonPath("$.en[9].value").value(0.0))
        .andExpect(jsonPath("$.en[9].score").value(2.0))
        .andExpect(jsonPath("$.es[11].xLabel").value(THIS_MONTH_ES))
        .andExpect(jsonPath("$.es[11].score").value(4.0));
  }

  @Test
  @Sql("/rows.sql")
  void timeSpentKeepsTheChosenStudentsAndDates() throws Exception {
    // Female alone: 3600 s for one student over 60 is 60.0 minutes, beside that student's score
    // 3.0.
    graph("time-spent-and-sel-strands", "en", ",\"genders\":[\"Female\"]")
        .andExpect(jsonPath("$.en[11].value").value(60.0))
        .andExpect(jsonPath("$.en[11].score").value(3.0));
    // The 30-day window keeps student 2 only: 1800 s over 60 is 30.0 minutes.
    graph("time-spent-and-sel-strands", "en", "," + LAST_30_DAYS)
        .andExpect(jsonPath("$.en[11].value").value(30.0))
        .andExpect(jsonPath("$.en[11].score").value(5.0));
  }
}
