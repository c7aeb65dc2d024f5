package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A block holding one size/position string, set on the pie series with q.
 * No Highcharts build is served here; values are only kept.
 */
public class a_2 {
  private String dValue;

  public void d(String value) {
    this.dValue = value;
  }
}
