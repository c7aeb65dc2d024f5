/*
 * Gives the app's layout resource ids a second set of field names so the binding code can reach
 * them all through one class. Every field is a static final int copied from the app R class, and
 * the class holds nothing else, so it has no state and no call order. A field name need not match
 * its layout's name, and some fields share a layout.
 */
package app.fxrate;

/**
 * Layout ids under the names the view bindings in app.binding2 read. Each field is the app's R id of that
 * layout (the placeholder layouts in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds2 {
    /**
     * Private and empty, so the class cannot be instantiated and is used only through its static
     * fields.
     */
    private LayoutIds2() {
    }

    /**
     * Field names mix camelCase and snake_case. Each must keep the exact spelling its readers use,
     * so renaming a field breaks every reference to it even though the layout id stays the same.
     */
    public static final int accountRow = com.solvibex.skrillpayments.R.layout.account_row;
    public static final int altMessage = com.solvibex.skrillpayments.R.layout.alt_message;
    public static final int amountEntryForm = com.solvibex.skrillpayments.R.layout.amount_entry_form;
    /**
     * amount_input_form is its own layout, separate from amountEntryForm above. The two fields
     * hold different ids.
     */
    public static final int amount_input_form = com.solvibex.skrillpayments.R.layout.amount_input_form;
    public static final int assetChart = com.solvibex.skrillpayments.R.layout.asset_chart;
    public static final int assetDetail = com.solvibex.skrillpayments.R.layout.asset_detail;
    public static final int assetPriceCard = com.solvibex.skrillpayments.R.layout.asset_price_card;
    public static final int button = com.solvibex.skrillpayments.R.layout.button;
    public static final int buttonImageList = com.solvibex.skrillpayments.R.layout.button_image_list;
    public static final int card = com.solvibex.skrillpayments.R.layout.card;
    /**
     * cardListItem and card_list_item, two lines down, both resolve to R.layout.card_list_item, so
     * the two fields are equal. Repointing one leaves the other on the old layout.
     */
    public static final int cardListItem = com.solvibex.skrillpayments.R.layout.card_list_item;
    /**
     * card_list is the list layout and differs from the card_list_item row layout next to it.
     */
    public static final int card_list = com.solvibex.skrillpayments.R.layout.card_list;
    public static final int card_list_item = com.solvibex.skrillpayments.R.layout.card_list_item;
    public static final int card_status_item = com.solvibex.skrillpayments.R.layout.card_status_item;
    public static final int carouselScreen = com.solvibex.skrillpayments.R.layout.carousel_screen;
    public static final int chartCard = com.solvibex.skrillpayments.R.layout.chart_card;
    public static final int coinNetworkItem = com.solvibex.skrillpayments.R.layout.coin_network_item;
    public static final int depositOptionType = com.solvibex.skrillpayments.R.layout.deposit_option_type;
    /**
     * detailsList holds the crypto_exchange_preview layout, not a layout named after the field, so
     * any reader of detailsList inflates that preview.
     */
    public static final int detailsList = com.solvibex.skrillpayments.R.layout.crypto_exchange_preview;
    /**
     * detailsList4 has its own layout, details_list4, and shares no id with detailsList.
     */
    public static final int detailsList4 = com.solvibex.skrillpayments.R.layout.details_list4;
    public static final int detailsScreen = com.solvibex.skrillpayments.R.layout.details_screen;
    public static final int detailsWithImages = com.solvibex.skrillpayments.R.layout.details_with_images;
    public static final int disclaimer = com.solvibex.skrillpayments.R.layout.disclaimer;
    public static final int disclaimerScreen = com.solvibex.skrillpayments.R.layout.disclaimer_screen;
    public static final int dividerItem = com.solvibex.skrillpayments.R.layout.divider_item;
    public static final int errorMessage = com.solvibex.skrillpayments.R.layout.error_message;
    public static final int formLayout = com.solvibex.skrillpayments.R.layout.form_layout;
    public static final int formScreen = com.solvibex.skrillpayments.R.layout.form_screen;
    public static final int fragmentHost = com.solvibex.skrillpayments.R.layout.fragment_host;
    /**
     * fragmentToolbar resolves to the fragment_toolbar_collapsed layout.
     */
    public static final int fragmentToolbar = com.solvibex.skrillpayments.R.layout.fragment_toolbar_collapsed;
    public static final int fxRateListItem = com.solvibex.skrillpayments.R.layout.fx_rate_list_item;
    public static final int genericList = com.solvibex.skrillpayments.R.layout.generic_list;
    public static final int genericListItem = com.solvibex.skrillpayments.R.layout.generic_list_item;
    public static final int imageListItem = com.solvibex.skrillpayments.R.layout.image_list_item;
    public static final int imageWithLinks = com.solvibex.skrillpayments.R.layout.image_with_links;
    public static final int image_description = com.solvibex.skrillpayments.R.layout.image_description;
    public static final int infoMessage = com.solvibex.skrillpayments.R.layout.info_message;
    public static final int info_row = com.solvibex.skrillpayments.R.layout.info_row;
    public static final int labelLayout = com.solvibex.skrillpayments.R.layout.label_layout;
    public static final int links_button = com.solvibex.skrillpayments.R.layout.links_button;
    public static final int listItem = com.solvibex.skrillpayments.R.layout.list_item;
    public static final int listSettings = com.solvibex.skrillpayments.R.layout.list_settings;
    public static final int message = com.solvibex.skrillpayments.R.layout.message;
    public static final int messageScreen = com.solvibex.skrillpayments.R.layout.message_screen;
    /**
     * message_template and message_template_alt below are two distinct layouts. Both also differ
     * from altMessage and message.
     */
    public static final int message_template = com.solvibex.skrillpayments.R.layout.message_template;
    public static final int message_template_alt = com.solvibex.skrillpayments.R.layout.message_template_alt;
    public static final int portfolio_list = com.solvibex.skrillpayments.R.layout.portfolio_list;
    public static final int recyclerLayout = com.solvibex.skrillpayments.R.layout.recycler_layout;
    public static final int recyclerSection = com.solvibex.skrillpayments.R.layout.recycler_section;
    public static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    public static final int scroll_actions = com.solvibex.skrillpayments.R.layout.scroll_actions;
    public static final int successMessage = com.solvibex.skrillpayments.R.layout.success_message;
    public static final int switchListItem = com.solvibex.skrillpayments.R.layout.switch_list_item;
    public static final int terms_agreement = com.solvibex.skrillpayments.R.layout.terms_agreement;
    public static final int toggleRow = com.solvibex.skrillpayments.R.layout.toggle_row;
    public static final int tradeCard = com.solvibex.skrillpayments.R.layout.trade_card;
    public static final int trade_details = com.solvibex.skrillpayments.R.layout.trade_details;
    public static final int trade_list_item = com.solvibex.skrillpayments.R.layout.trade_list_item;
    public static final int transactionListItem = com.solvibex.skrillpayments.R.layout.transaction_list_item;
    /**
     * Despite its name, walletAccountRepository is a layout id like every other field here.
     */
    public static final int walletAccountRepository = com.solvibex.skrillpayments.R.layout.wallet_account_repository;
    public static final int warningMessage = com.solvibex.skrillpayments.R.layout.warning_message;
}
