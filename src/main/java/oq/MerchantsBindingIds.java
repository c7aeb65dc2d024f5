package oq;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MerchantsBindingIds {
    private MerchantsBindingIds() {
    }

    public static final int bottomSheetMerchantDialogFragment = com.solvibex.skrillpayments.R.string.bottom_sheet_merchant_dialog_fragment;
    public static final int fragmentMerchants = com.solvibex.skrillpayments.R.string.fragment_merchants;
    public static final int itemMerchantBonus = com.solvibex.skrillpayments.R.string.item_merchant_bonus;
}
