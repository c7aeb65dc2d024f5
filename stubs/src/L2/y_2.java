package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A title or subtitle (HISubtitle).
 * No Highcharts build is served here; values are only kept.
 */
public class y_2 {
  private String fValue;
  private String dValue;
  private L2.b_2 eValue;
  private boolean gValue;
  private String hValue;
  private int iValue;

  public void f(String value) {
    this.fValue = value;
  }

  public void d(String value) {
    this.dValue = value;
  }

  public void e(L2.b_2 value) {
    this.eValue = value;
  }

  public void g(boolean value) {
    this.gValue = value;
  }

  public void h(String value) {
    this.hValue = value;
  }

  public void i(int value) {
    this.iValue = value;
  }
}
