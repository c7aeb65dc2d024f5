package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ButtonIcons {
    private ButtonIcons() {
    }

    public static final int CONNECTION_ERROR_MESSAGE = com.solvibex.skrillpayments.R.string.connection_error_message;
    public static final int CONNECTION_ERROR_TITLE = com.solvibex.skrillpayments.R.string.connection_error_title;
    public static final int ERROR_ICON = com.solvibex.skrillpayments.R.drawable.error_icon;
    public static final int SERVER_ERROR_MESSAGE = com.solvibex.skrillpayments.R.string.server_error_message;
    public static final int SERVER_ERROR_TITLE = com.solvibex.skrillpayments.R.string.server_error_title;
    public static final int notificationDialogDescription = com.solvibex.skrillpayments.R.string.notification_dialog_description;
    public static final int notificationDialogPrimaryButton = com.solvibex.skrillpayments.R.string.notification_dialog_primary_button;
    public static final int notificationDialogSecondaryButton = com.solvibex.skrillpayments.R.string.notification_dialog_secondary_button;
    public static final int notificationDialogTitle = com.solvibex.skrillpayments.R.string.notification_dialog_title;
}
