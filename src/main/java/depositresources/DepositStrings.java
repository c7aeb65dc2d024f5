package depositresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DepositStrings {
    private DepositStrings() {
    }

    public static final int addCardTitle = com.solvibex.skrillpayments.R.string.add_card_title;
    public static final int cardErrorTitle = com.solvibex.skrillpayments.R.string.card_error_title;
    public static final int deposit_purpose_picker_title = com.solvibex.skrillpayments.R.string.deposit_purpose_picker_title;
    public static final int deposit_purpose_picker_tooltip_text = com.solvibex.skrillpayments.R.string.deposit_purpose_picker_tooltip_text;
    public static final int deposit_purpose_picker_tooltip_title = com.solvibex.skrillpayments.R.string.deposit_purpose_picker_tooltip_title;
    public static final int duplicateCardError = com.solvibex.skrillpayments.R.string.duplicate_card_error;
    public static final int end_flow_button = com.solvibex.skrillpayments.R.string.end_flow_button;
    public static final int invalidCardError = com.solvibex.skrillpayments.R.string.invalid_card_error;
    public static final int limitExceededError = com.solvibex.skrillpayments.R.string.limit_exceeded_error;
    public static final int networkError = com.solvibex.skrillpayments.R.string.network_error;
    public static final int serverError = com.solvibex.skrillpayments.R.string.server_error;
}
