package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Exporting options (HIExporting).
 * No Highcharts build is served here; values are only kept.
 */
public class z_2 {
  private boolean dValue;

  public void d(boolean value) {
    this.dValue = value;
  }
}
