/*
 * Holds integer identifier constants in nested groups, among them anim, attr, color, dimen,
 * drawable, string, style, styleable, ViewIds and id; there are no methods, only field
 * initialisation. Most fields have literal initialisers, which makes them compile-time constants
 * that a using class copies into its own bytecode when it is compiled. The blank finals in
 * drawable, string and style are set instead in static initialisers, so reading one of them
 * initialises that group and returns the value at run time. The styleable group pairs int arrays
 * of attr numbers with index constants that give positions in those arrays, and the arrays repeat
 * the numbers as literals instead of referring to attr fields. The id group takes its two values
 * from ViewIds, and every constructor is private, so no group is instantiated from outside
 * ComponentResources.
 */
package com.fenretia.wallet.gui.components;


/**
 * Resource ID constants for the anim, animator, attr and bool groups.
 */

public final class ComponentResources {

    /**
     * Private, so no other top-level class can create a ComponentResources; every member is
     * static, so an instance would carry no state anyway.
     */
    private ComponentResources() {
    }


    /**
     * Animation identifiers, each initialised with an int literal and so a compile-time constant:
     * a class that reads anim.scale_in has 2130772031 compiled into it, and changing the number
     * here has no effect on that class until it is recompiled. The values rise in declaration
     * order but leave gaps, e.g. anim_text_slide_down is 2130771980 while do_not_move is
     * 2130772000, so one id cannot be derived from another by adding an offset.
     */
    public static final class anim {

        /**
         * Java lets any code inside ComponentResources call a private constructor of a nested
         * class, so private here blocks instantiation only from outside this top-level class.
         */
        private anim() {
        }

        public static final int anim_text_slide_down = 2130771980;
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
     * Two animator identifiers, 2130837504 and 2130837505, one apart. Like anim they are
     * compile-time constants copied into callers, and neither value equals any anim value, so an
     * animator id and an anim id can be told apart by number alone.
     */
    public static final class animator {

        private animator() {
        }

        public static final int appbar_always_elevated = 2130837504;
        public static final int appbar_not_elevated = 2130837505;
    }


    /**
     * Attribute identifiers, all compile-time constants. These are the numbers the styleable
     * arrays list: acknowledgeButtonEnabled is 2130968580, the first element of
     * styleable.AcknowledgeButton, and title is 2130970553, which appears in more than ten
     * styleable arrays. Those arrays hold literal copies, not references to these fields, so
     * editing a value here leaves every array element with the old number untouched; each such
     * element must be changed by hand for the pairing to hold.
     */
    public static final class attr {

        private attr() {
        }

        /**
         * Differs from portfolioArrowState further down only in the case of its first letter, yet
         * the two are separate ids: 2130968576 here, 2130970008 there. styleable.ValueChangeView
         * lists this one at index 1, while styleable.PortfolioBalanceView lists the lowercase one
         * at index 0, so confusing the two names reads a different attribute.
         */
        public static final int PortfolioArrowState = 2130968576;
        /**
         * The four acknowledgeButton ids run 2130968580 to 2130968583 without gaps, and
         * styleable.AcknowledgeButton lists exactly these four in this order, so their styleable
         * indices are 0 to 3.
         */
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
        /**
         * styleable.CurrencyPairView lists this id, 2130968679, at index 0, ahead of
         * roundedIconSize (2130970211) at index 1, because that array orders its elements by
         * value.
         */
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
        /**
         * chartState (2130968823) sits in styleable.AssetPriceView at index 4, directly after
         * change and changeState (2130968821 and 2130968822), whose values and indices both run
         * one before it.
         */
        public static final int chartState = 2130968823;
        /**
         * The four chart_ ids run 2130968824 to 2130968827 in the order fillEndColor,
         * fillStartColor, lineColor, lineWidth, and styleable.FastChartView lists them in that
         * same order at indices 0 to 3, so fillEndColor comes before fillStartColor by value and
         * by index.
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
        /**
         * The one id 2130969360 stands for icon in many styleable arrays at different positions:
         * index 7 in AssetPriceView, 1 in ButtonWithImageView, 0 in GenericListItemView. An index
         * constant is therefore meaningful only with the array whose name it carries;
         * AssetPriceView_icon (7) used with the five-element ButtonWithImageView array would be
         * out of range.
         */
        public static final int icon = 2130969360;
        /**
         * Shares its name with ViewIds.image but not its value: 2130969377 here, 2131428506 there.
         * Only the group qualifier tells them apart, so an unqualified image in code that can see
         * both groups is ambiguous.
         */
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
        /**
         * The id 2130969451 is the isEnabled element of five styleable arrays, at index 3 in
         * ButtonWithImageView, 1 in CheckboxLabelView, ListItemContainer and
         * SquareLabelButtonView, and 2 in LoyaltyRedeemListItemView.
         */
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
         * The four keyboard_ ids 2130969586 to 2130969589 are the whole of
         * styleable.SecureKeyboard, in this order, at indices 0 to 3.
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
        public static final int pass_code_line_style = 2130969954;
        public static final int passcode_field_style = 2130969955;
        public static final int phoneLineTitle = 2130969969;
        public static final int phoneNumberTitle = 2130969970;
        /**
         * pinEntryLength (2130969971) and pinLength (2130969972) are separate attributes one
         * apart: the first is index 1 of styleable.PinEntryView, the second the only element of
         * styleable.PinEntries.
         */
        public static final int pinEntryLength = 2130969971;
        public static final int pinLength = 2130969972;
        public static final int pinSecurityMessageStyle = 2130969973;
        public static final int pinStyle = 2130969974;
        public static final int pinSubTitleStyle = 2130969975;
        public static final int pinTitleStyle = 2130969976;
        public static final int portfolioArrowState = 2130970008;
        public static final int portfolioBalanceTitle = 2130970009;
        public static final int portfolioState = 2130970010;
        public static final int portfolioValueChangeText = 2130970011;
        public static final int previewPageAlpha = 2130970028;
        public static final int previewPageScale = 2130970029;
        public static final int price = 2130970030;
        public static final int primaryText = 2130970032;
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
         * The four setLeft/setRight ids, 2130970240 to 2130970243, fill indices 5 to 8 of
         * styleable.TradeListItemView, between rightValueText (2130970206, index 4) and
         * tradeListItemIconSize (2130970627, index 9).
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
        /**
         * The name statusImage also exists as ViewIds.statusImage, with value 2131429728 instead
         * of 2130970349; the attr one is what styleable.StatusImageView holds at index 2.
         */
        public static final int statusImage = 2130970349;
        public static final int statusImageBadge = 2130970350;
        public static final int statusImageBadgeLocation = 2130970351;
        public static final int statusImageSize = 2130970352;
        public static final int statusImageType = 2130970353;
        public static final int statusInitials = 2130970354;
        public static final int subtitle = 2130970365;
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
        /**
         * 2130970435 lies between templateViewImageStyle (2130970434) and templateViewTitleStyle
         * (2130970436) but is not an element of styleable.ImageWithDescriptionTemplateView, whose
         * indices 0 to 4 cover only the other five templateView ids.
         */
        public static final int templateViewMarginTopAttr = 2130970435;
        public static final int templateViewTitleStyle = 2130970436;
        public static final int templateViewTitleText = 2130970437;
        /**
         * Shares its name with ViewIds.text but not its value: 2130970438 here, 2131429840 there.
         * The attr one is the text element of ButtonWithImageView (index 4), ImageButtonView and
         * ListItem5View (index 1) and others.
         */
        public static final int text = 2130970438;
        public static final int textLimit = 2130970510;
        public static final int tintEndIcon = 2130970549;
        public static final int tintStartIcon = 2130970552;
        /**
         * 2130970553 is the id most widely repeated in styleable; its index differs per array,
         * e.g. 3 in CaseMessageListItemView, 6 in GenericListItemView, 8 in
         * LoyaltyRedeemListItemView, and each of those index constants holds only for its own
         * array.
         */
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
     * A single identifier, stored as an int like every field here and not as a boolean; reading
     * isLightTheme gives 2131034120 whatever theme is in use.
     */
    public static final class bool {

        private bool() {
        }

        public static final int isLightTheme = 2131034120;
    }


    /**
     * Colour identifiers, all compile-time constants. Declaration order does not follow numeric
     * order: background_state_colors (2131099689) comes first although aave (2131099648) is lower,
     * and primary_or_disabled (2131100859) is declared after zrx (2131100991). Nothing reads these
     * by position, so the order of declaration carries no meaning.
     */
    public static final class color {

        public static final int background_state_colors = 2131099689;
        public static final int aave = 2131099648;
        public static final int ada = 2131099676;
        public static final int alg = 2131099677;
        public static final int ankr = 2131099680;
        public static final int ape = 2131099681;
        public static final int atom = 2131099682;
        public static final int avax = 2131099683;
        public static final int axs = 2131099684;
        public static final int bal = 2131099690;
        public static final int band = 2131099691;
        public static final int bat = 2131099692;
        public static final int bch = 2131099693;
        public static final int bnt = 2131099696;
        public static final int btc = 2131099707;
        public static final int cgld = 2131099716;
        public static final int chz = 2131099799;
        public static final int comp = 2131099816;
        public static final int crv = 2131099817;
        public static final int doge = 2131099860;
        public static final int dot = 2131099861;
        public static final int dsh = 2131099862;
        public static final int eos = 2131099866;
        public static final int etc = 2131099869;
        public static final int eth = 2131099870;
        public static final int fil = 2131099871;
        public static final int gno = 2131099874;
        public static final int grt = 2131099876;
        public static final int icp = 2131099879;
        public static final int iotx = 2131099880;
        public static final int knc = 2131099987;
        public static final int lnk = 2131099989;
        public static final int lqty = 2131099990;
        public static final int lrc = 2131099991;
        public static final int ltc = 2131099992;
        public static final int mana = 2131100599;
        public static final int matic = 2131100764;
        public static final int mkr = 2131100765;
        public static final int nmr = 2131100822;
        public static final int nu = 2131100825;
        public static final int omg = 2131100826;
        public static final int oneinch = 2131100827;
        public static final int orn = 2131100828;
        public static final int oxt = 2131100829;
        public static final int qtm = 2131100952;
        public static final int shib = 2131100959;
        public static final int skl = 2131100960;
        public static final int snx = 2131100961;
        public static final int sol = 2131100962;
        public static final int storj = 2131100964;
        public static final int sushi = 2131100965;
        public static final int tru = 2131100982;
        public static final int uma = 2131100983;
        public static final int uni = 2131100984;
        public static final int usdc = 2131100985;
        public static final int usdt = 2131100986;
        public static final int xlm = 2131100987;
        public static final int xrp = 2131100988;
        public static final int xtz = 2131100989;
        public static final int yfi = 2131100990;
        public static final int zrx = 2131100991;
        public static final int primary_or_disabled = 2131100859;
        /**
         * The psw-prefixed fields, pswColorActionActive to pswColorTextSecondaryInverted, take
         * 2131100864 to 2131100927 one per field in declaration order, a run of 64 consecutive
         * values.
         */
        public static final int pswColorActionActive = 2131100864;
        public static final int pswColorActionActiveInverted = 2131100865;
        public static final int pswColorActionDisabled = 2131100866;
        public static final int pswColorActionDisabledSubtle = 2131100867;
        public static final int pswColorActionFocused = 2131100868;
        public static final int pswColorActionInactive = 2131100869;
        public static final int pswColorActionInactiveSubtle = 2131100870;
        public static final int pswColorActionPressed = 2131100871;
        public static final int pswColorActionSelected = 2131100872;
        public static final int pswColorActionSupportiveActive = 2131100873;
        public static final int pswColorBackgroundBaseDefault = 2131100874;
        public static final int pswColorBackgroundSurfaceDefault = 2131100875;
        public static final int pswColorBackgroundSurfaceDisabled = 2131100876;
        public static final int pswColorBackgroundSurfaceElevated = 2131100877;
        public static final int pswColorBackgroundSurfaceFocused = 2131100878;
        public static final int pswColorBackgroundSurfacePressed = 2131100879;
        public static final int pswColorContentAttention = 2131100880;
        public static final int pswColorContentAttentionIntense = 2131100881;
        public static final int pswColorContentAttentionSubtle = 2131100882;
        public static final int pswColorContentBlack = 2131100883;
        public static final int pswColorContentBlackSubtle = 2131100884;
        public static final int pswColorContentBrandAccent = 2131100885;
        public static final int pswColorContentBrandAccentIntense = 2131100886;
        public static final int pswColorContentBrandAccentModerate = 2131100887;
        public static final int pswColorContentBrandAccentSubtle = 2131100888;
        public static final int pswColorContentBrandPrimary = 2131100889;
        public static final int pswColorContentBrandPrimaryIntense = 2131100890;
        public static final int pswColorContentBrandPrimaryMedium = 2131100891;
        public static final int pswColorContentBrandPrimaryModerate = 2131100892;
        public static final int pswColorContentBrandPrimarySubtle = 2131100893;
        public static final int pswColorContentBrandSecondary = 2131100894;
        public static final int pswColorContentBrandSecondaryIntense = 2131100895;
        public static final int pswColorContentBrandSecondaryMedium = 2131100896;
        public static final int pswColorContentBrandSecondaryModerate = 2131100897;
        public static final int pswColorContentBrandSecondarySubtle = 2131100898;
        public static final int pswColorContentElementIntense = 2131100899;
        public static final int pswColorContentElementModerate = 2131100900;
        public static final int pswColorContentElementOverpowering = 2131100901;
        public static final int pswColorContentInformative = 2131100902;
        public static final int pswColorContentInformativeIntense = 2131100903;
        public static final int pswColorContentInformativeSubtle = 2131100904;
        public static final int pswColorContentNegative = 2131100905;
        public static final int pswColorContentNegativeIntense = 2131100906;
        public static final int pswColorContentNegativeMild = 2131100907;
        public static final int pswColorContentNegativeModerate = 2131100908;
        public static final int pswColorContentNegativeSubtle = 2131100909;
        public static final int pswColorContentPositive = 2131100910;
        public static final int pswColorContentPositiveIntense = 2131100911;
        public static final int pswColorContentPositiveMild = 2131100912;
        public static final int pswColorContentPositiveModerate = 2131100913;
        public static final int pswColorContentPositiveSubtle = 2131100914;
        public static final int pswColorContentSeparator = 2131100915;
        public static final int pswColorContentWhite = 2131100916;
        public static final int pswColorContentWhiteFaint = 2131100917;
        public static final int pswColorTextActive = 2131100918;
        public static final int pswColorTextActiveInverted = 2131100919;
        public static final int pswColorTextDisabled = 2131100920;
        public static final int pswColorTextDisabledInverted = 2131100921;
        public static final int pswColorTextFocused = 2131100922;
        public static final int pswColorTextPressed = 2131100923;
        public static final int pswColorTextPrimary = 2131100924;
        public static final int pswColorTextPrimaryInverted = 2131100925;
        public static final int pswColorTextSecondary = 2131100926;
        public static final int pswColorTextSecondaryInverted = 2131100927;
        /**
         * The three text_input_ colour ids are consecutive, 2131100977 to 2131100979, and are
         * declared after the psw run although 2131100959 to 2131100991 also holds the shib to zrx
         * fields above.
         */
        public static final int text_input_helper_text_colors = 2131100977;
        public static final int text_input_hint_colors = 2131100978;
        public static final int text_input_text_colors = 2131100979;

        /**
         * Placed after the fields; since every field of color is a constant with a literal, where
         * the constructor sits has no effect on initialisation.
         */
        private color() {
        }
    }


    /**
     * Dimension identifiers, all compile-time constants. The first four are declared from
     * 2131165268 down to 2131165265 while the rest rise, so declaration order carries no meaning
     * here either. Each number is an identifier, not a size: the field itself never gives a length
     * in pixels or dp.
     */
    public static final class dimen {

