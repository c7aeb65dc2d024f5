package com.highsoft.highcharts.core;

/**
 * Stand-in for the Highcharts function option (HIFunction): a JavaScript function given as source text.
 * The stand-in only keeps the text (no chart runs it).
 */
public class HIFunction {
  private final String function;

  public HIFunction(String function) {
    this.function = function;
  }

  @Override
  public String toString() {
    return function;
  }
}
