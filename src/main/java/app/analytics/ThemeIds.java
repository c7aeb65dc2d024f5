/*
 * Holds one int resource id as a compile-time constant, which the compiler copies into each class
 * that uses it.
 */
package app.analytics;

public final class ThemeIds {

  public static final int RES_7F100002 = 2131755010;
}
