/*
 * Holds layout ids taken from the app's R.layout class, one public static final int per layout.
 * Several fields hold the same id under different names, and several names differ from the layout
 * they read. The field name alone therefore does not tell which layout file a screen inflates; the
 * R reference on each line does. Nothing here has state or an order of calls.
 */
package app.resources6;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private and never called, so the class only holds static ids and is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int actionFooter = com.solvibex.skrillpayments.R.layout.action_footer;
    public static final int banner = com.solvibex.skrillpayments.R.layout.banner;
    /**
     * Reads button_image_message; the field name leaves off the message part.
     */
    public static final int buttonImage = com.solvibex.skrillpayments.R.layout.button_image_message;
    public static final int cardContainer = com.solvibex.skrillpayments.R.layout.card_container;
    /**
     * cardContainer and cardContainer2 read two separate layouts, card_container and
     * card_container2, so they hold different ids.
     */
    public static final int cardContainer2 = com.solvibex.skrillpayments.R.layout.card_container2;
    public static final int cardGuideline = com.solvibex.skrillpayments.R.layout.card_guideline;
    public static final int cardHeader = com.solvibex.skrillpayments.R.layout.card_header;
    /**
     * Reads card_with_container, while the snake_case card_with_container field below reads
     * team_match_card, so these two look-alike names hold different ids.
     */
    public static final int cardWithContainer = com.solvibex.skrillpayments.R.layout.card_with_container;
    public static final int card_screen = com.solvibex.skrillpayments.R.layout.card_screen;
    /**
     * Despite its name this holds the id of team_match_card; the camelCase cardWithContainer above
     * is the field that holds the card_with_container id.
     */
    public static final int card_with_container = com.solvibex.skrillpayments.R.layout.team_match_card;
    public static final int carouselPager = com.solvibex.skrillpayments.R.layout.carousel_pager;
    public static final int container = com.solvibex.skrillpayments.R.layout.container;
    public static final int contentSwitcher = com.solvibex.skrillpayments.R.layout.content_switcher;
    /**
     * contentSwitcher, contentSwitcher3, contentSwitcherList and layoutContentSwitcher each read a
     * layout of their own, so they hold four different ids.
     */
    public static final int contentSwitcher3 = com.solvibex.skrillpayments.R.layout.content_switcher3;
    /** ContentSwitcherBinding2's layout: the switcher is its root (ContentSwitcherBinding4's content_switcher holds one). */
    public static final int contentSwitcherList = com.solvibex.skrillpayments.R.layout.content_switcher_list;
    public static final int dashboardLayout = com.solvibex.skrillpayments.R.layout.dashboard_layout;
    public static final int detailList = com.solvibex.skrillpayments.R.layout.detail_list;
    /**
     * Holds the id of team_stats_item, not of a layout called details_list_item.
     */
    public static final int details_list_item = com.solvibex.skrillpayments.R.layout.team_stats_item;
    /**
     * Holds team_stats_divider; contentDivider and listItemDivider read other layouts and hold
     * other ids.
     */
    public static final int divider = com.solvibex.skrillpayments.R.layout.team_stats_divider;
    public static final int contentDivider = com.solvibex.skrillpayments.R.layout.content_divider;
    public static final int emptyStateImage = com.solvibex.skrillpayments.R.layout.empty_state_image;
    /**
     * Reads generic_list_item, while app.resourceids.ResourceLayouts.genericListItem reads
     * generic_list_item_container, so the two differ though named alike.
     */
    public static final int generic_list_item = com.solvibex.skrillpayments.R.layout.generic_list_item;
    public static final int imageDescriptionGroupItem = com.solvibex.skrillpayments.R.layout.image_description_group_item;
    public static final int layoutCardListItem = com.solvibex.skrillpayments.R.layout.layout_card_list_item;
    public static final int layoutContentSwitcher = com.solvibex.skrillpayments.R.layout.layout_content_switcher;
    public static final int layoutDoubleListItem = com.solvibex.skrillpayments.R.layout.layout_double_list_item;
    public static final int layoutEmptyView = com.solvibex.skrillpayments.R.layout.layout_empty_view;
    public static final int layoutListItem = com.solvibex.skrillpayments.R.layout.layout_list_item;
    public static final int layoutListItemContainerImage = com.solvibex.skrillpayments.R.layout.layout_list_item_container_image;
    public static final int layoutListItemImage = com.solvibex.skrillpayments.R.layout.layout_list_item_image;
    public static final int layoutRootView = com.solvibex.skrillpayments.R.layout.layout_root_view;
    public static final int layoutSectionHeader = com.solvibex.skrillpayments.R.layout.layout_section_header;
    public static final int layoutSingleSectionHeader = com.solvibex.skrillpayments.R.layout.layout_single_section_header;
    public static final int layoutTableStandings = com.solvibex.skrillpayments.R.layout.layout_table_standings;
    public static final int levelsHeader = com.solvibex.skrillpayments.R.layout.levels_header;
    public static final int levels_screen = com.solvibex.skrillpayments.R.layout.levels_screen;
    /**
     * Reads list_item_view, which is neither list_item, read by
     * app.resources.ids.LayoutIds.listItem, nor layout_list_item, read by layoutListItem here.
     */
    public static final int listItem = com.solvibex.skrillpayments.R.layout.list_item_view;
    public static final int listItemDivider = com.solvibex.skrillpayments.R.layout.list_item_divider;
    public static final int list_item_with_image = com.solvibex.skrillpayments.R.layout.list_item_with_image;
    public static final int list_screen = com.solvibex.skrillpayments.R.layout.list_screen;
    public static final int matchVoting = com.solvibex.skrillpayments.R.layout.match_voting;
    public static final int outcomeIndicator = com.solvibex.skrillpayments.R.layout.outcome_indicator;
    public static final int progressFooter = com.solvibex.skrillpayments.R.layout.progress_footer;
    public static final int recycler = com.solvibex.skrillpayments.R.layout.recycler;
    public static final int recyclerSkeleton = com.solvibex.skrillpayments.R.layout.recycler_skeleton;
    /**
     * The same id as recyclerToolbar in app.resources4.LayoutIds and in
     * app.resourceids.ResourceLayouts, since all three read R.layout.recycler_toolbar.
     */
    public static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    public static final int scrollContent = com.solvibex.skrillpayments.R.layout.scroll_content;
    public static final int scrollContentLayout = com.solvibex.skrillpayments.R.layout.scroll_content_layout;
    public static final int scrollList = com.solvibex.skrillpayments.R.layout.scroll_list;
    /**
     * sectionHeader and section_header below both read R.layout.section_header and so hold one id;
     * contentSectionHeader, layoutSectionHeader and layoutSingleSectionHeader read other layouts.
     */
    public static final int sectionHeader = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int contentSectionHeader = com.solvibex.skrillpayments.R.layout.content_section_header;
    public static final int sectionListLayout = com.solvibex.skrillpayments.R.layout.section_list_layout;
    /**
     * Equal to sectionHeader above; pointing one of them at another layout without the other would
     * make the two names stand for different screens.
     */
    public static final int section_header = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int skeletonFrame = com.solvibex.skrillpayments.R.layout.skeleton_frame;
    public static final int skeletonList = com.solvibex.skrillpayments.R.layout.skeleton_list;
    /**
     * skeletonFrame, skeletonList and skeletonListLayout read three separate layouts, and
     * recyclerSkeleton a fourth.
     */
    public static final int skeletonListLayout = com.solvibex.skrillpayments.R.layout.skeleton_list_layout;
    public static final int standingsCardLayout = com.solvibex.skrillpayments.R.layout.standings_card_layout;
    public static final int statusTabs = com.solvibex.skrillpayments.R.layout.status_tabs;
    public static final int summaryRow = com.solvibex.skrillpayments.R.layout.summary_row;
    public static final int switchList = com.solvibex.skrillpayments.R.layout.switch_list;
    /**
     * tabbedPager and leagueTabbedPager read separate layouts, and tabbedToolbar a third, so none
     * of them can stand in for another.
     */
    public static final int tabbedPager = com.solvibex.skrillpayments.R.layout.tabbed_pager;
    public static final int leagueTabbedPager = com.solvibex.skrillpayments.R.layout.league_tabbed_pager;
    public static final int tabbedToolbar = com.solvibex.skrillpayments.R.layout.tabbed_toolbar;
    public static final int textItem = com.solvibex.skrillpayments.R.layout.text_item;
    public static final int textOnly = com.solvibex.skrillpayments.R.layout.text_only;
    public static final int titleText = com.solvibex.skrillpayments.R.layout.title_text;
    /**
     * Like every field here it is public static final, so readers can read it but never reassign
     * it.
     */
    public static final int viewOnly = com.solvibex.skrillpayments.R.layout.view_only;
}
