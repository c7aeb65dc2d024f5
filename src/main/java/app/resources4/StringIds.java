package app.resources4;

/**
 * String resource ids of this module.
 */
public final class StringIds {
  /**
   * Compile-time constants are inlined into callers, so a change needs them recompiled.
   */
  public static final int stringIdOne = 2131951616;

  public static final int stringIdThree = 2131951626;

  public static final int stringIdTwo = 2131951619;
}
