package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Marker/state options (HIStates).
 * No Highcharts build is served here; values are only kept.
 */
public class q_2 {
  private K2.a_2 dValue;

  public void d(K2.a_2 value) {
    this.dValue = value;
  }
}
