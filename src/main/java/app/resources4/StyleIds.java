package app.resources4;

/**
 * Style resource ids of this module.
 */
public final class StyleIds {
  /**
   * Compile-time constant inlined into callers, so a change needs them recompiled.
   */
  public static final int styleIdOne = 2132017164;
}
