/*
 * Maps Java field names onto the app's layout resource ids so callers can inflate a layout by
 * field. For example, LayoutInflater.inflate(LayoutIds.divider, parent, false) takes the root's
 * layout params from parent without attaching it. Field names follow no single rule: some repeat
 * the resource name, some switch it to camelCase and one renames it outright. Three classes in
 * this program share the simple name LayoutIds, in app.res.ids, app.res.shared and app.res2, so
 * the import decides which set is read.
 */
package app.res.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private so the class stays a holder of static ids with no instances.
     */
    private LayoutIds() {
    }

    /**
     * A0, B0 and C0 read the layouts a0, b0 and c0; only the case differs from the resource names.
     */
    public static final int A0 = com.solvibex.skrillpayments.R.layout.a0;
    public static final int B0 = com.solvibex.skrillpayments.R.layout.b0;
    public static final int C0 = com.solvibex.skrillpayments.R.layout.c0;
    public static final int action_button = com.solvibex.skrillpayments.R.layout.action_button;
    /**
     * amountCarousel reads amount_carousel, while amount_row next to it keeps its resource name;
     * both styles occur throughout the list.
     */
    public static final int amountCarousel = com.solvibex.skrillpayments.R.layout.amount_carousel;
    public static final int amount_row = com.solvibex.skrillpayments.R.layout.amount_row;
    public static final int animatedCards = com.solvibex.skrillpayments.R.layout.animated_cards;
    public static final int animated_row = com.solvibex.skrillpayments.R.layout.animated_row;
    public static final int badgeItem = com.solvibex.skrillpayments.R.layout.badge_item;
    public static final int barrierItem = com.solvibex.skrillpayments.R.layout.barrier_item;
    public static final int buttonImage = com.solvibex.skrillpayments.R.layout.button_image;
    public static final int buttonLinks = com.solvibex.skrillpayments.R.layout.button_links;
    public static final int button_row = com.solvibex.skrillpayments.R.layout.button_row;
    /**
     * cardFrame, card_header and card_progress are three separate layouts despite sharing a
     * prefix.
     */
    public static final int cardFrame = com.solvibex.skrillpayments.R.layout.card_frame;
    public static final int card_header = com.solvibex.skrillpayments.R.layout.card_header;
    public static final int card_progress = com.solvibex.skrillpayments.R.layout.card_progress;
    public static final int checkboxLinks = com.solvibex.skrillpayments.R.layout.checkbox_links;
    public static final int coinInput = com.solvibex.skrillpayments.R.layout.coin_input;
    public static final int coin_row = com.solvibex.skrillpayments.R.layout.coin_row;
    public static final int cryptoAsset = com.solvibex.skrillpayments.R.layout.crypto_asset;
    public static final int detail_row = com.solvibex.skrillpayments.R.layout.detail_row;
    public static final int divider = com.solvibex.skrillpayments.R.layout.divider;
    public static final int guideline_card = com.solvibex.skrillpayments.R.layout.guideline_card;
    /**
     * iconText3 reads icon_text3, a different layout from icon_text and icon_text_frame below.
     */
    public static final int iconText3 = com.solvibex.skrillpayments.R.layout.icon_text3;
    public static final int icon_text = com.solvibex.skrillpayments.R.layout.icon_text;
    public static final int icon_text_frame = com.solvibex.skrillpayments.R.layout.icon_text_frame;
    public static final int imageTextItem = com.solvibex.skrillpayments.R.layout.image_text_item;
    public static final int image_only = com.solvibex.skrillpayments.R.layout.image_only;
    public static final int image_pair = com.solvibex.skrillpayments.R.layout.image_pair;
    public static final int image_view = com.solvibex.skrillpayments.R.layout.image_view;
    public static final int includedRows = com.solvibex.skrillpayments.R.layout.included_rows;
    public static final int itemsProgress = com.solvibex.skrillpayments.R.layout.items_progress;
    public static final int label = com.solvibex.skrillpayments.R.layout.label;
    public static final int labeled_text = com.solvibex.skrillpayments.R.layout.labeled_text;
    public static final int loading = com.solvibex.skrillpayments.R.layout.loading;
    public static final int lottieAnimation = com.solvibex.skrillpayments.R.layout.lottie_animation;
    public static final int matchDetail = com.solvibex.skrillpayments.R.layout.match_detail;
    public static final int paymentOptionView = com.solvibex.skrillpayments.R.layout.payment_option_view;
    /**
     * pin_entry keeps its resource name. Inflating it without a parent drops the layout params its
     * root declares.
     */
    public static final int pin_entry = com.solvibex.skrillpayments.R.layout.pin_entry;
    public static final int progressItem = com.solvibex.skrillpayments.R.layout.progress_item;
    public static final int radioProgress = com.solvibex.skrillpayments.R.layout.radio_progress;
    public static final int radio_button = com.solvibex.skrillpayments.R.layout.radio_button;
    public static final int radio_option = com.solvibex.skrillpayments.R.layout.radio_option;
    /**
     * recycler_list is a layout id. The views inside it are found with an R.id, such as those in
     * ViewIds, not with this value.
     */
    public static final int recycler_list = com.solvibex.skrillpayments.R.layout.recycler_list;
    public static final int searchField = com.solvibex.skrillpayments.R.layout.search_field;
    public static final int single_text = com.solvibex.skrillpayments.R.layout.single_text;
    public static final int sport_team_item = com.solvibex.skrillpayments.R.layout.sport_team_item;
    public static final int squareButtonsLayout = com.solvibex.skrillpayments.R.layout.square_buttons_layout;
    public static final int statusItem = com.solvibex.skrillpayments.R.layout.status_item;
    public static final int summary = com.solvibex.skrillpayments.R.layout.summary;
    /**
     * t reads bottom_sheet_list_divided; it is the only field in this class whose name does not
     * follow its resource name.
     */
    public static final int t = com.solvibex.skrillpayments.R.layout.bottom_sheet_list_divided;
    /**
     * tabLayout2 reads tab_layout2 and tab_layout reads tab_layout, so these are two distinct
     * layouts.
     */
    public static final int tabLayout2 = com.solvibex.skrillpayments.R.layout.tab_layout2;
    public static final int tab_layout = com.solvibex.skrillpayments.R.layout.tab_layout;
    /**
     * tag, tag2, tagStatus, tag_detail and tag_row read five distinct layouts.
     */
    public static final int tag = com.solvibex.skrillpayments.R.layout.tag;
    public static final int tag2 = com.solvibex.skrillpayments.R.layout.tag2;
    public static final int tagStatus = com.solvibex.skrillpayments.R.layout.tag_status;
    public static final int tag_detail = com.solvibex.skrillpayments.R.layout.tag_detail;
    public static final int tag_row = com.solvibex.skrillpayments.R.layout.tag_row;
    public static final int textInput = com.solvibex.skrillpayments.R.layout.text_input;
    public static final int text_triple = com.solvibex.skrillpayments.R.layout.text_triple;
    /**
     * u, v, x and y read layouts of the same names, so renaming a layout file means changing its
     * field here too.
     */
    public static final int u = com.solvibex.skrillpayments.R.layout.u;
    public static final int v = com.solvibex.skrillpayments.R.layout.v;
    public static final int value_change = com.solvibex.skrillpayments.R.layout.value_change;
    public static final int x = com.solvibex.skrillpayments.R.layout.x;
    public static final int y = com.solvibex.skrillpayments.R.layout.y;
    /**
     * z0 reads the layout z0. If any layout listed here is deleted, its R field goes and this
     * class no longer compiles.
     */
    public static final int z0 = com.solvibex.skrillpayments.R.layout.z0;
}
