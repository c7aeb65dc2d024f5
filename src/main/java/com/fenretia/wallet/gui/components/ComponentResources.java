package com.fenretia.wallet.gui.components;

/**
 * Resource ID constants for the anim, animator, attr and bool groups.
 */
public final class ComponentResources {
    /**
     * The private constructor here and in each nested group keeps these holders from being
     * instantiated. They exist only to namespace the constants.
     */
    private ComponentResources() {
    }

    /**
     * Each nested group is named after one Android resource type. A new ID belongs in the group
     * matching the type of its resource, because code reads it by group name as well as constant
     * name.
     */
    public static final class anim {
        private anim() {
        }

        /**
         * Every constant here is a compile-time constant, so javac copies the number itself into
         * each class that reads it. Changing a value without recompiling those callers leaves them
         * holding the old number and pointing at the wrong resource.
         */
        public static final int anim_text_slide_down = 2130771980;
        /**
         * Values rise with the names but are not contiguous. anim_text_slide_down is 2130771980
         * and do_not_move is 2130772000, a gap of 20. A new entry's value must come from the
         * resource table the app is built with, not from filling a gap or taking the next integer.
         */
        public static final int do_not_move = 2130772000;
        public static final int enter_from_left = 2130772001;
        public static final int enter_from_right = 2130772002;
        public static final int exit_to_left = 2130772003;
        public static final int exit_to_right = 2130772004;
        public static final int scale_in = 2130772031;
        public static final int slide_down_slow = 2130772032;
        public static final int slide_from_left = 2130772033;
        public static final int slide_from_left_to_zero = 2130772034;
        public static final int slide_from_right = 2130772035;
        public static final int slide_from_right_exit = 2130772036;
        public static final int slide_from_right_to_zero = 2130772037;
        public static final int slide_from_zero_to_left = 2130772038;
        public static final int slide_from_zero_to_right = 2130772039;
        public static final int slide_up_slow = 2130772041;
        public static final int sliding_down = 2130772042;
        public static final int sliding_up = 2130772043;
    }

    /**
     * Only two animator IDs exist, appbar_always_elevated and appbar_not_elevated. Their values
     * are consecutive, 2130837504 and 2130837505.
     */
    public static final class animator {
        private animator() {
        }

        /**
         * Entries under animator are property-animator resources, a different resource type from
         * those under anim. An ID from one group cannot stand in for one from the other when an
         * animation is loaded.
         */
        public static final int appbar_always_elevated = 2130837504;
        public static final int appbar_not_elevated = 2130837505;
    }

    /**
     * Values must be unique across every group here, since two names sharing a number would
     * resolve to the same resource. All of them stay below Integer.MAX_VALUE (2147483647). The
     * largest, isLightTheme, is 2131034120, so an int holds each one without overflow.
     */
    public static final class attr {
        private attr() {
        }

