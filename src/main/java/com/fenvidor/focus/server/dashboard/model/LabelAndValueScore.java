/*
 * Chart point with a score beside its value; unlike the inherited fields, score can be reset after
 * construction.
 */
package com.fenvidor.focus.server.dashboard.model;

public class LabelAndValueScore extends LabelAndValue {

  private double score;

  public LabelAndValueScore(String xLabel, double value, double score) {
    super(xLabel, value);
    this.score = score;
  }

  public double getScore() {
    return score;
  }

  public void setScore(double score) {
    this.score = score;
  }
}
