package ln;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class InfoCardsLayoutIds {
    private InfoCardsLayoutIds() {
    }

    public static final int itemInfoCard = com.solvibex.skrillpayments.R.layout.item_info_card;
}
