package resources;

/**
 * Plural resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourcePlurals {
    private ResourcePlurals() {
    }

    public static final int gamblingBlockEnableMessage = com.solvibex.skrillpayments.R.plurals.gambling_block_enable_message;
    public static final int gamblingBlockDisableMessage = com.solvibex.skrillpayments.R.plurals.gambling_block_disable_message;
    public static final int kyc_edd_case_remaining_days = com.solvibex.skrillpayments.R.plurals.kyc_edd_case_remaining_days;
}
