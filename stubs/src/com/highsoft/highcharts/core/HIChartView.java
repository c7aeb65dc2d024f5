package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Highcharts chart view (the Highcharts library is not served here): keeps the options it is given
 * and draws their series plainly, as columns (one group a category, one bar a series) or, for a "pie" chart, as a
 * pie of its points. Titles, axes, tooltips and the options' scripts are not drawn.
 */
public class HIChartView extends FrameLayout {
  private L2.r_2 options;

  public HIChartView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setWillNotDraw(false);
  }

  public void setOptions(L2.r_2 options) {
    this.options = options;
  }

  public L2.r_2 getOptions() {
    return options;
  }

  /** Redraws the chart with the current options. */
  public void w() {
    invalidate();
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    List<L2.u_2> series = new ArrayList<>();
    if (options != null && options.series() != null) {
      for (Object s : options.series()) if (s instanceof L2.u_2) series.add((L2.u_2) s);
    }
    if (series.isEmpty() || getWidth() == 0 || getHeight() == 0) return;
    boolean pie = options.chart() != null && "pie".equals(options.chart().type());
    if (pie) drawPie(canvas, series.get(0)); else drawColumns(canvas, series);
  }

  /** A point's value: a pie point's y, a column point's "y" entry, or the number itself. */
  private static double value(Object point) {
    Object y = point instanceof L2.f ? ((L2.f) point).y() : point instanceof Map ? ((Map<?, ?>) point).get("y") : point;
    return y instanceof Number ? ((Number) y).doubleValue() : 0;
  }

  private static int color(K2.a_2 color, int fallback) {
    return color == null ? fallback : color.toColorInt();
  }

  private void drawPie(Canvas canvas, L2.u_2 series) {
    List<?> points = series.points() == null ? List.of() : series.points();
    double total = 0;
    for (Object p : points) total += Math.abs(value(p));
    if (total == 0) return;
    float size = Math.min(getWidth(), getHeight());
    RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
    float start = -90;
    for (Object p : points) {
      float sweep = (float) (360 * Math.abs(value(p)) / total);
      paint.setColor(color(p instanceof L2.f ? ((L2.f) p).color() : null, Color.GRAY));
      canvas.drawArc(oval, start, sweep, true, paint);
      start += sweep;
    }
  }

  private void drawColumns(Canvas canvas, List<L2.u_2> series) {
    int groups = 0;
    double max = 0, min = 0;
    for (L2.u_2 s : series) {
      List<?> points = s.points() == null ? List.of() : s.points();
      groups = Math.max(groups, points.size());
      for (Object p : points) { max = Math.max(max, value(p)); min = Math.min(min, value(p)); }
    }
    if (groups == 0 || max == min) return;
    float groupWidth = (float) getWidth() / groups;
    float barWidth = groupWidth / (series.size() + 1);
    float zero = (float) (getHeight() * max / (max - min));
    for (int s = 0; s < series.size(); s++) {
      List<?> points = series.get(s).points() == null ? List.of() : series.get(s).points();
      paint.setColor(color(series.get(s).color(), Color.GRAY));
      for (int i = 0; i < points.size(); i++) {
        float left = i * groupWidth + (s + 0.5f) * barWidth;
        float top = (float) (zero - getHeight() * value(points.get(i)) / (max - min));
        canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), paint);
      }
    }
  }
}
