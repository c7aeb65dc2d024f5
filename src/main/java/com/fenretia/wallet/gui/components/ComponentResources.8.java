package com.fenretia.wallet.gui.components;

/**
 * Holds the index constants for the custom view attributes. The class is final and has only static
 * members, so it serves as a namespace and is never instantiated.
 */
public final class ComponentResources {

    /**
     * Each constant is the position of one attribute inside the attribute array of the view named
     * before the underscore. It is passed to TypedArray getters after obtainStyledAttributes with
     * that same array. Numbering restarts at 0 for every view, so equal values across views are
     * expected. If a value is changed without reordering the matching array the same way, a read
     * quietly returns a different attribute's value, or the default.
     */
    public static final class styleable {
        /**
         * Button uses seven slots, 0 to 6, so its array must hold at least seven entries. Within
         * this view the indices follow the alphabetical order of the attribute names: buttonTitle,
         * buttonType, chatbotButtonText and so on.
         */
        public static final int Button_buttonTitle = 0;
        public static final int Button_buttonType = 1;
        public static final int Button_chatbotButtonText = 2;
        public static final int Button_chatbotButtonType = 3;
        public static final int Button_chatbotIsButtonEnabled = 4;
        public static final int Button_isButtonEnabled = 5;
        public static final int Button_isLoading = 6;
        public static final int CardDisclaimerView_cardDisclaimerText = 0;
        public static final int CardDisclaimerView_cardDisclaimerType = 1;
        /**
         * The android_ entries take the lowest slots ahead of the view's own attributes. They are
         * not in source order here: minWidth is 0 and minHeight is 1. Keep each value tied to its
         * name rather than renumbering by line position.
         */
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_bottomPadding = 2;
        public static final int CardView_cardBackgroundColor = 3;
        public static final int CardView_cardCornerRadius = 4;
        public static final int CardView_cardElevation = 5;
        public static final int CardView_cardMaxElevation = 6;
        public static final int CardView_cardPreventCornerOverlap = 7;
        public static final int CardView_cardType = 8;
        public static final int CardView_cardUseCompatPadding = 9;
        /**
         * A name sorts ahead of the longer names it prefixes. contentPadding is 10 and
         * contentPaddingBottom, Left, Right and Top follow as 11 to 14.
         */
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
         * These padding indices belong only to CardWithDisclaimer's array. CardView_bottomPadding
         * is 2 while CardWithDisclaimer_cardBottomPadding is 0, so the two cannot be swapped.
         */
        public static final int CardWithDisclaimer_cardBottomPadding = 0;
        public static final int CardWithDisclaimer_cardDisclaimerContent = 1;
        public static final int CardWithDisclaimer_cardDisclaimerContentType = 2;
        public static final int CardWithDisclaimer_cardLeftPadding = 3;
        public static final int CardWithDisclaimer_cardRightPadding = 4;
        public static final int CardWithDisclaimer_cardTopPadding = 5;
        public static final int CardWithImageAndDescriptionTemplateView_description = 0;
        public static final int CardWithImageAndDescriptionTemplateView_icon = 1;
        public static final int CardWithImageAndDescriptionTemplateView_text = 2;
        public static final int CarouselView_mainPageWidth;
        public static final int CarouselView_previewPageAlpha;
        public static final int CarouselView_previewPageScale;
        public static final int CaseListItemView_caseDate = 0;
        public static final int CaseListItemView_caseId = 1;
        public static final int CaseListItemView_caseStatus = 2;
        public static final int CaseListItemView_caseTagText = 3;
        public static final int CaseListItemView_categoryTitle = 4;
        public static final int CaseListItemView_issueTitle = 5;
        public static final int CaseListItemView_tagState = 6;
        public static final int CaseMessageListItemView_date = 0;
        public static final int CaseMessageListItemView_message = 1;
        public static final int CaseMessageListItemView_messageBackground = 2;
        public static final int CaseMessageListItemView_title = 3;
        public static final int CheckboxLabelView_isChecked = 0;
        public static final int CheckboxLabelView_isEnabled = 1;
        public static final int CheckboxLabelView_isInfoIconVisible = 2;
        public static final int CheckboxLabelView_labelText = 3;
        public static final int CheckboxView_isCheckboxChecked = 0;
        public static final int CheckboxView_isCheckboxEnabled = 1;
        public static final int ChipView_chipViewText = 0;
        public static final int ChipView_chipViewType = 1;
        public static final int CollapsingHeaderLayout_appBarTheme = 0;
        public static final int CollapsingHeaderLayout_collapsedStateHeight = 1;
        public static final int CollapsingHeaderLayout_expandedStateHeight = 2;
        public static final int CollapsingHeaderLayout_toolbarTitleTextAppearance = 3;
        public static final int CurrencyPairView_backgroundColor;
        public static final int CurrencyPairView_roundedIconSize;
        public static final int DetailsListItemView_buttonTitle = 0;
        public static final int DetailsListItemView_hasHorizontalMargins = 1;
        public static final int DetailsListItemView_labelType = 2;
        public static final int DetailsListItemView_leftLabel = 3;
        public static final int DetailsListItemView_leftSubtitle = 4;
        public static final int DetailsListItemView_rightLabel = 5;
        public static final int DetailsListItemView_rightSubtitle = 6;
        public static final int DisclaimerView_disclaimerText = 0;
        public static final int DisclaimerView_disclaimerType = 1;
        /**
         * DividerView has a single attribute, so its only valid index is 0.
         */
        public static final int DividerView_size = 0;
        public static final int DoubleCurrencyAmount_bottomSeparatorVisible = 0;
        public static final int DoubleCurrencyAmount_doubleCurrencyAmountLabelText = 1;
        public static final int DoubleCurrencyAmount_labelBold = 2;
        public static final int DoubleCurrencyAmount_primaryText = 3;
        public static final int DoubleCurrencyAmount_secondaryText = 4;
        public static final int EmptyStateImageView_emptyStateImageType = 0;
        public static final int EmptyStateImageView_image = 1;
        public static final int EmptyStateImageView_subtitle = 2;
        public static final int EmptyStateImageView_title = 3;
        /**
         * Underscores are part of the attribute names, such as chart_lineColor. They are not a
         * view separator, so this constant belongs to FastChartView's array.
         */
        public static final int FastChartView_chart_fillEndColor = 0;
        public static final int FastChartView_chart_fillStartColor = 1;
        public static final int FastChartView_chart_lineColor = 2;
        public static final int FastChartView_chart_lineWidth = 3;
        /**
         * Several views reuse the same attribute name at different positions. icon is 0 here but 1
         * in LiveRateView and InformationalListItem. Use the constant whose prefix matches the
         * array being read.
         */
        public static final int GenericListItemView_icon = 0;
        public static final int GenericListItemView_imageType = 1;
        public static final int GenericListItemView_secondSubtitle = 2;
        public static final int GenericListItemView_secondTitle = 3;
        public static final int GenericListItemView_subtitle = 4;
        public static final int GenericListItemView_subtitleOnly = 5;
        public static final int GenericListItemView_title = 6;
        public static final int ImageButtonView_icon = 0;
        public static final int ImageButtonView_text = 1;
        /**
         * The three entries point at style references for the description, image and title parts,
         * in slots 0 to 2.
         */
        public static final int ImageWithDescriptionStyleable_imageWithDescriptionDescriptionStyle = 0;
        public static final int ImageWithDescriptionStyleable_imageWithDescriptionImageStyle = 1;
        public static final int ImageWithDescriptionStyleable_imageWithDescriptionTitleStyle = 2;
        public static final int ImageWithDescriptionTemplateView_templateViewDescStyle = 0;
        public static final int ImageWithDescriptionTemplateView_templateViewDescText = 1;
        public static final int ImageWithDescriptionTemplateView_templateViewImageStyle = 2;
        public static final int ImageWithDescriptionTemplateView_templateViewTitleStyle = 3;
        public static final int ImageWithDescriptionTemplateView_templateViewTitleText = 4;
        public static final int InformationalListItem_description = 0;
        public static final int InformationalListItem_icon = 1;
        public static final int InformationalListItem_title = 2;
        /**
         * InputView puts the framework attributes first, with inputType at 0 and imeOptions at 1.
         * Its own attributes then run from hintEnabled at 2 to tintStartIcon at 25, giving 26
         * slots in total.
         */
        public static final int InputView_android_imeOptions = 1;
        public static final int InputView_android_inputType = 0;
        public static final int InputView_hintEnabled = 2;
        public static final int InputView_inputContainerHint = 3;
        public static final int InputView_inputCounterEnabled = 4;
        public static final int InputView_inputDigits = 5;
        public static final int InputView_inputDrawablePadding = 6;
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
        public static final int InputView_tintEndIcon = 24;
        public static final int InputView_tintStartIcon = 25;
        public static final int ItemSettingsTemplateView_title;
        public static final int ItemSettingsTemplateView_withBottomDivider;
        public static final int ItemSettingsTemplateView_withTopDivider;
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
        public static final int LabeledProgressBar_endText;
        public static final int LabeledProgressBar_labeledProgressPercentage;
        public static final int LabeledProgressBar_startText;
        public static final int LabeledTextView_backgroundState = 0;
        public static final int LabeledTextView_labeledTextViewActionIcon = 1;
        public static final int LabeledTextView_labeledTextViewLabel = 2;
        public static final int LabeledTextView_labeledTextViewSubText = 3;
        public static final int LabeledTextView_labeledTextViewText = 4;
        public static final int LabeledTextView_labeledTextViewTextTruncation = 5;
        public static final int LevelsHeaderView_badgeIcon = 0;
        public static final int LevelsHeaderView_headerBackgroundDrawable = 1;
        public static final int LevelsHeaderView_progressBarBackground = 2;
        public static final int LevelsHeaderView_tagStatusViewType = 3;
        /**
         * The four android_ attributes occupy 0 to 3 in the order textAppearance, textStyle,
         * textColor, gravity. That order is not alphabetical, so take each value from its constant
         * rather than deriving it.
         */
        public static final int LinksLabelView_android_gravity = 3;
        public static final int LinksLabelView_android_textAppearance = 0;
        public static final int LinksLabelView_android_textColor = 2;
        public static final int LinksLabelView_android_textStyle = 1;
        public static final int LinksLabelView_linksLabelViewIsEnabled = 4;
        public static final int LinksLabelView_linksLabelViewText = 5;
        public static final int ListItem3RowView_icon = 0;
        public static final int ListItem3RowView_listItem3RowType = 1;
        public static final int ListItem3RowView_lottieAnimationFile = 2;
        public static final int ListItem3View_buttonText = 0;
        public static final int ListItem3View_titleText = 1;
        public static final int ListItem5View_icon = 0;
        public static final int ListItem5View_text = 1;
        public static final int ListItemAutoHeightView_icon = 0;
        public static final int ListItemAutoHeightView_listItemAutoHeightType = 1;
        public static final int ListItemAutoHeightView_subtitle = 2;
        public static final int ListItemAutoHeightView_subtitleSuffix = 3;
        public static final int ListItemAutoHeightView_title = 4;
        public static final int ListItemAutoHeightView_titleSuffix = 5;
        public static final int ListItemContainer_isActivated = 0;
        public static final int ListItemContainer_isEnabled = 1;
        public static final int ListItemContainer_paddingBetweenChildren = 2;
        public static final int ListItemContainer_shouldForceUpToOneThirdOfScreen = 3;
        public static final int LiveRateView_hasHorizontalPadding = 0;
        public static final int LiveRateView_icon = 1;
        public static final int LiveRateView_text = 2;
        public static final int LoyaltyPointsView_icon = 0;
        public static final int LoyaltyPointsView_label = 1;
        public static final int LoyaltyRedeemListItemView_icon = 0;
        public static final int LoyaltyRedeemListItemView_imageUrl = 1;
        public static final int LoyaltyRedeemListItemView_isEnabled = 2;
        public static final int LoyaltyRedeemListItemView_progressBarEndText = 3;
        public static final int LoyaltyRedeemListItemView_progressBarStartText = 4;
        public static final int LoyaltyRedeemListItemView_progressInPercentage = 5;
        public static final int LoyaltyRedeemListItemView_subtitle1 = 6;
        public static final int LoyaltyRedeemListItemView_subtitle2 = 7;
        public static final int LoyaltyRedeemListItemView_title = 8;
        public static final int MaterialRedirectionSpinner_text;
        public static final int MaterialSpinner_hint;
        /**
         * android_text sits at 0 ahead of messageBoxType at 1, matching the rule that framework
         * attributes come first.
         */
        public static final int MessageBoxView_android_text = 0;
        public static final int MessageBoxView_messageBoxType = 1;
        public static final int OffersImageView_description = 0;
        public static final int OffersImageView_offersImage = 1;
        public static final int OffersImageView_title = 2;
        /**
         * Underscore sorts before letters, so pass_code_line_style, at 0, comes ahead of
         * passcode_field_style, at 1.
         */
        public static final int PasscodeField_pass_code_line_style = 0;
        public static final int PasscodeField_passcode_field_style = 1;
        public static final int PhoneLineListItem_avatarIcon = 0;
        public static final int PhoneLineListItem_phoneLineTitle = 1;
        public static final int PhoneLineListItem_phoneNumberTitle = 2;
        public static final int PhoneLineListItem_scheduleSubtitle = 3;
        /**
         * PinEntries has one attribute, index 0. PinEntryView below has its own separate array,
         * where the length attribute is pinEntryLength at 1.
         */
        public static final int PinEntries_pinLength = 0;
        public static final int PinEntryView_errorText = 0;
        public static final int PinEntryView_pinEntryLength = 1;
        public static final int PinEntryView_title = 2;
        public static final int PinEntryView_titleVisible = 3;
        public static final int PortfolioBalanceView_portfolioArrowState = 0;
        public static final int PortfolioBalanceView_portfolioBalanceTitle = 1;
        public static final int PortfolioBalanceView_portfolioState = 2;
        public static final int PortfolioBalanceView_portfolioValueChangeText = 3;
        public static final int ProgressStepView_basicDescription = 0;
        public static final int ProgressStepView_progressButtonText = 1;
        public static final int ProgressStepView_progressType = 2;
        public static final int ProgressStepView_title = 3;
        /**
         * All three radio views place android_enabled at 0 and android_checked at 1, even though
         * checked is declared first here.
         */
        public static final int RadioButtonView_android_checked = 1;
        public static final int RadioButtonView_android_enabled = 0;
        public static final int RadioLabelView_android_checked = 1;
        public static final int RadioLabelView_android_enabled = 0;
        public static final int RadioLabelView_android_text = 2;
        public static final int RadioLabelView_isInfoIconVisible = 3;
        public static final int RadioProgressLabelView_android_checked = 1;
        public static final int RadioProgressLabelView_android_enabled = 0;
        public static final int RadioProgressLabelView_endBottomText = 2;
        public static final int RadioProgressLabelView_progressInPercentage = 3;
        public static final int RadioProgressLabelView_title = 4;
        public static final int RadioProgressLabelView_titleSmallPart = 5;
        public static final int RedirectionListItem_actionIcon;
        public static final int RedirectionListItem_description;
        public static final int RedirectionListItem_icon;
        public static final int RedirectionListItem_title;
        public static final int RoundedListView_roundedListViewTitle = 0;
        public static final int SectionHeaderView_buttonIcon = 0;
        public static final int SectionHeaderView_buttonText = 1;
        public static final int SectionHeaderView_state = 2;
        public static final int SectionHeaderView_subtitle = 3;
        public static final int SectionHeaderView_title = 4;
        public static final int SectionHeaderView_titlePosition = 5;
        public static final int SecureKeyboard_keyboard_background = 0;
        public static final int SecureKeyboard_keyboard_cell_backspace_style = 1;
        public static final int SecureKeyboard_keyboard_cell_bottom_left = 2;
        public static final int SecureKeyboard_keyboard_cell_style = 3;
        public static final int SexySearchViewStyleable_sexySearchViewAutoCompleteStyle = 0;
        public static final int SexySearchViewStyleable_sexySearchViewQueryHint = 1;
        /**
         * squareButtonSize is 0 in the group's array but 5 in SquareLabelButtonView's array. Group
         * and item attributes must be read with their own constants.
         */
        public static final int SquareLabelButtonGroupView_squareButtonSize = 0;
        public static final int SquareLabelButtonView_icon = 0;
        public static final int SquareLabelButtonView_isEnabled = 1;
        public static final int SquareLabelButtonView_label = 2;
        public static final int SquareLabelButtonView_lottieAnimationFile = 3;
        public static final int SquareLabelButtonView_shouldTintIcon = 4;
        public static final int SquareLabelButtonView_squareButtonSize = 5;
        public static final int SquareLabelButtonView_squareButtonType = 6;
        public static final int StatusActionListItemView_actionText = 0;
        public static final int StatusActionListItemView_icon = 1;
        public static final int StatusActionListItemView_imageSize = 2;
        public static final int StatusActionListItemView_imageUrl = 3;
        public static final int StatusActionListItemView_isDisabled = 4;
        public static final int StatusActionListItemView_subtitle = 5;
        public static final int StatusActionListItemView_tagStatusViewText = 6;
        public static final int StatusActionListItemView_tagStatusViewType = 7;
        public static final int StatusActionListItemView_title = 8;
        public static final int StatusImageView_backgroundTint = 0;
        public static final int StatusImageView_iconTint = 1;
        public static final int StatusImageView_statusImage = 2;
        public static final int StatusImageView_statusImageBadge = 3;
        public static final int StatusImageView_statusImageBadgeLocation = 4;
        public static final int StatusImageView_statusImageSize = 5;
        public static final int StatusImageView_statusImageType = 6;
        public static final int StatusImageView_statusInitials = 7;
        /**
         * tagStatusViewType appears in several views at different slots: 1 here, 3 in
         * LevelsHeaderView and TitleHeaderView, and 7 in StatusActionListItemView.
         */
        public static final int TagView_tagStatusViewText = 0;
        public static final int TagView_tagStatusViewType = 1;
        public static final int TextArea_android_inputType = 0;
        public static final int TextArea_areaContainerHint = 1;
        public static final int TextArea_areaErrorWithIcon = 2;
        public static final int TextArea_areaHelperText = 3;
        public static final int TextArea_areaText = 4;
        public static final int TextArea_areaTextHint = 5;
        public static final int TextArea_isAreaEnabled = 6;
        public static final int TextArea_textLimit = 7;
        /**
         * TitleHeaderView spans 16 slots, 0 to 15. The visibility flags are interleaved with
         * content attributes because the numbering follows the names, not their role.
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
        public static final int TitledImageHorizontalView_icon = 0;
        public static final int TitledImageHorizontalView_title = 1;
        public static final int TitledImageView_description = 0;
        public static final int TitledImageView_title = 1;
        public static final int TitledImageView_titledImage = 2;
        public static final int TitledImageView_titledImageBadgeLocation = 3;
        public static final int TitledImageView_titledImageViewSize = 4;
        public static final int TitledInformationRowView_bottomSeparator = 0;
        public static final int TitledInformationRowView_leftContent = 1;
        public static final int TitledInformationRowView_leftTitle = 2;
        public static final int TitledInformationRowView_rightContent = 3;
        public static final int TitledInformationRowView_rightTitle = 4;
        public static final int TitledProgressBarView_endBottomText = 0;
        public static final int TitledProgressBarView_endTopText = 1;
        public static final int TitledProgressBarView_progressBackground = 2;
        public static final int TitledProgressBarView_progressBarEnabled = 3;
        public static final int TitledProgressBarView_progressInPercentage = 4;
        public static final int TitledProgressBarView_startBottomText = 5;
        public static final int TitledProgressBarView_startTopText = 6;
        public static final int TitledProgressBarView_titleTypes = 7;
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
         * In TransactionListItemView, date is 3. In CaseMessageListItemView, date is 0.
         */
        public static final int TransactionListItemView_amount = 0;
        public static final int TransactionListItemView_avatarImg = 1;
        public static final int TransactionListItemView_badgeType = 2;
        public static final int TransactionListItemView_date = 3;
        public static final int TransactionListItemView_hasAlpha = 4;
        public static final int TransactionListItemView_isPositiveAmount = 5;
        public static final int TransactionListItemView_transactionName = 6;
        public static final int TransactionListItemView_transactionType = 7;
        public static final int TwoWaySkeletonView_itemCount = 0;
        public static final int TwoWaySkeletonView_itemHeight = 1;
        public static final int TwoWaySkeletonView_itemLayout = 2;
        public static final int TwoWaySkeletonView_orientation = 3;
        /**
         * Uppercase sorts before lowercase, so PortfolioArrowState takes 1, right after
         * android_gravity at 0. valueChangeText and valueDirection follow at 2 and 3.
         */
        public static final int ValueChangeView_PortfolioArrowState = 1;
        public static final int ValueChangeView_android_gravity = 0;
        public static final int ValueChangeView_valueChangeText = 2;
        public static final int ValueChangeView_valueDirection = 3;
        /**
         * VoucherCodeView has one attribute here, at index 0.
         */
        public static final int VoucherCodeView_copiedStateText = 0;
    }
}
