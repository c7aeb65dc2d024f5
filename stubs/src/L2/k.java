package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A hover halo (HIHalo).
 * No Highcharts build is served here; values are only kept.
 */
public class k {
  private int dValue;

  public void d(int value) {
    this.dValue = value;
  }
}
