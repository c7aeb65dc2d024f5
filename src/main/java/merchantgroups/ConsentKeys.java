package merchantgroups;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    private ConsentKeys() {
    }

    public static final int merchant_group_default_description = com.solvibex.skrillpayments.R.string.merchant_group_default_description;
    public static final int merchant_group_default_title = com.solvibex.skrillpayments.R.string.merchant_group_default_title;
    public static final int merchant_group_free_deposit_description = com.solvibex.skrillpayments.R.string.merchant_group_free_deposit_description;
    public static final int merchant_group_free_deposit_title = com.solvibex.skrillpayments.R.string.merchant_group_free_deposit_title;
    public static final int merchant_group_gambling_description = com.solvibex.skrillpayments.R.string.merchant_group_gambling_description;
    public static final int merchant_group_gambling_title = com.solvibex.skrillpayments.R.string.merchant_group_gambling_title;
    public static final int merchant_group_sports_betting_description = com.solvibex.skrillpayments.R.string.merchant_group_sports_betting_description;
    public static final int merchant_group_sports_betting_title = com.solvibex.skrillpayments.R.string.merchant_group_sports_betting_title;
}
