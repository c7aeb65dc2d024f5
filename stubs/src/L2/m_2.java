package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: An inactive state (HIInactive).
 * No Highcharts build is served here; values are only kept.
 */
public class m_2 {
  private Number dValue;

  public void d(Number value) {
    this.dValue = value;
  }
}
