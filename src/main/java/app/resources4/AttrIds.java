/*
 * Int id constants: three set from literals and three that copy R.anim entries, so the class holds
 * animation ids as well as attribute ids.
 */
package app.resources4;

/**
 * Attribute resource ids of this module.
 */
public final class AttrIds {
  public static final int attrIdOne = 2130772022;

  public static final int attrIdThree = 2130772040;

  public static final int attrIdTwo = 2130772023;
  /**
   * Read from the app's R class when the class is initialised; these are not fixed literals.
   */
  public static final int slide_down_slow = com.solvibex.skrillpayments.R.anim.slide_down_slow;
  public static final int swipePreviewIn = com.solvibex.skrillpayments.R.anim.swipe_preview_in;
  public static final int swipePreviewOut = com.solvibex.skrillpayments.R.anim.swipe_preview_out;
}
