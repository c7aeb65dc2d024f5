package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int bizumPhoneHint = com.solvibex.skrillpayments.R.string.bizum_phone_hint;
    public static final int documentIdLabel = com.solvibex.skrillpayments.R.string.document_id_label;
    public static final int documentIdLabelWithType = com.solvibex.skrillpayments.R.string.document_id_label_with_type;
    public static final int emailLabel = com.solvibex.skrillpayments.R.string.email_label;
    public static final int emailPlaceholder = com.solvibex.skrillpayments.R.string.email_placeholder;
    public static final int mbwayPhoneHint = com.solvibex.skrillpayments.R.string.mbway_phone_hint;
    public static final int phoneNumberLabel = com.solvibex.skrillpayments.R.string.phone_number_label;
    public static final int stateLabel = com.solvibex.skrillpayments.R.string.state_label;
}
