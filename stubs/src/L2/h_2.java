package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: Chart/point event handlers (HIEvents), each a HIFunction.
 * No Highcharts build is served here; values are only kept.
 */
public class h_2 {
  private com.highsoft.highcharts.core.HIFunction dValue;
  private com.highsoft.highcharts.core.HIFunction eValue;
  private com.highsoft.highcharts.core.HIFunction fValue;

  public void d(com.highsoft.highcharts.core.HIFunction value) {
    this.dValue = value;
  }

  public void e(com.highsoft.highcharts.core.HIFunction value) {
    this.eValue = value;
  }

  public void f(com.highsoft.highcharts.core.HIFunction value) {
    this.fValue = value;
  }
}
