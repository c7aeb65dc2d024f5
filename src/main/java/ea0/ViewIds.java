package ea0;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int card_verification_needed_image = com.solvibex.skrillpayments.R.id.card_verification_needed_image;
}