        public static final int account_login_pin_line_margin_top = 2131165268;
        public static final int account_login_pin_line_margin_left_right = 2131165267;
        public static final int account_login_pin_enter_account_field_margin_top = 2131165266;
        public static final int account_login_keyboard_margin_bottom = 2131165265;
        public static final int bain_text_body_1 = 2131165279;
        public static final int bain_text_h4 = 2131165280;
        public static final int banner_view_corner_radius = 2131165281;
        public static final int banner_view_elevation = 2131165282;
        public static final int border_stroke_width = 2131165286;
        public static final int bottom_fading_size = 2131165287;
        public static final int bottom_sheet_button_spacing = 2131165288;
        public static final int bottom_sheet_with_recycler_view_elevation = 2131165289;
        public static final int bottom_sheet_with_recycler_view_title_end_margin = 2131165290;
        public static final int bottom_sheet_with_recycler_view_title_top_margin = 2131165291;
        public static final int bottom_sheet_with_recycler_view_vertical_margin = 2131165292;
        public static final int check_list_border_padding = 2131165378;
        public static final int check_list_item_offset = 2131165379;
        public static final int collapsing_header_avatar_size = 2131165385;
        public static final int corner_radius_large = 2131165393;
        public static final int corner_radius_medium = 2131165394;
        public static final int corner_radius_small = 2131165395;
        public static final int currency_pair_view_icon_stroke_width = 2131165398;
        public static final int dashboard_carousel_balance_max_text_size = 2131165399;
        public static final int dashboard_carousel_balance_min_text_size = 2131165400;
        public static final int dashboard_carousel_balance_text_size_step = 2131165401;
        public static final int disclaimer_text_margin_top = 2131165458;
        public static final int edit_widgets_item_top_margin_offset = 2131165464;
        public static final int fast_cart_line_width = 2131165470;
        public static final int file_picker_icon_size = 2131165474;
        public static final int file_picker_margin = 2131165475;
        public static final int file_picker_text_margin = 2131165476;
        public static final int file_picker_thumbnail_corner_radius = 2131165477;
        public static final int file_picker_thumbnail_icon_elevation = 2131165478;
        public static final int file_picker_thumbnail_icon_size = 2131165479;
        public static final int file_picker_thumbnail_margin = 2131165480;
        public static final int file_picker_thumbnail_margin_left = 2131165481;
        public static final int file_picker_thumbnail_size = 2131165482;
        public static final int hint_text_view_size = 2131165491;
        public static final int india_kyc_options_content_margin = 2131165492;
        public static final int info_card_offset = 2131165493;
        public static final int item_material_spinner_min_width = 2131165505;
        public static final int item_settings_height = 2131165506;
        public static final int item_settings_text_margin = 2131165507;
        public static final int keyboard_cell_text_size = 2131165561;
        public static final int labeled_progress_bar_corner_radius = 2131165562;
        public static final int labeled_progress_bar_height = 2131165563;
        public static final int labeled_progress_bar_text_side_margin = 2131165564;
        public static final int labeled_progress_bar_text_top_margin = 2131165565;
        public static final int levels_info_button_margin = 2131165568;
        public static final int levels_info_contact_message_margin_end = 2131165569;
        public static final int levels_info_contact_message_margin_start = 2131165570;
        public static final int levels_info_contact_message_margin_top = 2131165571;
        public static final int levels_info_help_page_message_margin_horizontal = 2131165572;
        public static final int levels_info_help_page_message_margin_top = 2131165573;
        public static final int levels_info_title_margin_horizontal = 2131165574;
        public static final int light_account_horizontal_margin = 2131165575;
        public static final int light_account_title_top_margin = 2131165576;
        public static final int list_item_icon_height = 2131165577;
        public static final int list_item_icon_width = 2131165578;
        public static final int list_item_row_margin = 2131165579;
        public static final int list_item_row_text_horizontal_margin = 2131165580;
        public static final int lite_dashboard_onboarding_brand_logo_margin_top = 2131165581;
        public static final int lite_dashboard_onboarding_merchants_logo_margin_top = 2131165582;
        public static final int lite_dashboard_onboarding_pay_seamlessly_margin_top = 2131165583;
        public static final int lite_dashboard_onboarding_smt_card_margin = 2131165584;
        public static final int lite_dashboard_onboarding_title_margin = 2131165585;
        public static final int lite_dashboard_onboarding_title_margin_top = 2131165586;
        public static final int merchant_card_offset = 2131166246;
        public static final int mobile_verification_desc_top_margin = 2131166247;
        public static final int mobile_verification_dial_prefix_left_margin = 2131166248;
        public static final int money_transfer_add_bank_account_vertical_margin = 2131166249;
        public static final int money_transfer_announcement_button_margin_vertical = 2131166250;
        public static final int money_transfer_announcement_icon_size = 2131166251;
        public static final int money_transfer_announcements_offset = 2131166252;
        public static final int money_transfer_bank_details_margin_vertical = 2131166253;
        public static final int money_transfer_bottom_sheet_vertical_margin = 2131166254;
        public static final int money_transfer_calculator_bottom_sheet_horizontal_margin = 2131166255;
        public static final int money_transfer_calculator_bottom_sheet_item_height = 2131166256;
        public static final int money_transfer_calculator_country_currency_width = 2131166257;
        public static final int money_transfer_calculator_fee_total_pay_padding = 2131166258;
        public static final int money_transfer_calculator_horizontal_margin = 2131166259;
        public static final int money_transfer_calculator_item_height = 2131166260;
        public static final int money_transfer_calculator_item_image_size = 2131166261;
        public static final int money_transfer_calculator_limit_error_vertical_padding = 2131166262;
        public static final int money_transfer_cant_find_country_description_margin_top = 2131166263;
        public static final int money_transfer_cant_find_country_ic_margin = 2131166264;
        public static final int money_transfer_countries_horizontal_margin = 2131166265;
        public static final int money_transfer_countries_image_size = 2131166266;
        public static final int money_transfer_create_alert_notify_info_text_vertical_margin = 2131166267;
        public static final int money_transfer_create_alert_spinner_horizontal_margin = 2131166268;
        public static final int money_transfer_create_alert_vertical_margin = 2131166269;
        public static final int money_transfer_footer_vertical_margin = 2131166270;
        public static final int money_transfer_footer_vertical_padding = 2131166271;
        public static final int money_transfer_instrument_bank_item_padding_vertical = 2131166272;
        public static final int money_transfer_instrument_bank_logo_size = 2131166273;
        public static final int money_transfer_instrument_bank_name_margin_horizontal = 2131166274;
        public static final int money_transfer_instrument_card_margin_horizontal = 2131166275;
        public static final int money_transfer_instrument_list_card_logo_margin_vertical = 2131166276;
        public static final int money_transfer_instrument_list_card_logo_size = 2131166277;
        public static final int money_transfer_instrument_list_horizontal_margin = 2131166278;
        public static final int money_transfer_limit_bottom_padding = 2131166279;
        public static final int money_transfer_limit_top_padding = 2131166280;
        public static final int money_transfer_margin = 2131166281;
        public static final int money_transfer_person_details_vertical_margin = 2131166282;
        public static final int money_transfer_person_details_view_padding_top = 2131166283;
        public static final int money_transfer_rate_alerts_currency_pair_padding_end = 2131166284;
        public static final int money_transfer_rate_alerts_padding_vertical_big = 2131166285;
        public static final int money_transfer_rate_alerts_padding_vertical_small = 2131166286;
        public static final int money_transfer_rate_alerts_rounded_currency_image_size = 2131166287;
        public static final int money_transfer_referral_screen_margin_vertical_big = 2131166288;
        public static final int money_transfer_referral_screen_margin_vertical_small = 2131166289;
        public static final int money_transfer_status_screen_description_vertical_margin = 2131166290;
        public static final int money_transfer_status_screen_ic_margin = 2131166291;
        public static final int money_transfer_status_screen_title_vertical_margin = 2131166292;
        public static final int money_transfer_top_margin = 2131166293;
        public static final int money_transfer_vertical_margin = 2131166294;
        public static final int money_transfer_view_payment_amount_vertical_margin = 2131166295;
        public static final int money_transfer_web_view_toolbar_horizontal_margin = 2131166296;
        public static final int my_cases_bottom_sheet_elevation = 2131166495;
        public static final int my_cases_bottom_sheet_peek_height = 2131166496;
        public static final int my_cases_bottom_text_scroll_margin = 2131166497;
        public static final int my_cases_bottom_text_scroll_view_height = 2131166498;
        public static final int my_cases_button_margin = 2131166499;
        public static final int my_cases_case_details_vertical_margin = 2131166500;
        public static final int my_cases_horizontal_margin = 2131166501;
        public static final int my_cases_vertical_margin_big = 2131166502;
        public static final int notification_banner_view_close_icon_margin_vertical = 2131166507;
        public static final int notification_banner_view_close_icon_size = 2131166508;
        public static final int notification_banner_view_icon_inner_margin = 2131166509;
        public static final int notification_banner_view_icon_outer_margin = 2131166510;
        public static final int notification_banner_view_icon_size = 2131166511;
        public static final int p2p_contacts_empty_state_icon_margin = 2131166525;
        public static final int p2p_send_to_bank_account_btn_margin = 2131166526;
        public static final int p2p_send_to_bank_account_close_btn_margin = 2131166527;
        public static final int p2p_send_to_bank_account_descr_margin_top = 2131166528;
        public static final int p2p_send_to_bank_account_image_margin_top = 2131166529;
        public static final int p2p_send_to_bank_account_text_margin = 2131166530;
        public static final int p2p_send_to_bank_account_title_margin_top = 2131166531;
        public static final int personal_details_content_margin_horizontal = 2131166532;
        public static final int personal_details_edit_btn_margin = 2131166533;
        public static final int personal_details_member_since_margin_top = 2131166534;
        public static final int pin_exchange_view_horizontal_padding = 2131166535;
        public static final int pin_exchange_view_pin_container_margin = 2131166536;
        public static final int plaid_manual_verification_padding_top = 2131166566;
        public static final int primary_edit_text_hint_top_font_size = 2131166589;
        public static final int profile_setting_description_margin_bottom = 2131166590;
        public static final int profile_setting_description_margin_end = 2131166591;
        public static final int profile_setting_switch_padding = 2131166592;
        public static final int profile_setting_title_margin_end = 2131166593;
        public static final int profile_setting_title_margin_start = 2131166594;
        public static final int profile_setting_title_margin_top = 2131166595;
        public static final int rate_alerts_recycler_item_vertical_padding = 2131166604;
        public static final int rate_alerts_section_header_padding_vertical = 2131166605;
        public static final int requirements_stepper_horizontal_padding = 2131166607;
        /**
         * The 10dp and 8dp in these two names are part of the names only; the fields hold
         * 2131166608 and 2131166609.
         */
        public static final int requirements_stepper_spacing_10dp = 2131166608;
        public static final int requirements_stepper_spacing_8dp = 2131166609;
        public static final int requirements_stepper_title_margin_top = 2131166610;
        public static final int rounded_list_view_action_icon_size = 2131166611;
        public static final int rounded_list_view_padding_horizontal = 2131166612;
        public static final int rounded_list_view_padding_vertical = 2131166613;
        public static final int sca_login_attempt_horizontal_margin = 2131166614;
        public static final int sca_login_attempt_icon_horizontal_margin = 2131166615;
        public static final int sca_login_attempt_icon_size = 2131166616;
        public static final int sca_login_attempt_line_spacing = 2131166617;
        public static final int sca_login_attempt_vertical_margin = 2131166618;
        public static final int screen_material_horizontal_padding = 2131166619;
        public static final int screen_material_vertical_padding = 2131166620;
        public static final int send_money_corner_radius = 2131166621;
        public static final int send_money_select_recipient_connect_contacts_top_margin = 2131166622;
        public static final int send_money_select_recipient_horizontal_margin = 2131166623;
        public static final int send_money_select_recipient_top_margin = 2131166624;
        public static final int sign_up_container_padding_bottom = 2131166625;
        public static final int sign_up_container_padding_top = 2131166626;
        public static final int sign_up_field_margin_top = 2131166627;
        public static final int tablayout_indicator_corner_radius = 2131166634;
        public static final int tablayout_indicator_height = 2131166635;
        public static final int template_background_circle_angle = 2131166639;
        public static final int template_background_circle_radius = 2131166640;
        public static final int template_margin_top = 2131166641;
        public static final int text_size_text_1 = 2131166646;
        public static final int text_size_title_2 = 2131166647;
        public static final int titled_progress_bar_padding = 2131166650;
        public static final int transaction_details_buttons_bottom_margin = 2131166659;
        public static final int transaction_details_buttons_top_margin = 2131166660;
        public static final int transaction_details_horizontal_margin = 2131166661;
        public static final int transaction_history_image_height = 2131166662;
        public static final int transaction_history_image_width = 2131166663;
        public static final int transaction_item_padding = 2131166664;
        public static final int transaction_subtitle_margin_top = 2131166665;
        public static final int transaction_title_margin_start = 2131166666;
        public static final int verification_desc_top_margin = 2131166669;

        private dimen() {
        }
    }


    /**
     * Drawable identifiers declared in two styles. Fields with an initialiser, such as ic_europe =
     * 2131231503, are compile-time constants copied into callers; blank finals such as ic_eps get
     * their value in the static block below and are read at run time. The two styles share one
     * numeric sequence: ic_eps gets 2131231502 in the block, ic_europe is 2131231503 here, and
     * ic_euteller gets 2131231504 in the block, so the full set of values only shows when both
     * places are read together.
     */
    public static final class drawable {

