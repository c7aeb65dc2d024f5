package transactionsresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class TransactionsIds {
    private TransactionsIds() {
    }

    public static final int activity_all_transactions = com.solvibex.skrillpayments.R.layout.activity_all_transactions;
    public static final int activity_transaction_details = com.solvibex.skrillpayments.R.layout.activity_transaction_details;
    public static final int fragment_transactions_widget = com.solvibex.skrillpayments.R.layout.fragment_transactions_widget;
    public static final int item_transactions_header = com.solvibex.skrillpayments.R.layout.item_transactions_header;
    public static final int item_transactions_row = com.solvibex.skrillpayments.R.layout.item_transactions_row;
    public static final int view_labeled_value_with_info_icon = com.solvibex.skrillpayments.R.layout.view_labeled_value_with_info_icon;
    public static final int view_transaction_actions = com.solvibex.skrillpayments.R.layout.view_transaction_actions;
    public static final int view_transaction_error = com.solvibex.skrillpayments.R.layout.view_transaction_error;
    public static final int view_transaction_message = com.solvibex.skrillpayments.R.layout.view_transaction_message;
}
