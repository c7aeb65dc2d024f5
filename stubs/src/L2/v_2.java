package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Shadow options (HIShadowOptionsObject).
 * No Highcharts build is served here; values are only kept.
 */
public class v_2 {
  private String dValue;
  private int eValue;
  private int fValue;
  private double gValue;
  private int hValue;

  public void d(String value) {
    this.dValue = value;
  }

  public void e(int value) {
    this.eValue = value;
  }

  public void f(int value) {
    this.fValue = value;
  }

  public void g(double value) {
    this.gValue = value;
  }

  public void h(int value) {
    this.hValue = value;
  }
}
