package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Legend options (HILegend).
 * No Highcharts build is served here; values are only kept.
 */
public class e_2 {
  private boolean dValue;

  public void d(boolean value) {
    this.dValue = value;
  }
}
