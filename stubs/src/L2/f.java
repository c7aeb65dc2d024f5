package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: A pie data point: name, value, colour and extra named values read by the tooltip format.
 * No Highcharts build is served here; values are only kept.
 */
public class f {
  private String eValue;
  private Number gValue;
  private K2.a_2 dValue;
  private final java.util.HashMap<String, Object> extraValues = new java.util.HashMap<>();

  public void e(String value) {
    this.eValue = value;
  }

  public void g(Number value) {
    this.gValue = value;
  }

  public void d(K2.a_2 value) {
    this.dValue = value;
  }

  /** A further value under its own name (read in formats as {point.<name>}). */
  public void f(String name, Object value) {
    extraValues.put(name, value);
  }

  /** The point's value (g), for the stand-in chart view's drawing. */
  public Number y() {
    return gValue;
  }

  /** The point's colour (d), for the stand-in chart view's drawing. */
  public K2.a_2 color() {
    return dValue;
  }
}
