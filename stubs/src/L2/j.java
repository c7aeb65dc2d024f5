package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A data label filter (HIFilter): operator, property and value.
 * No Highcharts build is served here; values are only kept.
 */
public class j {
  private String dValue;
  private String eValue;
  private int fValue;

  public void d(String value) {
    this.dValue = value;
  }

  public void e(String value) {
    this.eValue = value;
  }

  public void f(int value) {
    this.fValue = value;
  }
}
