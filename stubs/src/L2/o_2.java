package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: An on/off option block (HICredits).
 * No Highcharts build is served here; values are only kept.
 */
public class o_2 {
  private boolean dValue;

  public void d(boolean value) {
    this.dValue = value;
  }
}
