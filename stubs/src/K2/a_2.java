package K2;

/**
 * Stand-in for the Highcharts colour (HIColor) used under this short name.
 */
public class a_2 {
  private final String value;

  private a_2(String value) {
    this.value = value;
  }

  /** A colour from a hex string, as HIColor.initWithHexValue. */
  public static a_2 b(String hex) {
    return new a_2("#" + hex);
  }

  /** A colour from red, green, blue and alpha (0..1), as HIColor.initWithRGBA. */
  public static a_2 c(int red, int green, int blue, double alpha) {
    return new a_2("rgba(" + red + "," + green + "," + blue + "," + alpha + ")");
  }

  @Override
  public String toString() {
    return value;
  }

  /** The colour as an Android colour int (from "#rrggbb" or "rgba(r,g,b,a)"). */
  public int toColorInt() {
    if (value.startsWith("rgba(")) {
      String[] parts = value.substring(5, value.length() - 1).split(",");
      int alpha = (int) Math.round(Double.parseDouble(parts[3].trim()) * 255);
      return android.graphics.Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
          Integer.parseInt(parts[2].trim()));
    }
    return android.graphics.Color.parseColor(value);
  }
}
