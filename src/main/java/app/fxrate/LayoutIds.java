/*
 * Keeps one literal layout identifier as a named constant.
 */
package app.fxrate;

public final class LayoutIds {
  public static final int layoutA = 2130903046;

}
