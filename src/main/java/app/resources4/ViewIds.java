/*
 * Int constants used as view ids: lettered series fixed as literals, then fields copied from R.id.
 * No logic; each value is only a key for views.
 */
package app.resources4;

/**
 * View id resources of this module.
 */
public final class ViewIds {
  /**
   * Literals are compile-time constants, copied into any class that reads them, so a changed value
   * needs its readers recompiled. By value the series rise in this order: lower plain, upper
   * plain, lower 0, upper 0, lower 1, upper 1.
   */
  public static final int idLowerA = 2131427423;

  public static final int idLowerA0 = 2131428525;

  public static final int idLowerA1 = 2131429892;

  /**
   * The gaps are uneven: A→B is 5 (2131427423 to 2131427428), but B→C is 137. No id can be found
   * by adding an offset to a neighbour.
   */
  public static final int idLowerB = 2131427428;

  public static final int idLowerB0 = 2131428597;

  public static final int idLowerB1 = 2131429893;

  public static final int idLowerC = 2131427565;

  public static final int idLowerC0 = 2131428605;

  public static final int idLowerC1 = 2131429894;

  public static final int idLowerD = 2131427568;

  public static final int idLowerD0 = 2131428606;

  public static final int idLowerD1 = 2131429905;

  public static final int idLowerE = 2131427583;

  public static final int idLowerE0 = 2131428617;

  public static final int idLowerE1 = 2131429937;

  public static final int idLowerF = 2131427595;

  public static final int idLowerF0 = 2131428628;

  public static final int idLowerF1 = 2131429941;

  public static final int idLowerG = 2131427603;

  public static final int idLowerG0 = 2131428634;

  public static final int idLowerG1 = 2131429956;

  public static final int idLowerH = 2131427609;

  public static final int idLowerH0 = 2131428641;

  public static final int idLowerH1 = 2131429965;

  public static final int idLowerI = 2131427619;

  public static final int idLowerI0 = 2131428642;

  public static final int idLowerI1 = 2131429966;

  public static final int idLowerJ = 2131427622;

  public static final int idLowerJ0 = 2131428699;

  public static final int idLowerJ1 = 2131429969;

  public static final int idLowerK = 2131427625;

  public static final int idLowerK0 = 2131428705;

  public static final int idLowerK1 = 2131429994;

  public static final int idLowerL = 2131427630;

  public static final int idLowerL0 = 2131428706;

  public static final int idLowerL1 = 2131429995;

  public static final int idLowerM = 2131427641;

  public static final int idLowerM0 = 2131428720;

  public static final int idLowerM1 = 2131430003;

  public static final int idLowerN = 2131427643;

  public static final int idLowerN0 = 2131428731;

  public static final int idLowerN1 = 2131430005;

  public static final int idLowerO = 2131427658;

  public static final int idLowerO0 = 2131428737;

  public static final int idLowerO1 = 2131430006;

  /**
   * Each letter's plain, 0 and 1 ids sit in separate series, so ids for the same letter are far
   * apart in value.
   */
  public static final int idLowerP = 2131427660;

  public static final int idLowerP0 = 2131428738;

  public static final int idLowerP1 = 2131430018;

  public static final int idLowerQ = 2131427667;

  public static final int idLowerQ0 = 2131428739;

  public static final int idLowerQ1 = 2131430025;

  public static final int idLowerR = 2131427668;

  public static final int idLowerR0 = 2131428760;

  public static final int idLowerR1 = 2131430030;

  public static final int idLowerS = 2131427675;

  public static final int idLowerS0 = 2131428783;

  public static final int idLowerS1 = 2131430051;

  public static final int idLowerT = 2131427676;

  public static final int idLowerT0 = 2131428799;

  public static final int idLowerT1 = 2131430056;

  public static final int idLowerU = 2131427687;

  public static final int idLowerU0 = 2131428845;

  public static final int idLowerU1 = 2131430057;

  public static final int idLowerV = 2131427719;

  public static final int idLowerV0 = 2131428881;

  public static final int idLowerV1 = 2131430062;

  public static final int idLowerW = 2131427740;

  public static final int idLowerW0 = 2131428951;

  public static final int idLowerW1 = 2131430065;

  public static final int idLowerX = 2131427828;

