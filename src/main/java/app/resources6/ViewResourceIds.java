/*
 * Gathers view id constants under field names so other code can refer to them through one class
 * with no instance and no methods. There are two kinds of field. Literal int values are
 * compile-time constants that the compiler copies into every class reading them. Fields that take
 * their value from com.solvibex.skrillpayments.R.id are constant expressions only if that R field
 * is one. Nothing here is computed or changed at run time.
 */
package app.resources6;

/**
 * All fields are public static final. The literal fields come first, grouped by name suffix, and
 * the R.id aliases follow.
 */
public final class ViewResourceIds {
    /**
     * Names ending in 0 rise strictly from viewIdA0 = 2131429508 to viewIdR0 = 2131429895. Because
     * these are literals, a caller compiled against them keeps the old number until it is
     * recompiled, so changing a value here needs its readers rebuilt too.
     */
    public static final int viewIdA0 = 2131429508;
    public static final int viewIdB0 = 2131429522;
    public static final int viewIdC0 = 2131429531;
    public static final int viewIdD0 = 2131429532;
    public static final int viewIdE0 = 2131429595;
    public static final int viewIdF0 = 2131429606;
    public static final int viewIdG0 = 2131429612;
    public static final int viewIdH0 = 2131429626;
    public static final int viewIdI0 = 2131429628;
    public static final int viewIdJ0 = 2131429630;
    public static final int viewIdK0 = 2131429722;
    public static final int viewIdL0 = 2131429765;
    public static final int viewIdM0 = 2131429776;
    public static final int viewIdN0 = 2131429796;
    public static final int viewIdO0 = 2131429880;
    public static final int viewIdP0 = 2131429881;
    public static final int viewIdQ0 = 2131429888;
    public static final int viewIdR0 = 2131429895;

    /**
     * The unsuffixed group holds lower numbers than the 0 group declared above it, from viewIdA =
     * 2131428094 up to viewIdR = 2131428634. Source order has no effect on the values, since each
     * is a constant expression fixed at compile time.
     */
    public static final int viewIdA = 2131428094;
    public static final int viewIdB = 2131428245;
    public static final int viewIdC = 2131428247;
    public static final int viewIdD = 2131428344;
    public static final int viewIdE = 2131428364;
    public static final int viewIdF = 2131428365;
    public static final int viewIdG = 2131428366;
    public static final int viewIdH = 2131428371;
    public static final int viewIdI = 2131428382;
    public static final int viewIdJ = 2131428383;
    public static final int viewIdK = 2131428510;
    public static final int viewIdL = 2131428512;
    public static final int viewIdM = 2131428590;
    public static final int viewIdN = 2131428605;
    public static final int viewIdO = 2131428608;
    public static final int viewIdP = 2131428628;
    public static final int viewIdQ = 2131428630;
    public static final int viewIdR = 2131428634;

    /**
     * viewIdS continues the unsuffixed run just above viewIdR: 2131428685 follows 2131428634, and
     * the run ends at viewIdZ = 2131428938.
     */
    public static final int viewIdS = 2131428685;
    public static final int viewIdT = 2131428817;
    public static final int viewIdU = 2131428897;
    public static final int viewIdV = 2131428903;
    public static final int viewIdW = 2131428910;
    public static final int viewIdX = 2131428911;
    public static final int viewIdY = 2131428913;
    public static final int viewIdZ = 2131428938;

    /**
     * viewIdS0 = 2131429929 picks up above viewIdR0 = 2131429895, so A0 through Z0 form one rising
     * run that ends at viewIdZ0 = 2131430244.
     */
    public static final int viewIdS0 = 2131429929;
    public static final int viewIdT0 = 2131429930;
    public static final int viewIdU0 = 2131430100;
    public static final int viewIdV0 = 2131430121;
    public static final int viewIdW0 = 2131430135;
    public static final int viewIdX0 = 2131430142;
    public static final int viewIdY0 = 2131430191;
    public static final int viewIdZ0 = 2131430244;

    /**
     * viewIdA1 and viewIdB1 are adjacent numbers, 2131430389 and 2131430390, and viewIdB1 is the
     * largest literal in the class.
     */
    public static final int viewIdA1 = 2131430389;
    public static final int viewIdB1 = 2131430390;

