package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A column (bar) series (a HISeries kind).
 * No Highcharts build is served here; values are only kept.
 */
public class d extends u_2 {
  private K2.a_2 qValue;

  public void q(K2.a_2 value) {
    this.qValue = value;
  }
}
