/*
 * Lists view id resources as static int constants, one per id, in alphabetical order. Each is
 * named as the camelCase form of its resource name, so body_container becomes bodyContainer. An id
 * resource can be declared in several layouts, so which view a constant reaches depends on the
 * root it is looked up from.
 */
package app.analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    /**
     * Private so this constants-only class is never instantiated; without it Java would add a
     * public no-argument constructor.
     */
    private ViewIds() {
    }

    /**
     * Values are constant ints copied into callers at compile time, so callers need a rebuild when
     * an id changes. A new id should keep its alphabetical position and the camelCase naming.
     */
    public static final int barrier = com.solvibex.skrillpayments.R.id.barrier;
    public static final int bodyContainer = com.solvibex.skrillpayments.R.id.body_container;
    public static final int bottomHeader = com.solvibex.skrillpayments.R.id.bottom_header;
    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int card = com.solvibex.skrillpayments.R.id.card;
    public static final int cardItem = com.solvibex.skrillpayments.R.id.card_item;
    public static final int chartPanel = com.solvibex.skrillpayments.R.id.chart_panel;
    public static final int columnChart = com.solvibex.skrillpayments.R.id.column_chart;
    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int dataGroup = com.solvibex.skrillpayments.R.id.data_group;
    public static final int detailsContainer = com.solvibex.skrillpayments.R.id.details_container;
    /**
     * The First, Second and Third suffixes recur across the details, label, legend, value, panel
     * icon, summary icon and recycler ids. A new numbered id should follow the same suffix pattern
     * so that its name still maps onto its resource name.
     */
    public static final int detailsFirst = com.solvibex.skrillpayments.R.id.details_first;
    public static final int detailsSecond = com.solvibex.skrillpayments.R.id.details_second;
    public static final int detailsSectionHeader = com.solvibex.skrillpayments.R.id.details_section_header;
    public static final int detailsThird = com.solvibex.skrillpayments.R.id.details_third;
    public static final int disclaimer = com.solvibex.skrillpayments.R.id.disclaimer;
    public static final int donutChart = com.solvibex.skrillpayments.R.id.donut_chart;
    public static final int footerContainer = com.solvibex.skrillpayments.R.id.footer_container;
    public static final int footerText = com.solvibex.skrillpayments.R.id.footer_text;
    public static final int headerContainer = com.solvibex.skrillpayments.R.id.header_container;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int item = com.solvibex.skrillpayments.R.id.item;
    public static final int itemContainer = com.solvibex.skrillpayments.R.id.item_container;
    public static final int itemDivider = com.solvibex.skrillpayments.R.id.item_divider;
    /**
     * label, cardItem and listItem share names with LayoutIds fields that hold layout ids. Both
     * kinds are plain ints, so passing one where the other is meant compiles but points at a
     * different resource.
     */
    public static final int label = com.solvibex.skrillpayments.R.id.label;
    public static final int labelFirst = com.solvibex.skrillpayments.R.id.label_first;
    public static final int labelSecond = com.solvibex.skrillpayments.R.id.label_second;
    public static final int labelThird = com.solvibex.skrillpayments.R.id.label_third;
    public static final int legendContainer = com.solvibex.skrillpayments.R.id.legend_container;
    public static final int legendFirst = com.solvibex.skrillpayments.R.id.legend_first;
    public static final int legendSecond = com.solvibex.skrillpayments.R.id.legend_second;
    public static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    public static final int panelEmptyState = com.solvibex.skrillpayments.R.id.panel_empty_state;
    public static final int panelIconFirst = com.solvibex.skrillpayments.R.id.panel_icon_first;
    public static final int panelIconSecond = com.solvibex.skrillpayments.R.id.panel_icon_second;
    /**
     * pieChart, donutChart and columnChart are separate ids, so each chart view is looked up with
     * its own constant.
     */
    public static final int pieChart = com.solvibex.skrillpayments.R.id.pie_chart;
    public static final int recyclerFirst = com.solvibex.skrillpayments.R.id.recycler_first;
    public static final int recyclerSecond = com.solvibex.skrillpayments.R.id.recycler_second;
    public static final int subtitleText = com.solvibex.skrillpayments.R.id.subtitle_text;
    public static final int summaryContainer = com.solvibex.skrillpayments.R.id.summary_container;
    public static final int summaryDivider = com.solvibex.skrillpayments.R.id.summary_divider;
    public static final int summaryEmptyState = com.solvibex.skrillpayments.R.id.summary_empty_state;
    public static final int summaryIconFirst = com.solvibex.skrillpayments.R.id.summary_icon_first;
    public static final int summaryIconSecond = com.solvibex.skrillpayments.R.id.summary_icon_second;
    public static final int summarySectionHeader = com.solvibex.skrillpayments.R.id.summary_section_header;
    public static final int switcher = com.solvibex.skrillpayments.R.id.switcher;
    public static final int switcherIcon = com.solvibex.skrillpayments.R.id.switcher_icon;
    public static final int tabs = com.solvibex.skrillpayments.R.id.tabs;
    /**
     * title, titleCard and titleText, like value and valueText, are distinct ids. A lookup matches
     * the exact id only, so a view declared as title_text is not found through title.
     */
    public static final int title = com.solvibex.skrillpayments.R.id.title;
    public static final int titleCard = com.solvibex.skrillpayments.R.id.title_card;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    public static final int topHeader = com.solvibex.skrillpayments.R.id.top_header;
    public static final int valueFirst = com.solvibex.skrillpayments.R.id.value_first;
    public static final int valueSecond = com.solvibex.skrillpayments.R.id.value_second;
    public static final int valueText = com.solvibex.skrillpayments.R.id.value_text;
    public static final int valueThird = com.solvibex.skrillpayments.R.id.value_third;
}
