package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: The chart options root (HIOptions).
 * No Highcharts build is served here; values are only kept.
 */
public class r_2 {
  private java.util.ArrayList<?> jValue;
  private L2.o_2 iValue;
  private L2.A_2 mValue;
  private L2.c_2 fValue;
  private java.util.ArrayList<?> oValue;
  private java.util.ArrayList<?> pValue;
  private L2.z_2 lValue;
  private L2.B_2 nValue;
  private L2.e_2 gValue;
  private L2.i_2 hValue;
  private L2.y_2 kValue;

  public void j(java.util.ArrayList<?> value) {
    this.jValue = value;
  }

  public void i(L2.o_2 value) {
    this.iValue = value;
  }

  public void m(L2.A_2 value) {
    this.mValue = value;
  }

  public void f(L2.c_2 value) {
    this.fValue = value;
  }

  public void o(java.util.ArrayList<?> value) {
    this.oValue = value;
  }

  public void p(java.util.ArrayList<?> value) {
    this.pValue = value;
  }

  public void l(L2.z_2 value) {
    this.lValue = value;
  }

  public void n(L2.B_2 value) {
    this.nValue = value;
  }

  public void g(L2.e_2 value) {
    this.gValue = value;
  }

  public void h(L2.i_2 value) {
    this.hValue = value;
  }

  /** The tooltip options set with n (an empty one when none was set). */
  public B_2 e() {
    if (nValue == null) {
      nValue = new B_2();
    }
    return nValue;
  }

  public void k(L2.y_2 value) {
    this.kValue = value;
  }

  /** The series (j), for the stand-in chart view's drawing. */
  public java.util.ArrayList<?> series() {
    return jValue;
  }

  /** The chart options (f), for the stand-in chart view's drawing. */
  public L2.c_2 chart() {
    return fValue;
  }
}
