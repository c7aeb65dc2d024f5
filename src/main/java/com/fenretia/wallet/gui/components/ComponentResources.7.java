package com.fenretia.wallet.gui.components;

/**
 * Holds int resource ids grouped by resource kind in the nested classes string, style and
 * styleable. Every field is public static final. The class is final, and string and style have
 * only private constructors, so neither of those nested classes can be instantiated.
 */
public final class ComponentResources {

  public static final class string {
    /**
     * The alphabetical position of a code gives its offset from CURRENCY_AED. CURRENCY_EUR is 48
     * entries later, so its value is 2132082941 + 48 = 2132082989, as assigned below.
     */
    public static final int CURRENCY_AED;
    public static final int CURRENCY_AFN;
    public static final int CURRENCY_ALL;
    public static final int CURRENCY_AMD;
    public static final int CURRENCY_ANG;
    public static final int CURRENCY_AOA;
    public static final int CURRENCY_ARS;
    public static final int CURRENCY_AUD;
    public static final int CURRENCY_AWG;
    public static final int CURRENCY_AZN;
    public static final int CURRENCY_BAM;
    public static final int CURRENCY_BBD;
    public static final int CURRENCY_BDT;
    public static final int CURRENCY_BGN;
    public static final int CURRENCY_BHD;
    public static final int CURRENCY_BIF;
    public static final int CURRENCY_BMD;
    public static final int CURRENCY_BND;
    public static final int CURRENCY_BOB;
    public static final int CURRENCY_BOV;
    public static final int CURRENCY_BRL;
    public static final int CURRENCY_BSD;
    public static final int CURRENCY_BTN;
    public static final int CURRENCY_BWP;
    public static final int CURRENCY_BYN;
    public static final int CURRENCY_BZD;
    public static final int CURRENCY_CAD;
    public static final int CURRENCY_CDF;
    public static final int CURRENCY_CHE;
    public static final int CURRENCY_CHF;
    public static final int CURRENCY_CHW;
    public static final int CURRENCY_CLF;
    public static final int CURRENCY_CLP;
    public static final int CURRENCY_CNY;
    public static final int CURRENCY_COP;
    public static final int CURRENCY_COU;
    public static final int CURRENCY_CRC;
    public static final int CURRENCY_CUC;
    public static final int CURRENCY_CUP;
    public static final int CURRENCY_CVE;
    public static final int CURRENCY_CZK;
    public static final int CURRENCY_DJF;
    public static final int CURRENCY_DKK;
    public static final int CURRENCY_DOP;
    public static final int CURRENCY_DZD;
    public static final int CURRENCY_EGP;
    public static final int CURRENCY_ERN;
    public static final int CURRENCY_ETB;
    public static final int CURRENCY_EUR;
    public static final int CURRENCY_FJD;
    public static final int CURRENCY_FKP;
    public static final int CURRENCY_GBP;
    public static final int CURRENCY_GEL;
    public static final int CURRENCY_GHS;
    public static final int CURRENCY_GIP;
    public static final int CURRENCY_GMD;
    public static final int CURRENCY_GNF;
    public static final int CURRENCY_GTQ;
    public static final int CURRENCY_GYD;
    public static final int CURRENCY_HKD;
    public static final int CURRENCY_HNL;
    public static final int CURRENCY_HRK;
    public static final int CURRENCY_HTG;
    public static final int CURRENCY_HUF;
    public static final int CURRENCY_IDR;
    public static final int CURRENCY_ILS;
    public static final int CURRENCY_INR;
    public static final int CURRENCY_IQD;
    public static final int CURRENCY_IRR;
    public static final int CURRENCY_ISK;
    public static final int CURRENCY_JMD;
    public static final int CURRENCY_JOD;
    public static final int CURRENCY_JPY;
    public static final int CURRENCY_KES;
    public static final int CURRENCY_KGS;
    public static final int CURRENCY_KHR;
    public static final int CURRENCY_KMF;
    public static final int CURRENCY_KRW;
    public static final int CURRENCY_KWD;
    public static final int CURRENCY_KYD;
    public static final int CURRENCY_KZT;
    public static final int CURRENCY_LBP;
    public static final int CURRENCY_LKR;
    public static final int CURRENCY_LRD;
    public static final int CURRENCY_LSL;
    public static final int CURRENCY_LYD;
    public static final int CURRENCY_MAD;
    public static final int CURRENCY_MDL;
    public static final int CURRENCY_MGA;
    public static final int CURRENCY_MKD;
    public static final int CURRENCY_MMK;
    public static final int CURRENCY_MNT;
    public static final int CURRENCY_MOP;
    public static final int CURRENCY_MRO;
    public static final int CURRENCY_MUR;
    public static final int CURRENCY_MVR;
    public static final int CURRENCY_MWK;
    public static final int CURRENCY_MXN;
    public static final int CURRENCY_MXV;
    public static final int CURRENCY_MYR;
    public static final int CURRENCY_MZN;
    public static final int CURRENCY_NAD;
    public static final int CURRENCY_NGN;
    public static final int CURRENCY_NIO;
    public static final int CURRENCY_NOK;
    public static final int CURRENCY_NPR;
    public static final int CURRENCY_NZD;
    public static final int CURRENCY_OMR;
    public static final int CURRENCY_PAB;
    public static final int CURRENCY_PEN;
    public static final int CURRENCY_PGK;
    public static final int CURRENCY_PHP;
    public static final int CURRENCY_PKR;
    public static final int CURRENCY_PLN;
    public static final int CURRENCY_PYG;
    public static final int CURRENCY_QAR;
    public static final int CURRENCY_RON;
    public static final int CURRENCY_RSD;
    public static final int CURRENCY_RUB;
    public static final int CURRENCY_RWF;
    public static final int CURRENCY_SAR;
    public static final int CURRENCY_SBD;
    public static final int CURRENCY_SCR;
    public static final int CURRENCY_SDG;
    public static final int CURRENCY_SEK;
    public static final int CURRENCY_SGD;
    public static final int CURRENCY_SHP;
    public static final int CURRENCY_SLL;
    public static final int CURRENCY_SOS;
    public static final int CURRENCY_SRD;
    public static final int CURRENCY_SSP;
    public static final int CURRENCY_STD;
    public static final int CURRENCY_SVC;
    public static final int CURRENCY_SYP;
    public static final int CURRENCY_SZL;
    public static final int CURRENCY_THB;
    public static final int CURRENCY_TJS;
    public static final int CURRENCY_TMT;
    public static final int CURRENCY_TND;
    public static final int CURRENCY_TOP;
    public static final int CURRENCY_TRY;
    public static final int CURRENCY_TTD;
    public static final int CURRENCY_TWD;
    public static final int CURRENCY_TZS;
    public static final int CURRENCY_UAH;
    public static final int CURRENCY_UGX;
    public static final int CURRENCY_USD;
    public static final int CURRENCY_USN;
    public static final int CURRENCY_UYI;
    public static final int CURRENCY_UYU;
    public static final int CURRENCY_UZS;
    public static final int CURRENCY_VEF;
    public static final int CURRENCY_VND;
    public static final int CURRENCY_VUV;
    public static final int CURRENCY_WST;
    public static final int CURRENCY_XAF;
    public static final int CURRENCY_XCD;
    public static final int CURRENCY_XOF;
    public static final int CURRENCY_XPF;
    public static final int CURRENCY_YER;
    public static final int CURRENCY_ZAR;
    public static final int CURRENCY_ZMW;
    public static final int CURRENCY_ZWL;
    /**
     * The non-currency ids start here. All of them are assigned in the static block except
     * widgets_delete and widgets_edit.
     */
    public static final int account_locked;
    public static final int action_profile;
    public static final int cancel;
    public static final int contact_us;
    public static final int continue_button;
    public static final int could_not_select_file_error;
    public static final int current_count_and_size;
    public static final int date_picker_done_button;
    public static final int empty;
    public static final int error;
    public static final int file_add_restrictions;
    public static final int file_already_selected_error;
    public static final int file_picker_title;
    public static final int grant_permission_error;
    public static final int help_button_title;
    public static final int infocards_got_it;
    public static final int login_account_is_restricted_message;
    public static final int no_apps_error;
    public static final int no_internet_connection_detected_please_check_your_settings_and_retry;
    public static final int ok;
    public static final int placeholder_amount;
    public static final int psw_add_message;
    public static final int psw_claim;
    public static final int psw_message;
    public static final int psw_your_profit;
    public static final int resilience_alert_message;
    public static final int resilience_alert_title;
    public static final int resilience_message_screen_message;
    public static final int resilience_message_screen_title;
    public static final int restriction_state_permanently_closed;
    public static final int session_expired;
    public static final int session_expired_dialog_button;
    public static final int session_expired_dialog_message;
    public static final int session_expired_dialog_title;
    public static final int skp_web_error_key_general_error;
    public static final int timeout_request_description;
    public static final int up_to_count_and_size;
    /**
     * This id and widgets_edit are written inline, unlike their neighbours, so they are
     * compile-time constants. Java copies 2132087949 and 2132087952 into every class that reads
     * them, and a caller sees a new value only after it is recompiled. The five widgets_ ids from
     * 2132087949 to 2132087953 are consecutive even though they mix both forms.
     */
    public static final int widgets_delete = 2132087949;
    public static final int widgets_description_duplicate_account;
    public static final int widgets_duplicate_account;
    public static final int widgets_edit = 2132087952;
    public static final int widgets_logout;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
      // The currency ids are consecutive and in the same alphabetical order as their declarations.
      // CURRENCY_AED is 2132082941, each following code adds one, and CURRENCY_ZWL ends the run at
      // 2132082941 + 162 = 2132083103, so there are 163 entries. Because they are assigned in this
      // block, none of them can be a case label in a switch statement.
      CURRENCY_AED = 2132082941;
      CURRENCY_AFN = 2132082942;
      CURRENCY_ALL = 2132082943;
      CURRENCY_AMD = 2132082944;
      CURRENCY_ANG = 2132082945;
      CURRENCY_AOA = 2132082946;
      CURRENCY_ARS = 2132082947;
      CURRENCY_AUD = 2132082948;
      CURRENCY_AWG = 2132082949;
      CURRENCY_AZN = 2132082950;
      CURRENCY_BAM = 2132082951;
      CURRENCY_BBD = 2132082952;
      CURRENCY_BDT = 2132082953;
      CURRENCY_BGN = 2132082954;
      CURRENCY_BHD = 2132082955;
      CURRENCY_BIF = 2132082956;
      CURRENCY_BMD = 2132082957;
      CURRENCY_BND = 2132082958;
      CURRENCY_BOB = 2132082959;
      CURRENCY_BOV = 2132082960;
      CURRENCY_BRL = 2132082961;
      CURRENCY_BSD = 2132082962;
      CURRENCY_BTN = 2132082963;
      CURRENCY_BWP = 2132082964;
      CURRENCY_BYN = 2132082965;
      CURRENCY_BZD = 2132082966;
      CURRENCY_CAD = 2132082967;
      CURRENCY_CDF = 2132082968;
      CURRENCY_CHE = 2132082969;
      CURRENCY_CHF = 2132082970;
      CURRENCY_CHW = 2132082971;
      CURRENCY_CLF = 2132082972;
      CURRENCY_CLP = 2132082973;
      CURRENCY_CNY = 2132082974;
      CURRENCY_COP = 2132082975;
      CURRENCY_COU = 2132082976;
      CURRENCY_CRC = 2132082977;
      CURRENCY_CUC = 2132082978;
      CURRENCY_CUP = 2132082979;
      CURRENCY_CVE = 2132082980;
      CURRENCY_CZK = 2132082981;
      CURRENCY_DJF = 2132082982;
      CURRENCY_DKK = 2132082983;
      CURRENCY_DOP = 2132082984;
      CURRENCY_DZD = 2132082985;
      CURRENCY_EGP = 2132082986;
      CURRENCY_ERN = 2132082987;
      CURRENCY_ETB = 2132082988;
      CURRENCY_EUR = 2132082989;
      CURRENCY_FJD = 2132082990;
      CURRENCY_FKP = 2132082991;
      CURRENCY_GBP = 2132082992;
      CURRENCY_GEL = 2132082993;
      CURRENCY_GHS = 2132082994;
      CURRENCY_GIP = 2132082995;
      CURRENCY_GMD = 2132082996;
      CURRENCY_GNF = 2132082997;
      CURRENCY_GTQ = 2132082998;
      CURRENCY_GYD = 2132082999;
      CURRENCY_HKD = 2132083000;
      CURRENCY_HNL = 2132083001;
      CURRENCY_HRK = 2132083002;
      CURRENCY_HTG = 2132083003;
      CURRENCY_HUF = 2132083004;
      CURRENCY_IDR = 2132083005;
      CURRENCY_ILS = 2132083006;
      CURRENCY_INR = 2132083007;
      CURRENCY_IQD = 2132083008;
      CURRENCY_IRR = 2132083009;
      CURRENCY_ISK = 2132083010;
      CURRENCY_JMD = 2132083011;
      CURRENCY_JOD = 2132083012;
      CURRENCY_JPY = 2132083013;
      CURRENCY_KES = 2132083014;
      CURRENCY_KGS = 2132083015;
      CURRENCY_KHR = 2132083016;
      CURRENCY_KMF = 2132083017;
      CURRENCY_KRW = 2132083018;
      CURRENCY_KWD = 2132083019;
      CURRENCY_KYD = 2132083020;
      CURRENCY_KZT = 2132083021;
      CURRENCY_LBP = 2132083022;
      CURRENCY_LKR = 2132083023;
      CURRENCY_LRD = 2132083024;
      CURRENCY_LSL = 2132083025;
      CURRENCY_LYD = 2132083026;
      CURRENCY_MAD = 2132083027;
      CURRENCY_MDL = 2132083028;
      CURRENCY_MGA = 2132083029;
      CURRENCY_MKD = 2132083030;
      CURRENCY_MMK = 2132083031;
      CURRENCY_MNT = 2132083032;
      CURRENCY_MOP = 2132083033;
      CURRENCY_MRO = 2132083034;
      CURRENCY_MUR = 2132083035;
      CURRENCY_MVR = 2132083036;
      CURRENCY_MWK = 2132083037;
      CURRENCY_MXN = 2132083038;
      CURRENCY_MXV = 2132083039;
      CURRENCY_MYR = 2132083040;
      CURRENCY_MZN = 2132083041;
      CURRENCY_NAD = 2132083042;
      CURRENCY_NGN = 2132083043;
      CURRENCY_NIO = 2132083044;
      CURRENCY_NOK = 2132083045;
      CURRENCY_NPR = 2132083046;
      CURRENCY_NZD = 2132083047;
      CURRENCY_OMR = 2132083048;
      CURRENCY_PAB = 2132083049;
      CURRENCY_PEN = 2132083050;
      CURRENCY_PGK = 2132083051;
      CURRENCY_PHP = 2132083052;
      CURRENCY_PKR = 2132083053;
      CURRENCY_PLN = 2132083054;
      CURRENCY_PYG = 2132083055;
      CURRENCY_QAR = 2132083056;
      CURRENCY_RON = 2132083057;
      CURRENCY_RSD = 2132083058;
      CURRENCY_RUB = 2132083059;
      CURRENCY_RWF = 2132083060;
      CURRENCY_SAR = 2132083061;
      CURRENCY_SBD = 2132083062;
      CURRENCY_SCR = 2132083063;
      CURRENCY_SDG = 2132083064;
      CURRENCY_SEK = 2132083065;
      CURRENCY_SGD = 2132083066;
      CURRENCY_SHP = 2132083067;
      CURRENCY_SLL = 2132083068;
      CURRENCY_SOS = 2132083069;
      CURRENCY_SRD = 2132083070;
      CURRENCY_SSP = 2132083071;
      CURRENCY_STD = 2132083072;
      CURRENCY_SVC = 2132083073;
      CURRENCY_SYP = 2132083074;
      CURRENCY_SZL = 2132083075;
      CURRENCY_THB = 2132083076;
      CURRENCY_TJS = 2132083077;
      CURRENCY_TMT = 2132083078;
      CURRENCY_TND = 2132083079;
      CURRENCY_TOP = 2132083080;
      CURRENCY_TRY = 2132083081;
      CURRENCY_TTD = 2132083082;
      CURRENCY_TWD = 2132083083;
      CURRENCY_TZS = 2132083084;
      CURRENCY_UAH = 2132083085;
      CURRENCY_UGX = 2132083086;
      CURRENCY_USD = 2132083087;
      CURRENCY_USN = 2132083088;
      CURRENCY_UYI = 2132083089;
      CURRENCY_UYU = 2132083090;
      CURRENCY_UZS = 2132083091;
      CURRENCY_VEF = 2132083092;
      CURRENCY_VND = 2132083093;
      CURRENCY_VUV = 2132083094;
      CURRENCY_WST = 2132083095;
      CURRENCY_XAF = 2132083096;
      CURRENCY_XCD = 2132083097;
      CURRENCY_XOF = 2132083098;
      CURRENCY_XPF = 2132083099;
      CURRENCY_YER = 2132083100;
      CURRENCY_ZAR = 2132083101;
      CURRENCY_ZMW = 2132083102;
      CURRENCY_ZWL = 2132083103;
      // The ids after the currency block are not contiguous; for example, account_locked is
      // 2132083139 and action_profile is 2132083146. Offset arithmetic from one id to the next
      // stops being valid after CURRENCY_ZWL.
      account_locked = 2132083139;
      action_profile = 2132083146;
      cancel = 2132083399;
      contact_us = 2132083551;
      continue_button = 2132083553;
      could_not_select_file_error = 2132083571;
      current_count_and_size = 2132084087;
      date_picker_done_button = 2132084140;
      empty = 2132084478;
      error = 2132084485;
      file_add_restrictions = 2132084513;
      file_already_selected_error = 2132084514;
      file_picker_title = 2132084515;
      grant_permission_error = 2132084569;
      help_button_title = 2132084642;
      infocards_got_it = 2132084877;
      login_account_is_restricted_message = 2132085407;
      no_apps_error = 2132086082;
      no_internet_connection_detected_please_check_your_settings_and_retry = 2132086084;
      ok = 2132086109;
      placeholder_amount = 2132086404;
      psw_add_message = 2132086937;
      psw_claim = 2132086938;
      psw_message = 2132086939;
      psw_your_profit = 2132086940;
      resilience_alert_message = 2132087072;
      resilience_alert_title = 2132087073;
      resilience_message_screen_message = 2132087074;
      resilience_message_screen_title = 2132087075;
      restriction_state_permanently_closed = 2132087079;
      session_expired = 2132087258;
      session_expired_dialog_button = 2132087259;
      session_expired_dialog_message = 2132087260;
      session_expired_dialog_title = 2132087261;
      skp_web_error_key_general_error = 2132087293;
      timeout_request_description = 2132087450;
      up_to_count_and_size = 2132087691;
      widgets_description_duplicate_account = 2132087950;
      widgets_duplicate_account = 2132087951;
      widgets_logout = 2132087953;
    }

