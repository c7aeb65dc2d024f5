package zw;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int activity_prepaid_card_3ds_verification = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_3ds_verification;
    public static final int prepaidCard3dsAccepted = com.solvibex.skrillpayments.R.layout.prepaid_card3ds_accepted;
    public static final int prepaidCard3dsDeclined = com.solvibex.skrillpayments.R.layout.prepaid_card3ds_declined;
}
