package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A title (HITitle).
 * No Highcharts build is served here; values are only kept.
 */
public class A_2 {
  private String fValue;
  private String dValue;
  private L2.b_2 eValue;

  public void f(String value) {
    this.fValue = value;
  }

  public void d(String value) {
    this.dValue = value;
  }

  public void e(L2.b_2 value) {
    this.eValue = value;
  }
}
