/*
 * Gathers string resource ids for card details screens as static fields: fee texts, the block and
 * delete card dialogs, and the nickname editor. The values are ids, not texts. Callers resolve
 * them through Resources or pass them to views that take a string id.
 */
package app.carddetails;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FeeStringIds {
    /**
     * Private constructor: the class is only a holder of constants and is never instantiated.
     */
    private FeeStringIds() {
    }

    /**
     * Field names do not always match resource names. blockCardMessage reads block_card_message,
     * while card_expiry_date_label keeps the resource name, so a search should try both spellings.
     */
    public static final int blockCardMessage = com.solvibex.skrillpayments.R.string.block_card_message;
    public static final int card_expiry_date_label = com.solvibex.skrillpayments.R.string.card_expiry_date_label;
    public static final int card_nickname_label = com.solvibex.skrillpayments.R.string.card_nickname_label;
    public static final int card_title_label = com.solvibex.skrillpayments.R.string.card_title_label;
    public static final int deleteCardCancel = com.solvibex.skrillpayments.R.string.delete_card_cancel;
    public static final int deleteCardConfirm = com.solvibex.skrillpayments.R.string.delete_card_confirm;
    public static final int deleteCardTitle = com.solvibex.skrillpayments.R.string.delete_card_title;
    public static final int delete_card_auto_deposit_message = com.solvibex.skrillpayments.R.string.delete_card_auto_deposit_message;
    public static final int delete_card_confirmation = com.solvibex.skrillpayments.R.string.delete_card_confirmation;
    public static final int edit_card_nickname_title = com.solvibex.skrillpayments.R.string.edit_card_nickname_title;
    /**
     * feeDetail and feeTemplate point to two different resources, fee_detail and fee_template.
     */
    public static final int feeDetail = com.solvibex.skrillpayments.R.string.fee_detail;
    public static final int feeTemplate = com.solvibex.skrillpayments.R.string.fee_template;
    public static final int refreshMessage = com.solvibex.skrillpayments.R.string.refresh_message;
}
