package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A hover state (HIHover).
 * No Highcharts build is served here; values are only kept.
 */
public class l_2 {
  private boolean dValue;
  private L2.k eValue;

  public void d(boolean value) {
    this.dValue = value;
  }

  public void e(L2.k value) {
    this.eValue = value;
  }
}
