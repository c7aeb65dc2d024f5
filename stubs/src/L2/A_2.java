package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A title (HITitle).
 * No Highcharts build is served here; values are only kept.
 */
public class A_2 {
  private String fValue;

  public void f(String value) {
    this.fValue = value;
  }
}