        public static final int bg_money_transfer_bank_details_item = 2131231042;
        public static final int alert_dialog_background = 2131231032;
        public static final int bg_checkbox = 2131231038;
		public static final int bg_select_drop_down = 2131231043;
		public static final int bottom_fading = 2131231046;
		public static final int brand_actionbar_icon = 2131231047;
		public static final int dashed_rounded_corners_active_box = 2131231122;
        public static final int ic_add_card_amex = 2131231133;
        public static final int ic_add_card_carte_bleue = 2131231134;
        public static final int ic_add_card_diners_club = 2131231135;
        public static final int ic_add_card_discover = 2131231136;
        public static final int ic_add_card_jcb = 2131231137;
        public static final int ic_add_card_maestro = 2131231138;
        public static final int ic_add_card_mastercard = 2131231139;
        public static final int ic_add_card_neteller = 2131231140;
        public static final int ic_add_card_visa = 2131231141;
		public static final int ic_app_spash_fenretia_logo = 2131231143;
        public static final int ic_arrow_left = 2131231147;
        public static final int ic_avalanche_c_chain = 2131231148;
		public static final int ic_badge_error = 2131231149;
		public static final int ic_badge_pending = 2131231150;
        public static final int ic_bancontact = 2131231151;
		public static final int ic_banner_background_promo_small = 2131231152;
		public static final int ic_banner_onboarding = 2131231153;
		public static final int ic_banner_promo = 2131231154;
		public static final int ic_banner_warning = 2131231155;
        public static final int ic_bg_educational_screen_info_card = 2131231156;
        public static final int ic_bitpay = 2131231157;
        public static final int ic_bizum = 2131231158;
        public static final int ic_blik = 2131231159;
        public static final int ic_blue_onboarding_circle = 2131231160;
        public static final int ic_boleto = 2131231161;
        public static final int ic_boleto_flash = 2131231162;
		public static final int ic_brand = 2131231163;
		public static final int ic_brand_small = 2131231164;
        public static final int ic_check_rounded = 2131231174;
        public static final int ic_coins = 2131231178;
        public static final int ic_country_ad = 2131231179;
        public static final int ic_country_ae = 2131231180;
        public static final int ic_country_af = 2131231181;
        public static final int ic_country_ag = 2131231182;
        public static final int ic_country_ai = 2131231183;
        public static final int ic_country_al = 2131231184;
        public static final int ic_country_am = 2131231185;
        public static final int ic_country_an = 2131231186;
        public static final int ic_country_ao = 2131231187;
        public static final int ic_country_aq = 2131231188;
        public static final int ic_country_ar = 2131231189;
        public static final int ic_country_as = 2131231190;
        public static final int ic_country_at = 2131231191;
        public static final int ic_country_au = 2131231192;
        public static final int ic_country_aw = 2131231193;
        public static final int ic_country_ax = 2131231194;
        public static final int ic_country_az = 2131231195;
        public static final int ic_country_ba = 2131231196;
        public static final int ic_country_bb = 2131231197;
        public static final int ic_country_bd = 2131231198;
        public static final int ic_country_be = 2131231199;
        public static final int ic_country_bf = 2131231200;
        public static final int ic_country_bg = 2131231201;
        public static final int ic_country_bh = 2131231202;
        public static final int ic_country_bi = 2131231203;
        public static final int ic_country_bj = 2131231204;
        public static final int ic_country_bm = 2131231205;
        public static final int ic_country_bn = 2131231206;
        public static final int ic_country_bo = 2131231207;
        public static final int ic_country_br = 2131231208;
        public static final int ic_country_bs = 2131231209;
        public static final int ic_country_bt = 2131231210;
        public static final int ic_country_bv = 2131231211;
        public static final int ic_country_bw = 2131231212;
        public static final int ic_country_by = 2131231213;
        public static final int ic_country_bz = 2131231214;
        public static final int ic_country_ca = 2131231215;
        public static final int ic_country_cc = 2131231216;
        public static final int ic_country_cd = 2131231217;
        public static final int ic_country_cf = 2131231218;
        public static final int ic_country_cg = 2131231219;
        public static final int ic_country_ch = 2131231220;
        public static final int ic_country_ci = 2131231221;
        public static final int ic_country_ck = 2131231222;
        public static final int ic_country_cl = 2131231223;
        public static final int ic_country_cm = 2131231224;
        public static final int ic_country_cn = 2131231225;
        public static final int ic_country_co = 2131231226;
        public static final int ic_country_cr = 2131231227;
        public static final int ic_country_cu = 2131231228;
        public static final int ic_country_cv = 2131231229;
        public static final int ic_country_cw = 2131231230;
        public static final int ic_country_cx = 2131231231;
        public static final int ic_country_cy = 2131231232;
        public static final int ic_country_cz = 2131231233;
        public static final int ic_country_de = 2131231234;
        public static final int ic_country_df = 2131231235;
        public static final int ic_country_dj = 2131231236;
        public static final int ic_country_dk = 2131231237;
        public static final int ic_country_dm = 2131231238;
        public static final int ic_country_do = 2131231239;
        public static final int ic_country_dz = 2131231240;
        public static final int ic_country_ec = 2131231241;
        public static final int ic_country_ee = 2131231242;
        public static final int ic_country_eg = 2131231243;
        public static final int ic_country_eh = 2131231244;
        public static final int ic_country_en = 2131231245;
        public static final int ic_country_er = 2131231246;
        public static final int ic_country_es = 2131231247;
        public static final int ic_country_et = 2131231248;
        public static final int ic_country_fi = 2131231249;
        public static final int ic_country_fj = 2131231250;
        public static final int ic_country_fk = 2131231251;
        public static final int ic_country_fm = 2131231252;
        public static final int ic_country_fo = 2131231253;
        public static final int ic_country_fr = 2131231254;
        public static final int ic_country_ga = 2131231255;
        public static final int ic_country_gb = 2131231256;
        public static final int ic_country_gd = 2131231257;
        public static final int ic_country_ge = 2131231258;
        public static final int ic_country_gg = 2131231259;
        public static final int ic_country_gh = 2131231260;
        public static final int ic_country_gi = 2131231261;
        public static final int ic_country_gl = 2131231262;
        public static final int ic_country_gm = 2131231263;
        public static final int ic_country_gn = 2131231264;
        public static final int ic_country_gq = 2131231265;
        public static final int ic_country_gr = 2131231266;
        public static final int ic_country_gs = 2131231267;
        public static final int ic_country_gt = 2131231268;
        public static final int ic_country_gu = 2131231269;
        public static final int ic_country_gw = 2131231270;
        public static final int ic_country_gy = 2131231271;
        public static final int ic_country_hk = 2131231272;
        public static final int ic_country_hm = 2131231273;
        public static final int ic_country_hn = 2131231274;
        public static final int ic_country_hr = 2131231275;
        public static final int ic_country_ht = 2131231276;
        public static final int ic_country_hu = 2131231277;
        public static final int ic_country_id = 2131231278;
        public static final int ic_country_ie = 2131231279;
        public static final int ic_country_il = 2131231280;
        public static final int ic_country_im = 2131231281;
        public static final int ic_country_in = 2131231282;
        public static final int ic_country_io = 2131231283;
        public static final int ic_country_iq = 2131231284;
        public static final int ic_country_ir = 2131231285;
        public static final int ic_country_is = 2131231286;
        public static final int ic_country_it = 2131231287;
        public static final int ic_country_je = 2131231288;
        public static final int ic_country_jm = 2131231289;
        public static final int ic_country_jo = 2131231290;
        public static final int ic_country_jp = 2131231291;
        public static final int ic_country_ke = 2131231292;
        public static final int ic_country_kg = 2131231293;
        public static final int ic_country_kh = 2131231294;
        public static final int ic_country_ki = 2131231295;
        public static final int ic_country_km = 2131231296;
		/**
		 * From here the fields are blank finals. Java requires each to be assigned exactly once in
		 * a static initialiser of this class, so removing its assignment in the block below, or
		 * assigning it twice, fails to compile. A blank final is not a constant expression, so
		 * ic_country_kn cannot be a switch case label, whereas the initialised ic_country_km
		 * (2131231296) can.
		 */
		public static final int ic_country_kn;
		public static final int ic_country_kp;
		public static final int ic_country_kr;
		public static final int ic_country_kw;
		public static final int ic_country_ky;
		public static final int ic_country_kz;
		public static final int ic_country_la;
		public static final int ic_country_lb;
		public static final int ic_country_lc;
		public static final int ic_country_li;
		public static final int ic_country_lk;
		public static final int ic_country_lr;
		public static final int ic_country_ls;
		public static final int ic_country_lt;
		public static final int ic_country_lu;
		public static final int ic_country_lv;
		public static final int ic_country_ly;
		public static final int ic_country_ma;
		public static final int ic_country_md;
		public static final int ic_country_me;
		public static final int ic_country_mg;
		public static final int ic_country_mh;
		public static final int ic_country_mk;
		public static final int ic_country_ml;
		public static final int ic_country_mm;
		public static final int ic_country_mn;
		public static final int ic_country_mo;
		public static final int ic_country_mp;
		public static final int ic_country_mr;
		public static final int ic_country_ms;
		public static final int ic_country_mt;
		public static final int ic_country_mu;
		public static final int ic_country_mv;
		public static final int ic_country_mw;
		public static final int ic_country_mx;
		public static final int ic_country_my;
		public static final int ic_country_mz;
		public static final int ic_country_na;
		public static final int ic_country_nc;
		public static final int ic_country_ne;
		public static final int ic_country_nf;
		public static final int ic_country_ng;
		public static final int ic_country_ni;
		public static final int ic_country_nl;
		public static final int ic_country_no;
		public static final int ic_country_np;
		public static final int ic_country_nr;
		public static final int ic_country_nu;
		public static final int ic_country_nz;
		public static final int ic_country_om;
		public static final int ic_country_pa;
		public static final int ic_country_pe;
		public static final int ic_country_pf;
		public static final int ic_country_pg;
		public static final int ic_country_ph;
		public static final int ic_country_pk;
		public static final int ic_country_pl;
		public static final int ic_country_pn;
		public static final int ic_country_pr;
		public static final int ic_country_ps;
		public static final int ic_country_pt;
		public static final int ic_country_pw;
		public static final int ic_country_py;
		public static final int ic_country_qa;
		public static final int ic_country_ro;
		public static final int ic_country_rs;
		public static final int ic_country_ru;
		public static final int ic_country_rw;
		public static final int ic_country_sa;
		public static final int ic_country_sb;
		public static final int ic_country_sc;
		public static final int ic_country_sco;
		public static final int ic_country_sd;
		public static final int ic_country_se;
		public static final int ic_country_sg;
		public static final int ic_country_sh;
		public static final int ic_country_si;
		public static final int ic_country_sj;
		public static final int ic_country_sk;
		public static final int ic_country_sl;
		public static final int ic_country_sm;
		public static final int ic_country_sn;
		public static final int ic_country_so;
		public static final int ic_country_sr;
		public static final int ic_country_ss;
		public static final int ic_country_st;
		public static final int ic_country_sv;
		public static final int ic_country_sx;
		public static final int ic_country_sy;
		public static final int ic_country_sz;
		public static final int ic_country_tc;
		public static final int ic_country_td;
		public static final int ic_country_tf;
		public static final int ic_country_tg;
		public static final int ic_country_th;
		public static final int ic_country_tj;
		public static final int ic_country_tk;
		public static final int ic_country_tl;
		public static final int ic_country_tm;
		public static final int ic_country_tn;
		public static final int ic_country_to;
		public static final int ic_country_tr;
		public static final int ic_country_tt;
		public static final int ic_country_tv;
		public static final int ic_country_tw;
		public static final int ic_country_tz;
		public static final int ic_country_ua;
		public static final int ic_country_ug;
		public static final int ic_country_us;
		public static final int ic_country_uy;
		public static final int ic_country_uz;
		public static final int ic_country_va;
		public static final int ic_country_vc;
		public static final int ic_country_ve;
		public static final int ic_country_vg;
		public static final int ic_country_vi;
		public static final int ic_country_vn;
		public static final int ic_country_vu;
		public static final int ic_country_wa;
		public static final int ic_country_ws;
		public static final int ic_country_xk;
		public static final int ic_country_ye;
		public static final int ic_country_za;
		public static final int ic_country_zm;
		public static final int ic_country_zw;
		/**
		 * Initialised here to 2131231422, between ic_country_zw (2131231421) and ic_currency_1inch
		 * (2131231423), both of which get their numbers in the static block.
		 */
		public static final int ic_crypto_chart_unavailable = 2131231422;
		public static final int ic_currency_1inch;
		public static final int ic_currency_aave;
		public static final int ic_currency_ada;
		public static final int ic_currency_algo;
		public static final int ic_currency_ankr;
		public static final int ic_currency_ape;
		public static final int ic_currency_ato;
		public static final int ic_currency_avax;
		public static final int ic_currency_axs;
		public static final int ic_currency_bal;
		public static final int ic_currency_band;
		public static final int ic_currency_bat;
		public static final int ic_currency_bnt;
		public static final int ic_currency_cgld;
		public static final int ic_currency_chz;
		public static final int ic_currency_comp;
		public static final int ic_currency_crv;
		public static final int ic_currency_default;
		public static final int ic_currency_doge;
		public static final int ic_currency_dot;
		public static final int ic_currency_dsh;
		public static final int ic_currency_eos;
		public static final int ic_currency_etc;
		public static final int ic_currency_eth;
		public static final int ic_currency_eur;
		public static final int ic_currency_fil;
		public static final int ic_currency_gno;
		public static final int ic_currency_grt;
		public static final int ic_currency_icp;
		public static final int ic_currency_iotx;
		public static final int ic_currency_knc;
		public static final int ic_currency_lnk;
		public static final int ic_currency_lqty;
		public static final int ic_currency_lrc;
		public static final int ic_currency_ltc;
		public static final int ic_currency_mana;
		public static final int ic_currency_matic;
		public static final int ic_currency_mkr;
		public static final int ic_currency_nmr;
		public static final int ic_currency_nu;
		public static final int ic_currency_omg;
		public static final int ic_currency_orn;
		public static final int ic_currency_oxt;
		public static final int ic_currency_qtm;
		public static final int ic_currency_shiba_inu;
		public static final int ic_currency_skl;
		public static final int ic_currency_snx;
		public static final int ic_currency_sol;
		public static final int ic_currency_storj;
		public static final int ic_currency_sushi;
		public static final int ic_currency_tru;
		public static final int ic_currency_uma;
		public static final int ic_currency_uni;
		public static final int ic_currency_usdc;
		public static final int ic_currency_usdt;
		public static final int ic_currency_xbc;
		public static final int ic_currency_xbt;
		public static final int ic_currency_xlm;
		public static final int ic_currency_xrp;
		public static final int ic_currency_xtz;
		public static final int ic_currency_yfi;
		public static final int ic_currency_zrx;
		public static final int ic_cvs;
		public static final int ic_dana;
		public static final int ic_debit_visa_logo;
		public static final int ic_deposit_enets;
		public static final int ic_deposit_method_amex;
		public static final int ic_deposit_method_boku;
		public static final int ic_deposit_method_carte_bleue;
		public static final int ic_deposit_method_diners_club;
		public static final int ic_deposit_method_discover;
		public static final int ic_deposit_method_jcb;
		public static final int ic_deposit_method_maestro;
		public static final int ic_deposit_method_mastercard;
		public static final int ic_deposit_method_neteller;
		public static final int ic_deposit_method_nordea;
		public static final int ic_deposit_method_visa;
		public static final int ic_dollargeneral;
		public static final int ic_epay;
		public static final int ic_eps;
		public static final int ic_europe = 2131231503;
		public static final int ic_euteller;
		public static final int ic_fast_bank_transfer;
		public static final int ic_file_csv;
		public static final int ic_file_doc;
		public static final int ic_file_img;
		public static final int ic_file_pdf;
		public static final int ic_file_xls;
		public static final int ic_g_pay = 2131231514;
		public static final int ic_gcash;
		public static final int ic_giropay;
		public static final int ic_google_pay_promo_screen_master;
		public static final int ic_google_pay_promo_screen_visa;
		public static final int ic_google_play_logotype_light;
		public static final int ic_grabpay;
		public static final int ic_help_tooltip;
		public static final int ic_i_deal;
		public static final int ic_il_3_times;
		public static final int ic_il_8_points;
		public static final int ic_il_ach;
		public static final int ic_il_ach_account_number;
		public static final int ic_il_ach_disabled;
		public static final int ic_il_ach_empty;
		public static final int ic_il_ach_instant;
		public static final int ic_il_ach_routing_number;
		public static final int ic_il_adjust;
		public static final int ic_il_announcement;
		public static final int ic_il_announcement_48x48;
		public static final int ic_il_badge_empty;
		public static final int ic_il_badge_football_oracle;
		public static final int ic_il_badge_rising_star;
		public static final int ic_il_badge_rookie;
		public static final int ic_il_badge_skilled_predictor;
		public static final int ic_il_badge_true_guess_master;
		public static final int ic_il_bank;
		public static final int ic_il_bank_48x48;
		public static final int ic_il_bank_card_verification_failed;
		public static final int ic_il_bank_card_verified;
		public static final int ic_il_bank_disabled;
		public static final int ic_il_bank_empty;
		public static final int ic_il_bank_success;
		public static final int ic_il_bank_transfer_issue;
		public static final int ic_il_beta_tester;
		public static final int ic_il_business;
		public static final int ic_il_business_empty;
		public static final int ic_il_camera;
		public static final int ic_il_card_add;
		public static final int ic_il_card_add_48x48;
		public static final int ic_il_card_add_empty;
		public static final int ic_il_card_add_empty_48x48;
		public static final int ic_il_cash;
		public static final int ic_il_cash_48x48;
		public static final int ic_il_cash_disabled;
		public static final int ic_il_casino;
		public static final int ic_il_chat;
		public static final int ic_il_checklist;
		public static final int ic_il_checklist_48x48;
		public static final int ic_il_coffee_break;
		public static final int ic_il_coffee_break_empty;
		public static final int ic_il_contact_us;
		public static final int ic_il_contact_us_empty;
		public static final int ic_il_contacts_empty;
		public static final int ic_il_crypto;
		public static final int ic_il_crypto_48x48;
		public static final int ic_il_crypto_bonus;
		public static final int ic_il_crypto_empty;
		public static final int ic_il_crypto_invest;
		public static final int ic_il_crypto_maintainance;
		public static final int ic_il_crypto_p2p;
		public static final int ic_il_crypto_p2p_empty;
		public static final int ic_il_crypto_price_alert;
		public static final int ic_il_crypto_send;
		public static final int ic_il_deposit;
		public static final int ic_il_deposit_48x48;
		public static final int ic_il_deposit_auto;
		public static final int ic_il_deposit_empty;
		public static final int ic_il_devices;
		public static final int ic_il_devices_empty;
		public static final int ic_il_direct_bank_transfer;
		public static final int ic_il_direct_bank_transfer_disabled;
		public static final int ic_il_document_address;
		public static final int ic_il_document_driver_license;
		public static final int ic_il_document_id;
		public static final int ic_il_document_id_completed;
		public static final int ic_il_document_id_failed;
		public static final int ic_il_document_id_missing;
		public static final int ic_il_document_id_pending;
		public static final int ic_il_document_passport;
		public static final int ic_il_document_photo;
		public static final int ic_il_document_social_security;
		public static final int ic_il_download_app;
		public static final int ic_il_eft;
		public static final int ic_il_eft_empty;
		public static final int ic_il_eft_instant;
		public static final int ic_il_email;
		public static final int ic_il_email_confirmation;
		public static final int ic_il_email_empty;
		public static final int ic_il_error;
		public static final int ic_il_error_48x48;
		public static final int ic_il_exchange_crypto;
		public static final int ic_il_exchange_crypto_empty;
		public static final int ic_il_exchange_currency;
		public static final int ic_il_exchange_currency_empty;
		public static final int ic_il_file;
		public static final int ic_il_file_empty;
		public static final int ic_il_firewall_block;
		public static final int ic_il_fluttervave_ussd;
		public static final int ic_il_friend_add;
		public static final int ic_il_friend_referal;
		public static final int ic_il_friend_referal_empty;
		public static final int ic_il_gambling;
		public static final int ic_il_gambling_empty;
		public static final int ic_il_gaming;
		public static final int ic_il_gateway;
		public static final int ic_il_good_will_credit;
		public static final int ic_il_help;
		public static final int ic_il_help_48x48;
		public static final int ic_il_info;
		public static final int ic_il_info_48x48;
		public static final int ic_il_international;
		public static final int ic_il_join_loyalty_program;
		public static final int ic_il_level_1;
		public static final int ic_il_level_1_80x80;
		public static final int ic_il_level_2;
		public static final int ic_il_level_2_80x80;
		public static final int ic_il_level_3;
		public static final int ic_il_level_3_80x80;
		public static final int ic_il_level_up;
		public static final int ic_il_level_up_80x80;
		public static final int ic_il_loading_screen;
		/**
		 * Initialised inline to 2131231638, while ic_il_loading_screen just above is blank and
		 * receives 2131231637 in the static block; neighbouring names can thus differ in whether
		 * callers copy the value in at compile time.
		 */
		public static final int ic_il_loading_screen_empty = 2131231638;
		public static final int ic_il_local_bank;
		public static final int ic_il_local_bank_disabled;
		public static final int ic_il_location;
		public static final int ic_il_location_failed;
		public static final int ic_il_loyalty_earn;
		public static final int ic_il_loyalty_earn_disabled;
		public static final int ic_il_loyalty_earn_empty;
		public static final int ic_il_loyalty_points;
		public static final int ic_il_loyalty_points_40x40;
		public static final int ic_il_loyalty_points_48x48;
		public static final int ic_il_loyalty_points_disabled;
		public static final int ic_il_loyalty_points_empty;
		public static final int ic_il_maintenance;
		public static final int ic_il_markets;
		public static final int ic_il_merchant;
		public static final int ic_il_merchant_empty;
		public static final int ic_il_mobile_app;
		public static final int ic_il_mobile_app_empty;
		public static final int ic_il_mobile_wallet;
		public static final int ic_il_mobile_wallet_empty;
		public static final int ic_il_monitoring_stats;
		public static final int ic_il_my_cases;
		public static final int ic_il_my_cases_empty;
		public static final int ic_il_net_banking;
		public static final int ic_il_net_banking_disabled;
		public static final int ic_il_nfc;
		public static final int ic_il_notification;
		/**
		 * Initialised inline to 2131231666; the block gives ic_il_notification 2131231665 and
		 * ic_il_notifications 2131231667, one on either side of it.
		 */
		public static final int ic_il_notification_empty = 2131231666;
		public static final int ic_il_notifications;
		public static final int ic_il_p2p;
		public static final int ic_il_p2p_48x48;
		public static final int ic_il_p2p_phone_number;
		public static final int ic_il_padlock_locked;
		public static final int ic_il_payment;
		public static final int ic_il_payment_48x48;
		public static final int ic_il_payment_instant;
		public static final int ic_il_payment_instant_success;
		public static final int ic_il_payment_instant_warning;
		public static final int ic_il_payment_multicurrency;
		public static final int ic_il_payment_pos;
		public static final int ic_il_paysafecash_info;
		public static final int ic_il_pending;
		public static final int ic_il_pending_48x48;
		public static final int ic_il_percent_zero;
		public static final int ic_il_phone_call;
		public static final int ic_il_phone_with_card;
		public static final int ic_il_poker;
		public static final int ic_il_prapaid_card_canceled;
		public static final int ic_il_prepaid_card;
		public static final int ic_il_prepaid_card_48x48;
		public static final int ic_il_prepaid_card_activate;
		public static final int ic_il_prepaid_card_activated;
		public static final int ic_il_prepaid_card_empty;
		public static final int ic_il_prepaid_card_empty_48x48;
		public static final int ic_il_prepaid_card_sent;
		public static final int ic_il_prepaid_card_success;
		public static final int ic_il_prepaid_card_virtual;
		public static final int ic_il_price_alert;
		public static final int ic_il_price_alert_empty;
		public static final int ic_il_profile;
		public static final int ic_il_profile_80x80;
        /*
         * Resource identifiers used by the components.
         */
        public static final int ic_il_profile_empty;
        public static final int ic_il_rate_us;
        public static final int ic_il_recurring;
        public static final int ic_il_recurring_48x48;
        public static final int ic_il_request_money;
        public static final int ic_il_request_money_72x72;
        public static final int ic_il_review;
        public static final int ic_il_review_empty;
        public static final int ic_il_rewards;
        public static final int ic_il_rewards_80x80;
        public static final int ic_il_scheduled_orders_empty;
        public static final int ic_il_security;
        public static final int ic_il_send_money;
        public static final int ic_il_send_to_phone;
        public static final int ic_il_skrill_balance;
        public static final int ic_il_smt;
        public static final int ic_il_smt_empty;
        public static final int ic_il_sports_am_football;
        public static final int ic_il_sports_basketball;
        public static final int ic_il_sports_corner;
        public static final int ic_il_sports_football;
        public static final int ic_il_sports_football_empty;
        public static final int ic_il_sports_game_final_score;
        public static final int ic_il_sports_general;
        public static final int ic_il_sports_general_empty;
        public static final int ic_il_sports_nba;
        public static final int ic_il_steps;
        public static final int ic_il_success;
        public static final int ic_il_success_48x48;
        /**
         * The three theme fields are inline constants 2131231729 to 2131231731, so a switch over
         * them compiles; a switch over ic_il_success, which the block sets to 2131231727, does
         * not, since that field is not a constant expression.
         */
        public static final int ic_il_theme_dark = 2131231729;
        public static final int ic_il_theme_light = 2131231730;
        public static final int ic_il_theme_system = 2131231731;
        public static final int ic_il_time;
        public static final int ic_il_time_empty;
        public static final int ic_il_trade_crypto;
        public static final int ic_il_trade_crypto_empty;
        public static final int ic_il_transact;
        public static final int ic_il_transactions;
        public static final int ic_il_transactions_empty;
        public static final int ic_il_va;
        public static final int ic_il_va_empty;
        public static final int ic_il_vault;
        public static final int ic_il_vault_empty;
        public static final int ic_il_verification_account_issue;
        public static final int ic_il_verification_face;
        public static final int ic_il_verification_fingerprint;
        public static final int ic_il_verification_success;
        public static final int ic_il_verify_mobile;
        public static final int ic_il_vip_diamond_sublevel;
        public static final int ic_il_vip_diamond_sublevel_48x48;
        public static final int ic_il_vip_diamond_sublevel_empty;
        public static final int ic_il_vip_exclusive_sublevel;
        public static final int ic_il_vip_exclusive_sublevel_48x48;
        public static final int ic_il_vip_exclusive_sublevel_empty;
        public static final int ic_il_vip_gold_sublevel;
        public static final int ic_il_vip_gold_sublevel_48x48;
        public static final int ic_il_vip_gold_sublevel_empty;
        public static final int ic_il_vip_silver_sublevel;
        public static final int ic_il_vip_silver_sublevel_48x48;
        public static final int ic_il_vip_silver_sublevel_empty;
        public static final int ic_il_wallet;
        public static final int ic_il_wallet_48x48;
        public static final int ic_il_wallet_card;
        public static final int ic_il_wallet_cash;
        public static final int ic_il_wallet_crypto;
        public static final int ic_il_wallet_empty;
        public static final int ic_il_wallet_empty_48x48;
        public static final int ic_il_wallet_multicurrency_crypto;
        /**
         * Inline 2131231768; the block sets ic_il_wallet_multicurrency_crypto to 2131231767 and
         * ic_il_warning to 2131231769 around it.
         */
        public static final int ic_il_wallet_multicurrency_crypto_empty = 2131231768;
        public static final int ic_il_warning;
        public static final int ic_il_warning_48x48;
        public static final int ic_il_why_prepaid_card;
        public static final int ic_il_why_prepaid_card_40x40;
        public static final int ic_il_wishlist;
        public static final int ic_il_wishlist_empty;
        public static final int ic_il_withdraw;
        public static final int ic_il_withdraw_48x48;
        public static final int ic_il_withdraw_empty;
        public static final int ic_il_withdraw_empty_48x48;
        public static final int ic_il_withdraw_to_crypto_wallet;
        public static final int ic_il_withdraw_to_crypto_wallet_empty;
        public static final int ic_il_zero;
        public static final int ic_interac;
        public static final int ic_jersey_details_horizontals;
        public static final int ic_jersey_details_split;
        public static final int ic_jersey_details_squares;
        public static final int ic_jersey_details_stripes;
        public static final int ic_kakaopay;
        /**
         * Inline 2131231789, with the block-assigned ic_kakaopay at 2131231787 and ic_khipu at
         * 2131231790 as its nearest neighbours.
         */
        public static final int ic_keyboard_delete = 2131231789;
        public static final int ic_khipu;
        public static final int ic_klarna;
        public static final int ic_kyc_verifying_address_circle = 2131231792;
        public static final int ic_launcher_background = 2131231793;
        public static final int ic_launcher_foreground = 2131231794;
        public static final int ic_levels_circles = 2131231795;
        public static final int ic_levels_congrats_circles = 2131231796;
        public static final int ic_linkaja;
        public static final int ic_lite_dashboard_card = 2131231798;
        public static final int ic_lite_dashboard_crypto = 2131231799;
        public static final int ic_lite_dashboard_merchant = 2131231800;
        public static final int ic_lite_dashboard_planet = 2131231801;
        public static final int ic_lite_dashboard_send = 2131231802;
        public static final int ic_lite_dashboard_sport_basketball = 2131231803;
        public static final int ic_logo_balance;
        public static final int ic_logo_brand_badge;
        public static final int ic_logo_knect;
        /**
         * The 40x40 is part of the name only. This inline 2131231807 sits between ic_logo_knect
         * (2131231806) and ic_logo_knect_square (2131231808), both set in the block.
         */
        public static final int ic_logo_knect_40x40 = 2131231807;
        public static final int ic_logo_knect_square;
        public static final int ic_logo_reg = 2131231809;
        public static final int ic_logo_skrill_24x24;
        public static final int ic_logo_skrill_48x48;
        public static final int ic_mach;
        public static final int ic_mascot_bank_statement_failed;
        public static final int ic_mascot_bitcoin_issues;
        public static final int ic_mascot_blocked_card;
        public static final int ic_mascot_browser;
        public static final int ic_mascot_cancelled_link;
        public static final int ic_mascot_cannot_add_bank;
        public static final int ic_mascot_cannot_claim_own_money;
        public static final int ic_mascot_cannot_find_bank;
        public static final int ic_mascot_cannot_match_location;
        public static final int ic_mascot_close_account;
        public static final int ic_mascot_close_account_160x160;
        public static final int ic_mascot_crypto_unavailable;
        public static final int ic_mascot_duplicate_account;
        public static final int ic_mascot_locked;
        public static final int ic_mascot_maintenance;
        public static final int ic_mascot_no_internet;
        public static final int ic_mascot_page_not_found;
        public static final int ic_mascot_payment_method_unavailable;
        public static final int ic_mascot_points_history_unavailable;
        public static final int ic_mascot_registration_unavailable;
        public static final int ic_mascot_rewards_unavailable;
        public static final int ic_mascot_session_time_out;
        public static final int ic_mascot_smth_went_wrong;
        public static final int ic_mascot_trn_failure;
        public static final int ic_mascot_upload_us_id;
        public static final int ic_mascot_verification_needed_smt;
        public static final int ic_mascot_verify;
        public static final int ic_mascot_verify_address;
        public static final int ic_mascot_verify_location;
        public static final int ic_mastercard_logo;
        public static final int ic_mastercard_logo_without_brand;
        public static final int ic_mbway;
        public static final int ic_merchants_group;
        public static final int ic_merchants_group_br;
        public static final int ic_merchants_group_pta;
        public static final int ic_merchants_group_ptb;
        public static final int ic_merchants_group_ptc;
        public static final int ic_merchants_group_us;
        public static final int ic_multibanco;
        public static final int ic_mybank;
        public static final int ic_notification_announcement;
        public static final int ic_notification_announcement_brand;
        public static final int ic_notification_default;
        public static final int ic_notification_default_brand;
        public static final int ic_notification_icon;
        public static final int ic_notification_information;
        public static final int ic_notification_information_brand;
        public static final int ic_notification_loyalty;
        public static final int ic_notification_loyalty_brand;
        public static final int ic_notification_warning;
        public static final int ic_notification_warning_brand;
        public static final int ic_pagoefectivo;
        public static final int ic_pagofacil;
        public static final int ic_password_toggle_template = 2131231874;
        public static final int ic_payco;
        public static final int ic_payconiq;
        public static final int ic_payment_instant = 2131231877;
        public static final int ic_paysafecard;
        public static final int ic_paysafecard_new;
        public static final int ic_paysafecash;
        public static final int ic_pix;
        public static final int ic_poli;
        public static final int ic_ppc_brand_logo;
        public static final int ic_ppc_brand_logo_white;
        public static final int ic_ppc_contactless;
        public static final int ic_ppc_contactless_white;
        public static final int ic_ppc_virtual;
        public static final int ic_ppc_virtual_white;
        public static final int ic_prepaid_card_chip = 2131231889;
        public static final int ic_prepaid_card_latam_physical_bgr;
        public static final int ic_prepaid_card_lost_overlay_stolen;
        public static final int ic_prepaid_card_overlay_blocked;
        public static final int ic_prepaid_card_overlay_damaged;
        public static final int ic_prepaid_card_overlay_in_progress;
        public static final int ic_prepaid_card_overlay_locked;
        public static final int ic_prepaid_card_overlay_sent;
        public static final int ic_prepaid_card_physical_bgr;
        public static final int ic_prepaid_card_virtual_bgr;
        public static final int ic_promo_calendar_day_background;
        public static final int ic_promo_calendar_day_expired_background;
        public static final int ic_promo_calendar_knect_background;
        public static final int ic_przelewy_24;
        public static final int ic_rapid;
        public static final int ic_samsung_pay;
        public static final int ic_spei;
        public static final int ic_transaction_account_verified;
        public static final int ic_transaction_atm;
        public static final int ic_transaction_chargeback_reversal;
        public static final int ic_transaction_crypto;
        public static final int ic_transaction_deposit;
        public static final int ic_transaction_deposit_auto;
        public static final int ic_transaction_exchange;
        public static final int ic_transaction_fee;
        public static final int ic_transaction_mission;
        public static final int ic_transaction_other;
        public static final int ic_transaction_payment;
        public static final int ic_transaction_ppc_pos;
        public static final int ic_transaction_refund;
        public static final int ic_transaction_request_money;
        public static final int ic_transaction_reward;
        public static final int ic_transaction_send;
        public static final int ic_transaction_smt;
        public static final int ic_transaction_withdraw;
        public static final int ic_trustly;
        public static final int ic_ui_18;
        public static final int ic_ui_activity;
        public static final int ic_ui_add;
        public static final int ic_ui_add_qa;
        public static final int ic_ui_adjust;
        public static final int ic_ui_andr_delete;
        public static final int ic_ui_announcement;
        public static final int ic_ui_api;
        public static final int ic_ui_arrow_down;
        public static final int ic_ui_arrow_down_action;
        public static final int ic_ui_arrow_down_indicative;
        public static final int ic_ui_arrow_first;
        public static final int ic_ui_arrow_last;
        public static final int ic_ui_arrow_left;
        public static final int ic_ui_arrow_left_android;
        public static final int ic_ui_arrow_left_ios;
        public static final int ic_ui_arrow_right;
        public static final int ic_ui_arrow_right_action;
        public static final int ic_ui_arrow_up;
        public static final int ic_ui_arrow_up_android;
        public static final int ic_ui_arrow_up_down_indicative;
        public static final int ic_ui_arrow_up_indicative;
        public static final int ic_ui_ascending;
        public static final int ic_ui_atm;
        public static final int ic_ui_audio;
        public static final int ic_ui_bank;
        public static final int ic_ui_bank_filled;
        /**
         * Inline 2131231958 inside the ic_ui_ run the static block fills, taking the value between
         * ic_ui_bank_filled (2131231957) and ic_ui_barcode (2131231959).
         */
        public static final int ic_ui_barchart = 2131231958;
        public static final int ic_ui_barcode;
        public static final int ic_ui_bell;
        public static final int ic_ui_bell_dot;
        public static final int ic_ui_bell_filled;
        public static final int ic_ui_bell_ring;
        public static final int ic_ui_book;
        public static final int ic_ui_bottom;
        public static final int ic_ui_brightness;
        public static final int ic_ui_browser;
        public static final int ic_ui_business;
        public static final int ic_ui_calendar;
        public static final int ic_ui_call;
        public static final int ic_ui_camera;
        public static final int ic_ui_capture;
        public static final int ic_ui_card;
        public static final int ic_ui_card_damaged;
        public static final int ic_ui_card_filled;
        public static final int ic_ui_card_scan_nfc;
        public static final int ic_ui_card_success;
        /**
         * ic_ui_card_tab_active, ic_ui_crypto_tab_active, ic_ui_home_tab_active and
         * ic_ui_rewards_tab_active are each set inline (2131231978, 2131231998, 2131232037,
         * 2131232119), whereas ic_ui_rewards_active and the other ic_ui_ fields around them are
         * blank and set in the block.
         */
        public static final int ic_ui_card_tab_active = 2131231978;
        public static final int ic_ui_cart;
        public static final int ic_ui_cash;
        public static final int ic_ui_casino;
        public static final int ic_ui_change;
        public static final int ic_ui_check;
        public static final int ic_ui_checkbox;
        public static final int ic_ui_checkbox_filled;
        public static final int ic_ui_checkmark = 2131231986;
        public static final int ic_ui_close;
        public static final int ic_ui_cloud;
        public static final int ic_ui_code;
        public static final int ic_ui_cog;
        public static final int ic_ui_consolidate;
        public static final int ic_ui_contact_us;
        public static final int ic_ui_contactless;
        public static final int ic_ui_contacts;
        public static final int ic_ui_copy;
        public static final int ic_ui_crypto;
        public static final int ic_ui_crypto_filled;
        public static final int ic_ui_crypto_tab_active = 2131231998;
        public static final int ic_ui_cvv;
        public static final int ic_ui_dashboard;
        public static final int ic_ui_delete;
        public static final int ic_ui_deposit;
        public static final int ic_ui_deposit_auto;
        public static final int ic_ui_descending;
        public static final int ic_ui_developer;
        public static final int ic_ui_document_add;
        public static final int ic_ui_document_driver_license;
        public static final int ic_ui_document_id;
        public static final int ic_ui_dollar;
        public static final int ic_ui_download;
        public static final int ic_ui_drag;
        public static final int ic_ui_edit;
        public static final int ic_ui_email;
        public static final int ic_ui_equals;
        public static final int ic_ui_erase;
        public static final int ic_ui_error;
        public static final int ic_ui_exchange;
        public static final int ic_ui_exchange_qa;
        public static final int ic_ui_exclude;
        public static final int ic_ui_female;
        public static final int ic_ui_file;
        public static final int ic_ui_filled_circle;
        public static final int ic_ui_fingerprint;
        public static final int ic_ui_folder;
        public static final int ic_ui_friend;
        public static final int ic_ui_funnel;
        public static final int ic_ui_gamble;
        public static final int ic_ui_gaming;
        public static final int ic_ui_hamburger;
        public static final int ic_ui_happy;
        public static final int ic_ui_heart;
        public static final int ic_ui_heart_filled;
        public static final int ic_ui_help;
        public static final int ic_ui_hide;
        public static final int ic_ui_home;
        public static final int ic_ui_home_filled;
        public static final int ic_ui_home_tab_active = 2131232037;
        public static final int ic_ui_idea;
        public static final int ic_ui_include;
        public static final int ic_ui_infinity;
        public static final int ic_ui_info;
        public static final int ic_ui_items;
        public static final int ic_ui_key;
        public static final int ic_ui_lightning;
        public static final int ic_ui_limit;
        public static final int ic_ui_limit_order;
        public static final int ic_ui_line_chart;
        public static final int ic_ui_link;
        public static final int ic_ui_list;
        public static final int ic_ui_location_pin;
        public static final int ic_ui_lock;
        public static final int ic_ui_log_in;
        public static final int ic_ui_log_out;
        public static final int ic_ui_logo;
        public static final int ic_ui_male;
        public static final int ic_ui_map_person;
        public static final int ic_ui_maximize_chart;
        public static final int ic_ui_merchant;
        public static final int ic_ui_message;
        public static final int ic_ui_minimize_chart;
        public static final int ic_ui_minus;
        public static final int ic_ui_minus_qa;
        public static final int ic_ui_more;
        public static final int ic_ui_more_qa;
        public static final int ic_ui_neteller;
        public static final int ic_ui_number_0;
        public static final int ic_ui_number_0_filled;
        public static final int ic_ui_number_1;
        public static final int ic_ui_number_1_filled;
        public static final int ic_ui_number_2;
        public static final int ic_ui_number_2_filled;
        public static final int ic_ui_number_3;
        public static final int ic_ui_number_3_filled;
        public static final int ic_ui_number_4;
        public static final int ic_ui_number_4_filled;
        public static final int ic_ui_number_5;
        public static final int ic_ui_number_5_filled;
        public static final int ic_ui_number_6;
        public static final int ic_ui_number_6_filled;
        public static final int ic_ui_number_7;
        public static final int ic_ui_number_7_filled;
        public static final int ic_ui_number_8;
        public static final int ic_ui_number_8_filled;
        public static final int ic_ui_number_9;
        public static final int ic_ui_number_9_filled;
        public static final int ic_ui_paperclip;
        public static final int ic_ui_pause;
        public static final int ic_ui_pending;
        public static final int ic_ui_percentage;
        public static final int ic_ui_phone;
        public static final int ic_ui_piechart = 2131232091;
        public static final int ic_ui_pin;
        public static final int ic_ui_placeholder;
        public static final int ic_ui_plane;
        public static final int ic_ui_planet;
        public static final int ic_ui_plug;
        public static final int ic_ui_pockets;
        public static final int ic_ui_poker;
        public static final int ic_ui_print;
        public static final int ic_ui_profile;
        public static final int ic_ui_promotion_1;
        public static final int ic_ui_promotion_2;
        public static final int ic_ui_promotion_3;
        public static final int ic_ui_promotion_4;
        public static final int ic_ui_promotions;
        public static final int ic_ui_qr;
        public static final int ic_ui_radio;
        public static final int ic_ui_radio_selected;
        public static final int ic_ui_recurring;
        public static final int ic_ui_reject;
        public static final int ic_ui_relegation_1;
        public static final int ic_ui_relegation_2;
        public static final int ic_ui_repeat_reload;
        public static final int ic_ui_request;
        public static final int ic_ui_request_qa;
        public static final int ic_ui_reserves;
        public static final int ic_ui_rewards;
        public static final int ic_ui_rewards_active;
        public static final int ic_ui_rewards_tab_active = 2131232119;
        public static final int ic_ui_route;
        public static final int ic_ui_sad;
        public static final int ic_ui_save;
        public static final int ic_ui_scale;
        public static final int ic_ui_scan;
        public static final int ic_ui_search;
        public static final int ic_ui_secure;
        public static final int ic_ui_send;
        public static final int ic_ui_send_message;
        public static final int ic_ui_send_qa;
        public static final int ic_ui_settings;
        public static final int ic_ui_share;
        public static final int ic_ui_show;
        public static final int ic_ui_social_facebook;
        public static final int ic_ui_social_google;
        public static final int ic_ui_social_instagram;
        public static final int ic_ui_social_linkedin;
        public static final int ic_ui_social_twitter;
        public static final int ic_ui_social_youtube;
        public static final int ic_ui_spinner;
        public static final int ic_ui_sport_am_football;
        public static final int ic_ui_sport_basketball;
        public static final int ic_ui_sport_field;
        public static final int ic_ui_sport_field_active = 2131232143;
        public static final int ic_ui_sport_field_filled;
        public static final int ic_ui_sport_soccer;
        public static final int ic_ui_star;
        public static final int ic_ui_star_filled;
        public static final int ic_ui_stocks;
        public static final int ic_ui_success;
        public static final int ic_ui_success_filled;
        public static final int ic_ui_survey;
        public static final int ic_ui_target;
        public static final int ic_ui_thumb_down;
        public static final int ic_ui_thumb_up;
        public static final int ic_ui_top;
        public static final int ic_ui_transactions;
        public static final int ic_ui_transfer;
        public static final int ic_ui_transfer_list;
        public static final int ic_ui_transfer_qa;
        public static final int ic_ui_unlock;
        public static final int ic_ui_unpin;
        public static final int ic_ui_upgrade;
        public static final int ic_ui_upload;
        public static final int ic_ui_users;
        public static final int ic_ui_wallet;
        public static final int ic_ui_warning;
        public static final int ic_ui_warning_16x16;
        public static final int ic_ui_withdraw;
        public static final int ic_unchecked_rounded;
        public static final int ic_upload_file_active;
        public static final int ic_upload_file_inactive;
        public static final int ic_visa_mc;
        public static final int ic_warning_onboarding_circle;
        public static final int ic_xs_banner_soccer;
        /**
         * Differs from ic_il_monitoring_stats only by the ic_ prefix, and the values differ too:
         * 2131232176 inline here against 2131231659 assigned in the block.
         */
        public static final int il_monitoring_stats = 2131232176;
        public static final int il_monitoring_stats_empty = 2131232177;
        public static final int list_item_divider;
        public static final int payment_blank;
        public static final int rounded_bottom_sheet_background;
        /**
         * Inline 2131232500, one above rounded_bottom_sheet_background, which is blank and gets
         * 2131232499 in the block.
         */
        public static final int rounded_corners_progress_bar = 2131232500;
        public static final int rounded_grey_background = 2131232501;
        public static final int selected_item_with_base_background = 2131232502;
        /**
         * The six selector_bottom_navigation fields are consecutive inline constants, 2131232503
         * to 2131232508.
         */
        public static final int selector_bottom_navigation = 2131232503;
        public static final int selector_bottom_navigation_card = 2131232504;
        public static final int selector_bottom_navigation_crypto = 2131232505;
        public static final int selector_bottom_navigation_home = 2131232506;
        public static final int selector_bottom_navigation_rewards = 2131232507;
        public static final int selector_bottom_navigation_sport = 2131232508;
        public static final int selector_pin_digit_indicator = 2131232510;
        public static final int shape_currency_pair_icon_border;
        public static final int shape_ppc_merchant_background = 2131232512;
        public static final int shape_rounded_surface = 2131232513;
        public static final int shaped_tab_indicator = 2131232514;
        public static final int skeleton_background = 2131232515;
        public static final int transaction_avatar_skeleton = 2131232522;
        /**
         * The last blank final of the group; the block gives it 2131232523, one above
         * transaction_avatar_skeleton (2131232522), and it is unrelated to ic_ui_arrow_up
         * (2131231949).
         */
        public static final int ui_arrow_up_action;