    /**
     * The Lower series starts with the smallest literal here, viewIdLowerA = 2131427424. Sorted by
     * value, the series interleave: LowerA to LowerZ sit below viewIdA, LowerA0 to LowerZ0 between
     * viewIdZ and viewIdA0, and LowerA1 to LowerZ1 between viewIdZ0 and viewIdA1. Every literal in
     * the class is distinct, so all of them can label cases of one switch; two labels with the
     * same value would not compile.
     */
    public static final int viewIdLowerA = 2131427424;
    public static final int viewIdLowerB = 2131427491;
    public static final int viewIdLowerC = 2131427492;
    public static final int viewIdLowerD = 2131427494;
    public static final int viewIdLowerE = 2131427565;
    public static final int viewIdLowerF = 2131427648;
    public static final int viewIdLowerG = 2131427685;
    public static final int viewIdLowerH = 2131427687;

    /**
     * viewIdLowerI = 2131427688 is one above viewIdLowerH = 2131427687, so the blank line between
     * them splits adjacent values and the grouping in source is only visual.
     */
    public static final int viewIdLowerI = 2131427688;
    public static final int viewIdLowerJ = 2131427700;
    public static final int viewIdLowerK = 2131427703;
    public static final int viewIdLowerL = 2131427704;
    public static final int viewIdLowerM = 2131427722;
    public static final int viewIdLowerN = 2131427855;
    public static final int viewIdLowerO = 2131427872;
    public static final int viewIdLowerP = 2131427910;

    /**
     * viewIdLowerZ = 2131428029 ends the unsuffixed Lower run, and its last three values,
     * 2131428027 to 2131428029, are consecutive.
     */
    public static final int viewIdLowerQ = 2131427951;
    public static final int viewIdLowerR = 2131427953;
    public static final int viewIdLowerS = 2131427979;
    public static final int viewIdLowerT = 2131427983;
    public static final int viewIdLowerU = 2131428007;
    public static final int viewIdLowerV = 2131428020;
    public static final int viewIdLowerW = 2131428024;
    public static final int viewIdLowerX = 2131428027;
    public static final int viewIdLowerY = 2131428028;
    public static final int viewIdLowerZ = 2131428029;

    /**
     * The Lower 0 run starts at viewIdLowerA0 = 2131428951, and D0 through H0, 2131429007 to
     * 2131429011, step by exactly one.
     */
    public static final int viewIdLowerA0 = 2131428951;
    public static final int viewIdLowerB0 = 2131428970;
    public static final int viewIdLowerC0 = 2131428972;
    public static final int viewIdLowerD0 = 2131429007;
    public static final int viewIdLowerE0 = 2131429008;
    public static final int viewIdLowerF0 = 2131429009;
    public static final int viewIdLowerG0 = 2131429010;
    public static final int viewIdLowerH0 = 2131429011;

    public static final int viewIdLowerI0 = 2131429038;
    public static final int viewIdLowerJ0 = 2131429116;
    public static final int viewIdLowerK0 = 2131429166;
    public static final int viewIdLowerL0 = 2131429239;
    public static final int viewIdLowerM0 = 2131429306;
    public static final int viewIdLowerN0 = 2131429448;
    public static final int viewIdLowerO0 = 2131429451;
    public static final int viewIdLowerP0 = 2131429453;

    /**
     * viewIdLowerP0 = 2131429453 and viewIdLowerQ0 = 2131429454 are consecutive across the blank
     * line, and the run closes at viewIdLowerZ0 = 2131429498, just below viewIdA0.
     */
    public static final int viewIdLowerQ0 = 2131429454;
    public static final int viewIdLowerR0 = 2131429456;
    public static final int viewIdLowerS0 = 2131429464;
    public static final int viewIdLowerT0 = 2131429473;
    public static final int viewIdLowerU0 = 2131429488;
    public static final int viewIdLowerV0 = 2131429492;
    public static final int viewIdLowerW0 = 2131429495;
    public static final int viewIdLowerX0 = 2131429496;
    public static final int viewIdLowerY0 = 2131429497;
    public static final int viewIdLowerZ0 = 2131429498;

    /**
     * From viewIdLowerA1 = 2131430287 each later name in this block and the next two adds exactly
     * one, up to viewIdLowerX1 = 2131430310. That is 23 above A1, for the 24th letter.
     */
    public static final int viewIdLowerA1 = 2131430287;
    public static final int viewIdLowerB1 = 2131430288;
    public static final int viewIdLowerC1 = 2131430289;
    public static final int viewIdLowerD1 = 2131430290;
    public static final int viewIdLowerE1 = 2131430291;
    public static final int viewIdLowerF1 = 2131430292;
    public static final int viewIdLowerG1 = 2131430293;
    public static final int viewIdLowerH1 = 2131430294;