    /**
     * Only static ids live in string, so the private constructor rules out instances.
     */
    private string() {}
  }

  /**
   * Most ids here are inline constants that callers compile in. The four left blank
   * (DatePickerDialog, FenretiaAlertDialog, RoundedBottomSheet and Theme_Bain) get their values in
   * the static block below.
   */
  public static final class style {
    public static final int Bain_TabLayout = 2132148239;
    public static final int Bain_ThemeOverlay_AppCompat_BaseActionBar = 2132148240;
    public static final int Bain_ThemeOverlay_AppCompat_TransparentActionBar = 2132148241;
    public static final int DatePickerDialog;
    public static final int KeyboardCellBackspace = 2132148600;
    public static final int KeyboardCellBottomLeft = 2132148601;
    public static final int KeyboardCellSkrill = 2132148602;
    public static final int KeyboardCellSkrillTheme = 2132148603;
    public static final int FenretiaAlertDialog;
    public static final int PinEntryStyle = 2132148633;
    public static final int PinLineStyle = 2132148634;
    public static final int RoundedBottomSheet;
    /**
     * RoundedBottomSheetBackground, at 2132148726, sits one above RoundedBottomSheet at
     * 2132148725. The first is inlined into callers, while the second is read at run time.
     */
    public static final int RoundedBottomSheetBackground = 2132148726;
    public static final int SpinnerThemePrimary = 2132148836;
    public static final int TemplateView_Description = 2132148838;
    public static final int TemplateView_Title = 2132148839;
    public static final int TextAppearance_Button_ActionPrimaryNormal = 2132148889;
    public static final int Theme_Bain;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu_Primary = 2132149649;

    static {
      // These four style ids are assigned here rather than inline, so they are read from this
      // class at run time. Unlike the inline ids around them, they cannot be used as switch case
      // labels.
      DatePickerDialog = 2132148572;
      FenretiaAlertDialog = 2132148631;
      RoundedBottomSheet = 2132148725;
      Theme_Bain = 2132149031;
    }

    /**
     * Only static ids live in style, so the private constructor rules out instances.
     */
    private style() {}
  }

  /**
   * These values are zero-based positions, not resource ids. Each view's group starts again at 0
   * and counts in alphabetical order of attribute name; for example, AmountInputView runs from
   * amount at 0 to inputEnabled at 9. Readers must use the index with the matching view prefix:
   * AssetPriceView_icon is 7, while ButtonWithImageView_icon is 1.
   */
  public static final class styleable {
    /**
     * AcknowledgeButton's four indices run 0 to 3 in declaration order. Changing one value makes
     * every read through that name return a different attribute.
     */
    public static final int AcknowledgeButton_acknowledgeButtonEnabled = 0;
    public static final int AcknowledgeButton_acknowledgeButtonLabelText = 1;
    public static final int AcknowledgeButton_acknowledgeButtonTitle = 2;
    public static final int AcknowledgeButton_acknowledgeButtonType = 3;
    public static final int AmountInputView_amount = 0;
    public static final int AmountInputView_coinImgSrc = 1;
    public static final int AmountInputView_currencyImageType = 2;
    public static final int AmountInputView_currencyImgSrc = 3;
    public static final int AmountInputView_currencyText = 4;
    public static final int AmountInputView_dropDownEnabled = 5;
    public static final int AmountInputView_hasDropDown = 6;
    public static final int AmountInputView_helperTextLeft = 7;
    public static final int AmountInputView_helperTextRight = 8;
    public static final int AmountInputView_inputEnabled = 9;
    /**
     * AssetPriceView has the largest group, with thirteen attributes at indices 0 to 12.
     */
    public static final int AssetPriceView_assetName = 0;
    public static final int AssetPriceView_captionText = 1;
    public static final int AssetPriceView_change = 2;
    public static final int AssetPriceView_changeState = 3;
    public static final int AssetPriceView_chartState = 4;
    public static final int AssetPriceView_emptyStateText = 5;
    public static final int AssetPriceView_errorText = 6;
    public static final int AssetPriceView_icon = 7;
    public static final int AssetPriceView_isArrowVisible = 8;
    public static final int AssetPriceView_isIconVisible = 9;
    public static final int AssetPriceView_lineColor = 10;
    public static final int AssetPriceView_price = 11;
    public static final int AssetPriceView_subtitle = 12;
    /**
     * BadgeView has only two attributes, so badgeSize is 0 and badgeState is 1.
     */
    public static final int BadgeView_badgeSize = 0;
    public static final int BadgeView_badgeState = 1;
    /**
     * The footer attributes take indices 0 to 2 ahead of the header ones at 3 and 4 because
     * "footer" sorts before "header".
     */
    public static final int BottomSheetListView_footerIcon = 0;
    public static final int BottomSheetListView_footerText = 1;
    public static final int BottomSheetListView_footerVisibility = 2;
    public static final int BottomSheetListView_headerIcon = 3;
    public static final int BottomSheetListView_headerText = 4;
    /**
     * ButtonWithImageView's five indices run 0 to 4, ordered alignment, icon, iconPosition,
     * isEnabled, text.
     */
    public static final int ButtonWithImageView_alignment = 0;
    public static final int ButtonWithImageView_icon = 1;
    public static final int ButtonWithImageView_iconPosition = 2;
    public static final int ButtonWithImageView_isEnabled = 3;
    public static final int ButtonWithImageView_text = 4;
  }
}