        // Resource IDs of drawables whose fields are declared alongside the rest of this class.
        static {
            // Runs once, when drawable is initialised, which the first read of any blank field
            // such as this one triggers; a read of an inline field like ic_europe does not trigger
            // it, because that number was already copied into the caller. The assignments read no
            // other field, so their order among themselves does not matter.
            ic_country_kn = 2131231297;
            ic_country_kp = 2131231298;
            ic_country_kr = 2131231299;
            ic_country_kw = 2131231300;
            ic_country_ky = 2131231301;
            ic_country_kz = 2131231302;
            ic_country_la = 2131231303;
            ic_country_lb = 2131231304;
            ic_country_lc = 2131231305;
            ic_country_li = 2131231306;
            ic_country_lk = 2131231307;
            ic_country_lr = 2131231308;
            ic_country_ls = 2131231309;
            ic_country_lt = 2131231310;
            ic_country_lu = 2131231311;
            ic_country_lv = 2131231312;
            ic_country_ly = 2131231313;
            ic_country_ma = 2131231314;
            ic_country_md = 2131231315;
            ic_country_me = 2131231316;
            ic_country_mg = 2131231317;
            ic_country_mh = 2131231318;
            ic_country_mk = 2131231319;
            ic_country_ml = 2131231320;
            ic_country_mm = 2131231321;
            ic_country_mn = 2131231322;
            ic_country_mo = 2131231323;
            ic_country_mp = 2131231324;
            ic_country_mr = 2131231325;
            ic_country_ms = 2131231326;
            ic_country_mt = 2131231327;
            ic_country_mu = 2131231328;
            ic_country_mv = 2131231329;
            ic_country_mw = 2131231330;
            ic_country_mx = 2131231331;
            ic_country_my = 2131231332;
            ic_country_mz = 2131231333;
            ic_country_na = 2131231334;
            ic_country_nc = 2131231335;
            ic_country_ne = 2131231336;
            ic_country_nf = 2131231337;
            ic_country_ng = 2131231338;
            ic_country_ni = 2131231339;
            ic_country_nl = 2131231340;
            ic_country_no = 2131231341;
            ic_country_np = 2131231342;
            ic_country_nr = 2131231343;
            ic_country_nu = 2131231344;
            ic_country_nz = 2131231345;
            ic_country_om = 2131231346;
            ic_country_pa = 2131231347;
            ic_country_pe = 2131231348;
            ic_country_pf = 2131231349;
            ic_country_pg = 2131231350;
            ic_country_ph = 2131231351;
            ic_country_pk = 2131231352;
            ic_country_pl = 2131231353;
            ic_country_pn = 2131231354;
            ic_country_pr = 2131231355;
            ic_country_ps = 2131231356;
            ic_country_pt = 2131231357;
            ic_country_pw = 2131231358;
            ic_country_py = 2131231359;
            ic_country_qa = 2131231360;
            ic_country_ro = 2131231361;
            ic_country_rs = 2131231362;
            ic_country_ru = 2131231363;
            ic_country_rw = 2131231364;
            ic_country_sa = 2131231365;
            ic_country_sb = 2131231366;
            ic_country_sc = 2131231367;
            ic_country_sco = 2131231368;
            ic_country_sd = 2131231369;
            ic_country_se = 2131231370;
            ic_country_sg = 2131231371;
            ic_country_sh = 2131231372;
            ic_country_si = 2131231373;
            ic_country_sj = 2131231374;
            ic_country_sk = 2131231375;
            ic_country_sl = 2131231376;
            ic_country_sm = 2131231377;
            ic_country_sn = 2131231378;
            ic_country_so = 2131231379;
            ic_country_sr = 2131231380;
            ic_country_ss = 2131231381;
            ic_country_st = 2131231382;
            ic_country_sv = 2131231383;
            ic_country_sx = 2131231384;
            ic_country_sy = 2131231385;
            ic_country_sz = 2131231386;
            ic_country_tc = 2131231387;
            ic_country_td = 2131231388;
            ic_country_tf = 2131231389;
            ic_country_tg = 2131231390;
            ic_country_th = 2131231391;
            ic_country_tj = 2131231392;
            ic_country_tk = 2131231393;
            ic_country_tl = 2131231394;
            ic_country_tm = 2131231395;
            ic_country_tn = 2131231396;
            ic_country_to = 2131231397;
            ic_country_tr = 2131231398;
            ic_country_tt = 2131231399;
            ic_country_tv = 2131231400;
            ic_country_tw = 2131231401;
            ic_country_tz = 2131231402;
            ic_country_ua = 2131231403;
            ic_country_ug = 2131231404;
            ic_country_us = 2131231405;
            ic_country_uy = 2131231406;
            ic_country_uz = 2131231407;
            ic_country_va = 2131231408;
            ic_country_vc = 2131231409;
            ic_country_ve = 2131231410;
            ic_country_vg = 2131231411;
            ic_country_vi = 2131231412;
            ic_country_vn = 2131231413;
            ic_country_vu = 2131231414;
            ic_country_wa = 2131231415;
            ic_country_ws = 2131231416;
            ic_country_xk = 2131231417;
            ic_country_ye = 2131231418;
            ic_country_za = 2131231419;
            ic_country_zm = 2131231420;
            ic_country_zw = 2131231421;
            // The currency run starts just after ic_crypto_chart_unavailable (inline 2131231422)
            // and goes up by one per field to ic_currency_zrx at 2131231484, with
            // ic_currency_default at 2131231440 in its alphabetical place.
            ic_currency_1inch = 2131231423;
            ic_currency_aave = 2131231424;
            ic_currency_ada = 2131231425;
            ic_currency_algo = 2131231426;
            ic_currency_ankr = 2131231427;
            ic_currency_ape = 2131231428;
            ic_currency_ato = 2131231429;
            ic_currency_avax = 2131231430;
            ic_currency_axs = 2131231431;
            ic_currency_bal = 2131231432;
            ic_currency_band = 2131231433;
            ic_currency_bat = 2131231434;
            ic_currency_bnt = 2131231435;
            ic_currency_cgld = 2131231436;
            ic_currency_chz = 2131231437;
            ic_currency_comp = 2131231438;
            ic_currency_crv = 2131231439;
            ic_currency_default = 2131231440;
            ic_currency_doge = 2131231441;
            ic_currency_dot = 2131231442;
            ic_currency_dsh = 2131231443;
            ic_currency_eos = 2131231444;
            ic_currency_etc = 2131231445;
            ic_currency_eth = 2131231446;
            ic_currency_eur = 2131231447;
            ic_currency_fil = 2131231448;
            ic_currency_gno = 2131231449;
            ic_currency_grt = 2131231450;
            ic_currency_icp = 2131231451;
            ic_currency_iotx = 2131231452;
            ic_currency_knc = 2131231453;
            ic_currency_lnk = 2131231454;
            ic_currency_lqty = 2131231455;
            ic_currency_lrc = 2131231456;
            ic_currency_ltc = 2131231457;
            ic_currency_mana = 2131231458;
            ic_currency_matic = 2131231459;
            ic_currency_mkr = 2131231460;
            ic_currency_nmr = 2131231461;
            ic_currency_nu = 2131231462;
            ic_currency_omg = 2131231463;
            ic_currency_orn = 2131231464;
            ic_currency_oxt = 2131231465;
            ic_currency_qtm = 2131231466;
            ic_currency_shiba_inu = 2131231467;
            ic_currency_skl = 2131231468;
            ic_currency_snx = 2131231469;
            ic_currency_sol = 2131231470;
            ic_currency_storj = 2131231471;
            ic_currency_sushi = 2131231472;
            ic_currency_tru = 2131231473;
            ic_currency_uma = 2131231474;
            ic_currency_uni = 2131231475;
            ic_currency_usdc = 2131231476;
            ic_currency_usdt = 2131231477;
            ic_currency_xbc = 2131231478;
            ic_currency_xbt = 2131231479;
            ic_currency_xlm = 2131231480;
            ic_currency_xrp = 2131231481;
            ic_currency_xtz = 2131231482;
            ic_currency_yfi = 2131231483;
            ic_currency_zrx = 2131231484;
            ic_cvs = 2131231485;
            ic_dana = 2131231486;
            ic_debit_visa_logo = 2131231487;
            ic_deposit_enets = 2131231488;
            ic_deposit_method_amex = 2131231489;
            ic_deposit_method_boku = 2131231490;
            ic_deposit_method_carte_bleue = 2131231491;
            ic_deposit_method_diners_club = 2131231492;
            ic_deposit_method_discover = 2131231493;
            ic_deposit_method_jcb = 2131231494;
            ic_deposit_method_maestro = 2131231495;
            ic_deposit_method_mastercard = 2131231496;
            ic_deposit_method_neteller = 2131231497;
            ic_deposit_method_nordea = 2131231498;
            ic_deposit_method_visa = 2131231499;
            ic_dollargeneral = 2131231500;
            ic_epay = 2131231501;
            ic_eps = 2131231502;
            ic_euteller = 2131231504;
            ic_fast_bank_transfer = 2131231507;
            ic_file_csv = 2131231508;
            ic_file_doc = 2131231509;
            ic_file_img = 2131231510;
            ic_file_pdf = 2131231511;
            ic_file_xls = 2131231512;
            ic_gcash = 2131231515;
            ic_giropay = 2131231516;
            ic_google_pay_promo_screen_master = 2131231518;
            ic_google_pay_promo_screen_visa = 2131231519;
            ic_google_play_logotype_light = 2131231520;
            ic_grabpay = 2131231522;
            ic_help_tooltip = 2131231523;
            ic_i_deal = 2131231524;
            ic_il_3_times = 2131231525;
            ic_il_8_points = 2131231526;
            ic_il_ach = 2131231527;
            ic_il_ach_account_number = 2131231528;
            ic_il_ach_disabled = 2131231529;
            ic_il_ach_empty = 2131231530;
            ic_il_ach_instant = 2131231531;
            ic_il_ach_routing_number = 2131231532;
            ic_il_adjust = 2131231533;
            ic_il_announcement = 2131231534;
            ic_il_announcement_48x48 = 2131231535;
            ic_il_badge_empty = 2131231536;
            ic_il_badge_football_oracle = 2131231537;
            ic_il_badge_rising_star = 2131231538;
            ic_il_badge_rookie = 2131231539;
            ic_il_badge_skilled_predictor = 2131231540;
            ic_il_badge_true_guess_master = 2131231541;
            ic_il_bank = 2131231542;
            ic_il_bank_48x48 = 2131231543;
            ic_il_bank_card_verification_failed = 2131231544;
            ic_il_bank_card_verified = 2131231545;
            ic_il_bank_disabled = 2131231546;
            ic_il_bank_empty = 2131231547;
            ic_il_bank_success = 2131231548;
            ic_il_bank_transfer_issue = 2131231549;
            ic_il_beta_tester = 2131231550;
            ic_il_business = 2131231551;
            ic_il_business_empty = 2131231552;
            ic_il_camera = 2131231553;
            ic_il_card_add = 2131231554;
            ic_il_card_add_48x48 = 2131231555;
            ic_il_card_add_empty = 2131231556;
            ic_il_card_add_empty_48x48 = 2131231557;
            ic_il_cash = 2131231558;
            ic_il_cash_48x48 = 2131231559;
            ic_il_cash_disabled = 2131231560;
            ic_il_casino = 2131231561;
            ic_il_chat = 2131231562;
            ic_il_checklist = 2131231563;
            ic_il_checklist_48x48 = 2131231564;
            ic_il_coffee_break = 2131231565;
            ic_il_coffee_break_empty = 2131231566;
            ic_il_contact_us = 2131231567;
            ic_il_contact_us_empty = 2131231568;
            ic_il_contacts_empty = 2131231569;
            ic_il_crypto = 2131231570;
            ic_il_crypto_48x48 = 2131231571;
            ic_il_crypto_bonus = 2131231572;
            ic_il_crypto_empty = 2131231573;
            ic_il_crypto_invest = 2131231574;
            ic_il_crypto_maintainance = 2131231575;
            ic_il_crypto_p2p = 2131231576;
            ic_il_crypto_p2p_empty = 2131231577;
            ic_il_crypto_price_alert = 2131231578;
            ic_il_crypto_send = 2131231579;
            ic_il_deposit = 2131231580;
            ic_il_deposit_48x48 = 2131231581;
            ic_il_deposit_auto = 2131231582;
            ic_il_deposit_empty = 2131231583;
            ic_il_devices = 2131231584;
            ic_il_devices_empty = 2131231585;
            ic_il_direct_bank_transfer = 2131231586;
            ic_il_direct_bank_transfer_disabled = 2131231587;
            ic_il_document_address = 2131231588;
            ic_il_document_driver_license = 2131231589;
            ic_il_document_id = 2131231590;
            ic_il_document_id_completed = 2131231591;
            ic_il_document_id_failed = 2131231592;
            ic_il_document_id_missing = 2131231593;
            ic_il_document_id_pending = 2131231594;
            ic_il_document_passport = 2131231595;
            ic_il_document_photo = 2131231596;
            ic_il_document_social_security = 2131231597;
            ic_il_download_app = 2131231598;
            ic_il_eft = 2131231599;
            ic_il_eft_empty = 2131231600;
            ic_il_eft_instant = 2131231601;
            ic_il_email = 2131231602;
            ic_il_email_confirmation = 2131231603;
            ic_il_email_empty = 2131231604;
            ic_il_error = 2131231605;
            ic_il_error_48x48 = 2131231606;
            ic_il_exchange_crypto = 2131231607;
            ic_il_exchange_crypto_empty = 2131231608;
            ic_il_exchange_currency = 2131231609;
            ic_il_exchange_currency_empty = 2131231610;
            ic_il_file = 2131231611;
            ic_il_file_empty = 2131231612;
            ic_il_firewall_block = 2131231613;
            ic_il_fluttervave_ussd = 2131231614;
            ic_il_friend_add = 2131231615;
            ic_il_friend_referal = 2131231616;
            ic_il_friend_referal_empty = 2131231617;
            ic_il_gambling = 2131231618;
            ic_il_gambling_empty = 2131231619;
            ic_il_gaming = 2131231620;
            ic_il_gateway = 2131231621;
            ic_il_good_will_credit = 2131231622;
            ic_il_help = 2131231623;
            ic_il_help_48x48 = 2131231624;
            ic_il_info = 2131231625;
            ic_il_info_48x48 = 2131231626;
            ic_il_international = 2131231627;
            ic_il_join_loyalty_program = 2131231628;
            ic_il_level_1 = 2131231629;
            ic_il_level_1_80x80 = 2131231630;
            ic_il_level_2 = 2131231631;
            ic_il_level_2_80x80 = 2131231632;
            ic_il_level_3 = 2131231633;
            ic_il_level_3_80x80 = 2131231634;
            ic_il_level_up = 2131231635;
            ic_il_level_up_80x80 = 2131231636;
            ic_il_loading_screen = 2131231637;
            // Gets 2131231639, skipping 2131231638, which is held by the inline
            // ic_il_loading_screen_empty.
            ic_il_local_bank = 2131231639;
            ic_il_local_bank_disabled = 2131231640;
            ic_il_location = 2131231641;
            ic_il_location_failed = 2131231642;
            ic_il_loyalty_earn = 2131231643;
            ic_il_loyalty_earn_disabled = 2131231644;
            ic_il_loyalty_earn_empty = 2131231645;
            ic_il_loyalty_points = 2131231646;
            ic_il_loyalty_points_40x40 = 2131231647;
            ic_il_loyalty_points_48x48 = 2131231648;
            ic_il_loyalty_points_disabled = 2131231649;
            ic_il_loyalty_points_empty = 2131231650;
            ic_il_maintenance = 2131231651;
            ic_il_markets = 2131231652;
            ic_il_merchant = 2131231653;
            ic_il_merchant_empty = 2131231654;
            ic_il_mobile_app = 2131231655;
            ic_il_mobile_app_empty = 2131231656;
            ic_il_mobile_wallet = 2131231657;
            ic_il_mobile_wallet_empty = 2131231658;
            ic_il_monitoring_stats = 2131231659;
            ic_il_my_cases = 2131231660;
            ic_il_my_cases_empty = 2131231661;
            ic_il_net_banking = 2131231662;
            ic_il_net_banking_disabled = 2131231663;
            ic_il_nfc = 2131231664;
            ic_il_notification = 2131231665;
            ic_il_notifications = 2131231667;
            ic_il_p2p = 2131231668;
            ic_il_p2p_48x48 = 2131231669;
            ic_il_p2p_phone_number = 2131231670;
            ic_il_padlock_locked = 2131231671;
            ic_il_payment = 2131231672;
            ic_il_payment_48x48 = 2131231673;
            ic_il_payment_instant = 2131231674;
            ic_il_payment_instant_success = 2131231675;
            ic_il_payment_instant_warning = 2131231676;
            ic_il_payment_multicurrency = 2131231677;
            ic_il_payment_pos = 2131231678;
            ic_il_paysafecash_info = 2131231679;
            ic_il_pending = 2131231680;
            ic_il_pending_48x48 = 2131231681;
            ic_il_percent_zero = 2131231682;
            ic_il_phone_call = 2131231683;
            ic_il_phone_with_card = 2131231684;
            ic_il_poker = 2131231685;
            ic_il_prapaid_card_canceled = 2131231686;
            ic_il_prepaid_card = 2131231687;
            ic_il_prepaid_card_48x48 = 2131231688;
            ic_il_prepaid_card_activate = 2131231689;
            ic_il_prepaid_card_activated = 2131231690;
            ic_il_prepaid_card_empty = 2131231691;
            ic_il_prepaid_card_empty_48x48 = 2131231692;
            ic_il_prepaid_card_sent = 2131231693;
            ic_il_prepaid_card_success = 2131231694;
            ic_il_prepaid_card_virtual = 2131231695;
            ic_il_price_alert = 2131231696;
            ic_il_price_alert_empty = 2131231697;
            ic_il_profile = 2131231698;
            ic_il_profile_80x80 = 2131231699;
            ic_il_profile_empty = 2131231700;
            ic_il_rate_us = 2131231701;
            ic_il_recurring = 2131231702;
            ic_il_recurring_48x48 = 2131231703;
            ic_il_request_money = 2131231704;
            ic_il_request_money_72x72 = 2131231705;
            ic_il_review = 2131231706;
            ic_il_review_empty = 2131231707;
            ic_il_rewards = 2131231708;
            ic_il_rewards_80x80 = 2131231709;
            ic_il_scheduled_orders_empty = 2131231710;
            ic_il_security = 2131231711;
            ic_il_send_money = 2131231712;
            ic_il_send_to_phone = 2131231713;
            ic_il_skrill_balance = 2131231714;
            ic_il_smt = 2131231715;
            ic_il_smt_empty = 2131231716;
            ic_il_sports_am_football = 2131231717;
            ic_il_sports_basketball = 2131231718;
            ic_il_sports_corner = 2131231719;
            ic_il_sports_football = 2131231720;
            ic_il_sports_football_empty = 2131231721;
            ic_il_sports_game_final_score = 2131231722;
            ic_il_sports_general = 2131231723;
            ic_il_sports_general_empty = 2131231724;
            ic_il_sports_nba = 2131231725;
            ic_il_steps = 2131231726;
            ic_il_success = 2131231727;
            ic_il_success_48x48 = 2131231728;
            // Gets 2131231732 right after ic_il_success_48x48 (2131231728); the three inline theme
            // fields hold 2131231729 to 2131231731.
            ic_il_time = 2131231732;
            ic_il_time_empty = 2131231733;
            ic_il_trade_crypto = 2131231734;
            ic_il_trade_crypto_empty = 2131231735;
            ic_il_transact = 2131231736;
            ic_il_transactions = 2131231737;
            ic_il_transactions_empty = 2131231738;
            ic_il_va = 2131231739;
            ic_il_va_empty = 2131231740;
            ic_il_vault = 2131231741;
            ic_il_vault_empty = 2131231742;
            ic_il_verification_account_issue = 2131231743;
            ic_il_verification_face = 2131231744;
            ic_il_verification_fingerprint = 2131231745;
            ic_il_verification_success = 2131231746;
            ic_il_verify_mobile = 2131231747;
            ic_il_vip_diamond_sublevel = 2131231748;
            ic_il_vip_diamond_sublevel_48x48 = 2131231749;
            ic_il_vip_diamond_sublevel_empty = 2131231750;
            ic_il_vip_exclusive_sublevel = 2131231751;
            ic_il_vip_exclusive_sublevel_48x48 = 2131231752;
            ic_il_vip_exclusive_sublevel_empty = 2131231753;
            ic_il_vip_gold_sublevel = 2131231754;
            ic_il_vip_gold_sublevel_48x48 = 2131231755;
            ic_il_vip_gold_sublevel_empty = 2131231756;
            ic_il_vip_silver_sublevel = 2131231757;
            ic_il_vip_silver_sublevel_48x48 = 2131231758;
            ic_il_vip_silver_sublevel_empty = 2131231759;
            ic_il_wallet = 2131231760;
            ic_il_wallet_48x48 = 2131231761;
            ic_il_wallet_card = 2131231762;
            ic_il_wallet_cash = 2131231763;
            ic_il_wallet_crypto = 2131231764;
            ic_il_wallet_empty = 2131231765;
            ic_il_wallet_empty_48x48 = 2131231766;
            ic_il_wallet_multicurrency_crypto = 2131231767;
            ic_il_warning = 2131231769;
            ic_il_warning_48x48 = 2131231770;
            ic_il_why_prepaid_card = 2131231771;
            ic_il_why_prepaid_card_40x40 = 2131231772;
            ic_il_wishlist = 2131231773;
            ic_il_wishlist_empty = 2131231774;
            ic_il_withdraw = 2131231775;
            ic_il_withdraw_48x48 = 2131231776;
            ic_il_withdraw_empty = 2131231777;
            ic_il_withdraw_empty_48x48 = 2131231778;
            ic_il_withdraw_to_crypto_wallet = 2131231779;
            ic_il_withdraw_to_crypto_wallet_empty = 2131231780;
            ic_il_zero = 2131231781;
            ic_interac = 2131231782;
            ic_jersey_details_horizontals = 2131231783;
            ic_jersey_details_split = 2131231784;
            ic_jersey_details_squares = 2131231785;
            ic_jersey_details_stripes = 2131231786;
            ic_kakaopay = 2131231787;
            ic_khipu = 2131231790;
            ic_klarna = 2131231791;
            ic_linkaja = 2131231797;
            ic_logo_balance = 2131231804;
            ic_logo_brand_badge = 2131231805;
            ic_logo_knect = 2131231806;
            ic_logo_knect_square = 2131231808;
            ic_logo_skrill_24x24 = 2131231810;
            ic_logo_skrill_48x48 = 2131231811;
            ic_mach = 2131231815;
            ic_mascot_bank_statement_failed = 2131231816;
            ic_mascot_bitcoin_issues = 2131231817;
            ic_mascot_blocked_card = 2131231818;
            ic_mascot_browser = 2131231819;
            ic_mascot_cancelled_link = 2131231820;
            ic_mascot_cannot_add_bank = 2131231821;
            ic_mascot_cannot_claim_own_money = 2131231822;
            ic_mascot_cannot_find_bank = 2131231823;
            ic_mascot_cannot_match_location = 2131231824;
            ic_mascot_close_account = 2131231825;
            ic_mascot_close_account_160x160 = 2131231826;
            ic_mascot_crypto_unavailable = 2131231827;
            ic_mascot_duplicate_account = 2131231828;
            ic_mascot_locked = 2131231829;
            ic_mascot_maintenance = 2131231830;
            ic_mascot_no_internet = 2131231831;
            ic_mascot_page_not_found = 2131231832;
            ic_mascot_payment_method_unavailable = 2131231833;
            ic_mascot_points_history_unavailable = 2131231834;
            ic_mascot_registration_unavailable = 2131231835;
            ic_mascot_rewards_unavailable = 2131231836;
            ic_mascot_session_time_out = 2131231837;
            ic_mascot_smth_went_wrong = 2131231838;
            ic_mascot_trn_failure = 2131231839;
            ic_mascot_upload_us_id = 2131231840;
            ic_mascot_verification_needed_smt = 2131231841;
            ic_mascot_verify = 2131231842;
            ic_mascot_verify_address = 2131231843;
            ic_mascot_verify_location = 2131231844;
            ic_mastercard_logo = 2131231845;
            ic_mastercard_logo_without_brand = 2131231846;
            ic_mbway = 2131231847;
            ic_merchants_group = 2131231848;
            ic_merchants_group_br = 2131231849;
            ic_merchants_group_pta = 2131231850;
            ic_merchants_group_ptb = 2131231851;
            ic_merchants_group_ptc = 2131231852;
            ic_merchants_group_us = 2131231853;
            ic_multibanco = 2131231859;
            ic_mybank = 2131231860;
            ic_notification_announcement = 2131231861;
            ic_notification_announcement_brand = 2131231862;
            ic_notification_default = 2131231863;
            ic_notification_default_brand = 2131231864;
            ic_notification_icon = 2131231865;
            ic_notification_information = 2131231866;
            ic_notification_information_brand = 2131231867;
            ic_notification_loyalty = 2131231868;
            ic_notification_loyalty_brand = 2131231869;
            ic_notification_warning = 2131231870;
            ic_notification_warning_brand = 2131231871;
            ic_pagoefectivo = 2131231872;
            ic_pagofacil = 2131231873;
            ic_payco = 2131231875;
            ic_payconiq = 2131231876;
            ic_paysafecard = 2131231878;
            ic_paysafecard_new = 2131231879;
            ic_paysafecash = 2131231880;
            ic_pix = 2131231881;
            ic_poli = 2131231882;
            ic_ppc_brand_logo = 2131231883;
            ic_ppc_brand_logo_white = 2131231884;
            ic_ppc_contactless = 2131231885;
            ic_ppc_contactless_white = 2131231886;
            ic_ppc_virtual = 2131231887;
            ic_ppc_virtual_white = 2131231888;
            ic_prepaid_card_latam_physical_bgr = 2131231890;
            ic_prepaid_card_lost_overlay_stolen = 2131231891;
            ic_prepaid_card_overlay_blocked = 2131231892;
            ic_prepaid_card_overlay_damaged = 2131231893;
            ic_prepaid_card_overlay_in_progress = 2131231894;
            ic_prepaid_card_overlay_locked = 2131231895;
            ic_prepaid_card_overlay_sent = 2131231896;
            ic_prepaid_card_physical_bgr = 2131231897;
            ic_prepaid_card_virtual_bgr = 2131231898;
            ic_promo_calendar_day_background = 2131231900;
            ic_promo_calendar_day_expired_background = 2131231901;
            ic_promo_calendar_knect_background = 2131231902;
            ic_przelewy_24 = 2131231903;
            ic_rapid = 2131231905;
            ic_samsung_pay = 2131231908;
            ic_spei = 2131231911;
            ic_transaction_account_verified = 2131231912;
            ic_transaction_atm = 2131231913;
            ic_transaction_chargeback_reversal = 2131231914;
            ic_transaction_crypto = 2131231915;
            ic_transaction_deposit = 2131231916;
            ic_transaction_deposit_auto = 2131231917;
            ic_transaction_exchange = 2131231918;
            ic_transaction_fee = 2131231919;
            ic_transaction_mission = 2131231920;
            ic_transaction_other = 2131231921;
            ic_transaction_payment = 2131231922;
            ic_transaction_ppc_pos = 2131231923;
            ic_transaction_refund = 2131231924;
            ic_transaction_request_money = 2131231925;
            ic_transaction_reward = 2131231926;
            ic_transaction_send = 2131231927;
            ic_transaction_smt = 2131231928;
            ic_transaction_withdraw = 2131231929;
            ic_trustly = 2131231930;
            // The ic_ui_ assignments rise from 2131231931; each value skipped inside this run
            // belongs to a field initialised inline above, e.g. 2131231958 between
            // ic_ui_bank_filled and ic_ui_barcode is ic_ui_barchart.
            ic_ui_18 = 2131231931;
            ic_ui_activity = 2131231932;
            ic_ui_add = 2131231933;
            ic_ui_add_qa = 2131231934;
            ic_ui_adjust = 2131231935;
            ic_ui_andr_delete = 2131231936;
            ic_ui_announcement = 2131231937;
            ic_ui_api = 2131231938;
            ic_ui_arrow_down = 2131231939;
            ic_ui_arrow_down_action = 2131231940;
            ic_ui_arrow_down_indicative = 2131231941;
            ic_ui_arrow_first = 2131231942;
            ic_ui_arrow_last = 2131231943;
            ic_ui_arrow_left = 2131231944;
            ic_ui_arrow_left_android = 2131231945;
            ic_ui_arrow_left_ios = 2131231946;
            ic_ui_arrow_right = 2131231947;
            ic_ui_arrow_right_action = 2131231948;
            ic_ui_arrow_up = 2131231949;
            ic_ui_arrow_up_android = 2131231950;
            ic_ui_arrow_up_down_indicative = 2131231951;
            ic_ui_arrow_up_indicative = 2131231952;
            ic_ui_ascending = 2131231953;
            ic_ui_atm = 2131231954;
            ic_ui_audio = 2131231955;
            ic_ui_bank = 2131231956;
            ic_ui_bank_filled = 2131231957;
            ic_ui_barcode = 2131231959;
            ic_ui_bell = 2131231960;
            ic_ui_bell_dot = 2131231961;
            ic_ui_bell_filled = 2131231962;
            ic_ui_bell_ring = 2131231963;
            ic_ui_book = 2131231964;
            ic_ui_bottom = 2131231965;
            ic_ui_brightness = 2131231966;
            ic_ui_browser = 2131231967;
            ic_ui_business = 2131231968;
            ic_ui_calendar = 2131231969;
            ic_ui_call = 2131231970;
            ic_ui_camera = 2131231971;
            ic_ui_capture = 2131231972;
            ic_ui_card = 2131231973;
            ic_ui_card_damaged = 2131231974;
            ic_ui_card_filled = 2131231975;
            ic_ui_card_scan_nfc = 2131231976;
            ic_ui_card_success = 2131231977;
            ic_ui_cart = 2131231979;
            ic_ui_cash = 2131231980;
            ic_ui_casino = 2131231981;
            ic_ui_change = 2131231982;
            ic_ui_check = 2131231983;
            ic_ui_checkbox = 2131231984;
            ic_ui_checkbox_filled = 2131231985;
            ic_ui_close = 2131231987;
            ic_ui_cloud = 2131231988;
            ic_ui_code = 2131231989;
            ic_ui_cog = 2131231990;
            ic_ui_consolidate = 2131231991;
            ic_ui_contact_us = 2131231992;
            ic_ui_contactless = 2131231993;
            ic_ui_contacts = 2131231994;
            ic_ui_copy = 2131231995;
            ic_ui_crypto = 2131231996;
            ic_ui_crypto_filled = 2131231997;
            ic_ui_cvv = 2131231999;
            ic_ui_dashboard = 2131232000;
            ic_ui_delete = 2131232001;
            ic_ui_deposit = 2131232002;
            ic_ui_deposit_auto = 2131232003;
            ic_ui_descending = 2131232004;
            ic_ui_developer = 2131232005;
            ic_ui_document_add = 2131232006;
            ic_ui_document_driver_license = 2131232007;
            ic_ui_document_id = 2131232008;
            ic_ui_dollar = 2131232009;
            ic_ui_download = 2131232010;
            ic_ui_drag = 2131232011;
            ic_ui_edit = 2131232012;
            ic_ui_email = 2131232013;
            ic_ui_equals = 2131232014;
            ic_ui_erase = 2131232015;
            ic_ui_error = 2131232016;
            ic_ui_exchange = 2131232017;
            ic_ui_exchange_qa = 2131232018;
            ic_ui_exclude = 2131232019;
            ic_ui_female = 2131232020;
            ic_ui_file = 2131232021;
            ic_ui_filled_circle = 2131232022;
            ic_ui_fingerprint = 2131232023;
            ic_ui_folder = 2131232024;
            ic_ui_friend = 2131232025;
            ic_ui_funnel = 2131232026;
            ic_ui_gamble = 2131232027;
            ic_ui_gaming = 2131232028;
            ic_ui_hamburger = 2131232029;
            ic_ui_happy = 2131232030;
            ic_ui_heart = 2131232031;
            ic_ui_heart_filled = 2131232032;
            ic_ui_help = 2131232033;
            ic_ui_hide = 2131232034;
            ic_ui_home = 2131232035;
            ic_ui_home_filled = 2131232036;
            ic_ui_idea = 2131232038;
            ic_ui_include = 2131232039;
            ic_ui_infinity = 2131232040;
            ic_ui_info = 2131232041;
            ic_ui_items = 2131232042;
            ic_ui_key = 2131232043;
            ic_ui_lightning = 2131232044;
            ic_ui_limit = 2131232045;
            ic_ui_limit_order = 2131232046;
            ic_ui_line_chart = 2131232047;
            ic_ui_link = 2131232048;
            ic_ui_list = 2131232049;
            ic_ui_location_pin = 2131232050;
            ic_ui_lock = 2131232051;
            ic_ui_log_in = 2131232052;
            ic_ui_log_out = 2131232053;
            ic_ui_logo = 2131232054;
            ic_ui_male = 2131232055;
            ic_ui_map_person = 2131232056;
            ic_ui_maximize_chart = 2131232057;
            ic_ui_merchant = 2131232058;
            ic_ui_message = 2131232059;
            ic_ui_minimize_chart = 2131232060;
            ic_ui_minus = 2131232061;
            ic_ui_minus_qa = 2131232062;
            ic_ui_more = 2131232063;
            ic_ui_more_qa = 2131232064;
            ic_ui_neteller = 2131232065;
            ic_ui_number_0 = 2131232066;
            ic_ui_number_0_filled = 2131232067;
            ic_ui_number_1 = 2131232068;
            ic_ui_number_1_filled = 2131232069;
            ic_ui_number_2 = 2131232070;
            ic_ui_number_2_filled = 2131232071;
            ic_ui_number_3 = 2131232072;
            ic_ui_number_3_filled = 2131232073;
            ic_ui_number_4 = 2131232074;
            ic_ui_number_4_filled = 2131232075;
            ic_ui_number_5 = 2131232076;
            ic_ui_number_5_filled = 2131232077;
            ic_ui_number_6 = 2131232078;
            ic_ui_number_6_filled = 2131232079;
            ic_ui_number_7 = 2131232080;
            ic_ui_number_7_filled = 2131232081;
            ic_ui_number_8 = 2131232082;
            ic_ui_number_8_filled = 2131232083;
            ic_ui_number_9 = 2131232084;
            ic_ui_number_9_filled = 2131232085;
            ic_ui_paperclip = 2131232086;
            ic_ui_pause = 2131232087;
            ic_ui_pending = 2131232088;
            ic_ui_percentage = 2131232089;
            ic_ui_phone = 2131232090;
            ic_ui_pin = 2131232092;
            ic_ui_placeholder = 2131232093;
            ic_ui_plane = 2131232094;
            ic_ui_planet = 2131232095;
            ic_ui_plug = 2131232096;
            ic_ui_pockets = 2131232097;
            ic_ui_poker = 2131232098;
            ic_ui_print = 2131232099;
            ic_ui_profile = 2131232100;
            ic_ui_promotion_1 = 2131232101;
            ic_ui_promotion_2 = 2131232102;
            ic_ui_promotion_3 = 2131232103;
            ic_ui_promotion_4 = 2131232104;
            ic_ui_promotions = 2131232105;
            ic_ui_qr = 2131232106;
            ic_ui_radio = 2131232107;
            ic_ui_radio_selected = 2131232108;
            ic_ui_recurring = 2131232109;
            ic_ui_reject = 2131232110;
            ic_ui_relegation_1 = 2131232111;
            ic_ui_relegation_2 = 2131232112;
            ic_ui_repeat_reload = 2131232113;
            ic_ui_request = 2131232114;
            ic_ui_request_qa = 2131232115;
            ic_ui_reserves = 2131232116;
            ic_ui_rewards = 2131232117;
            ic_ui_rewards_active = 2131232118;
            ic_ui_route = 2131232120;
            ic_ui_sad = 2131232121;
            ic_ui_save = 2131232122;
            ic_ui_scale = 2131232123;
            ic_ui_scan = 2131232124;
            ic_ui_search = 2131232125;
            ic_ui_secure = 2131232126;
            ic_ui_send = 2131232127;
            ic_ui_send_message = 2131232128;
            ic_ui_send_qa = 2131232129;
            ic_ui_settings = 2131232130;
            ic_ui_share = 2131232131;
            ic_ui_show = 2131232132;
            ic_ui_social_facebook = 2131232133;
            ic_ui_social_google = 2131232134;
            ic_ui_social_instagram = 2131232135;
            ic_ui_social_linkedin = 2131232136;
            ic_ui_social_twitter = 2131232137;
            ic_ui_social_youtube = 2131232138;
            ic_ui_spinner = 2131232139;
            ic_ui_sport_am_football = 2131232140;
            ic_ui_sport_basketball = 2131232141;
            ic_ui_sport_field = 2131232142;
            ic_ui_sport_field_filled = 2131232144;
            ic_ui_sport_soccer = 2131232145;
            ic_ui_star = 2131232146;
            ic_ui_star_filled = 2131232147;
            ic_ui_stocks = 2131232148;
            ic_ui_success = 2131232149;
            ic_ui_success_filled = 2131232150;
            ic_ui_survey = 2131232151;
            ic_ui_target = 2131232152;
            ic_ui_thumb_down = 2131232153;
            ic_ui_thumb_up = 2131232154;
            ic_ui_top = 2131232155;
            ic_ui_transactions = 2131232156;
            ic_ui_transfer = 2131232157;
            ic_ui_transfer_list = 2131232158;
            ic_ui_transfer_qa = 2131232159;
            ic_ui_unlock = 2131232160;
            ic_ui_unpin = 2131232161;
            ic_ui_upgrade = 2131232162;
            ic_ui_upload = 2131232163;
            ic_ui_users = 2131232164;
            ic_ui_wallet = 2131232165;
            ic_ui_warning = 2131232166;
            ic_ui_warning_16x16 = 2131232167;
            ic_ui_withdraw = 2131232168;
            ic_unchecked_rounded = 2131232170;
            ic_upload_file_active = 2131232171;
            ic_upload_file_inactive = 2131232172;
            ic_visa_mc = 2131232173;
            ic_warning_onboarding_circle = 2131232174;
            ic_xs_banner_soccer = 2131232175;
            // Jumps from ic_xs_banner_soccer (2131232175) to 2131232279; the inline
            // il_monitoring_stats and il_monitoring_stats_empty hold 2131232176 and 2131232177.
            list_item_divider = 2131232279;
            payment_blank = 2131232354;
            rounded_bottom_sheet_background = 2131232499;
            shape_currency_pair_icon_border = 2131232511;
            ui_arrow_up_action = 2131232523;
        }
        /*
         * Resource ID constants for drawables, fonts, view IDs, integers, layouts and raw resources.
         */
        private drawable() {
        }
    }


