package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Data label options (HIDataLabels).
 * No Highcharts build is served here; values are only kept.
 */
public class g {
  private boolean eValue;
  private L2.x_2 hValue;
  private String iValue;
  private String gValue;
  private L2.j fValue;
  private String dValue;

  public void e(boolean value) {
    this.eValue = value;
  }

  public void h(L2.x_2 value) {
    this.hValue = value;
  }

  public void i(String value) {
    this.iValue = value;
  }

  public void g(String value) {
    this.gValue = value;
  }

  public void f(L2.j value) {
    this.fValue = value;
  }

  public void d(String value) {
    this.dValue = value;
  }
}
