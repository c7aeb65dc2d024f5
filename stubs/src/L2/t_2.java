package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Point options (HIPoint) holding its events.
 * No Highcharts build is served here; values are only kept.
 */
public class t_2 {
  private L2.h_2 dValue;

  public void d(L2.h_2 value) {
    this.dValue = value;
  }
}
