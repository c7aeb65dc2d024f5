/*
 * Collects the app's R.id view ids under the names that view code reads, as public static final
 * int copies of the R.id fields, with no state and no work beyond the field initialisers. The ids
 * are used to find views inside inflated layouts, so a wrong mapping here makes a lookup return
 * another view or none at all. Several names repeat across the package: this class and LayoutIds
 * both have fragmentContainer, loyaltyPoints, message_view, radioGroup and voucherCode. The ones
 * here are R.id values and those are R.layout values, so the same name carries different numbers.
 */
package app.resources7;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    /**
     * Private and empty so no instance is ever made.
     */
    private ViewIds() {
    }

    /**
     * acknowledgeButton, acknowledgeRecyclerView and acknowledgeToolbarLayout are three separate
     * view ids, each distinct from the plain button, recyclerView and toolbarLayout ids below.
     */
    public static final int acknowledgeButton = com.solvibex.skrillpayments.R.id.acknowledge_button;
    public static final int acknowledgeRecyclerView = com.solvibex.skrillpayments.R.id.acknowledge_recycler_view;
    public static final int acknowledgeToolbarLayout = com.solvibex.skrillpayments.R.id.acknowledge_toolbar_layout;
    public static final int action_logout = com.solvibex.skrillpayments.R.id.action_logout;
    public static final int appbar = com.solvibex.skrillpayments.R.id.appbar;
    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int codeText = com.solvibex.skrillpayments.R.id.code_text;
    public static final int containerToolbarLayout = com.solvibex.skrillpayments.R.id.container_toolbar_layout;
    public static final int coordinatorLayout = com.solvibex.skrillpayments.R.id.coordinator_layout;
    public static final int detailsButton = com.solvibex.skrillpayments.R.id.details_button;
    public static final int detailsContentLayout = com.solvibex.skrillpayments.R.id.details_content_layout;
    /**
     * detailsItemFirst to detailsItemThird map details_item_first, details_item_second and
     * details_item_third. firstDetailsItem to fifthDetailsItem map a second set,
     * first_details_item onward, so the two sets are different ids even where the ordinal matches.
     */
    public static final int detailsItemFirst = com.solvibex.skrillpayments.R.id.details_item_first;
    public static final int detailsItemSecond = com.solvibex.skrillpayments.R.id.details_item_second;
    public static final int detailsItemThird = com.solvibex.skrillpayments.R.id.details_item_third;
    public static final int detailsToolbarLayout = com.solvibex.skrillpayments.R.id.details_toolbar_layout;
    public static final int dialogContainer = com.solvibex.skrillpayments.R.id.dialog_container;
    public static final int disclaimer = com.solvibex.skrillpayments.R.id.disclaimer;
    public static final int divider = com.solvibex.skrillpayments.R.id.divider;
    public static final int fifthDetailsItem = com.solvibex.skrillpayments.R.id.fifth_details_item;
    public static final int firstDetailsItem = com.solvibex.skrillpayments.R.id.first_details_item;
    public static final int firstGroup = com.solvibex.skrillpayments.R.id.first_group;
    public static final int fourthDetailsItem = com.solvibex.skrillpayments.R.id.fourth_details_item;
    /**
     * Both fragmentContainer and fragment_container below read R.id.fragment_container, so they
     * hold the same value and either name finds the same view.
     */
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int fragmentListSkeletonView = com.solvibex.skrillpayments.R.id.fragment_list_skeleton_view;
    public static final int fragment_container = com.solvibex.skrillpayments.R.id.fragment_container;
    /**
     * fragment_list_recycler_view, image_list_recycler_view and scroll_list_recycler_view are
     * three ids apart from the plain recyclerView id, so a lookup must use the one its layout
     * declares.
     */
    public static final int fragment_list_recycler_view = com.solvibex.skrillpayments.R.id.fragment_list_recycler_view;
    public static final int genericItem = com.solvibex.skrillpayments.R.id.generic_item;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    /**
     * imageWithDescription maps image_with_description and image_with_description_view maps a
     * different resource, despite the similar names.
     */
    public static final int imageWithDescription = com.solvibex.skrillpayments.R.id.image_with_description;
    public static final int image_list_recycler_view = com.solvibex.skrillpayments.R.id.image_list_recycler_view;
    public static final int image_with_description_view = com.solvibex.skrillpayments.R.id.image_with_description_view;
    public static final int linksLabel = com.solvibex.skrillpayments.R.id.links_label;
    public static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    public static final int listItemContainer = com.solvibex.skrillpayments.R.id.list_item_container;
    public static final int listSubtitleText = com.solvibex.skrillpayments.R.id.list_subtitle_text;
    public static final int loyaltyPoints = com.solvibex.skrillpayments.R.id.loyalty_points;
    public static final int loyalty_redeem_item_view = com.solvibex.skrillpayments.R.id.loyalty_redeem_item_view;
    public static final int message_view = com.solvibex.skrillpayments.R.id.message_view;
    public static final int nestedScrollView = com.solvibex.skrillpayments.R.id.nested_scroll_view;
    public static final int primaryText = com.solvibex.skrillpayments.R.id.primary_text;
    /**
     * progressBar and labeledProgressBar are separate ids, so a lookup for one will not find a
     * view declared with the other.
     */
    public static final int progressBar = com.solvibex.skrillpayments.R.id.progress_bar;
    public static final int labeledProgressBar = com.solvibex.skrillpayments.R.id.labeled_progress_bar;
    public static final int radioGroup = com.solvibex.skrillpayments.R.id.radio_group;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int redirectionItem = com.solvibex.skrillpayments.R.id.redirection_item;
    /**
     * scrollView and nestedScrollView map scroll_view and nested_scroll_view, which are two
     * different ids.
     */
    public static final int scrollView = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int scroll_list_recycler_view = com.solvibex.skrillpayments.R.id.scroll_list_recycler_view;
    public static final int secondDetailsItem = com.solvibex.skrillpayments.R.id.second_details_item;
    public static final int secondGroup = com.solvibex.skrillpayments.R.id.second_group;
    public static final int secondaryText = com.solvibex.skrillpayments.R.id.secondary_text;
    public static final int selectionButton = com.solvibex.skrillpayments.R.id.selection_button;
    public static final int separatorView = com.solvibex.skrillpayments.R.id.separator_view;
    /**
     * skeletonView and fragmentListSkeletonView are separate ids and are not interchangeable in
     * lookups.
     */
    public static final int skeletonView = com.solvibex.skrillpayments.R.id.skeleton_view;
    public static final int status_action_item_view = com.solvibex.skrillpayments.R.id.status_action_item_view;
    public static final int switchView = com.solvibex.skrillpayments.R.id.switch_view;
    public static final int text_view = com.solvibex.skrillpayments.R.id.text_view;
    public static final int thirdDetailsItem = com.solvibex.skrillpayments.R.id.third_details_item;
    /**
     * titleHeader and titleText map title_header and title_text, and primaryText and secondaryText
     * above are another pair of separate text ids.
     */
    public static final int titleHeader = com.solvibex.skrillpayments.R.id.title_header;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int toolbarLayout = com.solvibex.skrillpayments.R.id.toolbar_layout;
    public static final int viewPager = com.solvibex.skrillpayments.R.id.view_pager;
    /**
     * voucherCode in this group is the R.id value, not LayoutIds.voucherCode, which is an R.layout
     * id.
     */
    public static final int voucherButton = com.solvibex.skrillpayments.R.id.voucher_button;
    public static final int voucherCode = com.solvibex.skrillpayments.R.id.voucher_code;
    public static final int voucherContentLayout = com.solvibex.skrillpayments.R.id.voucher_content_layout;
    public static final int voucherSubtitleText = com.solvibex.skrillpayments.R.id.voucher_subtitle_text;
    public static final int voucherTitleText = com.solvibex.skrillpayments.R.id.voucher_title_text;
}
