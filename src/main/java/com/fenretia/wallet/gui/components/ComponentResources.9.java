package com.fenretia.wallet.gui.components;

/**
 * Holds only static constants, so every value here is fixed when the class loads and nothing reads
 * mutable state.
 */
public final class ComponentResources {

    /**
     * Each int[] lists identifiers in strictly ascending order, and each int constant named
     * Array_suffix is a zero-based position into the array of that name. An index constant is only
     * valid while the entry order of its array stays exactly as written. Inserting, removing or
     * re-sorting an entry shifts every later position and silently points existing indexes at a
     * different identifier.
     */
    public static final class styleable {

        /**
         * Private so the nested holder cannot be instantiated; it exists only as a namespace for
         * the constants.
         */
        private styleable() { }

        /**
         * These three positions cover CarouselView, which is declared further down with three
         * entries. Index 2 selects 2130970029, its last entry, so any new index for that array
         * would need a new entry as well.
         */
        public static final int CarouselView_mainPageWidth = 0;
        public static final int CarouselView_previewPageAlpha = 1;
        public static final int CarouselView_previewPageScale = 2;
        /**
         * Arrays with no matching index constants here expose no named positions. Code reading
         * them must then rely on the literal order shown.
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
         * The two smaller values come first because the ascending order puts them ahead of all the
         * 2130968xxx-and-up values. Any added identifier must be placed by value, not appended at
         * the end.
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
        /**
         * Two positions for the two-entry CurrencyPairView array. Index 0 is 2130968679 and index
         * 1 is 2130970211.
         */
        public static final int CurrencyPairView_backgroundColor = 0;
        public static final int CurrencyPairView_roundedIconSize = 1;
        public static final int[] DetailsListItemView =
            new int[]{2130968781, 2130969327, 2130969600, 2130969696, 2130969698, 2130970202, 2130970204};
        public static final int[] DisclaimerView =
            new int[]{2130969105, 2130969106};
        public static final int[] DividerView =
            new int[]{2130970298};
        public static final int[] DoubleCurrencyAmount =
            new int[]{2130968741, 2130969121, 2130969594, 2130970032, 2130970231};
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
        public static final int[] InputView =
            new int[]{16843296, 16843364, 2130969348, 2130969407, 2130969408, 2130969409, 2130969410, 2130969412,
                      2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
                      2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
                      2130970549, 2130970552};
        public static final int[] ItemSettingsTemplateView =
            new int[]{2130970553, 2130970688, 2130970689};
        /**
         * The same identifier can sit at different positions in different arrays. 2130970553 is
         * index 0 here but index 3 in RedirectionListItem, so an index constant never carries over
         * between arrays.
         */
        public static final int ItemSettingsTemplateView_title = 0;
        public static final int ItemSettingsTemplateView_withBottomDivider = 1;
        public static final int ItemSettingsTemplateView_withTopDivider = 2;
        public static final int[] KycVerificationView =
            new int[]{2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130970640, 2130970641, 2130970642,
                      2130970643, 2130970644};
        public static final int[] LabeledProgressBar =
            new int[]{2130969170, 2130969602, 2130970333};
        /**
         * The names follow the entry order, not meaning: endText precedes startText because its
         * identifier, 2130969170, is the smallest of the three.
         */
        public static final int LabeledProgressBar_endText = 0;
        public static final int LabeledProgressBar_labeledProgressPercentage = 1;
        public static final int LabeledProgressBar_startText = 2;
        public static final int[] LabeledTextView =
            new int[]{2130968687, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607};
        public static final int[] LevelsHeaderView =
            new int[]{2130968693, 2130969329, 2130970034, 2130970424};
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
        /**
         * Static final int constants do not depend on declaration order. Placing an index before
         * its array, as here and for MaterialSpinner, changes nothing, and 0 is the only valid
         * position in a one-entry array.
         */
        public static final int MaterialRedirectionSpinner_text = 0;
        public static final int[] MaterialRedirectionSpinner =
            new int[]{2130970438};
        public static final int MaterialSpinner_hint = 0;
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
        /**
         * Four positions for the four-entry array below. title = 3 selects 2130970553, and icon =
         * 2 selects 2130969360, the same identifier that sits at index 0 in ImageButtonView,
         * ListItem5View and several other arrays.
         */
        public static final int RedirectionListItem_actionIcon = 0;
        public static final int RedirectionListItem_description = 1;
        public static final int RedirectionListItem_icon = 2;
        public static final int RedirectionListItem_title = 3;
        /**
         * Reordering this array would break all four constants above at once. They were assigned 0
         * to 3 in the array's ascending order.
         */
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
        public static final int[] ValueChangeView =
            new int[]{16842927, 2130968576, 2130970652, 2130970653};
        public static final int[] VoucherCodeView =
            new int[]{2130969034};
    }
}
