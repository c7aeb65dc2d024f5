package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A y axis (HIYAxis).
 * No Highcharts build is served here; values are only kept.
 */
public class D_2 {
  private L2.n_2 gValue;
  private boolean kValue;
  private boolean lValue;
  private int fValue;
  private int iValue;
  private L2.A_2 mValue;
  private String eValue;
  private boolean jValue;
  private boolean oValue;
  private boolean dValue;
  private double hValue;
  private String nValue;

  public void g(L2.n_2 value) {
    this.gValue = value;
  }

  public void k(boolean value) {
    this.kValue = value;
  }

  public void l(boolean value) {
    this.lValue = value;
  }

  public void f(int value) {
    this.fValue = value;
  }

  public void i(int value) {
    this.iValue = value;
  }

  public void m(L2.A_2 value) {
    this.mValue = value;
  }

  public void e(String value) {
    this.eValue = value;
  }

  public void j(boolean value) {
    this.jValue = value;
  }

  public void o(boolean value) {
    this.oValue = value;
  }

  public void d(boolean value) {
    this.dValue = value;
  }

  public void h(double value) {
    this.hValue = value;
  }

  public void n(String value) {
    this.nValue = value;
  }
}
