package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

/**
 * The entries after "en" are exactly the 49 property keys of this class, in the same order as the
 * primary constructor parameters, from gwSessionId to isRenneNixMobile. They are plain
 * string literals, so the compiler does not check them against the parameters. A property that is
 * added, renamed or moved needs the same change made here by hand.
 */
@PropertyNames(
	"en",
	"gwSessionId",
	"gwSource",
	"merchantId",
	"merchantGroupId",
	"merchantGroupName",
	"merchantCountry",
	"merchantEntity",
	"merchantGroupClass",
	"merchantGroupSubClass",
	"merchantHasWco",
	"merchantHasQco",
	"amount",
	"currency",
	"amountEur",
	"ipCountry",
	"gwLoadScreen",
	"qcoGatewayType",
	"qcoPaymentOptions",
	"wcoPaymentOptions",
	"wcoOptionSelected",
	"wcoLoginOptions",
	"totalBalanceEUR",
	"acceptedBalanceEUR",
	"isTotalBalanceSufficient",
	"isAcceptedBalanceSufficient",
	"isAcceptedBalanceSameCurrencySufficient",
	"isFastLane",
	"isInitialFastLane",
	"isStraightThroughRedirect",
	"hasMultiCurrency",
	"hasActiveFiatBalance",
	"hasActiveCryptoBalance",
	"isRememberMe",
	"loginId",
	"gwCheckoutType",
	"paymentOptions",
	"paymentInstrument",
	"instrumentType",
	"balanceCurrency",
	"isOneTap",
	"isRecurringBilling",
	"hasSavedInstrument",
	"hasActiveInstrument",
	"gwPaymentSessionId",
	"isThirdPartyRedirect",
	"bankName",
	"slipId",
	"isIframeEmbedded",
	"isRenneNixMobile"
)
data class GatewayPaymentSlipGenerated(

	/**
	 * Unique identifier of the gateway session.
	 */
	@PropertyKey("gwSessionId")
	public val gwSessionId: String?,

	/**
	 * Source gateway of the payment.
	 */
	@PropertyKey("gwSource")
	public val gwSource: GwSourceEnum?,

	/**
	 * MerchantId used as parameter for the payment.
	 */
	@PropertyKey("merchantId")
	public val merchantId: String?,

	/**
	 * Unique identifier of the merchant group.
	 */
	@PropertyKey("merchantGroupId")
	public val merchantGroupId: String?,

	/**
	 * Name of the merchant group.
	 */
	@PropertyKey("merchantGroupName")
	public val merchantGroupName: String?,

	/**
	 * Merchant country for payment.
	 */
	@PropertyKey("merchantCountry")
	public val merchantCountry: String?,

	/**
	 * Merchant entity for payment.
	 */
	@PropertyKey("merchantEntity")
	public val merchantEntity: MerchantEntity?,

	/**
	 * Group class of the merchant.
	 */
	@PropertyKey("merchantGroupClass")
	public val merchantGroupClass: String?,

	/**
	 * Group sub-class of the merchant.
	 */
	@PropertyKey("merchantGroupSubClass")
	public val merchantGroupSubClass: String?,

	/**
	 * Toggle indicating whether the merchant has WCO enabled.
	 */
	@PropertyKey("merchantHasWco")
	public val merchantHasWco: Boolean?,

	/**
	 * Toggle indicating whether the merchant has QCO enabled.
	 */
	@PropertyKey("merchantHasQco")
	public val merchantHasQco: Boolean?,

	/**
	 * Amount of the payment.
	 */
	@PropertyKey("amount")
	public val amount: Double?,

	/**
	 * Currency of the amount.
	 */
	@PropertyKey("currency")
	public val currency: Currency?,

	/**
	 * Amount converted in Euros.
	 */
	@PropertyKey("amountEur")
	public val amountEur: Double?,

	/**
	 * Country derived from the IP address.
	 */
	@PropertyKey("ipCountry")
	public val ipCountry: String?,

	/**
	 * Name of the gateway load screen.
	 */
	@PropertyKey("gwLoadScreen")
	public val gwLoadScreen: String?,

	/**
	 * Type of QCO Gateway configured.
	 */
	@PropertyKey("qcoGatewayType")
	public val qcoGatewayType: String?,

	/**
	 * Indicates the available payment options for QCO.
	 */
	@PropertyKey("qcoPaymentOptions")
	public val qcoPaymentOptions: List<String>?,

	/**
	 * Indicates the available payment options for WCO.
	 */
	@PropertyKey("wcoPaymentOptions")
	public val wcoPaymentOptions: List<String>?,

	/**
	 * Indicates the WCO option that the client selects.
	 */
	@PropertyKey("wcoOptionSelected")
	public val wcoOptionSelected: String?,

	/**
	 * Indicates the available WCO login options.
	 */
	@PropertyKey("wcoLoginOptions")
	public val wcoLoginOptions: List<String>?,

	/**
	 * Total balance in EUR.
	 */
	@PropertyKey("totalBalanceEUR")
	public val totalBalanceEUR: Double?,

	/**
	 * Accepted balance in EUR.
	 */
	@PropertyKey("acceptedBalanceEUR")
	public val acceptedBalanceEUR: Double?,

	/**
	 * Toggle indicating whether the total balance is sufficient.
	 */
	@PropertyKey("isTotalBalanceSufficient")
	public val isTotalBalanceSufficient: Boolean?,

	/**
	 * Toggle indicating whether the accepted balance is sufficient.
	 */
	@PropertyKey("isAcceptedBalanceSufficient")
	public val isAcceptedBalanceSufficient: Boolean?,

	/**
	 * Toggle indicating whether the accepted balance in the same currency is sufficient.
	 */
	@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
	public val isAcceptedBalanceSameCurrencySufficient: Boolean?,

	/**
	 * Indicates whether the fast lane is used.
	 */
	@PropertyKey("isFastLane")
	public val isFastLane: Boolean?,

	/**
	 * Indicates whether the fast lane was used initially.
	 */
	@PropertyKey("isInitialFastLane")
	public val isInitialFastLane: Boolean?,

	/**
	 * Indicates whether the customer is redirected straight through to the gateway.
	 */
	@PropertyKey("isStraightThroughRedirect")
	public val isStraightThroughRedirect: Boolean?,

	/**
	 * Indicate if the customer has more than one balance within the list.
	 */
	@PropertyKey("hasMultiCurrency")
	public val hasMultiCurrency: Boolean?,

	/**
	 * Indicates if the customer has at least one active fiat balance.
	 */
	@PropertyKey("hasActiveFiatBalance")
	public val hasActiveFiatBalance: Boolean?,

	/**
	 * Indicates if the customer has at least one active crypto balance.
	 */
	@PropertyKey("hasActiveCryptoBalance")
	public val hasActiveCryptoBalance: Boolean?,

	/**
	 * Indicates whether the user has selected the "Remember Me" option during the login process.
	 */
	@PropertyKey("isRememberMe")
	public val isRememberMe: Boolean?,

	/**
	 * Customer's login id.
	 */
	@PropertyKey("loginId")
	public val loginId: String?,

	/**
	 * Type of the gateway checkout. The values can be WCO and QCO.
	 */
	@PropertyKey("gwCheckoutType")
	public val gwCheckoutType: GwCheckoutTypeEnum?,

	/**
	 * Indicates the available payment options.
	 */
	@PropertyKey("paymentOptions")
	public val paymentOptions: List<String>?,

	/**
	 * Type of Instrument selected for the purchase.
	 */
	@PropertyKey("paymentInstrument")
	public val paymentInstrument: String?,

	/**
	 * Type of the instrument.
	 */
	@PropertyKey("instrumentType")
	public val instrumentType: InstrumentTypeEnum?,

	/**
	 * Currency of the balance used for initiating the load.
	 */
	@PropertyKey("balanceCurrency")
	public val balanceCurrency: Currency?,

	/**
	 * Indicates whether the one-tap flow was used.
	 */
	@PropertyKey("isOneTap")
	public val isOneTap: Boolean?,

	/**
	 * Flag indicates whether the current payment includes a recurring billing schedule.
	 */
	@PropertyKey("isRecurringBilling")
	public val isRecurringBilling: Boolean?,

	/**
	 * Flag indicates whether a saved instrument is available.
	 */
	@PropertyKey("hasSavedInstrument")
	public val hasSavedInstrument: Boolean?,

	/**
	 * Indicates whether the customer has at least one active instrument.
	 */
	@PropertyKey("hasActiveInstrument")
	public val hasActiveInstrument: Boolean?,

	/**
	 * Payment Session Id from Gateway.
	 */
	@PropertyKey("gwPaymentSessionId")
	public val gwPaymentSessionId: String?,

	/**
	 * Flag indicates whether the customer has been redirected to the third-party page or not.
	 */
	@PropertyKey("isThirdPartyRedirect")
	public val isThirdPartyRedirect: Boolean?,

	/**
	 * Name of the Bank.
	 */
	@PropertyKey("bankName")
	public val bankName: String?,

	/**
	 * Unique identifier of the slip associated with the event.
	 */
	@PropertyKey("slipId")
	public val slipId: String?,

	/**
	 * Indicates whether the customer receives an iframe embedded page while being redirected to third party payment
	 * page.
	 */
	@PropertyKey("isIframeEmbedded")
	public val isIframeEmbedded: Boolean?,

	/**
	 * Indicates whether the merchant is on the trusted merchant list or not.
	 */
	@PropertyKey("isRenneNixMobile")
	public val isRenneNixMobile: Boolean?
) : EventData {
    // Shortest overload. It takes the first 33 properties, gwSessionId through isRememberMe, and
    // sets the remaining 16, loginId through isRenneNixMobile, to null (33 + 16 = 49).
    // Arguments are forwarded by position. A parameter appended to the primary constructor stops
    // this call from compiling until one more null is added here and in every overload below.
    // Swapping two primary parameters of the same type, such as two Boolean? flags, still compiles
    // and silently swaps their values. Each null matches any nullable type, so nothing checks
    // which slot it lands in.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // Same as the 33-argument overload plus loginId as the 34th value. The 15 trailing nulls cover
    // gwCheckoutType through isRenneNixMobile (34 + 15 = 49). The overloads differ only in
    // how many leading properties they accept, so a positional call is matched by its argument
    // count alone.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?,
		@PropertyKey("loginId")
		loginId: String?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		loginId,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // Adds gwCheckoutType as the 35th value. The 14 trailing nulls cover paymentOptions through
    // isRenneNixMobile (35 + 14 = 49). Leaving gwCheckoutType null is the only way here to
    // record that no checkout type was given, since GwCheckoutTypeEnum has just WCO and QCO.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?,
		@PropertyKey("loginId")
		loginId: String?,
		@PropertyKey("gwCheckoutType")
		gwCheckoutType: GwCheckoutTypeEnum?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		loginId,
		gwCheckoutType,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // Adds paymentOptions as the 36th value. The 13 trailing nulls cover paymentInstrument through
    // isRenneNixMobile (36 + 13 = 49). The list is stored as passed, so an empty list and
    // null remain distinct values in equality and toString.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?,
		@PropertyKey("loginId")
		loginId: String?,
		@PropertyKey("gwCheckoutType")
		gwCheckoutType: GwCheckoutTypeEnum?,
		@PropertyKey("paymentOptions")
		paymentOptions: List<String>?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		loginId,
		gwCheckoutType,
		paymentOptions,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // Adds paymentInstrument as the 37th value. The 12 trailing nulls cover instrumentType through
    // isRenneNixMobile (37 + 12 = 49). The instrument is free text here, while
    // instrumentType, the next slot, is the typed counterpart and stays null through this
    // overload.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?,
		@PropertyKey("loginId")
		loginId: String?,
		@PropertyKey("gwCheckoutType")
		gwCheckoutType: GwCheckoutTypeEnum?,
		@PropertyKey("paymentOptions")
		paymentOptions: List<String>?,
		@PropertyKey("paymentInstrument")
		paymentInstrument: String?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		loginId,
		gwCheckoutType,
		paymentOptions,
		paymentInstrument,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // Adds instrumentType as the 38th value. The 11 trailing nulls cover balanceCurrency through
    // isRenneNixMobile (38 + 11 = 49). Callers that know the balance currency must use the
    // next overload or the primary constructor, otherwise balanceCurrency is recorded as null.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?,
		@PropertyKey("loginId")
		loginId: String?,
		@PropertyKey("gwCheckoutType")
		gwCheckoutType: GwCheckoutTypeEnum?,
		@PropertyKey("paymentOptions")
		paymentOptions: List<String>?,
		@PropertyKey("paymentInstrument")
		paymentInstrument: String?,
		@PropertyKey("instrumentType")
		instrumentType: InstrumentTypeEnum?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		loginId,
		gwCheckoutType,
		paymentOptions,
		paymentInstrument,
		instrumentType,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // Longest overload. It adds balanceCurrency as the 39th value, and the 10 trailing nulls cover
    // isOneTap through isRenneNixMobile (39 + 10 = 49). No overload accepts any of those
    // last ten properties. isOneTap, isRecurringBilling, hasSavedInstrument, hasActiveInstrument,
    // gwPaymentSessionId, isThirdPartyRedirect, bankName, slipId, isIframeEmbedded and
    // isRenneNixMobile can be set only through the primary constructor or through copy on
    // an existing instance. A new property appended to the primary constructor is likewise
    // reachable only that way, unless another overload is added.
    public constructor(
		@PropertyKey("gwSessionId")
		gwSessionId: String?,
		@PropertyKey("gwSource")
		gwSource: GwSourceEnum?,
		@PropertyKey("merchantId")
		merchantId: String?,
		@PropertyKey("merchantGroupId")
		merchantGroupId: String?,
		@PropertyKey("merchantGroupName")
		merchantGroupName: String?,
		@PropertyKey("merchantCountry")
		merchantCountry: String?,
		@PropertyKey("merchantEntity")
		merchantEntity: MerchantEntity?,
		@PropertyKey("merchantGroupClass")
		merchantGroupClass: String?,
		@PropertyKey("merchantGroupSubClass")
		merchantGroupSubClass: String?,
		@PropertyKey("merchantHasWco")
		merchantHasWco: Boolean?,
		@PropertyKey("merchantHasQco")
		merchantHasQco: Boolean?,
		@PropertyKey("amount")
		amount: Double?,
		@PropertyKey("currency")
		currency: Currency?,
		@PropertyKey("amountEur")
		amountEur: Double?,
		@PropertyKey("ipCountry")
		ipCountry: String?,
		@PropertyKey("gwLoadScreen")
		gwLoadScreen: String?,
		@PropertyKey("qcoGatewayType")
		qcoGatewayType: String?,
		@PropertyKey("qcoPaymentOptions")
		qcoPaymentOptions: List<String>?,
		@PropertyKey("wcoPaymentOptions")
		wcoPaymentOptions: List<String>?,
		@PropertyKey("wcoOptionSelected")
		wcoOptionSelected: String?,
		@PropertyKey("wcoLoginOptions")
		wcoLoginOptions: List<String>?,
		@PropertyKey("totalBalanceEUR")
		totalBalanceEUR: Double?,
		@PropertyKey("acceptedBalanceEUR")
		acceptedBalanceEUR: Double?,
		@PropertyKey("isTotalBalanceSufficient")
		isTotalBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSufficient")
		isAcceptedBalanceSufficient: Boolean?,
		@PropertyKey("isAcceptedBalanceSameCurrencySufficient")
		isAcceptedBalanceSameCurrencySufficient: Boolean?,
		@PropertyKey("isFastLane")
		isFastLane: Boolean?,
		@PropertyKey("isInitialFastLane")
		isInitialFastLane: Boolean?,
		@PropertyKey("isStraightThroughRedirect")
		isStraightThroughRedirect: Boolean?,
		@PropertyKey("hasMultiCurrency")
		hasMultiCurrency: Boolean?,
		@PropertyKey("hasActiveFiatBalance")
		hasActiveFiatBalance: Boolean?,
		@PropertyKey("hasActiveCryptoBalance")
		hasActiveCryptoBalance: Boolean?,
		@PropertyKey("isRememberMe")
		isRememberMe: Boolean?,
		@PropertyKey("loginId")
		loginId: String?,
		@PropertyKey("gwCheckoutType")
		gwCheckoutType: GwCheckoutTypeEnum?,
		@PropertyKey("paymentOptions")
		paymentOptions: List<String>?,
		@PropertyKey("paymentInstrument")
		paymentInstrument: String?,
		@PropertyKey("instrumentType")
		instrumentType: InstrumentTypeEnum?,
		@PropertyKey("balanceCurrency")
		balanceCurrency: Currency?
	) : this(
		gwSessionId,
		gwSource,
		merchantId,
		merchantGroupId,
		merchantGroupName,
		merchantCountry,
		merchantEntity,
		merchantGroupClass,
		merchantGroupSubClass,
		merchantHasWco,
		merchantHasQco,
		amount,
		currency,
		amountEur,
		ipCountry,
		gwLoadScreen,
		qcoGatewayType,
		qcoPaymentOptions,
		wcoPaymentOptions,
		wcoOptionSelected,
		wcoLoginOptions,
		totalBalanceEUR,
		acceptedBalanceEUR,
		isTotalBalanceSufficient,
		isAcceptedBalanceSufficient,
		isAcceptedBalanceSameCurrencySufficient,
		isFastLane,
		isInitialFastLane,
		isStraightThroughRedirect,
		hasMultiCurrency,
		hasActiveFiatBalance,
		hasActiveCryptoBalance,
		isRememberMe,
		loginId,
		gwCheckoutType,
		paymentOptions,
		paymentInstrument,
		instrumentType,
		balanceCurrency,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null
	)

    // For three entries the value string differs from the constant name. SKRILL.value is "Skrill",
    // NETELLER.value is "Neteller" and BINANCE.value is "Binance"; only FTX has the same text for
    // name and value. Code that reads name instead of value therefore gets the upper-case form.
    // Renaming a constant changes its name but leaves both value and the @PropertyKey text as they
    // were.
    public enum class GwSourceEnum(
		public val `value`: String
	) {
        // For each entry the @PropertyKey text and the value string are identical. Changing one
        // without the other leaves the two disagreeing, with nothing in this file to catch it.
        @PropertyKey("Skrill")
        SKRILL(value = "Skrill"),
        @PropertyKey("Neteller")
        NETELLER(value = "Neteller"),
        @PropertyKey("Binance")
        BINANCE(value = "Binance"),
        @PropertyKey("FTX")
        FTX(value = "FTX")
    }

    // Here the constant name, the value string and the @PropertyKey text are identical for both
    // entries, so name and value give the same text, unlike GwSourceEnum. These two entries are
    // the only non-null values the gwCheckoutType property can hold.
    public enum class GwCheckoutTypeEnum(
		public val `value`: String
	) {
        @PropertyKey("WCO")
        WCO(value = "WCO"),
        @PropertyKey("QCO")
        QCO(value = "QCO")
    }
}