    /**
     * Two font identifiers, 2131296260 and 2131296261. ViewIds also has a regular, with value
     * 2131429349; the two are different numbers, so font.regular and ViewIds.regular are not
     * interchangeable.
     */
    public static final class font {

        private font() {
        }

        public static final int regular = 2131296260;

        public static final int semibold = 2131296261;
    }


    /**
     * A single raw identifier, promo_badge, a compile-time constant like the rest of the
     * literal-initialised fields.
     */
    public static final class raw {

        private raw() {
        }

        public static final int promo_badge = 2132017166;
    }


    /**
     * View identifiers, all compile-time constants. Many names repeat names in other groups with
     * other numbers: image is 2131428506 here but 2130969377 in attr, and error is 2131428241 here
     * while string.error gets 2132084485. Declarations are not in numeric order: app_bar_layout
     * (2131427491) precedes accent (2131427350), and the list restarts at a lower value with
     * actv_spinner (2131427449).
     */
    public static final class ViewIds {

        private ViewIds() {
        }

        public static final int app_bar_layout = 2131427491;

        public static final int arrow = 2131427499;

        public static final int accent = 2131427350;

        public static final int action = 2131427388;

        public static final int active = 2131427435;

        public static final int attention = 2131427502;

        public static final int big = 2131427540;

