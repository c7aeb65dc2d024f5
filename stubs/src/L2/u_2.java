package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A chart series (HISeries).
 * No Highcharts build is served here; values are only kept.
 */
public class u_2 {
  private java.util.ArrayList<?> fValue;
  private java.util.ArrayList<?> gValue;
  private K2.a_2 eValue;
  private int hValue;
  private int pValue;
  private boolean mValue;
  private boolean lValue;
  private L2.q_2 iValue;
  private String jValue;
  private int rValue;
  private L2.w_2 nValue;
  private L2.t_2 kValue;

  public void f(java.util.ArrayList<?> value) {
    this.fValue = value;
  }

  public void g(java.util.ArrayList<?> value) {
    this.gValue = value;
  }

  public void e(K2.a_2 value) {
    this.eValue = value;
  }

  public void h(int value) {
    this.hValue = value;
  }

  public void p(int value) {
    this.pValue = value;
  }

  public void m(boolean value) {
    this.mValue = value;
  }

  public void l(boolean value) {
    this.lValue = value;
  }

  public void i(L2.q_2 value) {
    this.iValue = value;
  }

  public void j(String value) {
    this.jValue = value;
  }

  public void r(int value) {
    this.rValue = value;
  }

  public void n(L2.w_2 value) {
    this.nValue = value;
  }

  public void k(L2.t_2 value) {
    this.kValue = value;
  }

  /** The series' points (f), for the stand-in chart view's drawing. */
  public java.util.ArrayList<?> points() {
    return fValue;
  }

  /** The series' colour (e), for the stand-in chart view's drawing. */
  public K2.a_2 color() {
    return eValue;
  }
}
