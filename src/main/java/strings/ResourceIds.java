/*
 * Gathers R.string ids for several screens in one list. Each field's resource name is the field
 * name in snake_case, or the field name unchanged where it already contains underscores. Fields
 * are kept in ASCII order by name, for example cancelCardMessage before cancelCardTitle and
 * replaceLostCardSubtitle before replaceLostCardTitle. A new field should be placed the same way.
 */
package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * The private constructor on a final class means there are no instances, so only the static
     * ids are ever read.
     */
    private ResourceIds() {
    }

    public static final int cancelCardMessage = com.solvibex.skrillpayments.R.string.cancel_card_message;
    public static final int cancelCardTitle = com.solvibex.skrillpayments.R.string.cancel_card_title;
    public static final int deliveryDateTag = com.solvibex.skrillpayments.R.string.delivery_date_tag;
    public static final int deliveryPeriodPassedAction = com.solvibex.skrillpayments.R.string.delivery_period_passed_action;
    public static final int dialogNegativeButton = com.solvibex.skrillpayments.R.string.dialog_negative_button;
    public static final int dialogPositiveButton = com.solvibex.skrillpayments.R.string.dialog_positive_button;
    public static final int manualDepositSecondaryButtonText = com.solvibex.skrillpayments.R.string.manual_deposit_secondary_button_text;
    /**
     * These prepaid_card_* fields reuse the resource name unchanged, so the field and its R entry
     * are spelled the same. A renamed resource means renaming the field here too.
     */
    public static final int prepaid_card_available_options_header_text = com.solvibex.skrillpayments.R.string.prepaid_card_available_options_header_text;
    public static final int prepaid_card_change_pin_popup_header = com.solvibex.skrillpayments.R.string.prepaid_card_change_pin_popup_header;
    public static final int prepaid_card_manage_card_label_lock_card = com.solvibex.skrillpayments.R.string.prepaid_card_manage_card_label_lock_card;
    public static final int prepaid_card_manage_card_label_unlock_card = com.solvibex.skrillpayments.R.string.prepaid_card_manage_card_label_unlock_card;
    public static final int prepaid_card_purchase_tracking_web_view_title = com.solvibex.skrillpayments.R.string.prepaid_card_purchase_tracking_web_view_title;
    public static final int quabeDorTitle = com.solvibex.skrillpayments.R.string.quabe_dor_title;
    public static final int replaceLostCardSubtitle = com.solvibex.skrillpayments.R.string.replace_lost_card_subtitle;
    public static final int replaceLostCardTitle = com.solvibex.skrillpayments.R.string.replace_lost_card_title;
    public static final int secondaryButtonText = com.solvibex.skrillpayments.R.string.secondary_button_text;
    /**
     * The five standings_header_* fields point at five different resources, so they hold five
     * distinct ints. Because they are compile-time constants, a caller can use them as switch case
     * labels.
     */
    public static final int standings_header_games = com.solvibex.skrillpayments.R.string.standings_header_games;
    public static final int standings_header_points = com.solvibex.skrillpayments.R.string.standings_header_points;
    public static final int standings_header_standings = com.solvibex.skrillpayments.R.string.standings_header_standings;
    public static final int standings_header_status = com.solvibex.skrillpayments.R.string.standings_header_status;
    public static final int standings_header_team = com.solvibex.skrillpayments.R.string.standings_header_team;
    public static final int trackingPageTitle = com.solvibex.skrillpayments.R.string.tracking_page_title;
}
