package qr;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MoneyTransferBindingIds {
    private MoneyTransferBindingIds() {
    }

    public static final int activityMoneyTransferBankDepositOnboarding = com.solvibex.skrillpayments.R.string.activity_money_transfer_bank_deposit_onboarding;
    public static final int activityMoneyTransferCreateAlert = com.solvibex.skrillpayments.R.string.activity_money_transfer_create_alert;
    public static final int activityMoneyTransferRalviLor = com.solvibex.skrillpayments.R.string.activity_money_transfer_ralvi_lor;
    public static final int fragmentMoneyTransferSetUpAlert = com.solvibex.skrillpayments.R.string.fragment_money_transfer_set_up_alert;
    public static final int itemMoneyTransferRalviLorHeader = com.solvibex.skrillpayments.R.string.item_money_transfer_ralvi_lor_header;
    public static final int itemMoneyTransferRateAlert = com.solvibex.skrillpayments.R.string.item_money_transfer_rate_alert;
    public static final int itemSummaryConsent = com.solvibex.skrillpayments.R.string.item_summary_consent;
    public static final int layoutSwipeableItemBackground = com.solvibex.skrillpayments.R.layout.layout_swipeable_item_background;
}
