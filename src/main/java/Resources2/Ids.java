package Resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Ids {
    private Ids() {
    }

    public static final int balance_additional_currency_menu_item_id = com.solvibex.skrillpayments.R.id.balance_additional_currency_menu_item_id;
    public static final int cardDetailsContainer = com.solvibex.skrillpayments.R.id.card_details_container;
}
