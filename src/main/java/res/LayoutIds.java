/*
 * Holds R.layout ids as static ints for the screens, list rows, forms, PIN views, toolbar, divider
 * and link views that callers use. Most field names are the camelCase form of the layout file
 * name, but a few differ or keep snake_case, so the field name is not always a reliable guide to
 * the file.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * The constructor is private, which leaves the class as a pure holder of constants.
     */
    private LayoutIds() {
    }

    public static final int acknowledge = com.solvibex.skrillpayments.R.layout.acknowledge;
    public static final int balanceLayout = com.solvibex.skrillpayments.R.layout.balance_layout;
    public static final int bannerLayout = com.solvibex.skrillpayments.R.layout.banner_layout;
    /**
     * This field breaks the naming pattern: it reads the account_button layout, so the file to
     * edit is account_button, not one named button.
     */
    public static final int button = com.solvibex.skrillpayments.R.layout.account_button;
    public static final int buttonGroupList = com.solvibex.skrillpayments.R.layout.button_group_list;
    public static final int detailsForm = com.solvibex.skrillpayments.R.layout.details_form;
    public static final int fragment = com.solvibex.skrillpayments.R.layout.fragment;
    public static final int fragmentHost = com.solvibex.skrillpayments.R.layout.fragment_host;
    /**
     * Layouts.image_description reads the same R.layout.image_description, so both constants hold
     * one id. An edit to that file shows up wherever either constant is used.
     */
    public static final int imageDescription = com.solvibex.skrillpayments.R.layout.image_description;
    public static final int imageDescriptionOption = com.solvibex.skrillpayments.R.layout.image_description_option;
    public static final int imageLinks = com.solvibex.skrillpayments.R.layout.image_links;
    public static final int inputButton = com.solvibex.skrillpayments.R.layout.input_button;
    public static final int inputForm = com.solvibex.skrillpayments.R.layout.input_form;
    /**
     * list, listLayout and listScreen are three separate layout files.
     */
    public static final int list = com.solvibex.skrillpayments.R.layout.list;
    public static final int listItemImage = com.solvibex.skrillpayments.R.layout.list_item_image;
    public static final int listItemLayout = com.solvibex.skrillpayments.R.layout.list_item_layout;
    public static final int listItemSwitch = com.solvibex.skrillpayments.R.layout.list_item_switch;
    public static final int listLayout = com.solvibex.skrillpayments.R.layout.list_layout;
    public static final int listScreen = com.solvibex.skrillpayments.R.layout.list_screen;
    public static final int messageToolbar = com.solvibex.skrillpayments.R.layout.message_toolbar;
    public static final int offersCard = com.solvibex.skrillpayments.R.layout.offers_card;
    public static final int pinConfirm = com.solvibex.skrillpayments.R.layout.pin_confirm;
    /**
     * pinEntry and pinEntryLayout are separate files, as are pinConfirm and pinLogin, so each PIN
     * view can be changed on its own.
     */
    public static final int pinEntry = com.solvibex.skrillpayments.R.layout.pin_entry;
    public static final int pinEntryLayout = com.solvibex.skrillpayments.R.layout.pin_entry_layout;
    public static final int pinLogin = com.solvibex.skrillpayments.R.layout.pin_login;
    public static final int prepaidCard = com.solvibex.skrillpayments.R.layout.prepaid_card;
    public static final int screenDetail = com.solvibex.skrillpayments.R.layout.screen_detail;
    public static final int scrollImage = com.solvibex.skrillpayments.R.layout.scroll_image;
    public static final int scrollLayout = com.solvibex.skrillpayments.R.layout.scroll_layout;
    public static final int sectionList = com.solvibex.skrillpayments.R.layout.section_list;
    public static final int settingsForm = com.solvibex.skrillpayments.R.layout.settings_form;
    public static final int stepper = com.solvibex.skrillpayments.R.layout.stepper;
    /**
     * The last three fields keep the snake_case file name, unlike the camelCase fields above them.
     */
    public static final int view_divider = com.solvibex.skrillpayments.R.layout.view_divider;
    public static final int view_legacy_image_with_description = com.solvibex.skrillpayments.R.layout.view_legacy_image_with_description;
    public static final int view_links_label = com.solvibex.skrillpayments.R.layout.view_links_label;
}
