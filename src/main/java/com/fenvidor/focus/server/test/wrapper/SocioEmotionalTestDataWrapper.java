/*
 * Mutable pair of lists, question options and questions, passed around as one object. Both start
 * null until set, and the getters and setters hand over the same list instances without copying.
 */
package com.fenvidor.focus.server.test.wrapper;

import com.fenvidor.focus.server.socioemotionaltestquestion.entity.SocioEmotionalTestQuestion;
import com.fenvidor.focus.server.socioemotionaltestquestionoption.entity.SocioEmotionalTestQuestionOption;

import java.util.List;

public class SocioEmotionalTestDataWrapper {

	private List<SocioEmotionalTestQuestionOption> options;

	private List<SocioEmotionalTestQuestion> questions;

	public List<SocioEmotionalTestQuestionOption> getOptions() {
		return options;
	}

	public void setOptions(List<SocioEmotionalTestQuestionOption> options) {
		this.options = options;
	}

	public List<SocioEmotionalTestQuestion> getQuestions() {
		return questions;
	}

	public void setQuestions(List<SocioEmotionalTestQuestion> questions) {
		this.questions = questions;
	}
}
