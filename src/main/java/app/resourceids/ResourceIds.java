/*
 * Names view ids from the app's generated R.id class: containers, inputs, selects, lists, toolbars
 * and dividers, plus a block of one- and two-letter ids. Several fields hold the same entry as
 * another field here or as a field of app.res3.ViewIds, so different names can compare equal. The
 * class has no state or logic; each field is a static final int set once at class initialization.
 */
package app.resourceids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * Private constructor: only the static fields are meant to be used.
     */
    private ResourceIds() {
    }

    /**
     * Capitalized short fields such as this one read the lowercase R.id entry with the same
     * letters.
     */
    public static final int A = com.solvibex.skrillpayments.R.id.a;
    public static final int C0 = com.solvibex.skrillpayments.R.id.c0;
    public static final int D = com.solvibex.skrillpayments.R.id.d;
    /**
     * I0 and i0 further down hold the same R.id.i0 entry. J0 and j0, M0 and m0, P0 and p0, and Z
     * and z are paired the same way, so each pair compares equal.
     */
    public static final int I0 = com.solvibex.skrillpayments.R.id.i0;
    public static final int J0 = com.solvibex.skrillpayments.R.id.j0;
    public static final int M0 = com.solvibex.skrillpayments.R.id.m0;
    public static final int O0 = com.solvibex.skrillpayments.R.id.o0;
    public static final int P0 = com.solvibex.skrillpayments.R.id.p0;
    public static final int Q = com.solvibex.skrillpayments.R.id.q;
    /**
     * A field named R means that within this class a bare R in an expression names this int, since
     * a Java variable obscures a type of the same name. Every initializer here must therefore keep
     * the fully qualified R class; a bare R.id reference would not compile.
     */
    public static final int R = com.solvibex.skrillpayments.R.id.r;
    public static final int S0 = com.solvibex.skrillpayments.R.id.s0;
    public static final int W0 = com.solvibex.skrillpayments.R.id.w0;
    public static final int X = com.solvibex.skrillpayments.R.id.x;
    public static final int Z = com.solvibex.skrillpayments.R.id.z;
    public static final int additionalSupportContainer = com.solvibex.skrillpayments.R.id.additional_support_container;
    /**
     * The R.id entry named amount_input. LayoutIds.amountInput shares the Java name but holds the
     * R.layout entry, so the two values differ.
     */
    public static final int amountInput = com.solvibex.skrillpayments.R.id.amount_input;
    public static final int barrier = com.solvibex.skrillpayments.R.id.barrier;
    public static final int bottomDivider = com.solvibex.skrillpayments.R.id.bottom_divider;
    public static final int browseTopicsContainer = com.solvibex.skrillpayments.R.id.browse_topics_container;
    public static final int cardView = com.solvibex.skrillpayments.R.id.card_view;
    public static final int chatFragmentContainer = com.solvibex.skrillpayments.R.id.chat_fragment_container;
    public static final int contentContainer = com.solvibex.skrillpayments.R.id.content_container;
    public static final int contentLayout = com.solvibex.skrillpayments.R.id.content_layout;
    public static final int detailActionButton = com.solvibex.skrillpayments.R.id.detail_action_button;
    public static final int detailFirstTitle = com.solvibex.skrillpayments.R.id.detail_first_title;
    /**
     * detailFragmentContainer and fragmentContainer below both hold R.id.fragment_container, the
     * same entry as app.res3.ViewIds.fragment_container, so lookups or transactions through any of
     * them target the same container.
     */
    public static final int detailFragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int detailGroup = com.solvibex.skrillpayments.R.id.detail_group;
    public static final int detailInput = com.solvibex.skrillpayments.R.id.detail_input;
    public static final int detailRecyclerView = com.solvibex.skrillpayments.R.id.detail_recycler_view;
    public static final int detailScrollView = com.solvibex.skrillpayments.R.id.detail_scroll_view;
    public static final int detailSecondTitle = com.solvibex.skrillpayments.R.id.detail_second_title;
    public static final int detailTextArea = com.solvibex.skrillpayments.R.id.detail_text_area;
    public static final int detailToolbar = com.solvibex.skrillpayments.R.id.detail_toolbar;
    /**
     * The R.id entry named disclaimer, unrelated to LayoutIds.disclaimer, which is the
     * contact_disclaimer layout.
     */
    public static final int disclaimer = com.solvibex.skrillpayments.R.id.disclaimer;
    public static final int e0 = com.solvibex.skrillpayments.R.id.e0;
    public static final int faqCategoriesContainer = com.solvibex.skrillpayments.R.id.faq_categories_container;
    public static final int filePicker = com.solvibex.skrillpayments.R.id.file_picker;
    public static final int firstGroup = com.solvibex.skrillpayments.R.id.first_group;
    /**
     * firstInput, secondInput and the three *Select fields match the fields of the same names in
     * app.res3.ViewIds.
     */
    public static final int firstInput = com.solvibex.skrillpayments.R.id.first_input;
    public static final int firstSelect = com.solvibex.skrillpayments.R.id.first_select;
    public static final int formScrollView = com.solvibex.skrillpayments.R.id.form_scroll_view;
    public static final int formTextArea = com.solvibex.skrillpayments.R.id.form_text_area;
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int i0 = com.solvibex.skrillpayments.R.id.i0;
    public static final int includedLayout = com.solvibex.skrillpayments.R.id.included_layout;
    public static final int j = com.solvibex.skrillpayments.R.id.j;
    public static final int j0 = com.solvibex.skrillpayments.R.id.j0;
    public static final int l = com.solvibex.skrillpayments.R.id.l;
    public static final int l0 = com.solvibex.skrillpayments.R.id.l0;
    public static final int linearLayout = com.solvibex.skrillpayments.R.id.linear_layout;
    public static final int listActionButton = com.solvibex.skrillpayments.R.id.list_action_button;
    public static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    public static final int listToolbar = com.solvibex.skrillpayments.R.id.list_toolbar;
    public static final int m0 = com.solvibex.skrillpayments.R.id.m0;
    public static final int n = com.solvibex.skrillpayments.R.id.n;
    public static final int o = com.solvibex.skrillpayments.R.id.o;
    public static final int p = com.solvibex.skrillpayments.R.id.p;
    public static final int p0 = com.solvibex.skrillpayments.R.id.p0;
    /**
     * Same R.id.pager entry as app.res3.ViewIds.pager.
     */
    public static final int pager = com.solvibex.skrillpayments.R.id.pager;
    public static final int q0 = com.solvibex.skrillpayments.R.id.q0;
    public static final int r0 = com.solvibex.skrillpayments.R.id.r0;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    /**
     * Equal to both redirectionSelect and redirection_select in app.res3.ViewIds.
     */
    public static final int redirectionSelect = com.solvibex.skrillpayments.R.id.redirection_select;
    public static final int replyMessageInput = com.solvibex.skrillpayments.R.id.reply_message_input;
    public static final int secondGroup = com.solvibex.skrillpayments.R.id.second_group;
    public static final int secondInput = com.solvibex.skrillpayments.R.id.second_input;
    public static final int secondSelect = com.solvibex.skrillpayments.R.id.second_select;
    /**
     * Same R.id.section_header entry as app.res3.ViewIds.sectionHeader, not the section_header
     * layout.
     */
    public static final int sectionHeader = com.solvibex.skrillpayments.R.id.section_header;
    public static final int separatorView = com.solvibex.skrillpayments.R.id.separator_view;
    public static final int submitButton = com.solvibex.skrillpayments.R.id.submit_button;
    public static final int thirdGroup = com.solvibex.skrillpayments.R.id.third_group;
    public static final int thirdSelect = com.solvibex.skrillpayments.R.id.third_select;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    /**
     * toolbar, listToolbar and detailToolbar are three distinct ids, so a lookup must use the one
     * the layout assigns.
     */
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int topDivider = com.solvibex.skrillpayments.R.id.top_divider;
    public static final int v = com.solvibex.skrillpayments.R.id.v;
    public static final int x0 = com.solvibex.skrillpayments.R.id.x0;
    public static final int y = com.solvibex.skrillpayments.R.id.y;
    public static final int y0 = com.solvibex.skrillpayments.R.id.y0;
    /**
     * Equal to Z near the top of the file; both read R.id.z.
     */
    public static final int z = com.solvibex.skrillpayments.R.id.z;
    public static final int z0 = com.solvibex.skrillpayments.R.id.z0;
}
