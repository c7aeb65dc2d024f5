package app.resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int addMobileWalletTitle = com.solvibex.skrillpayments.R.string.add_mobile_wallet_title;
    public static final int failureDialogDescription = com.solvibex.skrillpayments.R.string.failure_dialog_description;
    public static final int failureDialogPrimaryButton = com.solvibex.skrillpayments.R.string.failure_dialog_primary_button;
    public static final int failureDialogSecondaryButton = com.solvibex.skrillpayments.R.string.failure_dialog_secondary_button;
    public static final int failureDialogTitle = com.solvibex.skrillpayments.R.string.failure_dialog_title;
    public static final int infoSheetDescription = com.solvibex.skrillpayments.R.string.info_sheet_description;
    public static final int infoSheetTitle = com.solvibex.skrillpayments.R.string.info_sheet_title;
    public static final int learnMore = com.solvibex.skrillpayments.R.string.learn_more;
    public static final int lockedDialogDescription = com.solvibex.skrillpayments.R.string.locked_dialog_description;
    public static final int lockedDialogPrimaryButton = com.solvibex.skrillpayments.R.string.locked_dialog_primary_button;
    public static final int lockedDialogTitle = com.solvibex.skrillpayments.R.string.locked_dialog_title;
}
