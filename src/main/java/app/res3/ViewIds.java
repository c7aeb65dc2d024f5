/*
 * Names the view ids that callers pass to lookups such as findViewById; each field holds one value
 * from the app's generated R.id class. By name, the fields fall into single widgets, an
 * amount-payment block, bank detail fields, numbered inputs and selects, the list-details and
 * scroll-card blocks, and web view parts. Several ids are the same R.id entries that
 * app.resourceids.ResourceIds names, and two fields here share one entry, so equal ints can appear
 * under different names. Nothing is computed or changed at runtime.
 */
package app.res3;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    /**
     * Private constructor: the class only holds static ids and is never instantiated.
     */
    private ViewIds() {
    }

    /**
     * Starts with a capital letter, unlike the rest, but it is an ordinary int field holding
     * R.id.deposit_container; callers must use this exact spelling.
     */
    public static final int DepositContainer = com.solvibex.skrillpayments.R.id.deposit_container;
    public static final int accountNumberField = com.solvibex.skrillpayments.R.id.account_number_field;
    public static final int addCardContainer = com.solvibex.skrillpayments.R.id.add_card_container;
    /**
     * amount and amountField are separate ids, so a lookup with one will not find a view tagged
     * with the other.
     */
    public static final int amount = com.solvibex.skrillpayments.R.id.amount;
    public static final int amountField = com.solvibex.skrillpayments.R.id.amount_field;
    /**
     * The amountPayment* ids cover a button, an option, a radio group, two amounts, two radio
     * labels, two section headers and a text. Each first and second variant uses a distinct entry,
     * so a layout holding both sections can find each view.
     */
    public static final int amountPaymentButton = com.solvibex.skrillpayments.R.id.amount_payment_button;
    public static final int amountPaymentFirstAmount = com.solvibex.skrillpayments.R.id.amount_payment_first_amount;
    public static final int amountPaymentOption = com.solvibex.skrillpayments.R.id.amount_payment_option;
    public static final int amountPaymentRadioGroup = com.solvibex.skrillpayments.R.id.amount_payment_radio_group;
    public static final int amountPaymentRadioLabel = com.solvibex.skrillpayments.R.id.amount_payment_radio_label;
    public static final int amountPaymentSecondAmount = com.solvibex.skrillpayments.R.id.amount_payment_second_amount;
    public static final int amountPaymentSecondRadioLabel = com.solvibex.skrillpayments.R.id.amount_payment_second_radio_label;
    public static final int amountPaymentSecondSectionHeader = com.solvibex.skrillpayments.R.id.amount_payment_second_section_header;
    public static final int amountPaymentSectionHeader = com.solvibex.skrillpayments.R.id.amount_payment_section_header;
    public static final int amountPaymentText = com.solvibex.skrillpayments.R.id.amount_payment_text;
    /**
     * The bank detail fields (bank code, IBAN, SWIFT, account number) each have their own id; they
     * are spread through the file only because the fields are sorted by name.
     */
    public static final int bankCodeField = com.solvibex.skrillpayments.R.id.bank_code_field;
    public static final int buttonGroup = com.solvibex.skrillpayments.R.id.button_group;
    public static final int card = com.solvibex.skrillpayments.R.id.card;
    public static final int cardDetailsContainer = com.solvibex.skrillpayments.R.id.card_details_container;
    /**
     * checkbox and termsCheckbox further down are different ids; a lookup with one never returns
     * the view that carries the other.
     */
    public static final int checkbox = com.solvibex.skrillpayments.R.id.checkbox;
    public static final int codeInput = com.solvibex.skrillpayments.R.id.code_input;
    public static final int contentSection = com.solvibex.skrillpayments.R.id.content_section;
    public static final int depositOption = com.solvibex.skrillpayments.R.id.deposit_option;
    public static final int detailsButton = com.solvibex.skrillpayments.R.id.details_button;
    public static final int detailsSecondaryButton = com.solvibex.skrillpayments.R.id.details_secondary_button;
    public static final int disclaimerField = com.solvibex.skrillpayments.R.id.disclaimer_field;
    /**
     * firstInput, secondInput and the three *Select fields hold the same R.id entries as the
     * fields of those names in app.resourceids.ResourceIds, so either class finds the same views.
     */
    public static final int firstInput = com.solvibex.skrillpayments.R.id.first_input;
    public static final int firstPurposeOption = com.solvibex.skrillpayments.R.id.first_purpose_option;
    public static final int firstSelect = com.solvibex.skrillpayments.R.id.first_select;
    public static final int formButton = com.solvibex.skrillpayments.R.id.form_button;
    public static final int formInput = com.solvibex.skrillpayments.R.id.form_input;
    public static final int formLabel = com.solvibex.skrillpayments.R.id.form_label;
    public static final int fourthInput = com.solvibex.skrillpayments.R.id.fourth_input;
    /**
     * Holds R.id.fragment_container, the same entry that ResourceIds names both fragmentContainer
     * and detailFragmentContainer; it is not the actual_fragment_container id in
     * AppResources.ViewIds.
     */
    public static final int fragment_container = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int hint_text = com.solvibex.skrillpayments.R.id.hint_text;
    public static final int ibanField = com.solvibex.skrillpayments.R.id.iban_field;
    public static final int image = com.solvibex.skrillpayments.R.id.image;
    public static final int imageWithDescription = com.solvibex.skrillpayments.R.id.image_with_description;
    public static final int input = com.solvibex.skrillpayments.R.id.input;
    public static final int listDetailsButton = com.solvibex.skrillpayments.R.id.list_details_button;
    /**
     * The dividers are numbered 1 to 5 and the items below 1 to 6. Each number is its own id, so
     * another divider or item needs a new resource and a new field, not a computed value.
     */
    public static final int listDetailsDivider1 = com.solvibex.skrillpayments.R.id.list_details_divider1;
    public static final int listDetailsDivider2 = com.solvibex.skrillpayments.R.id.list_details_divider2;
    public static final int listDetailsDivider3 = com.solvibex.skrillpayments.R.id.list_details_divider3;
    public static final int listDetailsDivider4 = com.solvibex.skrillpayments.R.id.list_details_divider4;
    public static final int listDetailsDivider5 = com.solvibex.skrillpayments.R.id.list_details_divider5;
    /**
     * A different id from fragment_container above, so a fragment transaction using one targets a
     * different container than one using the other.
     */
    public static final int listDetailsFragmentContainer = com.solvibex.skrillpayments.R.id.list_details_fragment_container;
    public static final int listDetailsImage = com.solvibex.skrillpayments.R.id.list_details_image;
    public static final int listDetailsInput = com.solvibex.skrillpayments.R.id.list_details_input;
    public static final int listDetailsItem1 = com.solvibex.skrillpayments.R.id.list_details_item1;
    public static final int listDetailsItem2 = com.solvibex.skrillpayments.R.id.list_details_item2;
    public static final int listDetailsItem3 = com.solvibex.skrillpayments.R.id.list_details_item3;
    public static final int listDetailsItem4 = com.solvibex.skrillpayments.R.id.list_details_item4;
    public static final int listDetailsItem5 = com.solvibex.skrillpayments.R.id.list_details_item5;
    public static final int listDetailsItem6 = com.solvibex.skrillpayments.R.id.list_details_item6;
    public static final int listDetailsItemContainer = com.solvibex.skrillpayments.R.id.list_details_item_container;
    public static final int listDetailsRecycler = com.solvibex.skrillpayments.R.id.list_details_recycler;
    public static final int listDetailsSecondRecycler = com.solvibex.skrillpayments.R.id.list_details_second_recycler;
    public static final int listDetailsSecondSectionHeader = com.solvibex.skrillpayments.R.id.list_details_second_section_header;
    public static final int listDetailsSectionHeader = com.solvibex.skrillpayments.R.id.list_details_section_header;
    public static final int listDetailsTabs = com.solvibex.skrillpayments.R.id.list_details_tabs;
    public static final int listDetailsTitleHeader = com.solvibex.skrillpayments.R.id.list_details_title_header;
    /**
     * An ordinary generated id, so it does not mean "no id"; View.NO_ID is a different value.
     */
    public static final int none = com.solvibex.skrillpayments.R.id.none;
    public static final int onlineBank = com.solvibex.skrillpayments.R.id.online_bank;
    /**
     * Same R.id.pager entry as ResourceIds.pager.
     */
    public static final int pager = com.solvibex.skrillpayments.R.id.pager;
    public static final int pickerField = com.solvibex.skrillpayments.R.id.picker_field;
    public static final int primaryList = com.solvibex.skrillpayments.R.id.primary_list;
    public static final int purposePicker = com.solvibex.skrillpayments.R.id.purpose_picker;
    public static final int recyclerList = com.solvibex.skrillpayments.R.id.recycler_list;
    public static final int redirectionButton = com.solvibex.skrillpayments.R.id.redirection_button;
    /**
     * This field, redirection_select on the next line and ResourceIds.redirectionSelect all hold
     * R.id.redirection_select, so the three names compare equal and find the same view.
     */
    public static final int redirectionSelect = com.solvibex.skrillpayments.R.id.redirection_select;
    public static final int redirection_select = com.solvibex.skrillpayments.R.id.redirection_select;
    public static final int requirementsStepper = com.solvibex.skrillpayments.R.id.requirements_stepper;
    public static final int scroll = com.solvibex.skrillpayments.R.id.scroll;
    /**
     * The scrollCard* ids form one block: a button, a card, two recyclers, a section header and a
     * text. The first and second recyclers are distinct ids, so each lookup finds its own list.
     */
    public static final int scrollCardButton = com.solvibex.skrillpayments.R.id.scroll_card_button;
    public static final int scrollCardCard = com.solvibex.skrillpayments.R.id.scroll_card_card;
    public static final int scrollCardRecycler = com.solvibex.skrillpayments.R.id.scroll_card_recycler;
    public static final int scrollCardSecondRecycler = com.solvibex.skrillpayments.R.id.scroll_card_second_recycler;
    public static final int scrollCardSectionHeader = com.solvibex.skrillpayments.R.id.scroll_card_section_header;
    public static final int scrollCardText = com.solvibex.skrillpayments.R.id.scroll_card_text;
    public static final int secondInput = com.solvibex.skrillpayments.R.id.second_input;
    public static final int secondPurposeOption = com.solvibex.skrillpayments.R.id.second_purpose_option;
    public static final int secondSelect = com.solvibex.skrillpayments.R.id.second_select;
    public static final int secondaryList = com.solvibex.skrillpayments.R.id.secondary_list;
    public static final int section = com.solvibex.skrillpayments.R.id.section;
    /**
     * Shares its name with LayoutIds.sectionHeader, but this is the R.id entry for section_header
     * and that one is the R.layout entry. The ints differ, so swapping them between findViewById
     * and an inflater does not reach the intended resource.
     */
    public static final int sectionHeader = com.solvibex.skrillpayments.R.id.section_header;
    public static final int selectButton = com.solvibex.skrillpayments.R.id.select_button;
    public static final int selectLayout = com.solvibex.skrillpayments.R.id.select_layout;
    public static final int subtitle = com.solvibex.skrillpayments.R.id.subtitle;
    public static final int swiftField = com.solvibex.skrillpayments.R.id.swift_field;
    public static final int tabTitle = com.solvibex.skrillpayments.R.id.tab_title;
    public static final int termsCheckbox = com.solvibex.skrillpayments.R.id.terms_checkbox;
    public static final int thirdInput = com.solvibex.skrillpayments.R.id.third_input;
    public static final int thirdSelect = com.solvibex.skrillpayments.R.id.third_select;
    public static final int threshold = com.solvibex.skrillpayments.R.id.threshold;
    /**
     * Same R.id.toolbar entry as ResourceIds.toolbar; webToolbar below is a separate id.
     */
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    /**
     * The web container, toolbar and view ids are separate, so a layout that nests the web view
     * inside the container still lets each one be found directly.
     */
    public static final int webContainer = com.solvibex.skrillpayments.R.id.web_container;
    public static final int webToolbar = com.solvibex.skrillpayments.R.id.web_toolbar;
    public static final int webView = com.solvibex.skrillpayments.R.id.web_view;
}
