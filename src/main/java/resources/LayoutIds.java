/*
 * Holds layout ids from R.layout, grouped by prefix: activity_ screens for requesting and sending
 * money, item_ rows for contacts and payment options, and many camelCase screen and form layouts.
 * Each value is a layout id for inflation, not a view id. Several names are close to R.id fields
 * in Ids with the same or similar wording. Because every field is an int, mixing a layout id with
 * a view id compiles and only fails when resolved at runtime. Some fields share a resource, and
 * some names differ from their resource.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private and never called within the class, so the holder has no instances.
     */
    private LayoutIds() {
    }

    /**
     * An activity_ field reads the R.layout resource of the same name, so a rename in src/main/res
     * must be mirrored on the right-hand side.
     */
    public static final int activity_all_requests = com.solvibex.skrillpayments.R.layout.activity_all_requests;
    /**
     * activity_pinentry, pinEntry and pinEntryLayout read three different resources:
     * activity_pinentry, pin_entry and pin_entry_layout. They are distinct ids despite the
     * near-identical names.
     */
    public static final int activity_pinentry = com.solvibex.skrillpayments.R.layout.activity_pinentry;
    /**
     * The activity_request_money_ fields, together with activity_request_from, each read their own
     * layout. No two in this group share a value.
     */
    public static final int activity_request_from = com.solvibex.skrillpayments.R.layout.activity_request_from;
    public static final int activity_request_money_amount = com.solvibex.skrillpayments.R.layout.activity_request_money_amount;
    public static final int activity_request_money_coming_soon = com.solvibex.skrillpayments.R.layout.activity_request_money_coming_soon;
    public static final int activity_request_money_contacts = com.solvibex.skrillpayments.R.layout.activity_request_money_contacts;
    public static final int activity_request_money_from_user_success = com.solvibex.skrillpayments.R.layout.activity_request_money_from_user_success;
    public static final int activity_request_money_history_details = com.solvibex.skrillpayments.R.layout.activity_request_money_history_details;
    public static final int activity_request_money_share_link = com.solvibex.skrillpayments.R.layout.activity_request_money_share_link;
    /**
     * The activity_send_money_ fields, from add_card through summary, each point at their own
     * layout. Their names equal the resource names.
     */
    public static final int activity_send_money_add_card = com.solvibex.skrillpayments.R.layout.activity_send_money_add_card;
    public static final int activity_send_money_amount = com.solvibex.skrillpayments.R.layout.activity_send_money_amount;
    public static final int activity_send_money_cvv = com.solvibex.skrillpayments.R.layout.activity_send_money_cvv;
    public static final int activity_send_money_educational = com.solvibex.skrillpayments.R.layout.activity_send_money_educational;
    public static final int activity_send_money_payment_options = com.solvibex.skrillpayments.R.layout.activity_send_money_payment_options;
    public static final int activity_send_money_select_recipient = com.solvibex.skrillpayments.R.layout.activity_send_money_select_recipient;
    public static final int activity_send_money_status = com.solvibex.skrillpayments.R.layout.activity_send_money_status;
    public static final int activity_send_money_summary = com.solvibex.skrillpayments.R.layout.activity_send_money_summary;
    /**
     * button_recycler_toolbar is yet another layout besides recyclerToolbar and toolbarRecycler
     * further down. All three are different ids.
     */
    public static final int button_recycler_toolbar = com.solvibex.skrillpayments.R.layout.button_recycler_toolbar;
    /**
     * cardDetails and card_details both read R.layout.card_details, so they are one value under
     * two names. Changing either right-hand side splits them apart.
     */
    public static final int cardDetails = com.solvibex.skrillpayments.R.layout.card_details;
    public static final int cardWithDisclaimer = com.solvibex.skrillpayments.R.layout.card_with_disclaimer;
    public static final int card_details = com.solvibex.skrillpayments.R.layout.card_details;
    /**
     * The name drops a suffix: caseDetails reads R.layout.case_details_layout.
     */
    public static final int caseDetails = com.solvibex.skrillpayments.R.layout.case_details_layout;
    /**
     * checkbox_form and checkbox_input are layouts. Ids.checkbox_form_input and
     * Ids.checkbox_input_view are view ids and hold different values.
     */
    public static final int checkbox_form = com.solvibex.skrillpayments.R.layout.checkbox_form;
    public static final int checkbox_input = com.solvibex.skrillpayments.R.layout.checkbox_input;
    public static final int containerScreen = com.solvibex.skrillpayments.R.layout.container_screen;
    public static final int details = com.solvibex.skrillpayments.R.layout.details;
    public static final int detailsActionLayout = com.solvibex.skrillpayments.R.layout.details_action_layout;
    public static final int detailsForm = com.solvibex.skrillpayments.R.layout.details_form;
    public static final int detailsListLayout = com.solvibex.skrillpayments.R.layout.details_list_layout;
    public static final int disclaimer_details = com.solvibex.skrillpayments.R.layout.disclaimer_details;
    public static final int edepot_redirection_form = com.solvibex.skrillpayments.R.layout.edepot_redirection_form;
    /**
     * The field name does not match its resource. formScreen reads R.layout.form_screen_address,
     * and a lookup by the name form_screen finds no layout here.
     */
    public static final int formScreen = com.solvibex.skrillpayments.R.layout.form_screen_address;
    public static final int formWithToolbar = com.solvibex.skrillpayments.R.layout.form_with_toolbar;
    /**
     * Reads R.layout.fragment_container. Ids.fragment_container reads the R.id of the same name,
     * which is a different value, and only the layout id can be inflated.
     */
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
    public static final int fragment_button = com.solvibex.skrillpayments.R.layout.fragment_button;
    public static final int fragment_linear = com.solvibex.skrillpayments.R.layout.fragment_linear;
    public static final int fragment_request_money_history = com.solvibex.skrillpayments.R.layout.fragment_request_money_history;
    public static final int fragment_send_money_amount_content = com.solvibex.skrillpayments.R.layout.fragment_send_money_amount_content;
    public static final int guidedInput = com.solvibex.skrillpayments.R.layout.guided_input;
    public static final int headerCard = com.solvibex.skrillpayments.R.layout.header_card;
    public static final int iconTitleLayout = com.solvibex.skrillpayments.R.layout.icon_title_layout;
    public static final int imageButtons = com.solvibex.skrillpayments.R.layout.image_buttons;
    public static final int imageList = com.solvibex.skrillpayments.R.layout.image_list;
    /**
     * This is the layout with that name. Ids.image_description is the R.id of the same name and a
     * different value.
     */
    public static final int image_description = com.solvibex.skrillpayments.R.layout.image_description;
    public static final int inputForm = com.solvibex.skrillpayments.R.layout.input_form;
    /**
     * The item_contacts_ fields are separate row layouts, from disclaimer to
     * request_via_link_button. Each reads the resource with its exact name.
     */
    public static final int item_contacts_disclaimer = com.solvibex.skrillpayments.R.layout.item_contacts_disclaimer;
    public static final int item_contacts_find_friends = com.solvibex.skrillpayments.R.layout.item_contacts_find_friends;
    public static final int item_contacts_friend = com.solvibex.skrillpayments.R.layout.item_contacts_friend;
    public static final int item_contacts_header = com.solvibex.skrillpayments.R.layout.item_contacts_header;
    public static final int item_contacts_local = com.solvibex.skrillpayments.R.layout.item_contacts_local;
    public static final int item_contacts_locals_loader = com.solvibex.skrillpayments.R.layout.item_contacts_locals_loader;
    public static final int item_contacts_permission_not_granted = com.solvibex.skrillpayments.R.layout.item_contacts_permission_not_granted;
    public static final int item_contacts_recents = com.solvibex.skrillpayments.R.layout.item_contacts_recents;
    public static final int item_contacts_recents_loader = com.solvibex.skrillpayments.R.layout.item_contacts_recents_loader;
    public static final int item_contacts_request_via_link_button = com.solvibex.skrillpayments.R.layout.item_contacts_request_via_link_button;
    /**
     * item_recent_contact differs from item_contacts_recents above and reads its own layout.
     */
    public static final int item_recent_contact = com.solvibex.skrillpayments.R.layout.item_recent_contact;
    public static final int item_send_money_educational = com.solvibex.skrillpayments.R.layout.item_send_money_educational;
    /**
     * The payment-options header and option rows are two separate layouts, so each row type keeps
     * its own id.
     */
    public static final int item_send_money_payment_options_header = com.solvibex.skrillpayments.R.layout.item_send_money_payment_options_header;
    public static final int item_send_money_payment_options_payment_option = com.solvibex.skrillpayments.R.layout.item_send_money_payment_options_payment_option;
    public static final int item_transactions_row_p2p = com.solvibex.skrillpayments.R.layout.item_transactions_row_p2p;
    /**
     * The digit stays in both names: listScreen2 reads R.layout.list_screen2.
     */
    public static final int listScreen2 = com.solvibex.skrillpayments.R.layout.list_screen2;
    public static final int listSkeleton = com.solvibex.skrillpayments.R.layout.list_skeleton;
    /**
     * message, messageBox, messageToolbar and messageView read four distinct layouts: message,
     * message_box, message_toolbar and message_view.
     */
    public static final int message = com.solvibex.skrillpayments.R.layout.message;
    public static final int messageBox = com.solvibex.skrillpayments.R.layout.message_box;
    public static final int messageToolbar = com.solvibex.skrillpayments.R.layout.message_toolbar;
    public static final int messageView = com.solvibex.skrillpayments.R.layout.message_view;
    public static final int myCasesBottomSheet = com.solvibex.skrillpayments.R.layout.my_cases_bottom_sheet;
    public static final int paymentMethodScreen = com.solvibex.skrillpayments.R.layout.payment_method_screen;
    public static final int pinEntry = com.solvibex.skrillpayments.R.layout.pin_entry;
    public static final int pinEntryLayout = com.solvibex.skrillpayments.R.layout.pin_entry_layout;
    public static final int prepaid_card_details = com.solvibex.skrillpayments.R.layout.prepaid_card_details;
    /**
     * recycler, recyclerLayout, recyclerScreen and recycler_list are four different layouts, so
     * picking by name matters.
     */
    public static final int recycler = com.solvibex.skrillpayments.R.layout.recycler;
    public static final int recyclerLayout = com.solvibex.skrillpayments.R.layout.recycler_layout;
    public static final int recyclerScreen = com.solvibex.skrillpayments.R.layout.recycler_screen;
    /**
     * recyclerToolbar reads recycler_toolbar, while toolbarRecycler reads toolbar_recycler. The
     * word order alone separates two different layouts.
     */
    public static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    public static final int recycler_list = com.solvibex.skrillpayments.R.layout.recycler_list;
    public static final int redirectionForm = com.solvibex.skrillpayments.R.layout.redirection_form;
    public static final int requirements = com.solvibex.skrillpayments.R.layout.requirements;
    /**
     * scroll_form is a layout. Ids.scroll_form_input and Ids.scroll_form_button are view ids and
     * hold other values.
     */
    public static final int scroll_form = com.solvibex.skrillpayments.R.layout.scroll_form;
    public static final int sectionList = com.solvibex.skrillpayments.R.layout.section_list;
    public static final int selectForm = com.solvibex.skrillpayments.R.layout.select_form;
    public static final int send_money_amount_avatar_new = com.solvibex.skrillpayments.R.layout.send_money_amount_avatar_new;
    /**
     * settingsToggle follows camelCase and settings_screen follows snake_case. Each reads the
     * resource of the matching snake_case name.
     */
    public static final int settingsToggle = com.solvibex.skrillpayments.R.layout.settings_toggle;
    public static final int settings_screen = com.solvibex.skrillpayments.R.layout.settings_screen;
    public static final int sportListItemView = com.solvibex.skrillpayments.R.layout.sport_list_item_view;
    public static final int tabsPager = com.solvibex.skrillpayments.R.layout.tabs_pager;
    public static final int toolbarRecycler = com.solvibex.skrillpayments.R.layout.toolbar_recycler;
    /**
     * webPage and webViewScreen read two separate layouts, web_page and web_view_screen.
     */
    public static final int webPage = com.solvibex.skrillpayments.R.layout.web_page;
    public static final int webViewScreen = com.solvibex.skrillpayments.R.layout.web_view_screen;
}
