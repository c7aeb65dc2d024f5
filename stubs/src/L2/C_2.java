package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: An x axis (HIXAxis).
 * No Highcharts build is served here; values are only kept.
 */
public class C_2 {
  private String hValue;
  private L2.n_2 eValue;
  private K2.a_2 gValue;
  private K2.a_2 fValue;
  private java.util.ArrayList<?> dValue;

  public void h(String value) {
    this.hValue = value;
  }

  public void e(L2.n_2 value) {
    this.eValue = value;
  }

  public void g(K2.a_2 value) {
    this.gValue = value;
  }

  public void f(K2.a_2 value) {
    this.fValue = value;
  }

  public void d(java.util.ArrayList<?> value) {
    this.dValue = value;
  }
}
