package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: The chart block (HIChart): placeholder data, type and background colour.
 * No Highcharts build is served here; values are only kept.
 */
public class c_2 {
  private java.util.ArrayList<?> lValue;
  private String mValue;
  private K2.a_2 gValue;
  private L2.h_2 hValue;
  private int iValue;
  private Number kValue;
  private K2.a_2 jValue;

  public void l(java.util.ArrayList<?> value) {
    this.lValue = value;
  }

  public void m(String value) {
    this.mValue = value;
  }

  public void g(K2.a_2 value) {
    this.gValue = value;
  }

  public void h(L2.h_2 value) {
    this.hValue = value;
  }

  public void i(int value) {
    this.iValue = value;
  }

  public void k(Number value) {
    this.kValue = value;
  }

  public void j(K2.a_2 value) {
    this.jValue = value;
  }

  /** The chart type (m: "column", "pie"), for the stand-in chart view's drawing. */
  public String type() {
    return mValue;
  }
}
