/*
 * Exposes two literal identifiers and two animation resource ids, taken from the generated R
 * class, as named constants.
 */
package app.fxrate;

public final class AttrIds {
  public static final int attrA = 2130771993;

  public static final int attrB = 2130771995;

  public static final int buttonAnimation = com.solvibex.skrillpayments.R.anim.button_animation;
  public static final int listLayoutAnimation = com.solvibex.skrillpayments.R.anim.list_layout_animation;
}
