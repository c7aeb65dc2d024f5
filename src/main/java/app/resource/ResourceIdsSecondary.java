/*
 * Holds two sets of public static final int constants and no methods. The first set gives each
 * letter of the alphabet, in upper and lower case, a literal value under a plain name, a name
 * suffixed 0 and, for most letters, a name suffixed 1. The second set copies fields of another
 * package's R class under local names, so callers can reach them through this one class. The
 * literal fields are compile-time constants that javac copies into each class using them, so
 * changing one means recompiling those callers.
 */
package app.resource;

/**
 * Every member is static and final, so it is reached through the class name and no instance
 * carries any state.
 */
public final class ResourceIdsSecondary {
	/**
	 * In the uppercase group each letter has a plain field and a 0 field, and only A through R
	 * also have a 1 field, interleaved letter by letter. Within each series the values strictly
	 * increase from A to Z. No literal in this class repeats another, so all of them can serve
	 * together as case labels of one switch.
	 */
	public static final int upperA = 2132086144;
	/**
	 * The 0 series is not evenly spaced either: upperA0 = 2132086212 and upperB0 = 2132086220 are
	 * 8 apart, while upperB0 and upperC0 are only 1 apart.
	 */
	public static final int upperA0 = 2132086212;
	public static final int upperA1 = 2132087236;
	public static final int upperB = 2132086145;
	public static final int upperB0 = 2132086220;
	public static final int upperB1 = 2132087238;
	public static final int upperC = 2132086146;
	public static final int upperC0 = 2132086221;
	public static final int upperC1 = 2132087239;
	public static final int upperD = 2132086147;
	public static final int upperD0 = 2132086222;
	public static final int upperD1 = 2132087240;
	public static final int upperE = 2132086148;
	public static final int upperE0 = 2132086223;
	public static final int upperE1 = 2132087243;
	public static final int upperF = 2132086149;
	public static final int upperF0 = 2132086224;
	public static final int upperF1 = 2132087244;
	public static final int upperG = 2132086150;
	public static final int upperG0 = 2132086225;
	public static final int upperG1 = 2132087245;
	public static final int upperH = 2132086151;
	public static final int upperH0 = 2132086226;
	public static final int upperH1 = 2132087248;
	public static final int upperI = 2132086152;
	public static final int upperI0 = 2132086228;
	public static final int upperI1 = 2132087250;
	/**
	 * The plain values skip numbers: upperI is 2132086152 and upperJ is 2132086154. Adding an
	 * offset to upperA therefore does not give a letter's field; upperA + 9 is 2132086153, which
	 * no field here holds, so each letter has to be looked up by name.
	 */
	public static final int upperJ = 2132086154;
	public static final int upperJ0 = 2132086230;
	public static final int upperJ1 = 2132087251;
	public static final int upperK = 2132086155;
	public static final int upperK0 = 2132086231;
	public static final int upperK1 = 2132087252;
	public static final int upperL = 2132086156;
	public static final int upperL0 = 2132086232;
	public static final int upperL1 = 2132087253;
	public static final int upperM = 2132086157;
	public static final int upperM0 = 2132086233;
	public static final int upperM1 = 2132087254;
	public static final int upperN = 2132086158;
	public static final int upperN0 = 2132086234;
	/**
	 * upperN1 jumps from upperM1's 2132087254 to 2132087295, a gap of 41, so the 1 series also has
	 * holes between consecutive letters.
	 */
	public static final int upperN1 = 2132087295;
	public static final int upperO = 2132086159;
	public static final int upperO0 = 2132086235;
	public static final int upperO1 = 2132087296;
	public static final int upperP = 2132086160;
	public static final int upperP0 = 2132086236;
	public static final int upperP1 = 2132087297;
	public static final int upperQ = 2132086161;
	public static final int upperQ0 = 2132086237;
	public static final int upperQ1 = 2132087298;
	public static final int upperR = 2132086162;
	public static final int upperR0 = 2132086241;
	/**
	 * upperR1 = 2132087683 lies 385 above upperQ1 = 2132087298, and it is the last uppercase field
	 * with a 1 suffix.
	 */
	public static final int upperR1 = 2132087683;
	/**
	 * From S to Z only the plain and 0 fields exist, so a table of 1 fields indexed by uppercase
	 * letter would have eight empty slots, S, T, U, V, W, X, Y and Z.
	 */
	public static final int upperS = 2132086163;
	public static final int upperS0 = 2132086242;
	public static final int upperT = 2132086166;
	public static final int upperT0 = 2132086243;
	public static final int upperU = 2132086167;
	public static final int upperU0 = 2132086245;
	public static final int upperV = 2132086168;
	public static final int upperV0 = 2132086247;
	public static final int upperW = 2132086169;
	public static final int upperW0 = 2132086249;
	public static final int upperX = 2132086170;
	public static final int upperX0 = 2132086250;
	public static final int upperY = 2132086171;
	public static final int upperY0 = 2132086251;
	/**
	 * upperZ = 2132086174 is three above upperY, like the step from upperS to upperT, so the plain
	 * uppercase series has more than one gap.
	 */
	public static final int upperZ = 2132086174;
	public static final int upperZ0 = 2132086252;
	/**
	 * The lowercase group follows the same plain, 0 and 1 pattern, but every letter a through z
	 * has all three fields, 78 in all. Every lowercase value is smaller than every uppercase value
	 * of the same series; for example lowerZ = 2132086143 sits one below upperA = 2132086144.
	 * Taken as whole blocks, the literals rise in the order plain lowercase, plain uppercase,
	 * lowercase 0, uppercase 0, lowercase 1, uppercase 1, with no block overlapping the next.
	 */
	public static final int lowerA = 2132085339;
	public static final int lowerA0 = 2132086178;
	public static final int lowerA1 = 2132086255;
	/**
	 * lowerA = 2132085339 and lowerB = 2132085405 lie far below lowerC = 2132086117, so the plain
	 * lowercase series is not contiguous even at its start, and a range check from lowerA to
	 * lowerZ would also accept many values that no field holds.
	 */
	public static final int lowerB = 2132085405;
	public static final int lowerB0 = 2132086179;
	public static final int lowerB1 = 2132086256;
	public static final int lowerC = 2132086117;
	public static final int lowerC0 = 2132086180;
	public static final int lowerC1 = 2132086259;
	public static final int lowerD = 2132086118;
	public static final int lowerD0 = 2132086181;
	public static final int lowerD1 = 2132086260;
	public static final int lowerE = 2132086119;
	public static final int lowerE0 = 2132086182;
	public static final int lowerE1 = 2132086261;
	public static final int lowerF = 2132086121;
	public static final int lowerF0 = 2132086183;
	public static final int lowerF1 = 2132086262;
	public static final int lowerG = 2132086123;
	public static final int lowerG0 = 2132086184;
	public static final int lowerG1 = 2132086264;
	public static final int lowerH = 2132086124;
	public static final int lowerH0 = 2132086185;
	public static final int lowerH1 = 2132086266;
	public static final int lowerI = 2132086125;
	public static final int lowerI0 = 2132086186;
	public static final int lowerI1 = 2132086269;
	public static final int lowerJ = 2132086126;
	public static final int lowerJ0 = 2132086190;
	public static final int lowerJ1 = 2132086270;
	public static final int lowerK = 2132086127;
	public static final int lowerK0 = 2132086192;
	public static final int lowerK1 = 2132086271;
	public static final int lowerL = 2132086128;
	public static final int lowerL0 = 2132086193;
	public static final int lowerL1 = 2132086273;
	public static final int lowerM = 2132086129;
	public static final int lowerM0 = 2132086194;
	public static final int lowerM1 = 2132086274;
	public static final int lowerN = 2132086130;
	public static final int lowerN0 = 2132086195;
	public static final int lowerN1 = 2132086275;
	public static final int lowerO = 2132086131;
	public static final int lowerO0 = 2132086197;
	public static final int lowerO1 = 2132086276;
	public static final int lowerP = 2132086132;
	public static final int lowerP0 = 2132086198;
	public static final int lowerP1 = 2132086277;
	public static final int lowerQ = 2132086133;
	public static final int lowerQ0 = 2132086199;
	public static final int lowerQ1 = 2132086279;
	public static final int lowerR = 2132086134;
	public static final int lowerR0 = 2132086200;
	public static final int lowerR1 = 2132086280;
	public static final int lowerS = 2132086135;
	public static final int lowerS0 = 2132086201;
	public static final int lowerS1 = 2132086281;
	public static final int lowerT = 2132086136;
	public static final int lowerT0 = 2132086202;
	public static final int lowerT1 = 2132086282;
	public static final int lowerU = 2132086137;
	public static final int lowerU0 = 2132086203;
	public static final int lowerU1 = 2132086283;
	public static final int lowerV = 2132086138;
	public static final int lowerV0 = 2132086204;
	public static final int lowerV1 = 2132086284;
	public static final int lowerW = 2132086139;
	public static final int lowerW0 = 2132086205;
	public static final int lowerW1 = 2132086285;
	public static final int lowerX = 2132086140;
	public static final int lowerX0 = 2132086206;
	/**
	 * After lowerW1 = 2132086285 the series jumps to lowerX1 = 2132086944 and lowerY1 =
	 * 2132086945, then again to lowerZ1 = 2132087219, so the lowercase 1 series spans a far wider
	 * range than the other series.
	 */
	public static final int lowerX1 = 2132086944;
	public static final int lowerY = 2132086142;
	public static final int lowerY0 = 2132086207;
	public static final int lowerY1 = 2132086945;
	public static final int lowerZ = 2132086143;
	public static final int lowerZ0 = 2132086208;
	public static final int lowerZ1 = 2132087219;
    /**
     * From here on each field holds the value of another package's R class field instead of a
     * literal, so both names give the same int. Whether javac copies it into callers depends on
     * whether that R field is itself a constant variable. Renaming or removing an R entry stops
     * this class from compiling. Each alias is named after its R entry, either camel-cased or left
     * in snake case. The aliases are in ASCII order of field name, where uppercase letters and
     * underscores sort before lowercase, which is why contactsToolbarTitle comes before
     * contacts_header.
     */
    public static final int add_card_title = com.solvibex.skrillpayments.R.string.add_card_title;
    public static final int allRequestsTitle = com.solvibex.skrillpayments.R.string.all_requests_title;
    public static final int amountOverUserLimitMessage = com.solvibex.skrillpayments.R.string.amount_over_user_limit_message;
    public static final int availableBalanceFormat = com.solvibex.skrillpayments.R.string.available_balance_format;
    public static final int balanceNotSufficientMessage = com.solvibex.skrillpayments.R.string.balance_not_sufficient_message;
    public static final int balancesTitle = com.solvibex.skrillpayments.R.string.balances_title;
    public static final int brandBadgeSubtitle = com.solvibex.skrillpayments.R.string.brand_badge_subtitle;
    public static final int brandBadgeTitle = com.solvibex.skrillpayments.R.string.brand_badge_title;
    public static final int cardsTitle = com.solvibex.skrillpayments.R.string.cards_title;
    public static final int clPaymentOptions = com.solvibex.skrillpayments.R.string.cl_payment_options;
    public static final int close = com.solvibex.skrillpayments.R.string.close;
    public static final int comingSoonButton = com.solvibex.skrillpayments.R.string.coming_soon_button;
    public static final int comingSoonTitle = com.solvibex.skrillpayments.R.string.coming_soon_title;
    public static final int comingSoonToolbarTitle = com.solvibex.skrillpayments.R.string.coming_soon_toolbar_title;
    public static final int confirmationDialogMessage = com.solvibex.skrillpayments.R.string.confirmation_dialog_message;
    public static final int confirmationDialogNegative = com.solvibex.skrillpayments.R.string.confirmation_dialog_negative;
    public static final int confirmationDialogPositive = com.solvibex.skrillpayments.R.string.confirmation_dialog_positive;
    public static final int contactsToolbarTitle = com.solvibex.skrillpayments.R.string.contacts_toolbar_title;
    public static final int contacts_header = com.solvibex.skrillpayments.R.string.contacts_header;
    public static final int continueButtonTitle = com.solvibex.skrillpayments.R.string.continue_button_title;
    public static final int countryNotSupportedMessage = com.solvibex.skrillpayments.R.string.country_not_supported_message;
    public static final int countryNotSupportedTitle = com.solvibex.skrillpayments.R.string.country_not_supported_title;
    public static final int currencyDescription = com.solvibex.skrillpayments.R.string.currency_description;
    public static final int currencyTitle = com.solvibex.skrillpayments.R.string.currency_title;
    public static final int cvvTitle = com.solvibex.skrillpayments.R.string.cvv_title;
    public static final int decline = com.solvibex.skrillpayments.R.string.decline;
    public static final int depositSuccessTitle = com.solvibex.skrillpayments.R.string.deposit_success_title;
    public static final int deposit_purpose_title = com.solvibex.skrillpayments.R.string.deposit_purpose_title;
    public static final int deposit_purpose_tooltip = com.solvibex.skrillpayments.R.string.deposit_purpose_tooltip;
    public static final int descriptionTitle = com.solvibex.skrillpayments.R.string.description_title;
    public static final int disclaimerBalanceNoGambling = com.solvibex.skrillpayments.R.string.disclaimer_balance_no_gambling;
    public static final int disclaimerCardLimitsExceeded = com.solvibex.skrillpayments.R.string.disclaimer_card_limits_exceeded;
    public static final int disclaimerCardNoGambling = com.solvibex.skrillpayments.R.string.disclaimer_card_no_gambling;
    public static final int disclaimerIneligibleBalance = com.solvibex.skrillpayments.R.string.disclaimer_ineligible_balance;
    public static final int disclaimerMcReserve = com.solvibex.skrillpayments.R.string.disclaimer_mc_reserve;
    public static final int disclaimerVerifyCard = com.solvibex.skrillpayments.R.string.disclaimer_verify_card;
    /**
     * editContactButton is the only alias taken from R.id rather than R.string, so it names a view
     * id, and passing it to a method that loads a string resource would look up the wrong kind of
     * resource.
     */
    public static final int editContactButton = com.solvibex.skrillpayments.R.id.edit_contact_button;
    public static final int editContactMessage = com.solvibex.skrillpayments.R.string.edit_contact_message;
    public static final int editContactTitle = com.solvibex.skrillpayments.R.string.edit_contact_title;
    public static final int educationalAdjustDescription = com.solvibex.skrillpayments.R.string.educational_adjust_description;
    public static final int educationalAdjustTitle = com.solvibex.skrillpayments.R.string.educational_adjust_title;
    public static final int educationalFriendAddDescription = com.solvibex.skrillpayments.R.string.educational_friend_add_description;
    public static final int educationalFriendAddTitle = com.solvibex.skrillpayments.R.string.educational_friend_add_title;
    public static final int expired = com.solvibex.skrillpayments.R.string.expired;
    public static final int feeText = com.solvibex.skrillpayments.R.string.fee_text;
    public static final int friendsSearchHint = com.solvibex.skrillpayments.R.string.friends_search_hint;
    public static final int friends_header = com.solvibex.skrillpayments.R.string.friends_header;
    public static final int generalConsentWarning = com.solvibex.skrillpayments.R.string.general_consent_warning;
    public static final int importContactsFriendsText = com.solvibex.skrillpayments.R.string.import_contacts_friends_text;
    public static final int invalidMobileNumberMessage = com.solvibex.skrillpayments.R.string.invalid_mobile_number_message;
    public static final int inviteLinkSubtitle = com.solvibex.skrillpayments.R.string.invite_link_subtitle;
    public static final int inviteLinkTitle = com.solvibex.skrillpayments.R.string.invite_link_title;
    public static final int linkButtonText = com.solvibex.skrillpayments.R.string.link_button_text;
    public static final int linkCopiedMessage = com.solvibex.skrillpayments.R.string.link_copied_message;
    public static final int linkExpired = com.solvibex.skrillpayments.R.string.link_expired;
    public static final int lockedRequestIdDocumentsMessage = com.solvibex.skrillpayments.R.string.locked_request_id_documents_message;
    public static final int maxAmountMessage = com.solvibex.skrillpayments.R.string.max_amount_message;
    public static final int minAmountHelperText = com.solvibex.skrillpayments.R.string.min_amount_helper_text;
    public static final int moneyTransferNotEligibleMessage = com.solvibex.skrillpayments.R.string.money_transfer_not_eligible_message;
    public static final int noResultsText = com.solvibex.skrillpayments.R.string.no_results_text;
    public static final int noSuchRecipientMessage = com.solvibex.skrillpayments.R.string.no_such_recipient_message;
    public static final int noSuchRecipientTitle = com.solvibex.skrillpayments.R.string.no_such_recipient_title;
    /**
     * normalToTestMessage and testToNormalMessage are separate R entries; they sit far apart here
     * only because of the ASCII ordering of names.
     */
    public static final int normalToTestMessage = com.solvibex.skrillpayments.R.string.normal_to_test_message;
    public static final int notEnoughBalanceMessage = com.solvibex.skrillpayments.R.string.not_enough_balance_message;
    public static final int paymentMethodNotAvailableMessage = com.solvibex.skrillpayments.R.string.payment_method_not_available_message;
    public static final int paymentNotAllowedMessage = com.solvibex.skrillpayments.R.string.payment_not_allowed_message;
    public static final int paymentOptionsTitle = com.solvibex.skrillpayments.R.string.payment_options_title;
    public static final int permissionToPayMessage = com.solvibex.skrillpayments.R.string.permission_to_pay_message;
    public static final int recent_contacts_header = com.solvibex.skrillpayments.R.string.recent_contacts_header;
    public static final int recipientButtonText = com.solvibex.skrillpayments.R.string.recipient_button_text;
    public static final int recipientCannotReceivePaymentsMessage = com.solvibex.skrillpayments.R.string.recipient_cannot_receive_payments_message;
    public static final int recipientCannotReceivePaymentsTitle = com.solvibex.skrillpayments.R.string.recipient_cannot_receive_payments_title;
    public static final int requestMoneyByType = com.solvibex.skrillpayments.R.string.request_money_by_type;
    public static final int requestMoneyFromTitle = com.solvibex.skrillpayments.R.string.request_money_from_title;
    public static final int requestMoneyShare = com.solvibex.skrillpayments.R.string.request_money_share;
    public static final int requestMoneyTitle = com.solvibex.skrillpayments.R.string.request_money_title;
    public static final int requestMoneyType = com.solvibex.skrillpayments.R.string.request_money_type;
    public static final int requestMoneyViaLinkName = com.solvibex.skrillpayments.R.string.request_money_via_link_name;
    public static final int requestViaLink = com.solvibex.skrillpayments.R.string.request_via_link;
    public static final int request_money_success_message = com.solvibex.skrillpayments.R.string.request_money_success_message;
    public static final int requestedByie = com.solvibex.skrillpayments.R.string.requested_byie;
    public static final int requestedTo = com.solvibex.skrillpayments.R.string.requested_to;
    public static final int searchHint = com.solvibex.skrillpayments.R.string.search_hint;
    public static final int search_crypto_currency_title = com.solvibex.skrillpayments.R.string.search_crypto_currency_title;
    public static final int secondaryButtonLabel = com.solvibex.skrillpayments.R.string.secondary_button_label;
    public static final int selectRecipientTitle = com.solvibex.skrillpayments.R.string.select_recipient_title;
    public static final int sendMoney = com.solvibex.skrillpayments.R.string.send_money;
    public static final int shareLink = com.solvibex.skrillpayments.R.string.share_link;
    public static final int shareLinkMessage = com.solvibex.skrillpayments.R.string.share_link_message;
    public static final int shareLinkTitle = com.solvibex.skrillpayments.R.string.share_link_title;
    public static final int shareLinkToolbarTitle = com.solvibex.skrillpayments.R.string.share_link_toolbar_title;
    public static final int testToNormalMessage = com.solvibex.skrillpayments.R.string.test_to_normal_message;
    public static final int textDepositPending = com.solvibex.skrillpayments.R.string.text_deposit_pending;
    public static final int textKycAndDepositPending = com.solvibex.skrillpayments.R.string.text_kyc_and_deposit_pending;
    public static final int textKycPending = com.solvibex.skrillpayments.R.string.text_kyc_pending;
    public static final int transactionPurposeTitle = com.solvibex.skrillpayments.R.string.transaction_purpose_title;
    public static final int transferNotAllowedMessage = com.solvibex.skrillpayments.R.string.transfer_not_allowed_message;
    public static final int transferToRecipientNotAllowedMessage = com.solvibex.skrillpayments.R.string.transfer_to_recipient_not_allowed_message;
    /**
     * These two snake-case names sort after transferToRecipientNotAllowedMessage because '_'
     * follows 'T' in ASCII.
     */
    public static final int transfer_purpose_goods_and_services = com.solvibex.skrillpayments.R.string.transfer_purpose_goods_and_services;
    public static final int transfer_purpose_personal = com.solvibex.skrillpayments.R.string.transfer_purpose_personal;
    /**
     * The verificationDialog fields close the list because no other alias name sorts after them,
     * and within the trio they run Button, Description, Title in the same ASCII order.
     */
    public static final int verificationDialogButton = com.solvibex.skrillpayments.R.string.verification_dialog_button;
    public static final int verificationDialogDescription = com.solvibex.skrillpayments.R.string.verification_dialog_description;
    public static final int verificationDialogTitle = com.solvibex.skrillpayments.R.string.verification_dialog_title;
}
