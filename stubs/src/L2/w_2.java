package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Series states (HIStates): hover and inactive.
 * No Highcharts build is served here; values are only kept.
 */
public class w_2 {
  private L2.l_2 dValue;
  private L2.m_2 eValue;

  public void d(L2.l_2 value) {
    this.dValue = value;
  }

  public void e(L2.m_2 value) {
    this.eValue = value;
  }
}
