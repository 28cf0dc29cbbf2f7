/*
 * Period size of a graph; DateUtils shows 7, 4, 12 or 5 periods respectively.
 */
package com.fenvidor.focus.server.dashboard.model;

public enum TimeLine {
  DAILY, WEEKLY, MONTHLY, YEARLY
}
