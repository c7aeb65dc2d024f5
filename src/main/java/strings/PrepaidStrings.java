package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PrepaidStrings {
    private PrepaidStrings() {
    }

    public static final int alternativeStatusMessage = com.solvibex.skrillpayments.R.string.alternative_status_message;
    public static final int invalid_cpf = com.solvibex.skrillpayments.R.string.invalid_cpf;
    public static final int invalid_field_format = com.solvibex.skrillpayments.R.string.invalid_field_format;
    public static final int invalid_mothers_name = com.solvibex.skrillpayments.R.string.invalid_mothers_name;
    public static final int locationMismatchDescription = com.solvibex.skrillpayments.R.string.location_mismatch_description;
    public static final int locationMismatchNegativeButton = com.solvibex.skrillpayments.R.string.location_mismatch_negative_button;
    public static final int locationMismatchPositiveButton = com.solvibex.skrillpayments.R.string.location_mismatch_positive_button;
    public static final int locationMismatchTitle = com.solvibex.skrillpayments.R.string.location_mismatch_title;
    public static final int monthly_income = com.solvibex.skrillpayments.R.string.monthly_income;
    public static final int nationality = com.solvibex.skrillpayments.R.string.nationality;
    public static final int statusMessage = com.solvibex.skrillpayments.R.string.status_message;
}
