package app.resources4;

/**
 * Attribute resource ids of this module.
 */
public final class AttrIds {
  /**
   * Compile-time constants are inlined into callers, so a change needs them recompiled.
   */
  public static final int attrIdOne = 2130772022;

  public static final int attrIdThree = 2130772040;

  public static final int attrIdTwo = 2130772023;
}
