/*
 * Holds tooltip settings by setter only, with no getters; both f overloads box into the one Number
 * field, so the later call replaces the earlier.
 */
package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Tooltip options (HITooltip).
 * No Highcharts build is served here; values are only kept.
 */
public class B_2 {
  private K2.a_2 dValue;
  private K2.a_2 eValue;
  private String mValue;
  private L2.b_2 oValue;
  private int pValue;
  private Number fValue;
  private String qValue;
  private int gValue;
  private boolean hValue;
  private boolean iValue;
  private String jValue;
  private int kValue;
  private boolean lValue;
  private L2.v_2 nValue;

  public void d(K2.a_2 value) {
    this.dValue = value;
  }

  public void e(K2.a_2 value) {
    this.eValue = value;
  }

  public void m(String value) {
    this.mValue = value;
  }

  public void o(L2.b_2 value) {
    this.oValue = value;
  }

  public void p(int value) {
    this.pValue = value;
  }

  public void f(int value) {
    this.fValue = value;
  }

  public void f(float value) {
    this.fValue = value;
  }

  public void q(String value) {
    this.qValue = value;
  }

  public void g(int value) {
    this.gValue = value;
  }

  public void h(boolean value) {
    this.hValue = value;
  }

  public void i(boolean value) {
    this.iValue = value;
  }

  public void j(String value) {
    this.jValue = value;
  }

  public void k(int value) {
    this.kValue = value;
  }

  public void l(boolean value) {
    this.lValue = value;
  }

  public void n(L2.v_2 value) {
    this.nValue = value;
  }
}