        public static final int bothBold = 2131427543;

        public static final int bottom = 2131427544;

        public static final int brand = 2131427552;

        public static final int center = 2131427745;

        public static final int chart = 2131427764;

        public static final int chart_empty = 2131427767;

        public static final int chart_error = 2131427768;

        public static final int chart_loading = 2131427769;

        public static final int checked = 2131427829;

        public static final int clear_text = 2131427890;

        public static final int collapsedStatus = 2131427909;

        public static final int completed = 2131427915;

        public static final int custom = 2131427956;

        public static final int defaultCard = 2131428047;

        public static final int disabled = 2131428071;

        /**
         * dp0, dp16 and dp8 hold 2131428162 to 2131428164; the numbers in the names are not their
         * values.
         */
        public static final int dp0 = 2131428162;

        public static final int dp16 = 2131428163;

        public static final int dp8 = 2131428164;

        public static final int dropdown_menu = 2131428173;

        public static final int edit = 2131428219;

        public static final int end = 2131428234;

        public static final int error = 2131428241;

        public static final int filled_error = 2131428295;

        public static final int filled_neutral = 2131428296;

        public static final int filled_primary = 2131428299;

        public static final int filled_secondary = 2131428300;

        public static final int four = 2131428323;

        public static final int gone = 2131428402;

        public static final int horizontal = 2131428479;

        public static final int icon32 = 2131428487;

        public static final int icon40 = 2131428488;

        public static final int image = 2131428506;

        public static final int imageOnBackground = 2131428507;

        public static final int inProgress = 2131428520;

        public static final int info = 2131428530;

        public static final int initials = 2131428532;

        public static final int invisible = 2131428544;

        public static final int iv_close = 2131428634;

        public static final int iv_erase = 2131428675;

        public static final int iv_thumbnail = 2131428804;

        public static final int keyboard_root_view = 2131428866;

        public static final int large = 2131428875;

        public static final int largeExtended = 2131428876;

        public static final int locked = 2131429014;

        public static final int ltv_item = 2131429022;

        public static final int medium = 2131429061;

        public static final int mediumExtended = 2131429062;

        public static final int negative = 2131429133;

        public static final int neutral = 2131429136;

        public static final int newMessage = 2131429140;

        public static final int newStatus = 2131429141;

        public static final int noCheckbox = 2131429145;

        public static final int no_arrow = 2131429148;

        public static final int no_badge = 2131429149;

        public static final int none = 2131429150;

        public static final int normal = 2131429151;

        public static final int normalMessage = 2131429152;

        public static final int normalStatus = 2131429153;

        public static final int password_toggle = 2131429215;

        public static final int pending = 2131429246;

        public static final int positive = 2131429281;

        public static final int preview = 2131429292;

        public static final int primary = 2131429293;

        public static final int primary_supportive = 2131429295;

        public static final int promotion = 2131429305;

        public static final int psv_item = 2131429309;

        public static final int regular = 2131429349;

        public static final int resting = 2131429363;

        public static final int secondary = 2131429558;

        public static final int selected = 2131429566;

        public static final int selectedPrimary = 2131429567;

        public static final int six = 2131429644;

        public static final int small = 2131429657;

        public static final int square24 = 2131429703;

        public static final int square40 = 2131429704;

        public static final int square48 = 2131429705;

        public static final int start = 2131429713;

        public static final int state_off = 2131429723;

        public static final int state_on = 2131429724;

        public static final int status = 2131429727;

        public static final int statusImage = 2131429728;

        public static final int status_error = 2131429730;

        public static final int status_neutral = 2131429733;

        public static final int status_pending = 2131429734;

        public static final int status_success = 2131429735;

        public static final int subtitleBold = 2131429743;

        public static final int success = 2131429744;

        public static final int text = 2131429840;

        public static final int thick = 2131429860;

        public static final int titleBold = 2131429870;

        public static final int top = 2131429896;

        public static final int unchecked = 2131430311;

        public static final int vertical = 2131430353;

        public static final int view_background = 2131430355;

        public static final int visible = 2131430384;

        public static final int warning = 2131430392;

        public static final int withButton = 2131430409;

        public static final int withButtonWithImage = 2131430410;

        public static final int withEllipsis = 2131430411;

        public static final int withInfo = 2131430412;

        public static final int actv_spinner = 2131427449;

        public static final int btn_first = 2131427617;

        public static final int btn_second = 2131427651;

        public static final int cl_upload_file = 2131427881;

        public static final int divider_bottom = 2131428085;

        public static final int divider_top = 2131428092;

        public static final int divider_view = 2131428094;

        public static final int gliv_user_preference = 2131428398;

        public static final int iv_action = 2131428597;

        public static final int iv_arrow = 2131428605;

        public static final int iv_base_currency = 2131428610;

        public static final int iv_icon = 2131428706;

        public static final int iv_item_icon = 2131428720;

        public static final int iv_quote_currency = 2131428779;

        /**
         * keyboard_cell_0 to keyboard_cell_9 run 2131428854 to 2131428863, so cell d holds
         * 2131428854 plus d, e.g. keyboard_cell_7 is 2131428861; keyboard_cell_action and
         * keyboard_cell_backspace follow at 2131428864 and 2131428865.
         */
        public static final int keyboard_cell_0 = 2131428854;

        public static final int keyboard_cell_1 = 2131428855;

        public static final int keyboard_cell_2 = 2131428856;

        public static final int keyboard_cell_3 = 2131428857;

        public static final int keyboard_cell_4 = 2131428858;

        public static final int keyboard_cell_5 = 2131428859;

        public static final int keyboard_cell_6 = 2131428860;

        public static final int keyboard_cell_7 = 2131428861;

        public static final int keyboard_cell_8 = 2131428862;

        public static final int keyboard_cell_9 = 2131428863;

        public static final int keyboard_cell_action = 2131428864;

        public static final int keyboard_cell_backspace = 2131428865;

        public static final int ll_container = 2131428951;

        /**
         * id.progress_bar is initialised from this field, so both names give 2131429298.
         */
        public static final int progress_bar = 2131429298;

        public static final int rv_files = 2131429447;

        public static final int rv_items = 2131429452;

        public static final int switch_user_preference = 2131429806;

        public static final int til_container = 2131429866;

        public static final int title_header_image_skeleton = 2131429874;

        public static final int tl_tab_layout = 2131429881;

        /**
         * id.toolbar is initialised from this field, so both names give 2131429888.
         */
        public static final int toolbar = 2131429888;

        public static final int tv_account_balance = 2131429934;

        public static final int tv_balance = 2131429954;

        public static final int tv_delete_swipe = 2131430019;

        public static final int tv_description = 2131430025;

        public static final int tv_edit_swipe = 2131430037;

        public static final int tv_end_text = 2131430045;

        public static final int tv_item_label = 2131430093;

        public static final int tv_size = 2131430215;

        public static final int tv_start_text = 2131430222;

        public static final int tv_title = 2131430244;

        public static final int tv_toolbar_balance = 2131430251;

        public static final int v_subtitle_skeleton = 2131430340;

        public static final int v_title_skeleton = 2131430341;
    }


    /**
     * Two integer identifiers; add_card_card_number_field_limit is the id 2131492866, not the
     * limit it names.
     */
    public static final class integer {

        private integer() {
        }

        public static final int add_card_card_number_field_limit = 2131492866;

        public static final int default_animation_time = 2131492872;
    }


    /**
     * Layout identifiers, compile-time constants that rise in declaration order from 2131624229 to
     * 2131624957.
     */
    public static final class layout {

        private layout() {
        }

        public static final int appbar_with_scrolling_header_and_tabs = 2131624229;

        public static final int bottom_sheet_two_button = 2131624245;

        public static final int bottom_sheet_with_recycler_view_dialog_fragment = 2131624247;

        public static final int item_file = 2131624529;

        public static final int item_list_item_auto_height = 2131624549;

        public static final int item_progress_step = 2131624609;

        public static final int item_user_preference = 2131624647;

        public static final int item_user_profile_avatar_skeleton = 2131624648;

        public static final int layout_swipeable_item_background = 2131624719;

        public static final int spinner_item_icon_with_text = 2131624916;

        public static final int toolbar_collapsed_layout = 2131624921;

        public static final int toolbar_layout = 2131624922;

        public static final int toolbar_transparent_layout = 2131624923;

        public static final int toolbar_with_tabs_layout = 2131624924;

        public static final int view_currency_pair = 2131624932;

        public static final int view_file_picker = 2131624933;

        public static final int view_item_settings_template = 2131624935;

        public static final int view_labeled_progress_bar = 2131624936;

        public static final int view_material_spinner = 2131624939;

        public static final int view_progress_bar = 2131624953;

        public static final int view_redirectional_list_item = 2131624956;

        public static final int view_secure_keyboard = 2131624957;
    }

  /**
   * String identifiers. All fields except widgets_delete and widgets_edit are blank finals given
   * values in the static block; those two carry literal initialisers. Reading a blank one such as
   * string.cancel initialises the class and runs the whole block first, while reading
   * widgets_delete does not, since that number is compiled into the caller.
   */
  public static final class string {

    /**
     * The CURRENCY_ fields are consecutive: CURRENCY_AED gets 2132082941 and each following one is
     * one higher, up to CURRENCY_ZWL at 2132083103, 163 ids in declaration order.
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
     * Beyond the currency run the values stop being consecutive: account_locked is 2132083139, 36
     * above CURRENCY_ZWL, and action_profile is 2132083146.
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
     * Inline 2132087949; the block assigns 2132087950 and 2132087951 to the two duplicate-account
     * fields and 2132087953 to widgets_logout, and widgets_edit holds 2132087952 inline, so the
     * five widgets_ ids form one unbroken run set from two places.
     */
    public static final int widgets_delete = 2132087949;
    public static final int widgets_description_duplicate_account;
    public static final int widgets_duplicate_account;
    public static final int widgets_edit = 2132087952;
    public static final int widgets_logout;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
      // Java runs this block once, while initialising string. Each blank final must be assigned
      // here exactly once or compilation fails, and the assignments follow the order of the
      // declarations above.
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
    /**
     * Blank here and set to 2132148572 in the static block, which keeps style in rising numeric
     * order: above Bain_ThemeOverlay_AppCompat_TransparentActionBar (2132148241) and below
     * KeyboardCellBackspace (2132148600).
     */
    public static final int DatePickerDialog;
    public static final int KeyboardCellBackspace = 2132148600;
    public static final int KeyboardCellBottomLeft = 2132148601;
    public static final int KeyboardCellSkrill = 2132148602;
    public static final int KeyboardCellSkrillTheme = 2132148603;
    /**
     * Set to 2132148631 in the block, between KeyboardCellSkrillTheme (2132148603) and
     * PinEntryStyle (2132148633).
     */
    public static final int FenretiaAlertDialog;
    public static final int PinEntryStyle = 2132148633;
    public static final int PinLineStyle = 2132148634;
    /**
     * Set to 2132148725 in the block, while the adjacent RoundedBottomSheetBackground is the
     * inline 2132148726; the two names differ in whether callers copy the value in.
     */
    public static final int RoundedBottomSheet;
    public static final int RoundedBottomSheetBackground = 2132148726;
    public static final int SpinnerThemePrimary = 2132148836;
    public static final int TemplateView_Description = 2132148838;
    public static final int TemplateView_Title = 2132148839;
    public static final int TextAppearance_Button_ActionPrimaryNormal = 2132148889;
    /**
     * Set to 2132149031 in the block, between TextAppearance_Button_ActionPrimaryNormal
     * (2132148889) and the last field, 2132149649.
     */
    public static final int Theme_Bain;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu_Primary = 2132149649;

    static {
      // Runs on the first initialisation of style, which reading an inline field such as
      // PinEntryStyle does not cause; until it runs, the four blank ids are not visible to
      // callers.
      DatePickerDialog = 2132148572;
      FenretiaAlertDialog = 2132148631;
      RoundedBottomSheet = 2132148725;
      Theme_Bain = 2132149031;
    }

    private style() {}
  }


  /**
   * Pairs each int array, named after a view such as CardView, with index constants named
   * array_attribute that give positions in it. Every array here lists its ids in ascending order,
   * and where attr declares the matching name, the index constant equals that id's position:
   * CardView_cardType is 8 and CardView[8] is 2130968798, attr.cardType. Because elements are
   * literals, inserting one shifts every later position, and the index constants after it must
   * then be renumbered.
   */
  public static final class styleable {

