/*
 * Gathers three literal integer identifiers and two menu resource ids from the generated R class
 * under readable constant names.
 */
package app.fxrate;

public final class IntegerIds {
  public static final int integerA = 2131755011;

  public static final int integerB = 2131755013;

  public static final int integerC = 2131755014;

  public static final int cryptoDetailsMenu = com.solvibex.skrillpayments.R.menu.crypto_details_menu;
  public static final int limitOrderMenu = com.solvibex.skrillpayments.R.menu.limit_order_menu;
}