  public static final int idLowerX0 = 2131428952;

  public static final int idLowerX1 = 2131430095;

  public static final int idLowerY = 2131427838;

  public static final int idLowerY0 = 2131428954;

  public static final int idLowerY1 = 2131430109;

  public static final int idLowerZ = 2131427844;

  public static final int idLowerZ0 = 2131428966;

  public static final int idLowerZ1 = 2131430126;

  /**
   * The upper plain series starts above the lower one: idLowerZ 2131427844 < idUpperA 2131427880.
   */
  public static final int idUpperA = 2131427880;

  public static final int idUpperA0 = 2131428968;

  /**
   * Starts the upper "1" series, which comes right after idLowerZ1 = 2131430126.
   */
  public static final int idUpperA1 = 2131430156;

  public static final int idUpperB = 2131428049;

  public static final int idUpperB0 = 2131428975;

  public static final int idUpperB1 = 2131430213;

  public static final int idUpperC = 2131428094;

  public static final int idUpperC0 = 2131428977;

  public static final int idUpperC1 = 2131430216;

  public static final int idUpperD = 2131428095;

  public static final int idUpperD0 = 2131428995;

  public static final int idUpperD1 = 2131430225;

  public static final int idUpperE = 2131428116;

  public static final int idUpperE0 = 2131429001;

  public static final int idUpperE1 = 2131430226;

  public static final int idUpperF = 2131428121;

  public static final int idUpperF0 = 2131429065;

  public static final int idUpperF1 = 2131430232;

  public static final int idUpperG = 2131428122;

  public static final int idUpperG0 = 2131429083;

  public static final int idUpperG1 = 2131430239;

  public static final int idUpperH = 2131428131;

  public static final int idUpperH0 = 2131429166;

  public static final int idUpperH1 = 2131430244;

  public static final int idUpperI = 2131428134;

  public static final int idUpperI0 = 2131429169;

  public static final int idUpperI1 = 2131430253;

  public static final int idUpperJ = 2131428137;

  public static final int idUpperJ0 = 2131429347;

  public static final int idUpperJ1 = 2131430327;

  public static final int idUpperK = 2131428146;

  public static final int idUpperK0 = 2131429413;

  public static final int idUpperK1 = 2131430347;

  public static final int idUpperL = 2131428147;

  public static final int idUpperL0 = 2131429424;

  public static final int idUpperL1 = 2131430360;

  public static final int idUpperM = 2131428155;

  public static final int idUpperM0 = 2131429441;

  public static final int idUpperM1 = 2131430363;

  public static final int idUpperN = 2131428156;

  public static final int idUpperN0 = 2131429461;

  public static final int idUpperN1 = 2131430369;

  public static final int idUpperO = 2131428157;

  public static final int idUpperO0 = 2131429467;

  public static final int idUpperO1 = 2131430381;

  public static final int idUpperP = 2131428158;

  public static final int idUpperP0 = 2131429617;

  public static final int idUpperP1 = 2131430382;

  public static final int idUpperQ = 2131428198;

  public static final int idUpperQ0 = 2131429618;

  /**
   * idUpperQ1 = 2131430388 is the largest literal here and the last of the upper "1" series.
   */
  public static final int idUpperQ1 = 2131430388;

  /**
   * From R to Z the upper letters have only plain and 0 ids; code that expects three ids per
   * letter must stop the 1 series at Q.
   */
  public static final int idUpperR = 2131428250;

  public static final int idUpperR0 = 2131429619;

  public static final int idUpperS = 2131428273;

  public static final int idUpperS0 = 2131429630;

  public static final int idUpperT = 2131428327;

  public static final int idUpperT0 = 2131429632;

  public static final int idUpperU = 2131428376;

  public static final int idUpperU0 = 2131429640;

  public static final int idUpperV = 2131428384;

  public static final int idUpperV0 = 2131429673;

  public static final int idUpperW = 2131428385;

  public static final int idUpperW0 = 2131429677;

  public static final int idUpperX = 2131428386;

  public static final int idUpperX0 = 2131429755;

  public static final int idUpperY = 2131428512;

  public static final int idUpperY0 = 2131429839;

