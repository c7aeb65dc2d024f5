package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Font options for data labels (HIStyle).
 * No Highcharts build is served here; values are only kept.
 */
public class x_2 {
  private int dValue;
  private String eValue;

  public void d(int value) {
    this.dValue = value;
  }

  public void e(String value) {
    this.eValue = value;
  }
}
