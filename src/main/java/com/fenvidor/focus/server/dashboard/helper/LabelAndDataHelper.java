package com.fenvidor.focus.server.dashboard.helper;

import com.fenvidor.focus.server.dashboard.model.LabelAndValue;
import com.fenvidor.focus.server.dashboard.model.TimeLine;
import com.fenvidor.focus.server.language.Language;
import com.fenvidor.focus.server.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Turns named series into chart data: {"labels": [...], "datasets": [{"label": name, "data":
 * [...]}]}, each series' values aligned with the labels, 0.0 where a series has no point.
 */
public class LabelAndDataHelper {

  /** Labels are taken from the series, in the order first seen. */
  public static LinkedHashMap<String, Object> getLabelsAndDatasets(
      LinkedHashMap<String, List<LabelAndValue>> graphData) {
    return getLabelsAndDatasets(graphData, new LinkedHashSet<>());
  }

  /** Labels are the timeline's periods in the language, then any other label a series holds. */
  public static LinkedHashMap<String, Object> getLabelsAndDatasets3(
      LinkedHashMap<String, List<LabelAndValue>> graphData, TimeLine timeLine, String language) {
    LinkedHashSet<String> labels = new LinkedHashSet<>();
    for (String[] keys : DateUtils.getLabels(timeLine, language)) {
      labels.add(Language.isSpanish(language) ? keys[1] : keys[0]);
    }
    return getLabelsAndDatasets(graphData, labels);
  }

  private static LinkedHashMap<String, Object> getLabelsAndDatasets(
      LinkedHashMap<String, List<LabelAndValue>> graphData, LinkedHashSet<String> labels) {
    for (List<LabelAndValue> series : graphData.values()) {
      for (LabelAndValue labelAndValue : series) {
        labels.add(labelAndValue.getxLabel());
      }
    }
    List<Object> datasets = new ArrayList<>();
    for (Map.Entry<String, List<LabelAndValue>> series : graphData.entrySet()) {
      Map<String, Double> values = new HashMap<>();
      for (LabelAndValue labelAndValue : series.getValue()) {
        values.put(labelAndValue.getxLabel(), labelAndValue.getValue());
      }
      List<Double> data = new ArrayList<>();
      for (String label : labels) {
        data.add(values.getOrDefault(label, 0.0));
      }
      LinkedHashMap<String, Object> dataset = new LinkedHashMap<>();
      dataset.put("label", series.getKey());
      dataset.put("data", data);
      datasets.add(dataset);
    }
    LinkedHashMap<String, Object> labelsAndDatasets = new LinkedHashMap<>();
    labelsAndDatasets.put("labels", labels);
    labelsAndDatasets.put("datasets", datasets);
    return labelsAndDatasets;
  }
}
