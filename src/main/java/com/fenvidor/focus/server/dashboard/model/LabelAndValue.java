/*
 * Immutable chart point: an x-axis label and its value, written to JSON as xLabel and value.
 */
package com.fenvidor.focus.server.dashboard.model;

public class LabelAndValue {

  private final String xLabel;

  private final double value;

  public LabelAndValue(String xLabel, double value) {
    this.xLabel = xLabel;
    this.value = value;
  }

  public String getxLabel() {
    return xLabel;
  }

  public double getValue() {
    return value;
  }
}
