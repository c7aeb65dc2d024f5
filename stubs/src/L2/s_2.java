package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A pie series (a HISeries kind).
 * No Highcharts build is served here; values are only kept.
 */
public class s_2 extends u_2 {
  private String sValue;
  private int tValue;
  private L2.a_2 qValue;

  public void s(String value) {
    this.sValue = value;
  }

  public void t(int value) {
    this.tValue = value;
  }

  public void q(L2.a_2 value) {
    this.qValue = value;
  }
}
