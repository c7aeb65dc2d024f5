package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Highcharts chart view: a plain layout that keeps the options it is given.
 * No chart is drawn (the Highcharts library is not served here).
 */
public class HIChartView extends FrameLayout {
  private L2.r_2 options;

  public HIChartView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public void setOptions(L2.r_2 options) {
    this.options = options;
  }

  public L2.r_2 getOptions() {
    return options;
  }

  /** Redraws the chart with the current options (nothing to draw in the stand-in). */
  public void w() {
    invalidate();
  }
}
