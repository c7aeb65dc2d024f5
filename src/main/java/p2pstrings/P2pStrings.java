package p2pstrings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class P2pStrings {
    private P2pStrings() {
    }

    public static final int cannot_add_card_based_on_country = com.solvibex.skrillpayments.R.string.cannot_add_card_based_on_country;
    public static final int cannot_add_wallet_card = com.solvibex.skrillpayments.R.string.cannot_add_wallet_card;
    public static final int card_already_exist = com.solvibex.skrillpayments.R.string.card_already_exist;
    public static final int expired_card = com.solvibex.skrillpayments.R.string.expired_card;
    public static final int max_bank_cards_text = com.solvibex.skrillpayments.R.string.max_bank_cards_text;
}
