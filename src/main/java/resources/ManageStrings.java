/*
 * Holds string ids from R.string whose resource names cover a card number format, card-details and
 * PIN prompts, and entry points for damaged and expired card replacement. Field names mix
 * camelCase and snake_case. A camelCase name such as cardNumberFormat reads the snake_case
 * resource card_number_format.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ManageStrings {
    /**
     * Private and never called within the class, so nothing instantiates it.
     */
    private ManageStrings() {
    }

    public static final int cardNumberFormat = com.solvibex.skrillpayments.R.string.card_number_format;
    public static final int card_details_alternate_prompt_title = com.solvibex.skrillpayments.R.string.card_details_alternate_prompt_title;
    public static final int card_details_prompt_title = com.solvibex.skrillpayments.R.string.card_details_prompt_title;
    /**
     * damaged_replacement_ and renewed_expired_ form parallel triples: entry point description,
     * entry point title, and an on-the-way title. Each field is its own resource, so adding
     * another case means adding all three.
     */
    public static final int damaged_replacement_entry_point_description = com.solvibex.skrillpayments.R.string.damaged_replacement_entry_point_description;
    public static final int damaged_replacement_entry_point_title = com.solvibex.skrillpayments.R.string.damaged_replacement_entry_point_title;
    public static final int damaged_replacement_on_the_way_title = com.solvibex.skrillpayments.R.string.damaged_replacement_on_the_way_title;
    /**
     * messageDialogText reads R.string.message_dialog_text, following the same
     * camelCase-to-snake_case pattern as cardNumberFormat.
     */
    public static final int messageDialogText = com.solvibex.skrillpayments.R.string.message_dialog_text;
    public static final int renewed_expired_entry_point_description = com.solvibex.skrillpayments.R.string.renewed_expired_entry_point_description;
    public static final int renewed_expired_entry_point_title = com.solvibex.skrillpayments.R.string.renewed_expired_entry_point_title;
    public static final int renewed_expired_on_the_way_title = com.solvibex.skrillpayments.R.string.renewed_expired_on_the_way_title;
    /**
     * This PIN prompt title is separate from card_details_prompt_title and its alternate, so each
     * prompt can carry its own text.
     */
    public static final int show_pin_prompt_title = com.solvibex.skrillpayments.R.string.show_pin_prompt_title;
}
