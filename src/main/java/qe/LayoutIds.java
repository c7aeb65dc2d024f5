/*
 * Exposes the app's layout resource ids as static int fields, each named by upper-casing its
 * layout file's name (view_badge becomes VIEW_BADGE). Every value is read from R.layout, so
 * renaming or deleting a layout file breaks compilation here until the matching field is changed.
 * Callers pass these values wherever a layout resource id is expected, such as an inflater.
 */
package qe;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private so that no instance can be created outside the class; only the static fields are
     * used.
     */
    private LayoutIds() {
    }

    public static final int BOTTOM_SHEET_GENERIC = com.solvibex.skrillpayments.R.layout.bottom_sheet_generic;
    public static final int BOTTOM_SHEET_INPUT = com.solvibex.skrillpayments.R.layout.bottom_sheet_input;
    public static final int BOTTOM_SHEET_LABEL = com.solvibex.skrillpayments.R.layout.bottom_sheet_label;
    /**
     * The only fragment layout in this table; the other entries are sheets, items, a stepper
     * layout and standalone views.
     */
    public static final int FRAGMENT_MESSAGE_DIALOG = com.solvibex.skrillpayments.R.layout.fragment_message_dialog;
    /**
     * IMAGE_WITH_DESCRIPTION_VIEW and LEGACY_VIEW_IMAGE_WITH_DESCRIPTION point to two separate
     * layout files with separate ids, so swapping one for the other changes which XML is inflated.
     */
    public static final int IMAGE_WITH_DESCRIPTION_VIEW = com.solvibex.skrillpayments.R.layout.image_with_description_view;
    public static final int ITEM_CARD_DISCLAIMER = com.solvibex.skrillpayments.R.layout.item_card_disclaimer;
    /**
     * ITEM_ITEMS_CONTAINER and VIEW_ITEMS_CONTAINER are likewise distinct resources
     * (item_items_container and view_items_container) and do not share an id.
     */
    public static final int ITEM_ITEMS_CONTAINER = com.solvibex.skrillpayments.R.layout.item_items_container;
    public static final int ITEM_ROUNDED_LIST = com.solvibex.skrillpayments.R.layout.item_rounded_list;
    public static final int ITEM_TAGS_CONTAINER = com.solvibex.skrillpayments.R.layout.item_tags_container;
    public static final int LEGACY_VIEW_IMAGE_WITH_DESCRIPTION = com.solvibex.skrillpayments.R.layout.legacy_view_image_with_description;
    /**
     * The trailing LAYOUT belongs to the file name stepper_single_step_layout; it is not a suffix
     * added by this class.
     */
    public static final int STEPPER_SINGLE_STEP_LAYOUT = com.solvibex.skrillpayments.R.layout.stepper_single_step_layout;
    public static final int VIEW_ACKNOWLEDGE_BUTTON = com.solvibex.skrillpayments.R.layout.view_acknowledge_button;
    /**
     * VIEW_AMOUNT and VIEW_AMOUNT_INPUT are separate layouts with separate ids, despite the shared
     * prefix.
     */
    public static final int VIEW_AMOUNT = com.solvibex.skrillpayments.R.layout.view_amount;
    public static final int VIEW_AMOUNT_INPUT = com.solvibex.skrillpayments.R.layout.view_amount_input;
    public static final int VIEW_ASSET_INFO = com.solvibex.skrillpayments.R.layout.view_asset_info;
    public static final int VIEW_ASSET_PRICE = com.solvibex.skrillpayments.R.layout.view_asset_price;
    public static final int VIEW_BADGE = com.solvibex.skrillpayments.R.layout.view_badge;
    public static final int VIEW_BALANCE = com.solvibex.skrillpayments.R.layout.view_balance;
    public static final int VIEW_BANNER = com.solvibex.skrillpayments.R.layout.view_banner;
    /**
     * VIEW_BOTTOM_SHEET_LIST starts with view_ rather than bottom_sheet_, so it sits among the
     * view layouts and not in the BOTTOM_SHEET_ group at the top.
     */
    public static final int VIEW_BOTTOM_SHEET_LIST = com.solvibex.skrillpayments.R.layout.view_bottom_sheet_list;
    public static final int VIEW_BUTTON_GROUP = com.solvibex.skrillpayments.R.layout.view_button_group;
    public static final int VIEW_BUTTON_WITH_IMAGE = com.solvibex.skrillpayments.R.layout.view_button_with_image;
    /**
     * VIEW_CARD_WITH_DISCLAIMER and ITEM_CARD_DISCLAIMER name two different files, each with its
     * own id.
     */
    public static final int VIEW_CARD_WITH_DISCLAIMER = com.solvibex.skrillpayments.R.layout.view_card_with_disclaimer;
    public static final int VIEW_CASE_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_case_list_item;
    public static final int VIEW_CASE_MESSAGE_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_case_message_list_item;
    public static final int VIEW_CHECKBOX = com.solvibex.skrillpayments.R.layout.view_checkbox;
    public static final int VIEW_CHECKBOX_LABEL = com.solvibex.skrillpayments.R.layout.view_checkbox_label;
    public static final int VIEW_CRYPTO_BONUS_CARD = com.solvibex.skrillpayments.R.layout.view_crypto_bonus_card;
    public static final int VIEW_CRYPTO_PORTFOLIO = com.solvibex.skrillpayments.R.layout.view_crypto_portfolio;
    public static final int VIEW_CURRENCY = com.solvibex.skrillpayments.R.layout.view_currency;
    public static final int VIEW_DETAILS_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_details_list_item;
    public static final int VIEW_DIVIDER = com.solvibex.skrillpayments.R.layout.view_divider;
    /**
     * VIEW_EMPTY_STATE_IMAGE is a layout id, not the id of a view inside a layout, so passing it
     * to findViewById will not find the empty-state view.
     */
    public static final int VIEW_EMPTY_STATE_IMAGE = com.solvibex.skrillpayments.R.layout.view_empty_state_image;
    public static final int VIEW_GENERIC_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_generic_list_item;
    public static final int VIEW_IMAGE_BUTTON = com.solvibex.skrillpayments.R.layout.view_image_button;
    public static final int VIEW_INPUT = com.solvibex.skrillpayments.R.layout.view_input;
    public static final int VIEW_ITEMS_CONTAINER = com.solvibex.skrillpayments.R.layout.view_items_container;
    public static final int VIEW_LABELED_TEXT = com.solvibex.skrillpayments.R.layout.view_labeled_text;
    public static final int VIEW_LEVEL_HEADER = com.solvibex.skrillpayments.R.layout.view_level_header;
    public static final int VIEW_LINKS_LABEL = com.solvibex.skrillpayments.R.layout.view_links_label;
    /**
     * Digits in resource names carry over unchanged: view_list_item_3_row gives
     * VIEW_LIST_ITEM_3_ROW, and view_list_item_5 gives VIEW_LIST_ITEM_5.
     */
    public static final int VIEW_LIST_ITEM_3_ROW = com.solvibex.skrillpayments.R.layout.view_list_item_3_row;
    public static final int VIEW_LIST_ITEM_5 = com.solvibex.skrillpayments.R.layout.view_list_item_5;
    public static final int VIEW_LIST_ITEM_AUTO_HEIGHT = com.solvibex.skrillpayments.R.layout.view_list_item_auto_height;
    public static final int VIEW_LIVE_RATE = com.solvibex.skrillpayments.R.layout.view_live_rate;
    public static final int VIEW_LOYALTY_POINTS = com.solvibex.skrillpayments.R.layout.view_loyalty_points;
    public static final int VIEW_LOYALTY_REDEEM_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_loyalty_redeem_list_item;
    public static final int VIEW_MESSAGE = com.solvibex.skrillpayments.R.layout.view_message;
    public static final int VIEW_MESSAGE_BOX = com.solvibex.skrillpayments.R.layout.view_message_box;
    public static final int VIEW_OFFERS_IMAGE = com.solvibex.skrillpayments.R.layout.view_offers_image;
    public static final int VIEW_PAYMENT_METHOD_CONTENT = com.solvibex.skrillpayments.R.layout.view_payment_method_content;
    public static final int VIEW_PIN_ENTRY = com.solvibex.skrillpayments.R.layout.view_pin_entry;
    public static final int VIEW_PORTFOLIO_BALANCE = com.solvibex.skrillpayments.R.layout.view_portfolio_balance;
    public static final int VIEW_PRICE = com.solvibex.skrillpayments.R.layout.view_price;
    public static final int VIEW_PROGRESS_STEP = com.solvibex.skrillpayments.R.layout.view_progress_step;
    /**
     * VIEW_RADIO_BUTTON, VIEW_RADIO_LABEL and VIEW_RADIO_PROGRESS_LABEL are three separate layout
     * files, each with its own id.
     */
    public static final int VIEW_RADIO_BUTTON = com.solvibex.skrillpayments.R.layout.view_radio_button;
    public static final int VIEW_RADIO_LABEL = com.solvibex.skrillpayments.R.layout.view_radio_label;
    public static final int VIEW_RADIO_PROGRESS_LABEL = com.solvibex.skrillpayments.R.layout.view_radio_progress_label;
    public static final int VIEW_SECTION_HEADER = com.solvibex.skrillpayments.R.layout.view_section_header;
    public static final int VIEW_SLIDING_SEGMENTED_CONTROL = com.solvibex.skrillpayments.R.layout.view_sliding_segmented_control;
    public static final int VIEW_SPORT_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_sport_list_item;
    public static final int VIEW_SQUARE_LABEL_BUTTON = com.solvibex.skrillpayments.R.layout.view_square_label_button;
    public static final int VIEW_STATUS_ACTION_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_status_action_list_item;
    public static final int VIEW_STATUS_IMAGE = com.solvibex.skrillpayments.R.layout.view_status_image;
    public static final int VIEW_TEXT_AREA = com.solvibex.skrillpayments.R.layout.view_text_area;
    /**
     * VIEW_TITLED_IMAGE and VIEW_TITLED_IMAGE_HORIZONTAL are separate files, so choosing the
     * horizontal variant means inflating a different layout rather than changing a setting on the
     * same one.
     */
    public static final int VIEW_TITLED_IMAGE = com.solvibex.skrillpayments.R.layout.view_titled_image;
    public static final int VIEW_TITLED_IMAGE_HORIZONTAL = com.solvibex.skrillpayments.R.layout.view_titled_image_horizontal;
    public static final int VIEW_TITLED_INFORMATION_ROW = com.solvibex.skrillpayments.R.layout.view_titled_information_row;
    public static final int VIEW_TITLED_PROGRESS_BAR = com.solvibex.skrillpayments.R.layout.view_titled_progress_bar;
    /**
     * Spelled with title, not titled, to match its file view_title_header; its id is unrelated to
     * the VIEW_TITLED_ entries.
     */
    public static final int VIEW_TITLE_HEADER = com.solvibex.skrillpayments.R.layout.view_title_header;
    public static final int VIEW_TRADE_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_trade_list_item;
    public static final int VIEW_TRANSACTION_LIST_ITEM = com.solvibex.skrillpayments.R.layout.view_transaction_list_item;
    public static final int VIEW_VALUE_CHANGE = com.solvibex.skrillpayments.R.layout.view_value_change;
    /**
     * A new entry needs its file under res/layout first, because the reference to R.layout must
     * resolve when this class compiles.
     */
    public static final int VIEW_VOUCHER_CODE = com.solvibex.skrillpayments.R.layout.view_voucher_code;
}
