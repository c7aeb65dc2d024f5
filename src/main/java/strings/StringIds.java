/*
 * Maps a mixed set of R.string ids to camelCase field names, each being its resource name in
 * snake_case, for example recipientRemovedFormat to recipient_removed_format. The fields follow
 * ASCII name order.
 */
package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringIds {
    /**
     * The constructor is private on a final class, so the type is never instantiated and serves
     * only as a holder for constants.
     */
    private StringIds() {
    }

    public static final int bankTransferLabel = com.solvibex.skrillpayments.R.string.bank_transfer_label;
    /**
     * The three limits tab ids are independent constants. Nothing here ties them to tab positions,
     * so the order they are shown in is decided by whoever reads them.
     */
    public static final int limitsFirstTab = com.solvibex.skrillpayments.R.string.limits_first_tab;
    public static final int limitsSecondTab = com.solvibex.skrillpayments.R.string.limits_second_tab;
    public static final int limitsThirdTab = com.solvibex.skrillpayments.R.string.limits_third_tab;
    public static final int maintenanceDescription = com.solvibex.skrillpayments.R.string.maintenance_description;
    public static final int maintenanceScreenTitle = com.solvibex.skrillpayments.R.string.maintenance_screen_title;
    public static final int maintenanceTitle = com.solvibex.skrillpayments.R.string.maintenance_title;
    public static final int phoneNumberLabel = com.solvibex.skrillpayments.R.string.phone_number_label;
    public static final int recipientListDialogMessage = com.solvibex.skrillpayments.R.string.recipient_list_dialog_message;
    public static final int recipientListTitle = com.solvibex.skrillpayments.R.string.recipient_list_title;
    /**
     * Like the other *Format ids, this is a plain int. The placeholders the formatted text expects
     * are defined by the resource, not by this field.
     */
    public static final int recipientRemovedFormat = com.solvibex.skrillpayments.R.string.recipient_removed_format;
    public static final int snackbarActionText = com.solvibex.skrillpayments.R.string.snackbar_action_text;
    public static final int transferDescriptionWithAmount = com.solvibex.skrillpayments.R.string.transfer_description_with_amount;
    public static final int transferDescriptionWithoutAmount = com.solvibex.skrillpayments.R.string.transfer_description_without_amount;
}