    /**
     * Indices 0 to 3 into the four-element AcknowledgeButton array, matching
     * attr.acknowledgeButtonEnabled (2130968580) through acknowledgeButtonType (2130968583) one
     * for one.
     */
    public static final int AcknowledgeButton_acknowledgeButtonEnabled = 0;
    public static final int AcknowledgeButton_acknowledgeButtonLabelText = 1;
    public static final int AcknowledgeButton_acknowledgeButtonTitle = 2;
    public static final int AcknowledgeButton_acknowledgeButtonType = 3;
    /**
     * Indices 0 to 9 into the ten-element AmountInputView array. The elements at 1, 2, 5 and 9
     * (2130968899, 2130969056, 2130969140, 2130969411) equal no attr field, yet they still take
     * positions, which is why currencyImgSrc is 3: index 3 holds 2130969057, attr.currencyImgSrc.
     */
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
     * Thirteen positions, 0 to 12; isArrowVisible at 8 holds 2130969445 and subtitle at 12 holds
     * 2130970365, both as in attr, while captionText at 1 holds 2130968783, which equals no attr
     * field.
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
     * badgeSize 0 and badgeSize's neighbour badgeState 1 hold 2130968697 and 2130968698;
     * attr.badgeIcon (2130968693) and badgeType (2130968703) are not in BadgeView.
     */
    public static final int BadgeView_badgeSize = 0;
    public static final int BadgeView_badgeState = 1;
    /**
     * The footer ids 2130969297 to 2130969299 come before the header ids 2130969330 and 2130969333
     * by value as well as by name, giving footerIcon 0 through headerText 4.
     */
    public static final int BottomSheetListView_footerIcon = 0;
    public static final int BottomSheetListView_footerText = 1;
    public static final int BottomSheetListView_footerVisibility = 2;
    public static final int BottomSheetListView_headerIcon = 3;
    public static final int BottomSheetListView_headerText = 4;
    /**
     * iconPosition at 2 holds 2130969366, which equals no attr field; isEnabled at 3 holds
     * 2130969451, attr.isEnabled, and text at 4 holds attr.text.
     */
    public static final int ButtonWithImageView_alignment = 0;
    public static final int ButtonWithImageView_icon = 1;
    public static final int ButtonWithImageView_iconPosition = 2;
    public static final int ButtonWithImageView_isEnabled = 3;
    public static final int ButtonWithImageView_text = 4;
        /**
         * Seven positions. buttonTitle 0 and buttonType 1 hold attr's 2130968781 and 2130968782;
         * the chatbot indices 2 to 4 hold 2130968828 to 2130968830, which equal no attr field;
         * isButtonEnabled 5 and isLoading 6 hold 2130969446 and 2130969455.
         */
        public static final int Button_buttonTitle = 0;
        public static final int Button_buttonType = 1;
        public static final int Button_chatbotButtonText = 2;
        public static final int Button_chatbotButtonType = 3;
        public static final int Button_chatbotIsButtonEnabled = 4;
        public static final int Button_isButtonEnabled = 5;
        public static final int Button_isLoading = 6;
        /**
         * Holds 2130968789 and 2130968790, separate attributes from DisclaimerView's 2130969105
         * and 2130969106 despite the similar names.
         */
        public static final int CardDisclaimerView_cardDisclaimerText = 0;
        public static final int CardDisclaimerView_cardDisclaimerType = 1;
        /**
         * Declared before minWidth though its index is higher: minWidth is 0 and minHeight 1, the
         * array's first two elements 16843071 and 16843072. These, like every element behind an
         * android_ index in this group, are far below the attr values and equal no field here, so
         * only the index names tie them to an attribute.
         */
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_bottomPadding = 2;
        /**
         * Indices 3 to 7 and 9 to 14 hold 2130968784 to 2130968799 and 2130969021 to 2130969027,
         * none equal to an attr field; cornerRadiusType 15 then holds attr's 2130969042 and
         * tappable 19 holds 2130970426.
         */
        public static final int CardView_cardBackgroundColor = 3;
        public static final int CardView_cardCornerRadius = 4;
        public static final int CardView_cardElevation = 5;
        public static final int CardView_cardMaxElevation = 6;
        public static final int CardView_cardPreventCornerOverlap = 7;
        public static final int CardView_cardType = 8;
        public static final int CardView_cardUseCompatPadding = 9;
        public static final int CardView_contentPadding = 10;
        public static final int CardView_contentPaddingBottom = 11;
        public static final int CardView_contentPaddingLeft = 12;
        public static final int CardView_contentPaddingRight = 13;
        public static final int CardView_contentPaddingTop = 14;
        public static final int CardView_cornerRadiusType = 15;
        public static final int CardView_leftPadding = 16;
        public static final int CardView_paddingValue = 17;
        public static final int CardView_rightPadding = 18;
        public static final int CardView_tappable = 19;
        public static final int CardView_topPadding = 20;
        /**
         * Six positions, 0 to 5, over attr's cardBottomPadding 2130968785 through cardTopPadding
         * 2130968797; cardType (2130968798) belongs to CardView, not here.
         */
        public static final int CardWithDisclaimer_cardBottomPadding = 0;
        public static final int CardWithDisclaimer_cardDisclaimerContent = 1;
        public static final int CardWithDisclaimer_cardDisclaimerContentType = 2;
        public static final int CardWithDisclaimer_cardLeftPadding = 3;
        public static final int CardWithDisclaimer_cardRightPadding = 4;
        public static final int CardWithDisclaimer_cardTopPadding = 5;
        /**
         * description 0 and icon 1 hold the same ids as InformationalListItem's first two, but
         * index 2 is attr.text (2130970438) here and attr.title (2130970553) there.
         */
        public static final int CardWithImageAndDescriptionTemplateView_description = 0;
        public static final int CardWithImageAndDescriptionTemplateView_icon = 1;
        public static final int CardWithImageAndDescriptionTemplateView_text = 2;

        /**
         * Three positions: mainPageWidth 0 (2130969758), previewPageAlpha 1 and previewPageScale 2
         * (2130970028, 2130970029).
         */
        public static final int CarouselView_mainPageWidth = 0;
        public static final int CarouselView_previewPageAlpha = 1;
        public static final int CarouselView_previewPageScale = 2;
        /**
         * Seven positions; the five case ids and categoryTitle fill 0 to 4 (2130968812 to
         * 2130968816), then issueTitle 5 and tagState 6 (2130969461, 2130970422).
         */
        public static final int CaseListItemView_caseDate = 0;
        public static final int CaseListItemView_caseId = 1;
        public static final int CaseListItemView_caseStatus = 2;
        public static final int CaseListItemView_caseTagText = 3;
        public static final int CaseListItemView_categoryTitle = 4;
        public static final int CaseListItemView_issueTitle = 5;
        public static final int CaseListItemView_tagState = 6;
        /**
         * date 0, message 1, messageBackground 2 and title 3 hold attr's 2130969076, 2130969836,
         * 2130969837 and 2130970553.
         */
        public static final int CaseMessageListItemView_date = 0;
        public static final int CaseMessageListItemView_message = 1;
        public static final int CaseMessageListItemView_messageBackground = 2;
        public static final int CaseMessageListItemView_title = 3;
        /**
         * isChecked 0 holds 2130969449, a different attribute from CheckboxView's
         * isCheckboxChecked 0 (2130969447); the two index constants share a position but not an
         * id.
         */
        public static final int CheckboxLabelView_isChecked = 0;
        public static final int CheckboxLabelView_isEnabled = 1;
        public static final int CheckboxLabelView_isInfoIconVisible = 2;
        public static final int CheckboxLabelView_labelText = 3;
        public static final int CheckboxView_isCheckboxChecked = 0;
        public static final int CheckboxView_isCheckboxEnabled = 1;
        /**
         * chipViewText 0 and chipViewType 1 hold 2130968871 and 2130968872.
         */
        public static final int ChipView_chipViewText = 0;
        public static final int ChipView_chipViewType = 1;
        /**
         * Four positions in value order: appBarTheme 2130968652, collapsedStateHeight 2130968908,
         * expandedStateHeight 2130969202, toolbarTitleTextAppearance 2130970593.
         */
        public static final int CollapsingHeaderLayout_appBarTheme = 0;
        public static final int CollapsingHeaderLayout_collapsedStateHeight = 1;
        public static final int CollapsingHeaderLayout_expandedStateHeight = 2;
        public static final int CollapsingHeaderLayout_toolbarTitleTextAppearance = 3;
        /**
         * backgroundColor 0 holds 2130968679 and roundedIconSize 1 holds 2130970211.
         */
        public static final int CurrencyPairView_backgroundColor = 0;
        public static final int CurrencyPairView_roundedIconSize = 1;
        /**
         * buttonTitle 0 holds 2130968781, the same id as Button_buttonTitle, which happens to be
         * index 0 in Button too; the remaining six follow value order up to rightSubtitle 6
         * (2130970204).
         */
        public static final int DetailsListItemView_buttonTitle = 0;
        public static final int DetailsListItemView_hasHorizontalMargins = 1;
        public static final int DetailsListItemView_labelType = 2;
        public static final int DetailsListItemView_leftLabel = 3;
        public static final int DetailsListItemView_leftSubtitle = 4;
        public static final int DetailsListItemView_rightLabel = 5;
        public static final int DetailsListItemView_rightSubtitle = 6;
        /**
         * disclaimerText 0 and disclaimerType 1 hold 2130969105 and 2130969106.
         */
        public static final int DisclaimerView_disclaimerText = 0;
        public static final int DisclaimerView_disclaimerType = 1;
        /**
         * DividerView has one element, attr.size (2130970298), so 0 is its only valid index.
         */
        public static final int DividerView_size = 0;
        /**
         * Five positions; bottomSeparatorVisible 0 (2130968741) precedes the label ids because of
         * its lower value, and secondaryText 4 holds 2130970231.
         */
        public static final int DoubleCurrencyAmount_bottomSeparatorVisible = 0;
        public static final int DoubleCurrencyAmount_doubleCurrencyAmountLabelText = 1;
        public static final int DoubleCurrencyAmount_labelBold = 2;
        public static final int DoubleCurrencyAmount_primaryText = 3;
        public static final int DoubleCurrencyAmount_secondaryText = 4;
        /**
         * emptyStateImageType 0 holds 2130969155, one below attr.emptyStateText (2130969156), a
         * different attribute; AssetPriceView_emptyStateText (5) is the index for the latter.
         */
        public static final int EmptyStateImageView_emptyStateImageType = 0;
        public static final int EmptyStateImageView_image = 1;
        public static final int EmptyStateImageView_subtitle = 2;
        public static final int EmptyStateImageView_title = 3;
        /**
         * Four positions matching attr's chart_ ids in order, fillEndColor 0 to lineWidth 3.
         */
        public static final int FastChartView_chart_fillEndColor = 0;
        public static final int FastChartView_chart_fillStartColor = 1;
        public static final int FastChartView_chart_lineColor = 2;
        public static final int FastChartView_chart_lineWidth = 3;
        /**
         * secondSubtitle 2 holds 2130970227, which equals no attr field; secondTitle 3 holds
         * attr.secondTitle (2130970228), and title 6 closes the seven positions.
         */
        public static final int GenericListItemView_icon = 0;
        public static final int GenericListItemView_imageType = 1;
        public static final int GenericListItemView_secondSubtitle = 2;
        public static final int GenericListItemView_secondTitle = 3;
        public static final int GenericListItemView_subtitle = 4;
        public static final int GenericListItemView_subtitleOnly = 5;
        public static final int GenericListItemView_title = 6;
        /**
         * icon 0 and text 1 hold attr's 2130969360 and 2130970438, the same pair as ListItem5View.
         */
        public static final int ImageButtonView_icon = 0;
        public static final int ImageButtonView_text = 1;
        /**
         * Three consecutive ids, 2130969388 to 2130969390, in the order description style, image
         * style, title style.
         */
        public static final int ImageWithDescriptionStyleable_imageWithDescriptionDescriptionStyle = 0;
        public static final int ImageWithDescriptionStyleable_imageWithDescriptionImageStyle = 1;
        public static final int ImageWithDescriptionStyleable_imageWithDescriptionTitleStyle = 2;
        /**
         * Five positions over 2130970432 to 2130970437 with 2130970435 left out, so titleStyle is
         * 3 and titleText 4.
         */
        public static final int ImageWithDescriptionTemplateView_templateViewDescStyle = 0;
        public static final int ImageWithDescriptionTemplateView_templateViewDescText = 1;
        public static final int ImageWithDescriptionTemplateView_templateViewImageStyle = 2;
        public static final int ImageWithDescriptionTemplateView_templateViewTitleStyle = 3;
        public static final int ImageWithDescriptionTemplateView_templateViewTitleText = 4;
        /**
         * description 0, icon 1 and title 2 hold 2130969093, 2130969360 and 2130970553.
         */
        public static final int InformationalListItem_description = 0;
        public static final int InformationalListItem_icon = 1;
        public static final int InformationalListItem_title = 2;
        /**
         * Twenty-six positions, 0 to 25. inputType is 0 and imeOptions 1 (16843296 and 16843364);
         * hintEnabled at 2 holds 2130969348, which equals no attr field, so the input ids start at
         * 3 with inputContainerHint (2130969407).
         */
        public static final int InputView_android_imeOptions = 1;
        public static final int InputView_android_inputType = 0;
        public static final int InputView_hintEnabled = 2;
        public static final int InputView_inputContainerHint = 3;
        public static final int InputView_inputCounterEnabled = 4;
        public static final int InputView_inputDigits = 5;
        public static final int InputView_inputDrawablePadding = 6;
        /**
         * Index 7 holds 2130969412; 2130969411, the last element of AmountInputView, is not in
         * InputView and takes no position, so from here each index is the attr id minus
         * 2130969405.
         */
        public static final int InputView_inputEndIconMode = 7;
        public static final int InputView_inputError = 8;
        public static final int InputView_inputErrorWithIcon = 9;
        public static final int InputView_inputFocusable = 10;
        public static final int InputView_inputFocusableInTouchMode = 11;
        public static final int InputView_inputHelperText = 12;
        public static final int InputView_inputImageEnd = 13;
        public static final int InputView_inputImageStart = 14;
        public static final int InputView_inputIncludeFontPadding = 15;
        public static final int InputView_inputIsAlignedEnd = 16;
        public static final int InputView_inputIsEnabled = 17;
        public static final int InputView_inputMaxLength = 18;
        public static final int InputView_inputMaxLines = 19;
        public static final int InputView_inputMinLines = 20;
        public static final int InputView_inputMultilineEnabled = 21;
        public static final int InputView_inputText = 22;
        public static final int InputView_inputTextHint = 23;
        /**
         * tintEndIcon 24 and tintStartIcon 25 hold attr's 2130970549 and 2130970552, the two
         * highest values in InputView.
         */
        public static final int InputView_tintEndIcon = 24;
        public static final int InputView_tintStartIcon = 25;
        /**
         * title 0, withBottomDivider 1, withTopDivider 2, holding 2130970553, 2130970688 and
         * 2130970689.
         */
        public static final int ItemSettingsTemplateView_title = 0;
        public static final int ItemSettingsTemplateView_withBottomDivider = 1;
        public static final int ItemSettingsTemplateView_withTopDivider = 2;
        /**
         * The btn indices 0 to 4 hold 2130968757 to 2130968761 and the tv indices 5 to 9 hold
         * 2130970640 to 2130970644.
         */
        public static final int KycVerificationView_btnBackground = 0;
        public static final int KycVerificationView_btnFont = 1;
        public static final int KycVerificationView_btnTextAppearance = 2;
        public static final int KycVerificationView_btnVerifyAddressText = 3;
        public static final int KycVerificationView_btnVerifyIdText = 4;
        public static final int KycVerificationView_tvFont = 5;
        public static final int KycVerificationView_tvPendingText = 6;
        public static final int KycVerificationView_tvTextAppearance = 7;
        public static final int KycVerificationView_tvVerifyAddressText = 8;
        public static final int KycVerificationView_tvVerifyIdText = 9;
        /**
         * Value order puts endText (2130969170) at 0 before labeledProgressPercentage 1 and
         * startText 2 (2130970333).
         */
        public static final int LabeledProgressBar_endText = 0;
        public static final int LabeledProgressBar_labeledProgressPercentage = 1;
        public static final int LabeledProgressBar_startText = 2;
        /**
         * labeledTextViewTextTruncation 5 holds 2130969607, one above attr.labeledTextViewText and
         * equal to no attr field.
         */
        public static final int LabeledTextView_backgroundState = 0;
        public static final int LabeledTextView_labeledTextViewActionIcon = 1;
        public static final int LabeledTextView_labeledTextViewLabel = 2;
        public static final int LabeledTextView_labeledTextViewSubText = 3;
        public static final int LabeledTextView_labeledTextViewText = 4;
        public static final int LabeledTextView_labeledTextViewTextTruncation = 5;
        /**
         * tagStatusViewType 3 holds 2130970424, the same id that TagView indexes at 1,
         * TitleHeaderView at 3 and StatusActionListItemView at 7.
         */
        public static final int LevelsHeaderView_badgeIcon = 0;
        public static final int LevelsHeaderView_headerBackgroundDrawable = 1;
        public static final int LevelsHeaderView_progressBarBackground = 2;
        public static final int LevelsHeaderView_tagStatusViewType = 3;
        /**
         * Declared out of position order: textAppearance 0, textStyle 1, textColor 2, gravity 3.
         * The gravity element, 16842927, is also index 0 of ValueChangeView.
         */
        public static final int LinksLabelView_android_gravity = 3;
        public static final int LinksLabelView_android_textAppearance = 0;
        public static final int LinksLabelView_android_textColor = 2;
        public static final int LinksLabelView_android_textStyle = 1;
        public static final int LinksLabelView_linksLabelViewIsEnabled = 4;
        public static final int LinksLabelView_linksLabelViewText = 5;
        /**
         * icon 0, listItem3RowType 1 and lottieAnimationFile 2 hold 2130969360, 2130969717 and
         * 2130969735.
         */
        public static final int ListItem3RowView_icon = 0;
        public static final int ListItem3RowView_listItem3RowType = 1;
        public static final int ListItem3RowView_lottieAnimationFile = 2;
        /**
         * buttonText 0 and titleText 1 hold 2130968778 and 2130970578.
         */
        public static final int ListItem3View_buttonText = 0;
        public static final int ListItem3View_titleText = 1;
        /**
         * Same two ids and positions as ImageButtonView: icon 0 and text 1.
         */
        public static final int ListItem5View_icon = 0;
        public static final int ListItem5View_text = 1;
        /**
         * Six positions: icon, listItemAutoHeightType, subtitle, subtitleSuffix, title and
         * titleSuffix, ending at 2130970577.
         */
        public static final int ListItemAutoHeightView_icon = 0;
        public static final int ListItemAutoHeightView_listItemAutoHeightType = 1;
        public static final int ListItemAutoHeightView_subtitle = 2;
        public static final int ListItemAutoHeightView_subtitleSuffix = 3;
        public static final int ListItemAutoHeightView_title = 4;
        public static final int ListItemAutoHeightView_titleSuffix = 5;
        /**
         * isActivated 0 (2130969443) and isEnabled 1 (2130969451) come before
         * paddingBetweenChildren 2 and shouldForceUpToOneThirdOfScreen 3 (2130970271).
         */
        public static final int ListItemContainer_isActivated = 0;
        public static final int ListItemContainer_isEnabled = 1;
        public static final int ListItemContainer_paddingBetweenChildren = 2;
        public static final int ListItemContainer_shouldForceUpToOneThirdOfScreen = 3;
        /**
         * hasHorizontalPadding 0 (2130969328) sorts ahead of icon 1 and text 2 by value.
         */
        public static final int LiveRateView_hasHorizontalPadding = 0;
        public static final int LiveRateView_icon = 1;
        public static final int LiveRateView_text = 2;
        /**
         * icon 0 and label 1 hold 2130969360 and 2130969592.
         */
        public static final int LoyaltyPointsView_icon = 0;
        public static final int LoyaltyPointsView_label = 1;
        /**
         * Nine positions, 0 to 8; progressInPercentage 5 holds 2130970041, the same id
         * RadioProgressLabelView indexes at 3 and TitledProgressBarView at 4.
         */
        public static final int LoyaltyRedeemListItemView_icon = 0;
        public static final int LoyaltyRedeemListItemView_imageUrl = 1;
        public static final int LoyaltyRedeemListItemView_isEnabled = 2;
        public static final int LoyaltyRedeemListItemView_progressBarEndText = 3;
        public static final int LoyaltyRedeemListItemView_progressBarStartText = 4;
        public static final int LoyaltyRedeemListItemView_progressInPercentage = 5;
        public static final int LoyaltyRedeemListItemView_subtitle1 = 6;
        public static final int LoyaltyRedeemListItemView_subtitle2 = 7;
        public static final int LoyaltyRedeemListItemView_title = 8;
        /**
         * One-element arrays: MaterialRedirectionSpinner holds attr.text and MaterialSpinner holds
         * attr.hint (2130969346), so 0 is the only valid index for each.
         */
        public static final int MaterialRedirectionSpinner_text = 0;
        public static final int MaterialSpinner_hint = 0;
        /**
         * text 0 holds 16843087, the same element RadioLabelView lists at index 2; messageBoxType
         * 1 holds attr's 2130969838.
         */
        public static final int MessageBoxView_android_text = 0;
        public static final int MessageBoxView_messageBoxType = 1;
        /**
         * description 0, offersImage 1 and title 2 hold 2130969093, 2130969925 and 2130970553.
         */
        public static final int OffersImageView_description = 0;
        public static final int OffersImageView_offersImage = 1;
        public static final int OffersImageView_title = 2;
        /**
         * pass_code_line_style 0 and passcode_field_style 1 hold 2130969954 and 2130969955.
         */
        public static final int PasscodeField_pass_code_line_style = 0;
        public static final int PasscodeField_passcode_field_style = 1;
        /**
         * avatarIcon 0 (2130968675) sorts first, then the two phone titles and scheduleSubtitle 3
         * (2130970217).
         */
        public static final int PhoneLineListItem_avatarIcon = 0;
        public static final int PhoneLineListItem_phoneLineTitle = 1;
        public static final int PhoneLineListItem_phoneNumberTitle = 2;
        public static final int PhoneLineListItem_scheduleSubtitle = 3;
        /**
         * PinEntries holds only pinLength (2130969972); PinEntryView's pinEntryLength at 1 is
         * 2130969971, a separate attribute.
         */
        public static final int PinEntries_pinLength = 0;
        public static final int PinEntryView_errorText = 0;
        public static final int PinEntryView_pinEntryLength = 1;
        public static final int PinEntryView_title = 2;
        public static final int PinEntryView_titleVisible = 3;
        /**
         * Four consecutive ids, 2130970008 to 2130970011; portfolioArrowState here is the
         * lowercase attr, not the 2130968576 one ValueChangeView uses.
         */
        public static final int PortfolioBalanceView_portfolioArrowState = 0;
        public static final int PortfolioBalanceView_portfolioBalanceTitle = 1;
        public static final int PortfolioBalanceView_portfolioState = 2;
        public static final int PortfolioBalanceView_portfolioValueChangeText = 3;
        /**
         * basicDescription 0 holds 2130968717; progressButtonText 1 and progressType 2 hold
         * 2130970040 and 2130970042, and title 3 closes the array.
         */
        public static final int ProgressStepView_basicDescription = 0;
        public static final int ProgressStepView_progressButtonText = 1;
        public static final int ProgressStepView_progressType = 2;
        public static final int ProgressStepView_title = 3;
        /**
         * enabled 0 (16842766) and checked 1 (16843014). RadioLabelView and RadioProgressLabelView
         * start with the same two elements, which is why their enabled and checked indices are
         * also 0 and 1.
         */
        public static final int RadioButtonView_android_checked = 1;
        public static final int RadioButtonView_android_enabled = 0;
        /**
         * text 2 holds 16843087 and isInfoIconVisible 3 holds 2130969453, the attribute
         * CheckboxLabelView indexes at 2.
         */
        public static final int RadioLabelView_android_checked = 1;
        public static final int RadioLabelView_android_enabled = 0;
        public static final int RadioLabelView_android_text = 2;
        public static final int RadioLabelView_isInfoIconVisible = 3;
        /**
         * endBottomText 2 holds 2130969160, shared with TitledProgressBarView's index 0;
         * titleSmallPart 5 holds 2130970576.
         */
        public static final int RadioProgressLabelView_android_checked = 1;
        public static final int RadioProgressLabelView_android_enabled = 0;
        public static final int RadioProgressLabelView_endBottomText = 2;
        public static final int RadioProgressLabelView_progressInPercentage = 3;
        public static final int RadioProgressLabelView_title = 4;
        public static final int RadioProgressLabelView_titleSmallPart = 5;
        /**
         * actionIcon 0 holds 2130968598, then description, icon and title at 1 to 3.
         */
        public static final int RedirectionListItem_actionIcon = 0;
        public static final int RedirectionListItem_description = 1;
        public static final int RedirectionListItem_icon = 2;
        public static final int RedirectionListItem_title = 3;
        /**
         * A single element, attr.roundedListViewTitle (2130970212).
         */
        public static final int RoundedListView_roundedListViewTitle = 0;
        /**
         * titlePosition 5 holds 2130970574, which equals no attr field; buttonIcon 0 through title
         * 4 all match attr.
         */
        public static final int SectionHeaderView_buttonIcon = 0;
        public static final int SectionHeaderView_buttonText = 1;
        public static final int SectionHeaderView_state = 2;
        public static final int SectionHeaderView_subtitle = 3;
        public static final int SectionHeaderView_title = 4;
        public static final int SectionHeaderView_titlePosition = 5;
        /**
         * The four SecureKeyboard indices match the consecutive attr ids 2130969586 to 2130969589.
         */
        public static final int SecureKeyboard_keyboard_background = 0;
        public static final int SecureKeyboard_keyboard_cell_backspace_style = 1;
        public static final int SecureKeyboard_keyboard_cell_bottom_left = 2;
        public static final int SecureKeyboard_keyboard_cell_style = 3;
        /**
         * The two indices hold 2130970245 and 2130970246, in the order declared in attr.
         */
        public static final int SexySearchViewStyleable_sexySearchViewAutoCompleteStyle = 0;
        public static final int SexySearchViewStyleable_sexySearchViewQueryHint = 1;
        /**
         * squareButtonSize is 0 in the one-element group array but 5 in SquareLabelButtonView,
         * though both hold 2130970318.
         */
        public static final int SquareLabelButtonGroupView_squareButtonSize = 0;
        /**
         * shouldTintIcon 4 holds 2130970273, which equals no attr field; squareButtonSize 5 and
         * squareButtonType 6 hold 2130970318 and 2130970319.
         */
        public static final int SquareLabelButtonView_icon = 0;
        public static final int SquareLabelButtonView_isEnabled = 1;
        public static final int SquareLabelButtonView_label = 2;
        public static final int SquareLabelButtonView_lottieAnimationFile = 3;
        public static final int SquareLabelButtonView_shouldTintIcon = 4;
        public static final int SquareLabelButtonView_squareButtonSize = 5;
        public static final int SquareLabelButtonView_squareButtonType = 6;
        /**
         * Nine positions; imageSize 2 and imageUrl 3 hold 2130969385 and 2130969387, with
         * attr.imageType (2130969386) not included.
         */
        public static final int StatusActionListItemView_actionText = 0;
        public static final int StatusActionListItemView_icon = 1;
        public static final int StatusActionListItemView_imageSize = 2;
        public static final int StatusActionListItemView_imageUrl = 3;
        public static final int StatusActionListItemView_isDisabled = 4;
        public static final int StatusActionListItemView_subtitle = 5;
        public static final int StatusActionListItemView_tagStatusViewText = 6;
        public static final int StatusActionListItemView_tagStatusViewType = 7;
        public static final int StatusActionListItemView_title = 8;
        /**
         * backgroundTint 0 holds 2130968688, one above attr.backgroundState, and iconTint 1 holds
         * 2130969372; neither equals an attr field, and statusImage starts the matching ids at 2.
         */
        public static final int StatusImageView_backgroundTint = 0;
        public static final int StatusImageView_iconTint = 1;
        public static final int StatusImageView_statusImage = 2;
        public static final int StatusImageView_statusImageBadge = 3;
        public static final int StatusImageView_statusImageBadgeLocation = 4;
        public static final int StatusImageView_statusImageSize = 5;
        public static final int StatusImageView_statusImageType = 6;
        public static final int StatusImageView_statusInitials = 7;
        /**
         * tagStatusViewText 0 and tagStatusViewType 1 hold 2130970423 and 2130970424.
         */
        public static final int TagView_tagStatusViewText = 0;
        public static final int TagView_tagStatusViewType = 1;
        /**
         * inputType 0 holds 16843296, the same element as InputView's index 0; the area ids follow
         * at 1 to 5 (2130968655 to 2130968659).
         */
        public static final int TextArea_android_inputType = 0;
        public static final int TextArea_areaContainerHint = 1;
        public static final int TextArea_areaErrorWithIcon = 2;
        public static final int TextArea_areaHelperText = 3;
        public static final int TextArea_areaText = 4;
        public static final int TextArea_areaTextHint = 5;
        public static final int TextArea_isAreaEnabled = 6;
        public static final int TextArea_textLimit = 7;
        /**
         * Sixteen positions, 0 to 15, from amountVisible (2130968645) to titleVisible
         * (2130970584); the ten titleHeader ids fill 5 to 14 consecutively.
         */
        public static final int TitleHeaderView_amountVisible = 0;
        public static final int TitleHeaderView_dateVisible = 1;
        public static final int TitleHeaderView_subtitleVisible = 2;
        public static final int TitleHeaderView_tagStatusViewType = 3;
        public static final int TitleHeaderView_tagVisible = 4;
        public static final int TitleHeaderView_titleHeaderAmount = 5;
        public static final int TitleHeaderView_titleHeaderBadgeLocation = 6;
        public static final int TitleHeaderView_titleHeaderBadgeType = 7;
        public static final int TitleHeaderView_titleHeaderDate = 8;
        public static final int TitleHeaderView_titleHeaderIcon = 9;
        public static final int TitleHeaderView_titleHeaderIconRounded = 10;
        public static final int TitleHeaderView_titleHeaderStatusImageType = 11;
        public static final int TitleHeaderView_titleHeaderSubtitle = 12;
        public static final int TitleHeaderView_titleHeaderTagStatusViewText = 13;
        public static final int TitleHeaderView_titleHeaderTitle = 14;
        public static final int TitleHeaderView_titleVisible = 15;
        /**
         * icon 0 and title 1 hold 2130969360 and 2130970553.
         */
        public static final int TitledImageHorizontalView_icon = 0;
        public static final int TitledImageHorizontalView_title = 1;
        /**
         * description 0 and title 1 come before the three titledImage ids 2130970585 to 2130970587
         * at 2 to 4.
         */
        public static final int TitledImageView_description = 0;
        public static final int TitledImageView_title = 1;
        public static final int TitledImageView_titledImage = 2;
        public static final int TitledImageView_titledImageBadgeLocation = 3;
        public static final int TitledImageView_titledImageViewSize = 4;
        /**
         * bottomSeparator 0 holds 2130968740, one below attr.bottomSeparatorVisible, which
         * DoubleCurrencyAmount uses instead.
         */
        public static final int TitledInformationRowView_bottomSeparator = 0;
        public static final int TitledInformationRowView_leftContent = 1;
        public static final int TitledInformationRowView_leftTitle = 2;
        public static final int TitledInformationRowView_rightContent = 3;
        public static final int TitledInformationRowView_rightTitle = 4;
        /**
         * Eight positions; endBottomText 0 and endTopText 1 (2130969160, 2130969171) precede the
         * progress ids, and titleTypes 7 holds 2130970583.
         */
        public static final int TitledProgressBarView_endBottomText = 0;
        public static final int TitledProgressBarView_endTopText = 1;
        public static final int TitledProgressBarView_progressBackground = 2;
        public static final int TitledProgressBarView_progressBarEnabled = 3;
        public static final int TitledProgressBarView_progressInPercentage = 4;
        public static final int TitledProgressBarView_startBottomText = 5;
        public static final int TitledProgressBarView_startTopText = 6;
        public static final int TitledProgressBarView_titleTypes = 7;
        /**
         * Ten positions; leftTitle 1 and leftValueText 2 hold 2130969699 and 2130969700, and
         * tradeListItemIconSize 9 holds 2130970627.
         */
        public static final int TradeListItemView_icon = 0;
        public static final int TradeListItemView_leftTitle = 1;
        public static final int TradeListItemView_leftValueText = 2;
        public static final int TradeListItemView_rightTitle = 3;
        public static final int TradeListItemView_rightValueText = 4;
        public static final int TradeListItemView_setLeftValueArrowVisible = 5;
        public static final int TradeListItemView_setLeftValueState = 6;
        public static final int TradeListItemView_setRightValueArrowVisible = 7;
        public static final int TradeListItemView_setRightValueState = 8;
        public static final int TradeListItemView_tradeListItemIconSize = 9;
        /**
         * Eight positions from amount (2130968644) to transactionType (2130970629), with date 3
         * holding the same 2130969076 as CaseMessageListItemView's index 0.
         */
        public static final int TransactionListItemView_amount = 0;
        public static final int TransactionListItemView_avatarImg = 1;
        public static final int TransactionListItemView_badgeType = 2;
        public static final int TransactionListItemView_date = 3;
        public static final int TransactionListItemView_hasAlpha = 4;
        public static final int TransactionListItemView_isPositiveAmount = 5;
        public static final int TransactionListItemView_transactionName = 6;
        public static final int TransactionListItemView_transactionType = 7;
        /**
         * itemCount 0, itemHeight 1, itemLayout 2 and orientation 3 hold 2130969464, 2130969467,
         * 2130969474 and 2130969937.
         */
        public static final int TwoWaySkeletonView_itemCount = 0;
        public static final int TwoWaySkeletonView_itemHeight = 1;
        public static final int TwoWaySkeletonView_itemLayout = 2;
        public static final int TwoWaySkeletonView_orientation = 3;
        /**
         * gravity 0 holds 16842927; PortfolioArrowState 1 holds 2130968576, the capitalised attr,
         * and valueChangeText 2 and valueDirection 3 hold 2130970652 and 2130970653.
         */
        public static final int ValueChangeView_PortfolioArrowState = 1;
        public static final int ValueChangeView_android_gravity = 0;
        public static final int ValueChangeView_valueChangeText = 2;
        public static final int ValueChangeView_valueDirection = 3;
        /**
         * The one-element VoucherCodeView array holds attr.copiedStateText, 2130969034.
         */
        public static final int VoucherCodeView_copiedStateText = 0;