        /**
         * This name and portfolioArrowState further down differ only in the case of the first
         * letter. They are separate attributes with separate values (2130968576 and 2130970008),
         * so neither may be dropped or merged as a duplicate.
         */
        public static final int PortfolioArrowState = 2130968576;
        public static final int acknowledgeButtonEnabled = 2130968580;
        public static final int acknowledgeButtonLabelText = 2130968581;
        public static final int acknowledgeButtonTitle = 2130968582;
        public static final int acknowledgeButtonType = 2130968583;
        public static final int actionIcon = 2130968598;
        public static final int actionText = 2130968620;
        public static final int alignment = 2130968635;
        public static final int amount = 2130968644;
        public static final int amountVisible = 2130968645;
        public static final int appBarTheme = 2130968652;
        public static final int areaContainerHint = 2130968655;
        public static final int areaErrorWithIcon = 2130968656;
        public static final int areaHelperText = 2130968657;
        public static final int areaText = 2130968658;
        public static final int areaTextHint = 2130968659;
        public static final int assetName = 2130968663;
        public static final int avatarIcon = 2130968675;
        public static final int avatarImg = 2130968676;
        public static final int backgroundColor = 2130968679;
        public static final int backgroundState = 2130968687;
        public static final int badgeIcon = 2130968693;
        public static final int badgeSize = 2130968697;
        public static final int badgeState = 2130968698;
        public static final int badgeType = 2130968703;
        public static final int basicDescription = 2130968717;
        public static final int bottomPadding = 2130968739;
        public static final int bottomSeparator = 2130968740;
        public static final int bottomSeparatorVisible = 2130968741;
        public static final int btnBackground = 2130968757;
        public static final int btnFont = 2130968758;
        public static final int btnTextAppearance = 2130968759;
        public static final int btnVerifyAddressText = 2130968760;
        public static final int btnVerifyIdText = 2130968761;
        public static final int buttonIcon = 2130968769;
        public static final int buttonText = 2130968778;
        public static final int buttonTitle = 2130968781;
        public static final int buttonType = 2130968782;
        public static final int cardBottomPadding = 2130968785;
        public static final int cardDisclaimerContent = 2130968787;
        public static final int cardDisclaimerContentType = 2130968788;
        public static final int cardDisclaimerText = 2130968789;
        public static final int cardDisclaimerType = 2130968790;
        public static final int cardLeftPadding = 2130968793;
        public static final int cardRightPadding = 2130968796;
        public static final int cardTopPadding = 2130968797;
        public static final int cardType = 2130968798;
        public static final int caseDate = 2130968812;
        public static final int caseId = 2130968813;
        public static final int caseStatus = 2130968814;
        public static final int caseTagText = 2130968815;
        public static final int categoryTitle = 2130968816;
        public static final int change = 2130968821;
        public static final int changeState = 2130968822;
        public static final int chartState = 2130968823;
        /**
         * The chart_ entries use underscores where most names here are camelCase. Each name must
         * match the declared attribute exactly, so they cannot be renamed for consistency without
         * renaming the attribute too.
         */
        public static final int chart_fillEndColor = 2130968824;
        public static final int chart_fillStartColor = 2130968825;
        public static final int chart_lineColor = 2130968826;
        public static final int chart_lineWidth = 2130968827;
        public static final int chipViewText = 2130968871;
        public static final int chipViewType = 2130968872;
        public static final int collapsedStateHeight = 2130968908;
        public static final int copiedStateText = 2130969034;
        public static final int cornerRadiusType = 2130969042;
        public static final int currencyImgSrc = 2130969057;
        public static final int currencyText = 2130969058;
        public static final int date = 2130969076;
        public static final int dateVisible = 2130969077;
        public static final int description = 2130969093;
        public static final int disclaimerText = 2130969105;
        public static final int disclaimerType = 2130969106;
        public static final int doubleCurrencyAmountLabelText = 2130969121;
        public static final int emptyStateText = 2130969156;
        public static final int endBottomText = 2130969160;
        public static final int endText = 2130969170;
        public static final int endTopText = 2130969171;
        public static final int errorText = 2130969186;
        public static final int expandedStateHeight = 2130969202;
        public static final int fontPath = 2130969285;
        public static final int footerIcon = 2130969297;
        public static final int footerText = 2130969298;
        public static final int footerVisibility = 2130969299;
        public static final int hasAlpha = 2130969325;
        public static final int hasDropDown = 2130969326;
        public static final int hasHorizontalMargins = 2130969327;
        public static final int hasHorizontalPadding = 2130969328;
        public static final int headerBackgroundDrawable = 2130969329;
        public static final int headerIcon = 2130969330;
        public static final int headerText = 2130969333;
        public static final int helperTextLeft = 2130969337;
        public static final int helperTextRight = 2130969338;
        public static final int hint = 2130969346;
        public static final int icon = 2130969360;
        public static final int image = 2130969377;
        public static final int imageSize = 2130969385;
        public static final int imageType = 2130969386;
        public static final int imageUrl = 2130969387;
        public static final int imageWithDescriptionDescriptionStyle = 2130969388;
        public static final int imageWithDescriptionImageStyle = 2130969389;
        public static final int imageWithDescriptionTitleStyle = 2130969390;
        public static final int inputContainerHint = 2130969407;
        public static final int inputCounterEnabled = 2130969408;
        public static final int inputDigits = 2130969409;
        public static final int inputDrawablePadding = 2130969410;
        public static final int inputEndIconMode = 2130969412;
        public static final int inputError = 2130969413;
        public static final int inputErrorWithIcon = 2130969414;
        public static final int inputFocusable = 2130969415;
        public static final int inputFocusableInTouchMode = 2130969416;
        public static final int inputHelperText = 2130969417;
        public static final int inputImageEnd = 2130969418;
        public static final int inputImageStart = 2130969419;
        public static final int inputIncludeFontPadding = 2130969420;
        public static final int inputIsAlignedEnd = 2130969421;
        public static final int inputIsEnabled = 2130969422;
        public static final int inputMaxLength = 2130969423;
        public static final int inputMaxLines = 2130969424;
        public static final int inputMinLines = 2130969425;
        public static final int inputMultilineEnabled = 2130969426;
        public static final int inputText = 2130969427;
        public static final int inputTextHint = 2130969428;
        public static final int isActivated = 2130969443;
        public static final int isAreaEnabled = 2130969444;
        public static final int isArrowVisible = 2130969445;
        public static final int isButtonEnabled = 2130969446;
        public static final int isCheckboxChecked = 2130969447;
        public static final int isCheckboxEnabled = 2130969448;
        public static final int isChecked = 2130969449;
        public static final int isDisabled = 2130969450;
        public static final int isEnabled = 2130969451;
        public static final int isIconVisible = 2130969452;
        public static final int isInfoIconVisible = 2130969453;
        public static final int isLoading = 2130969455;
        public static final int isPositiveAmount = 2130969459;
        public static final int issueTitle = 2130969461;
        public static final int itemCount = 2130969464;
        public static final int itemHeight = 2130969467;
        public static final int itemLayout = 2130969474;
        /**
         * The keyboard_ entries follow the same rule as the chart_ ones: the underscored spelling
         * is the attribute's name and has to stay as it is.
         */
        public static final int keyboard_background = 2130969586;
        public static final int keyboard_cell_backspace_style = 2130969587;
        public static final int keyboard_cell_bottom_left = 2130969588;
        public static final int keyboard_cell_style = 2130969589;
        public static final int label = 2130969592;
        public static final int labelBold = 2130969594;
        public static final int labelText = 2130969598;
        public static final int labelType = 2130969600;
        public static final int labeledProgressPercentage = 2130969602;
        public static final int labeledTextViewActionIcon = 2130969603;
        public static final int labeledTextViewLabel = 2130969604;
        public static final int labeledTextViewSubText = 2130969605;
        public static final int labeledTextViewText = 2130969606;
        public static final int leftContent = 2130969695;
        public static final int leftLabel = 2130969696;
        public static final int leftPadding = 2130969697;
        public static final int leftSubtitle = 2130969698;
        public static final int leftTitle = 2130969699;
        public static final int leftValueText = 2130969700;
        public static final int lineColor = 2130969705;
        public static final int linksLabelViewIsEnabled = 2130969711;
        public static final int linksLabelViewText = 2130969712;
        public static final int listItem3RowType = 2130969717;
        public static final int listItemAutoHeightType = 2130969718;
        public static final int lottieAnimationFile = 2130969735;
        public static final int mainPageWidth = 2130969758;
        public static final int message = 2130969836;
        public static final int messageBackground = 2130969837;
        public static final int messageBoxType = 2130969838;
        public static final int offersImage = 2130969925;
        public static final int orientation = 2130969937;
        public static final int paddingBetweenChildren = 2130969940;
        public static final int paddingValue = 2130969950;
        /**
         * pass_code_line_style and passcode_field_style spell the same word two different ways.
         * Both are kept as declared, and code must use the exact spelling of the one it means.
         */
        public static final int pass_code_line_style = 2130969954;
        public static final int passcode_field_style = 2130969955;
        public static final int phoneLineTitle = 2130969969;
        public static final int phoneNumberTitle = 2130969970;
        /**
         * pinEntryLength and pinLength are two different attributes with adjacent values,
         * 2130969971 and 2130969972. Swapping them would make code read the other attribute.
         */
        public static final int pinEntryLength = 2130969971;
        public static final int pinLength = 2130969972;
        public static final int pinSecurityMessageStyle = 2130969973;
        public static final int pinStyle = 2130969974;
        public static final int pinSubTitleStyle = 2130969975;
        public static final int pinTitleStyle = 2130969976;
        /**
         * Counterpart of PortfolioArrowState at the top of this group. Resource names are
         * case-sensitive, so code using one spelling never reaches the other's ID.
         */
        public static final int portfolioArrowState = 2130970008;
        public static final int portfolioBalanceTitle = 2130970009;
        public static final int portfolioState = 2130970010;
        public static final int portfolioValueChangeText = 2130970011;
        public static final int previewPageAlpha = 2130970028;
        public static final int previewPageScale = 2130970029;
        public static final int price = 2130970030;
        public static final int primaryText = 2130970032;
        /**
         * progressBackground and progressBarBackground are separate attributes one apart in value.
         * The similar names are no reason to treat them as one.
         */
        public static final int progressBackground = 2130970033;
        public static final int progressBarBackground = 2130970034;
        public static final int progressBarEnabled = 2130970035;
        public static final int progressBarEndText = 2130970036;
        public static final int progressBarStartText = 2130970038;
        public static final int progressButtonText = 2130970040;
        public static final int progressInPercentage = 2130970041;
        public static final int progressType = 2130970042;
        public static final int rightContent = 2130970201;
        public static final int rightLabel = 2130970202;
        public static final int rightPadding = 2130970203;
        public static final int rightSubtitle = 2130970204;
        public static final int rightTitle = 2130970205;
        public static final int rightValueText = 2130970206;
        public static final int roundedIconSize = 2130970211;
        public static final int roundedListViewTitle = 2130970212;
        public static final int scheduleSubtitle = 2130970217;
        public static final int secondTitle = 2130970228;
        public static final int secondaryText = 2130970231;
        /**
         * Despite the set prefix, this and the next three entries are attribute IDs like the rest,
         * not setter methods. The prefix is part of the attribute name.
         */
        public static final int setLeftValueArrowVisible = 2130970240;
        public static final int setLeftValueState = 2130970241;
        public static final int setRightValueArrowVisible = 2130970242;
        public static final int setRightValueState = 2130970243;
        public static final int sexySearchViewAutoCompleteStyle = 2130970245;
        public static final int sexySearchViewQueryHint = 2130970246;
        public static final int shouldForceUpToOneThirdOfScreen = 2130970271;
        public static final int size = 2130970298;
        public static final int squareButtonSize = 2130970318;
        public static final int squareButtonType = 2130970319;
        public static final int startBottomText = 2130970323;
        public static final int startText = 2130970333;
        public static final int startTopText = 2130970334;
        public static final int state = 2130970335;
        public static final int statusImage = 2130970349;
        public static final int statusImageBadge = 2130970350;
        public static final int statusImageBadgeLocation = 2130970351;
        public static final int statusImageSize = 2130970352;
        public static final int statusImageType = 2130970353;
        public static final int statusInitials = 2130970354;
        public static final int subtitle = 2130970365;
        /**
         * subtitle1 and subtitle2 are attributes distinct from subtitle. The numeric suffix is
         * part of each name, and each has its own value.
         */
        public static final int subtitle1 = 2130970366;
        public static final int subtitle2 = 2130970367;
        public static final int subtitleOnly = 2130970370;
        public static final int subtitleSuffix = 2130970371;
        public static final int subtitleVisible = 2130970375;
        public static final int tagState = 2130970422;
        public static final int tagStatusViewText = 2130970423;
        public static final int tagStatusViewType = 2130970424;
        public static final int tagVisible = 2130970425;
        public static final int tappable = 2130970426;
        public static final int templateViewDescStyle = 2130970432;
        public static final int templateViewDescText = 2130970433;
        public static final int templateViewImageStyle = 2130970434;
        public static final int templateViewMarginTopAttr = 2130970435;
        public static final int templateViewTitleStyle = 2130970436;
        public static final int templateViewTitleText = 2130970437;
        public static final int text = 2130970438;
        public static final int textLimit = 2130970510;
        public static final int tintEndIcon = 2130970549;
        public static final int tintStartIcon = 2130970552;
        public static final int title = 2130970553;
        public static final int titleHeaderAmount = 2130970557;
        public static final int titleHeaderBadgeLocation = 2130970558;
        public static final int titleHeaderBadgeType = 2130970559;
        public static final int titleHeaderDate = 2130970560;
        public static final int titleHeaderIcon = 2130970561;
        public static final int titleHeaderIconRounded = 2130970562;
        public static final int titleHeaderStatusImageType = 2130970563;
        public static final int titleHeaderSubtitle = 2130970564;
        public static final int titleHeaderTagStatusViewText = 2130970565;
        public static final int titleHeaderTitle = 2130970566;
        public static final int titleSmallPart = 2130970576;
        public static final int titleSuffix = 2130970577;
        public static final int titleText = 2130970578;
        public static final int titleTypes = 2130970583;
        public static final int titleVisible = 2130970584;
        public static final int titledImage = 2130970585;
        public static final int titledImageBadgeLocation = 2130970586;
        public static final int titledImageViewSize = 2130970587;
        public static final int toolbarTitleTextAppearance = 2130970593;
        public static final int topPadding = 2130970599;
        public static final int tradeListItemIconSize = 2130970627;
        public static final int transactionName = 2130970628;
        public static final int transactionType = 2130970629;
        public static final int tvFont = 2130970640;
        public static final int tvPendingText = 2130970641;
        public static final int tvTextAppearance = 2130970642;
        public static final int tvVerifyAddressText = 2130970643;
        public static final int tvVerifyIdText = 2130970644;
        public static final int valueChangeText = 2130970652;
        public static final int valueDirection = 2130970653;
        public static final int withBottomDivider = 2130970688;
        public static final int withTopDivider = 2130970689;
    }

    /**
     * This group holds a single entry. Its value range starts above every attr value, which keeps
     * IDs of different types from colliding.
     */
    public static final class bool {
        private bool() {
        }

        /**
         * This int only identifies the bool resource and does not carry the value. The actual true
         * or false has to be read from the resources at runtime, so testing this constant directly
         * says nothing about the theme.
         */
        public static final int isLightTheme = 2131034120;
    }
}