  /**
   * idUpperZ = 2131428524 sits one below idLowerA0 = 2131428525, where the lower 0 series begins.
   */
  public static final int idUpperZ = 2131428524;

  /**
   * The largest 0-series value, just below idLowerA1 = 2131429892, where the lower 1 series
   * begins.
   */
  public static final int idUpperZ0 = 2131429888;
  /**
   * From here the values come from R.id when the class is initialised, and the fields are sorted
   * by Java name.
   */
  public static final int acceptTermsField = com.solvibex.skrillpayments.R.id.accept_terms_field;
  public static final int addCardContainer = com.solvibex.skrillpayments.R.id.add_card_container;
  public static final int amountField = com.solvibex.skrillpayments.R.id.amount_field;
  /**
   * Holds an R.id value even though it is named animation; it is a view id, unlike the R.anim
   * entries in AttrIds.
   */
  public static final int animation = com.solvibex.skrillpayments.R.id.animation;
  public static final int bankDetailsButton = com.solvibex.skrillpayments.R.id.bank_details_button;
  public static final int bankDetailsList = com.solvibex.skrillpayments.R.id.bank_details_list;
  public static final int bankDetailsScrollView = com.solvibex.skrillpayments.R.id.bank_details_scroll_view;
  public static final int bankDetailsText = com.solvibex.skrillpayments.R.id.bank_details_text;
  public static final int button = com.solvibex.skrillpayments.R.id.button;
  public static final int buttonImageTextButton = com.solvibex.skrillpayments.R.id.button_image_text_button;
  public static final int buttonImageTextImage = com.solvibex.skrillpayments.R.id.button_image_text_image;
  public static final int buttonImageTextText = com.solvibex.skrillpayments.R.id.button_image_text_text;
  public static final int consents = com.solvibex.skrillpayments.R.id.consents;
  public static final int deliveryMethodField = com.solvibex.skrillpayments.R.id.delivery_method_field;
  public static final int detailsButton = com.solvibex.skrillpayments.R.id.details_button;
  /**
   * Each numbered constant points at its own resource (details_group1, details_row1 and so on), so
   * the numbers cannot be computed from a base id plus an index.
   */
  public static final int detailsGroup1 = com.solvibex.skrillpayments.R.id.details_group1;
  public static final int detailsGroup2 = com.solvibex.skrillpayments.R.id.details_group2;
  public static final int detailsGroup3 = com.solvibex.skrillpayments.R.id.details_group3;
  public static final int detailsHeader1 = com.solvibex.skrillpayments.R.id.details_header1;
  public static final int detailsHeader2 = com.solvibex.skrillpayments.R.id.details_header2;
  public static final int detailsRow1 = com.solvibex.skrillpayments.R.id.details_row1;
  public static final int detailsRow2 = com.solvibex.skrillpayments.R.id.details_row2;
  public static final int detailsRow3 = com.solvibex.skrillpayments.R.id.details_row3;
  public static final int detailsRow4 = com.solvibex.skrillpayments.R.id.details_row4;
  /**
   * The row series runs 1 to 9 with no gaps; adding detailsRow10 needs a matching details_row10
   * resource.
   */
  public static final int detailsRow5 = com.solvibex.skrillpayments.R.id.details_row5;
  public static final int detailsRow6 = com.solvibex.skrillpayments.R.id.details_row6;
  public static final int detailsRow7 = com.solvibex.skrillpayments.R.id.details_row7;
  public static final int detailsRow8 = com.solvibex.skrillpayments.R.id.details_row8;
  public static final int detailsRow9 = com.solvibex.skrillpayments.R.id.details_row9;
  public static final int detailsSummary = com.solvibex.skrillpayments.R.id.details_summary;
  public static final int disclaimerView = com.solvibex.skrillpayments.R.id.disclaimer_view;
  public static final int doubleInputFirst = com.solvibex.skrillpayments.R.id.double_input_first;
  public static final int doubleInputSecond = com.solvibex.skrillpayments.R.id.double_input_second;
  public static final int editFormCaption = com.solvibex.skrillpayments.R.id.edit_form_caption;
  public static final int editFormDivider = com.solvibex.skrillpayments.R.id.edit_form_divider;
  public static final int editFormEditText = com.solvibex.skrillpayments.R.id.edit_form_edit_text;
  public static final int editFormFooter = com.solvibex.skrillpayments.R.id.edit_form_footer;
  public static final int editFormIcon = com.solvibex.skrillpayments.R.id.edit_form_icon;
  public static final int editFormSubtitle = com.solvibex.skrillpayments.R.id.edit_form_subtitle;
  public static final int editFormTitle = com.solvibex.skrillpayments.R.id.edit_form_title;
  public static final int editFormTwoImageText = com.solvibex.skrillpayments.R.id.edit_form_two_image_text;
  public static final int firstButton = com.solvibex.skrillpayments.R.id.first_button;
  public static final int firstImage = com.solvibex.skrillpayments.R.id.first_image;
  public static final int firstText = com.solvibex.skrillpayments.R.id.first_text;
  public static final int formImageWithDescription = com.solvibex.skrillpayments.R.id.form_image_with_description;
  public static final int formLabel = com.solvibex.skrillpayments.R.id.form_label;
  public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
  public static final int header = com.solvibex.skrillpayments.R.id.header;
  public static final int imageDescriptionButtonGroup = com.solvibex.skrillpayments.R.id.image_description_button_group;
  public static final int imageDescriptionDivider = com.solvibex.skrillpayments.R.id.image_description_divider;
  public static final int imageDescriptionImage = com.solvibex.skrillpayments.R.id.image_description_image;
  public static final int imageDescriptionRow1 = com.solvibex.skrillpayments.R.id.image_description_row1;
  public static final int imageDescriptionRow2 = com.solvibex.skrillpayments.R.id.image_description_row2;
  public static final int imageDescriptionScroll = com.solvibex.skrillpayments.R.id.image_description_scroll;
  public static final int imageDescriptionSectionHeader = com.solvibex.skrillpayments.R.id.image_description_section_header;
  public static final int imageDescriptionToolbar = com.solvibex.skrillpayments.R.id.image_description_toolbar;
  public static final int imageWithDescription = com.solvibex.skrillpayments.R.id.image_with_description;
  public static final int includedLayout = com.solvibex.skrillpayments.R.id.included_layout;
  public static final int inputFormButton = com.solvibex.skrillpayments.R.id.input_form_button;
  public static final int inputFrameInput = com.solvibex.skrillpayments.R.id.input_frame_input;
  public static final int inputPanelInput = com.solvibex.skrillpayments.R.id.input_panel_input;
  public static final int inputView = com.solvibex.skrillpayments.R.id.input_view;
  public static final int label = com.solvibex.skrillpayments.R.id.label;
  public static final int linearLayout = com.solvibex.skrillpayments.R.id.linear_layout;
  public static final int linksLabel = com.solvibex.skrillpayments.R.id.links_label;
  public static final int linksLabelView = com.solvibex.skrillpayments.R.id.links_label_view;
  public static final int linksListButton = com.solvibex.skrillpayments.R.id.links_list_button;
  public static final int linksRecyclerView = com.solvibex.skrillpayments.R.id.links_recycler_view;
  public static final int listSectionFirstHeader = com.solvibex.skrillpayments.R.id.list_section_first_header;
  public static final int listSectionFirstItem = com.solvibex.skrillpayments.R.id.list_section_first_item;
  public static final int listSectionSecondHeader = com.solvibex.skrillpayments.R.id.list_section_second_header;
  public static final int listSectionSecondItem = com.solvibex.skrillpayments.R.id.list_section_second_item;
  public static final int listSectionThirdItem = com.solvibex.skrillpayments.R.id.list_section_third_item;
  public static final int messageView = com.solvibex.skrillpayments.R.id.message_view;
  public static final int nestedScrollView = com.solvibex.skrillpayments.R.id.nested_scroll_view;
  public static final int pager = com.solvibex.skrillpayments.R.id.pager;
  public static final int paymentAmountButton = com.solvibex.skrillpayments.R.id.payment_amount_button;
  public static final int paymentAmountCheckbox = com.solvibex.skrillpayments.R.id.payment_amount_checkbox;
  public static final int paymentAmountDivider = com.solvibex.skrillpayments.R.id.payment_amount_divider;
  public static final int paymentAmountFirstText = com.solvibex.skrillpayments.R.id.payment_amount_first_text;
  public static final int paymentAmountLayout = com.solvibex.skrillpayments.R.id.payment_amount_layout;
  public static final int paymentAmountScrollView = com.solvibex.skrillpayments.R.id.payment_amount_scroll_view;
  public static final int paymentAmountSecondText = com.solvibex.skrillpayments.R.id.payment_amount_second_text;
  public static final int paymentAmountThirdText = com.solvibex.skrillpayments.R.id.payment_amount_third_text;
  public static final int primaryButton = com.solvibex.skrillpayments.R.id.primary_button;
  public static final int progressBar = com.solvibex.skrillpayments.R.id.progress_bar;
  public static final int receiveAmount = com.solvibex.skrillpayments.R.id.receive_amount;
  public static final int recyclerListButton = com.solvibex.skrillpayments.R.id.recycler_list_button;
  public static final int recyclerListView = com.solvibex.skrillpayments.R.id.recycler_list_view;
  public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
  /**
   * Keeps the resource's snake-case spelling, unlike its camel-case neighbours; use the name as
   * written.
   */
  public static final int root_container = com.solvibex.skrillpayments.R.id.root_container;
  public static final int scrollFormButton = com.solvibex.skrillpayments.R.id.scroll_form_button;
  public static final int scrollView = com.solvibex.skrillpayments.R.id.scroll_view;
  public static final int secondButton = com.solvibex.skrillpayments.R.id.second_button;
  public static final int secondImage = com.solvibex.skrillpayments.R.id.second_image;
  public static final int secondText = com.solvibex.skrillpayments.R.id.second_text;
  public static final int secondaryButton = com.solvibex.skrillpayments.R.id.secondary_button;
  public static final int sendAmount = com.solvibex.skrillpayments.R.id.send_amount;
  public static final int sourceList = com.solvibex.skrillpayments.R.id.source_list;
  public static final int spinner = com.solvibex.skrillpayments.R.id.spinner;
  public static final int subtitleText = com.solvibex.skrillpayments.R.id.subtitle_text;
  public static final int targetList = com.solvibex.skrillpayments.R.id.target_list;
  public static final int textView = com.solvibex.skrillpayments.R.id.text_view;
  public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
  public static final int titleView = com.solvibex.skrillpayments.R.id.title_view;
  /**
   * Each toolbar-related field points at a separate resource, so they do not stand in for one
   * another.
   */
  public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
  public static final int toolbarImageTextButton = com.solvibex.skrillpayments.R.id.toolbar_image_text_button;
  public static final int toolbarImageTextImage = com.solvibex.skrillpayments.R.id.toolbar_image_text_image;
  public static final int toolbarLayout = com.solvibex.skrillpayments.R.id.toolbar_layout;
  public static final int toolbarLinearLayout = com.solvibex.skrillpayments.R.id.toolbar_linear_layout;
  public static final int toolbarLinearTextButton = com.solvibex.skrillpayments.R.id.toolbar_linear_text_button;
  public static final int toolbarLinearTextLayout = com.solvibex.skrillpayments.R.id.toolbar_linear_text_layout;
  public static final int toolbarLinearTextText = com.solvibex.skrillpayments.R.id.toolbar_linear_text_text;
  public static final int tooltipDescription = com.solvibex.skrillpayments.R.id.tooltip_description;
  public static final int transparentToolbar = com.solvibex.skrillpayments.R.id.transparent_toolbar;
  public static final int twoButtonImage = com.solvibex.skrillpayments.R.id.two_button_image;
  public static final int twoButtonText = com.solvibex.skrillpayments.R.id.two_button_text;
  public static final int twoImageDivider = com.solvibex.skrillpayments.R.id.two_image_divider;
  public static final int twoImageFirstImage = com.solvibex.skrillpayments.R.id.two_image_first_image;
  public static final int twoImageSecondImage = com.solvibex.skrillpayments.R.id.two_image_second_image;
  public static final int twoImageTitle = com.solvibex.skrillpayments.R.id.two_image_title;
  /**
   * Another view id despite the animation in its name; it holds an R.id value.
   */
  public static final int voucherAnimation = com.solvibex.skrillpayments.R.id.voucher_animation;
  public static final int voucherCode = com.solvibex.skrillpayments.R.id.voucher_code;
}
