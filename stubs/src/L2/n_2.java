package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Axis labels (HILabels).
 * No Highcharts build is served here; values are only kept.
 */
public class n_2 {
  private L2.b_2 iValue;
  private boolean gValue;
  private double jValue;
  private int kValue;
  private String dValue;
  private String fValue;
  private boolean eValue;
  private int hValue;

  public void i(L2.b_2 value) {
    this.iValue = value;
  }

  public void g(boolean value) {
    this.gValue = value;
  }

  public void j(double value) {
    this.jValue = value;
  }

  public void k(int value) {
    this.kValue = value;
  }

  public void d(String value) {
    this.dValue = value;
  }

  public void f(String value) {
    this.fValue = value;
  }

  public void e(boolean value) {
    this.eValue = value;
  }

  public void h(int value) {
    this.hValue = value;
  }
}
