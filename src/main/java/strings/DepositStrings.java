package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DepositStrings {
    private DepositStrings() {
    }

    public static final int additionalDetailsTitle = com.solvibex.skrillpayments.R.string.additional_details_title;
    public static final int cardLabel = com.solvibex.skrillpayments.R.string.card_label;
    public static final int cardOptionNotice = com.solvibex.skrillpayments.R.string.card_option_notice;
    public static final int cardStatusLabel = com.solvibex.skrillpayments.R.string.card_status_label;
    public static final int labelReferenceNumber = com.solvibex.skrillpayments.R.string.label_reference_number;
    public static final int transferMessage = com.solvibex.skrillpayments.R.string.transfer_message_customer;
    public static final int transferMessageWithAmount = com.solvibex.skrillpayments.R.string.transfer_message_with_amount;
}
