package app.resources4;

/**
 * Plurals resource ids of this module.
 */
public final class PluralIds {
  /**
   * Compile-time constants are inlined into callers, so a change needs them recompiled.
   */
  public static final int pluralIdOne = 2131755020;

  public static final int pluralIdTwo = 2131755021;
}