        private styleable() { }
        /**
         * Elements are written as literals, so this array stays as written even if
         * attr.acknowledgeButtonEnabled and its neighbours change; the four numbers must match
         * attr by hand.
         */
        public static final int[] AcknowledgeButton =
            new int[]{2130968580, 2130968581, 2130968582, 2130968583};
        public static final int[] AmountInputView =
            new int[]{2130968644, 2130968899, 2130969056, 2130969057, 2130969058, 2130969140, 2130969326,
                      2130969337, 2130969338, 2130969411};
        public static final int[] AssetPriceView =
            new int[]{2130968663, 2130968783, 2130968821, 2130968822, 2130968823, 2130969156, 2130969186,
                      2130969360, 2130969445, 2130969452, 2130969705, 2130970030, 2130970365};
        public static final int[] BadgeView =
            new int[]{2130968697, 2130968698};
        public static final int[] BottomSheetListView =
            new int[]{2130969297, 2130969298, 2130969299, 2130969330, 2130969333};
        public static final int[] Button =
            new int[]{2130968781, 2130968782, 2130968828, 2130968829, 2130968830, 2130969446, 2130969455};
        public static final int[] ButtonWithImageView =
            new int[]{2130968635, 2130969360, 2130969366, 2130969451, 2130970438};
        public static final int[] CardDisclaimerView =
            new int[]{2130968789, 2130968790};
        /**
         * The two leading elements, 16843071 and 16843072, are the android_minWidth and
         * android_minHeight positions and are lower than any attr value, which keeps the array in
         * ascending order.
         */
        public static final int[] CardView =
            new int[]{16843071, 16843072, 2130968739, 2130968784, 2130968786, 2130968791, 2130968794, 2130968795,
                      2130968798, 2130968799, 2130969021, 2130969022, 2130969024, 2130969025, 2130969027, 2130969042,
                      2130969697, 2130969950, 2130970203, 2130970426, 2130970599};
        public static final int[] CardWithDisclaimer =
            new int[]{2130968785, 2130968787, 2130968788, 2130968793, 2130968796, 2130968797};
        public static final int[] CardWithImageAndDescriptionTemplateView =
            new int[]{2130969093, 2130969360, 2130970438};
        public static final int[] CarouselView =
            new int[]{2130969758, 2130970028, 2130970029};
        public static final int[] CaseListItemView =
            new int[]{2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130969461, 2130970422};
        public static final int[] CaseMessageListItemView =
            new int[]{2130969076, 2130969836, 2130969837, 2130970553};
        public static final int[] CheckboxLabelView =
            new int[]{2130969449, 2130969451, 2130969453, 2130969598};
        public static final int[] CheckboxView =
            new int[]{2130969447, 2130969448};
        public static final int[] ChipView =
            new int[]{2130968871, 2130968872};
        public static final int[] CollapsingHeaderLayout =
            new int[]{2130968652, 2130968908, 2130969202, 2130970593};
        public static final int[] CurrencyPairView =
            new int[]{2130968679, 2130970211};
        public static final int[] DetailsListItemView =
            new int[]{2130968781, 2130969327, 2130969600, 2130969696, 2130969698, 2130970202, 2130970204};
        public static final int[] DisclaimerView =
            new int[]{2130969105, 2130969106};
        /**
         * One element, so DividerView_size (0) is its only valid index.
         */
        public static final int[] DividerView =
            new int[]{2130970298};
        public static final int[] DoubleCurrencyAmount =
            new int[]{2130968741, 2130969121, 2130969594, 2130970032, 2130970231};
        /**
         * The first element, 2130969155, is not attr.emptyStateText (2130969156); swapping the two
         * literals would pair EmptyStateImageView_emptyStateImageType with the wrong attribute.
         */
        public static final int[] EmptyStateImageView =
            new int[]{2130969155, 2130969377, 2130970365, 2130970553};
        public static final int[] FastChartView =
            new int[]{2130968824, 2130968825, 2130968826, 2130968827};
        public static final int[] GenericListItemView =
            new int[]{2130969360, 2130969386, 2130970227, 2130970228, 2130970365, 2130970370, 2130970553};
        public static final int[] ImageButtonView =
            new int[]{2130969360, 2130970438};
        public static final int[] ImageWithDescriptionStyleable =
            new int[]{2130969388, 2130969389, 2130969390};
        public static final int[] ImageWithDescriptionTemplateView =
            new int[]{2130970432, 2130970433, 2130970434, 2130970436, 2130970437};
        public static final int[] InformationalListItem =
            new int[]{2130969093, 2130969360, 2130970553};
        /**
         * Twenty-six elements, the longest array here; 2130969411 is absent between 2130969410 and
         * 2130969412, which is what keeps index 7 on inputEndIconMode.
         */
        public static final int[] InputView =
            new int[]{16843296, 16843364, 2130969348, 2130969407, 2130969408, 2130969409, 2130969410, 2130969412,
                      2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
                      2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
                      2130970549, 2130970552};
        public static final int[] ItemSettingsTemplateView =
            new int[]{2130970553, 2130970688, 2130970689};
        public static final int[] KycVerificationView =
            new int[]{2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130970640, 2130970641, 2130970642,
                      2130970643, 2130970644};
        public static final int[] LabeledProgressBar =
            new int[]{2130969170, 2130969602, 2130970333};
        public static final int[] LabeledTextView =
            new int[]{2130968687, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607};
        public static final int[] LevelsHeaderView =
            new int[]{2130968693, 2130969329, 2130970034, 2130970424};
        /**
         * The four android elements come first in ascending order, which is why the index
         * constants run textAppearance, textStyle, textColor, gravity rather than by name.
         */
        public static final int[] LinksLabelView =
            new int[]{16842804, 16842903, 16842904, 16842927, 2130969711, 2130969712};
        public static final int[] ListItem3RowView =
            new int[]{2130969360, 2130969717, 2130969735};
        public static final int[] ListItem3View =
            new int[]{2130968778, 2130970578};
        public static final int[] ListItem5View =
            new int[]{2130969360, 2130970438};
        public static final int[] ListItemAutoHeightView =
            new int[]{2130969360, 2130969718, 2130970365, 2130970371, 2130970553, 2130970577};
        public static final int[] ListItemContainer =
            new int[]{2130969443, 2130969451, 2130969940, 2130970271};
        public static final int[] LiveRateView =
            new int[]{2130969328, 2130969360, 2130970438};
        public static final int[] LoyaltyPointsView =
            new int[]{2130969360, 2130969592};
        public static final int[] LoyaltyRedeemListItemView =
            new int[]{2130969360, 2130969387, 2130969451, 2130970036, 2130970038, 2130970041, 2130970366,
                      2130970367, 2130970553};
        public static final int[] MaterialRedirectionSpinner =
            new int[]{2130970438};
        public static final int[] MaterialSpinner =
            new int[]{2130969346};
        public static final int[] MessageBoxView =
            new int[]{16843087, 2130969838};
        public static final int[] OffersImageView =
            new int[]{2130969093, 2130969925, 2130970553};
        public static final int[] PasscodeField =
            new int[]{2130969954, 2130969955};
        public static final int[] PhoneLineListItem =
            new int[]{2130968675, 2130969969, 2130969970, 2130970217};
        public static final int[] PinEntries =
            new int[]{2130969972};
        public static final int[] PinEntryView =
            new int[]{2130969186, 2130969971, 2130970553, 2130970584};
        public static final int[] PortfolioBalanceView =
            new int[]{2130970008, 2130970009, 2130970010, 2130970011};
        public static final int[] ProgressStepView =
            new int[]{2130968717, 2130970040, 2130970042, 2130970553};
        public static final int[] RadioButtonView =
            new int[]{16842766, 16843014};
        public static final int[] RadioLabelView =
            new int[]{16842766, 16843014, 16843087, 2130969453};
        public static final int[] RadioProgressLabelView =
            new int[]{16842766, 16843014, 2130969160, 2130970041, 2130970553, 2130970576};
        public static final int[] RedirectionListItem =
            new int[]{2130968598, 2130969093, 2130969360, 2130970553};
        public static final int[] RoundedListView =
            new int[]{2130970212};
        public static final int[] SectionHeaderView =
            new int[]{2130968769, 2130968778, 2130970335, 2130970365, 2130970553, 2130970574};
        public static final int[] SecureKeyboard =
            new int[]{2130969586, 2130969587, 2130969588, 2130969589};
        public static final int[] SexySearchViewStyleable =
            new int[]{2130970245, 2130970246};
        public static final int[] SquareLabelButtonGroupView =
            new int[]{2130970318};
        public static final int[] SquareLabelButtonView =
            new int[]{2130969360, 2130969451, 2130969592, 2130969735, 2130970273, 2130970318, 2130970319};
        public static final int[] StatusActionListItemView =
            new int[]{2130968620, 2130969360, 2130969385, 2130969387, 2130969450, 2130970365, 2130970423, 2130970424,
                      2130970553};
        /**
         * 2130968688 and 2130969372 come first because of their lower values, which is why
         * StatusImageView_statusImage is 2 and not 0.
         */
        public static final int[] StatusImageView =
            new int[]{2130968688, 2130969372, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353, 2130970354};
        public static final int[] TagView =
            new int[]{2130970423, 2130970424};
        public static final int[] TextArea =
            new int[]{16843296, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969444, 2130970510};
        public static final int[] TitleHeaderView =
            new int[]{2130968645, 2130969077, 2130970375, 2130970424, 2130970425, 2130970557, 2130970558, 2130970559,
                      2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565, 2130970566, 2130970584};
        public static final int[] TitledImageHorizontalView =
            new int[]{2130969360, 2130970553};
        public static final int[] TitledImageView =
            new int[]{2130969093, 2130970553, 2130970585, 2130970586, 2130970587};
        public static final int[] TitledInformationRowView =
            new int[]{2130968740, 2130969695, 2130969699, 2130970201, 2130970205};
        public static final int[] TitledProgressBarView =
            new int[]{2130969160, 2130969171, 2130970033, 2130970035, 2130970041, 2130970323, 2130970334, 2130970583};
        public static final int[] TradeListItemView =
            new int[]{2130969360, 2130969699, 2130969700, 2130970205, 2130970206, 2130970240, 2130970241, 2130970242,
                      2130970243, 2130970627};
        public static final int[] TransactionListItemView =
            new int[]{2130968644, 2130968676, 2130968703, 2130969076, 2130969325, 2130969459, 2130970628, 2130970629};
        public static final int[] TwoWaySkeletonView =
            new int[]{2130969464, 2130969467, 2130969474, 2130969937};
        /**
         * 16842927 here is the same element LinksLabelView holds at index 3; it sits at 0 in this
         * array because it is the lowest value.
         */
        public static final int[] ValueChangeView =
            new int[]{16842927, 2130968576, 2130970652, 2130970653};
        public static final int[] VoucherCodeView =
            new int[]{2130969034};
  }

    /** Names that callers read under this group; the ids are the same resources' ids. */
    public static final class id {
        /**
         * Private, like every constructor here; id holds only two static constants.
         */
        private id() {
        }
        /**
         * Initialised from ViewIds.progress_bar, a constant variable, so this is itself a
         * compile-time constant equal to 2131429298; a class compiled against id.progress_bar
         * keeps that number until it is recompiled, even if ViewIds changes.
         */
        public static final int progress_bar = ViewIds.progress_bar;
        /**
         * Same as above for ViewIds.toolbar: a compile-time constant equal to 2131429888, copied
         * into callers when they are compiled.
         */
        public static final int toolbar = ViewIds.toolbar;
    }
}
