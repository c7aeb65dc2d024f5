package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A CSS style (HICSSObject).
 * No Highcharts build is served here; values are only kept.
 */
public class b_2 {
  private String dValue;
  private String eValue;
  private String fValue;

  public void d(String value) {
    this.dValue = value;
  }

  public void e(String value) {
    this.eValue = value;
  }

  public void f(String value) {
    this.fValue = value;
  }
}
