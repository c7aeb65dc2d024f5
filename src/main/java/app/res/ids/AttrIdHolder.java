/*
 * Exposes one literal resource id and two animator resource ids as int constants, the two animator
 * ids read from the generated R class.
 */
package app.res.ids;

/** Resource id holder. */
public final class AttrIdHolder {

    public static final int resIdAttrA = 2130772031;

    public static final int cardStateListAnimator = com.solvibex.skrillpayments.R.animator.card_state_list_animator;
    public static final int paymentOptionStateAnimator = com.solvibex.skrillpayments.R.animator.payment_option_state_animator;
}