    public static final int viewIdLowerI1 = 2131430295;
    public static final int viewIdLowerJ1 = 2131430296;
    public static final int viewIdLowerK1 = 2131430297;
    public static final int viewIdLowerL1 = 2131430298;
    public static final int viewIdLowerM1 = 2131430299;
    public static final int viewIdLowerN1 = 2131430300;
    public static final int viewIdLowerO1 = 2131430301;
    public static final int viewIdLowerP1 = 2131430302;

    public static final int viewIdLowerQ1 = 2131430303;
    public static final int viewIdLowerR1 = 2131430304;
    public static final int viewIdLowerS1 = 2131430305;
    public static final int viewIdLowerT1 = 2131430306;
    public static final int viewIdLowerU1 = 2131430307;
    public static final int viewIdLowerV1 = 2131430308;
    public static final int viewIdLowerW1 = 2131430309;
    public static final int viewIdLowerX1 = 2131430310;
    /**
     * viewIdLowerY1 = 2131430336 and viewIdLowerZ1 = 2131430366 break the step of one: counting on
     * from X1 = 2131430310 would give 2131430311 and 2131430312. A Lower1 value therefore cannot
     * be found past X1 by adding a letter offset to viewIdLowerA1.
     */
    public static final int viewIdLowerY1 = 2131430336;
    public static final int viewIdLowerZ1 = 2131430366;
    /**
     * From here each field copies a value from com.solvibex.skrillpayments.R.id, so it always
     * equals that R field. The fields are listed in alphabetical order of the R.id resource name,
     * not of the Java name. Most Java names are camelCase forms of that name, while a few, such as
     * collapsing_toolbar and primary_header, keep it as is.
     */
    public static final int actionBarrier = com.solvibex.skrillpayments.R.id.action_barrier;
    public static final int actionButton = com.solvibex.skrillpayments.R.id.action_button;
    public static final int actionImage = com.solvibex.skrillpayments.R.id.action_image;
    public static final int actionSubtitle = com.solvibex.skrillpayments.R.id.action_subtitle;
    public static final int actionTitle = com.solvibex.skrillpayments.R.id.action_title;
    /**
     * appBar and app_bar both read R.id.app_bar, so they hold the same value and code using either
     * name refers to the same id.
     */
    public static final int appBar = com.solvibex.skrillpayments.R.id.app_bar;
    public static final int app_bar = com.solvibex.skrillpayments.R.id.app_bar;
    public static final int barrier = com.solvibex.skrillpayments.R.id.barrier;
    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int buttonGroup = com.solvibex.skrillpayments.R.id.button_group;
    public static final int card = com.solvibex.skrillpayments.R.id.card;
    public static final int cardContent = com.solvibex.skrillpayments.R.id.card_content;
    /**
     * cardFirstRecyclerView and cardSecondRecyclerView read two different R.id fields, as do
     * firstRecyclerView and secondRecyclerView, so each pair has two names rather than two aliases
     * of one field.
     */
    public static final int cardFirstRecyclerView = com.solvibex.skrillpayments.R.id.card_first_recycler_view;
    public static final int cardHeader = com.solvibex.skrillpayments.R.id.card_header;
    public static final int cardSecondRecyclerView = com.solvibex.skrillpayments.R.id.card_second_recycler_view;
    public static final int cardView = com.solvibex.skrillpayments.R.id.card_view;
    public static final int cardWithContainer = com.solvibex.skrillpayments.R.id.card_with_container;
    public static final int carousel = com.solvibex.skrillpayments.R.id.carousel;
    public static final int carouselViewPager = com.solvibex.skrillpayments.R.id.carousel_view_pager;
    public static final int collapsing_toolbar = com.solvibex.skrillpayments.R.id.collapsing_toolbar;
    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int containerCard = com.solvibex.skrillpayments.R.id.container_card;
    public static final int containerIcon = com.solvibex.skrillpayments.R.id.container_icon;
    public static final int containerListItem = com.solvibex.skrillpayments.R.id.container_list_item;
    public static final int containerView = com.solvibex.skrillpayments.R.id.container_view;
    public static final int contentLayout = com.solvibex.skrillpayments.R.id.content_layout;
    public static final int contentSwitcher = com.solvibex.skrillpayments.R.id.content_switcher;
    public static final int detailRecycler = com.solvibex.skrillpayments.R.id.detail_recycler;
    public static final int detailSkeleton = com.solvibex.skrillpayments.R.id.detail_skeleton;
    public static final int divider = com.solvibex.skrillpayments.R.id.divider;
    public static final int emptyState = com.solvibex.skrillpayments.R.id.empty_state;
    public static final int emptyStateImage = com.solvibex.skrillpayments.R.id.empty_state_image;
    public static final int firstListItem = com.solvibex.skrillpayments.R.id.first_list_item;
    public static final int firstRecyclerView = com.solvibex.skrillpayments.R.id.first_recycler_view;
    public static final int firstSkeleton = com.solvibex.skrillpayments.R.id.first_skeleton;
    public static final int firstSkeletonRow = com.solvibex.skrillpayments.R.id.first_skeleton_row;
    public static final int footer = com.solvibex.skrillpayments.R.id.footer;
    public static final int footerGroup = com.solvibex.skrillpayments.R.id.footer_group;
    public static final int genericListItem = com.solvibex.skrillpayments.R.id.generic_list_item;
    public static final int guideline = com.solvibex.skrillpayments.R.id.guideline;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int iconView = com.solvibex.skrillpayments.R.id.icon_view;
    public static final int image = com.solvibex.skrillpayments.R.id.image;
    public static final int imageDescription = com.solvibex.skrillpayments.R.id.image_description;
    public static final int imageDescriptionLayout = com.solvibex.skrillpayments.R.id.image_description_layout;
    public static final int info = com.solvibex.skrillpayments.R.id.info;
    public static final int itemContainer = com.solvibex.skrillpayments.R.id.item_container;
    public static final int itemIcon = com.solvibex.skrillpayments.R.id.item_icon;
    public static final int leagueToolbar = com.solvibex.skrillpayments.R.id.league_toolbar;
    public static final int levels_header = com.solvibex.skrillpayments.R.id.levels_header;
    public static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    public static final int listItemContainer = com.solvibex.skrillpayments.R.id.list_item_container;
    public static final int listItemView = com.solvibex.skrillpayments.R.id.list_item_view;
    public static final int matchVoting = com.solvibex.skrillpayments.R.id.match_voting;
    public static final int primary_header = com.solvibex.skrillpayments.R.id.primary_header;
    public static final int progressBar = com.solvibex.skrillpayments.R.id.progress_bar;
    public static final int progressButton = com.solvibex.skrillpayments.R.id.progress_button;
    public static final int progressGroup = com.solvibex.skrillpayments.R.id.progress_group;
    public static final int progressText = com.solvibex.skrillpayments.R.id.progress_text;
    public static final int recyclerSkeleton = com.solvibex.skrillpayments.R.id.recycler_skeleton;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int scrollHeader = com.solvibex.skrillpayments.R.id.scroll_header;
    public static final int scrollView = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int secondCardWithContainer = com.solvibex.skrillpayments.R.id.second_card_with_container;
    public static final int secondListItem = com.solvibex.skrillpayments.R.id.second_list_item;
    public static final int secondRecyclerView = com.solvibex.skrillpayments.R.id.second_recycler_view;
    public static final int secondSkeleton = com.solvibex.skrillpayments.R.id.second_skeleton;
    public static final int secondSkeletonRow = com.solvibex.skrillpayments.R.id.second_skeleton_row;
    public static final int secondary_header = com.solvibex.skrillpayments.R.id.secondary_header;
    public static final int sectionHeader = com.solvibex.skrillpayments.R.id.section_header;
    public static final int sectionHeaderView = com.solvibex.skrillpayments.R.id.section_header_view;
    public static final int separator = com.solvibex.skrillpayments.R.id.separator;
    public static final int skeleton = com.solvibex.skrillpayments.R.id.skeleton;
    public static final int skeletonContainer = com.solvibex.skrillpayments.R.id.skeleton_container;
    public static final int skeletonEighth = com.solvibex.skrillpayments.R.id.skeleton_eighth;
    public static final int skeletonFifth = com.solvibex.skrillpayments.R.id.skeleton_fifth;
    public static final int skeletonFifthItem = com.solvibex.skrillpayments.R.id.skeleton_fifth_item;
    public static final int skeletonFirst = com.solvibex.skrillpayments.R.id.skeleton_first;
    public static final int skeletonFirstItem = com.solvibex.skrillpayments.R.id.skeleton_first_item;
    public static final int skeletonFourth = com.solvibex.skrillpayments.R.id.skeleton_fourth;
    public static final int skeletonFourthItem = com.solvibex.skrillpayments.R.id.skeleton_fourth_item;
    /**
     * The numbered skeleton fields map one to one onto R.id fields with the same digit: FrameItem1
     * to 5, Item1 to 7 and ListItem1 to 7. Each name differs from its resource name only in case
     * and underscores.
     */
    public static final int skeletonFrameItem1 = com.solvibex.skrillpayments.R.id.skeleton_frame_item1;
    public static final int skeletonFrameItem2 = com.solvibex.skrillpayments.R.id.skeleton_frame_item2;
    public static final int skeletonFrameItem3 = com.solvibex.skrillpayments.R.id.skeleton_frame_item3;
    public static final int skeletonFrameItem4 = com.solvibex.skrillpayments.R.id.skeleton_frame_item4;
    public static final int skeletonFrameItem5 = com.solvibex.skrillpayments.R.id.skeleton_frame_item5;
    public static final int skeletonItem1 = com.solvibex.skrillpayments.R.id.skeleton_item1;
    public static final int skeletonItem2 = com.solvibex.skrillpayments.R.id.skeleton_item2;
    public static final int skeletonItem3 = com.solvibex.skrillpayments.R.id.skeleton_item3;
    public static final int skeletonItem4 = com.solvibex.skrillpayments.R.id.skeleton_item4;
    public static final int skeletonItem5 = com.solvibex.skrillpayments.R.id.skeleton_item5;
    public static final int skeletonItem6 = com.solvibex.skrillpayments.R.id.skeleton_item6;
    public static final int skeletonItem7 = com.solvibex.skrillpayments.R.id.skeleton_item7;
    public static final int skeletonLayout = com.solvibex.skrillpayments.R.id.skeleton_layout;
    public static final int skeletonListItem1 = com.solvibex.skrillpayments.R.id.skeleton_list_item1;
    public static final int skeletonListItem2 = com.solvibex.skrillpayments.R.id.skeleton_list_item2;
    public static final int skeletonListItem3 = com.solvibex.skrillpayments.R.id.skeleton_list_item3;
    public static final int skeletonListItem4 = com.solvibex.skrillpayments.R.id.skeleton_list_item4;
    public static final int skeletonListItem5 = com.solvibex.skrillpayments.R.id.skeleton_list_item5;
    public static final int skeletonListItem6 = com.solvibex.skrillpayments.R.id.skeleton_list_item6;
    public static final int skeletonListItem7 = com.solvibex.skrillpayments.R.id.skeleton_list_item7;
    public static final int skeletonNinth = com.solvibex.skrillpayments.R.id.skeleton_ninth;
    public static final int skeletonSecond = com.solvibex.skrillpayments.R.id.skeleton_second;
    public static final int skeletonSecondItem = com.solvibex.skrillpayments.R.id.skeleton_second_item;
    public static final int skeletonSeventh = com.solvibex.skrillpayments.R.id.skeleton_seventh;
    public static final int skeletonSixth = com.solvibex.skrillpayments.R.id.skeleton_sixth;
    public static final int skeletonTenth = com.solvibex.skrillpayments.R.id.skeleton_tenth;
    public static final int skeletonThird = com.solvibex.skrillpayments.R.id.skeleton_third;
    public static final int skeletonThirdItem = com.solvibex.skrillpayments.R.id.skeleton_third_item;
    public static final int summaryLabel = com.solvibex.skrillpayments.R.id.summary_label;
    public static final int summaryList = com.solvibex.skrillpayments.R.id.summary_list;
    public static final int switchView = com.solvibex.skrillpayments.R.id.switch_view;
    public static final int switcher = com.solvibex.skrillpayments.R.id.switcher;
    public static final int tabPager = com.solvibex.skrillpayments.R.id.tab_pager;
    public static final int tableStandings = com.solvibex.skrillpayments.R.id.table_standings;
    public static final int tabs = com.solvibex.skrillpayments.R.id.tabs;
    public static final int thirdSkeletonRow = com.solvibex.skrillpayments.R.id.third_skeleton_row;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int toolbarLayout = com.solvibex.skrillpayments.R.id.toolbar_layout;
    public static final int toolbarTitle = com.solvibex.skrillpayments.R.id.toolbar_title;
    public static final int topDivider = com.solvibex.skrillpayments.R.id.top_divider;
}
