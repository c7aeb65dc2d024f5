package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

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
    "isIframeEmbedded",
    "isRenneNixMobile",
)
class GatewayPaymentConfirmed(

    /**
     * Unique session ID
     */
    @PropertyKey("gwSessionId")
    val sessionId: String?,

    /**
     * Gateway source for payments with external wallets, such as Skrill, Neteller etc
     */
    @PropertyKey("gwSource")
    val gwSource : GwSourceEnum?,

    /**
     * The merchant ID
     */
    @PropertyKey("merchantId")
    val merchantId: String?,

    /**
     * The merchant group ID
     */
    @PropertyKey("merchantGroupId")
    val merchantGroupId : String?,

    /**
     * The merchant group name
     */
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String?,

    /**
     * The country of the merchant group
     */
    @PropertyKey("merchantCountry")
    val merchantCountry: String?,

    /**
     * Merchant Entity
     */
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity?,

    /**
     * The class of the merchant
     */
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String?,

    /**
     * The sub class of the merchant
     */
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String?,

    /**
     * The flag to check whether merchant has WCO land.
     */
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean?,

    /**
     * Flag to check whether merchant has QCO land
     */
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean?,

    /**
     * Payment amount
     */
    @PropertyKey("amount")
    val paymentAmount: Double?,

    /**
     * Payment currency
     */
    @PropertyKey("currency")
    val paymentCurrency: Currency?,

    /**
     * Payment amount in EUR
     */
    @PropertyKey("amountEur")
    val amountEur: Double?,

    /**
     * The IP country location of the user
     */
    @PropertyKey("ipCountry")
    val ipCountry: String?,

    /**
     * Gateway landing screen where user entered. This can be within QCO or WCO
     */
    @PropertyKey("gwLoadScreen")
    val loadScreen: String?,

    /**
     * QCO gateway type
     */
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String?,

    /**
     * QCO Payment options
     */
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>?,

    /**
     * WCO payment options
     */
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>?,

    /**
     * WCO option selected
     */
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String?,

    /**
     * List of login options used
     */
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>?,

    /**
     * Total balance in EUR
     */
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double?,

    /**
     * Accepted balance in EUR
     */
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double?,

    /**
     * Is Total balance Sufficient
     */
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean?,

    /**
     * Is Accepted balance sufficient
     */
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean?,

    /**
     * Is accepted balance in the same currency sufficient
     */
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean?,

    /**
     * Is fast lane feature on
     */
    @PropertyKey("isFastLane")
    val isFastLane: Boolean?,

    /**
     * Is initial payment fastlane
     */
    @PropertyKey("isInitialFastLane")
    val isInitialPaymentFastlane: Boolean?,

    /**
     * Is straight through redirect feature flagged on
     */
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean?,

    /**
     * User has any multi-currency
     */
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean?,

    /**
     * User has any active fiat balance
     */
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean?,

    /**
     * User has any active crypto balance
     */
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean?,

    /**
     * Flag to identify if the user has opted to be remembered
     */
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean?,

    /**
     * LoginID if the user has opted to be remembered
     */
    @PropertyKey("loginId")
    val loginId: String?,

    /**
     * Gateway Checkout type - i.e. WCO or QCO
     */
    @PropertyKey("gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum?,

    /**
     * Payment options selected during checkout, if applicable.
     */
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String>?,

    /**
     * Payment token selected during checkout, if applicable
     */
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String?,

    /**
     * Instrument source type, if applicable.
     */
    @PropertyKey("instrumentType")
    val instrumentType: InstrumentTypeEnum?,

    /**
     * Chosen account currency
     */
    @PropertyKey("balanceCurrency")
    val balanceCurrency: Currency?,

    /**
     * Was the payment completed with a one-tap payment
     */
    @PropertyKey("isOneTap")
    val isOneTapPayment: Boolean?,

    /**
     * IF the payment was a Billing Transaction
     */
    @PropertyKey("isRecurringBilling")
    val isRecurringBilling: Boolean?,

    /**
     * Whether the user has a saved instrument
     */
    @PropertyKey("hasSavedInstrument")
    val hasSavedInstrument: Boolean?,

    /**
     * Whether any of the saved instruments is Active
     */
    @PropertyKey("hasActiveInstrument")
    val hasActiveInstrument: Boolean?,

    /**
     * Payment session ID
     */
    @PropertyKey("gwPaymentSessionId")
    val gwPaymentSessionId: String?,

    /**
     * Flag to identify whether the payment was a third party alternative payment methods
     */
    @PropertyKey("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean?,

    /**
     * Bank Name while performing Bank account payment
     */
    @PropertyKey("bankName")
    val bankName: String?,

    /**
     * Is payment run in iFrame
     */
    @PropertyKey("isIframeEmbedded")
    val isIFrameEmbedded: Boolean?,

    /**
     * Is trusted merchant in mobile landing
     */
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean?

): EventData {

    // Shortest overload. It takes the first 40 fields, up to isOneTap, and passes null for the 8
    // trailing ones, isRecurringBilling through isRenneNixMobile. Those nulls are matched
    // to properties by position. Null fits every nullable type, so the compiler checks only how
    // many arguments there are, not which property each null lands on. If a field is inserted into
    // the primary constructor anywhere but at the end, every secondary constructor has to be
    // re-aligned by hand.
    constructor(

        @PropertyKey("gwSessionId") gwSessionId: String?,

        @PropertyKey("gwSource") gwSource: GwSourceEnum?,

        @PropertyKey("merchantId") merchantId: String?,

        @PropertyKey("merchantGroupId") merchantGroupId: String?,

        @PropertyKey("merchantGroupName") merchantGroupName: String?,

        @PropertyKey("merchantCountry") merchantCountry: String?,

        @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,

        @PropertyKey("merchantGroupClass") merchantGroupClass: String?,

        @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,

        @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,

        @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,

        @PropertyKey("amount") amount: Double?,

        @PropertyKey("currency") currency: Currency?,

        @PropertyKey("amountEur") amountEur: Double?,

        @PropertyKey("ipCountry") ipCountry: String?,

        @PropertyKey("gwLoadScreen") gwLoadScreen: String?,

        @PropertyKey("qcoGatewayType") qcoGatewayType: String?,

        @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,

        @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,

        @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,

        @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,

        @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,

        @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,

        @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,

        @PropertyKey("isFastLane") isFastLane: Boolean?,

        @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,

        @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,

        @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,

        @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,

        @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,

        @PropertyKey("isRememberMe") isRememberMe: Boolean?,

        @PropertyKey("loginId") loginId: String?,

        @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,

        @PropertyKey("paymentOptions") paymentOptions: List<String>?,

        @PropertyKey("paymentInstrument") paymentInstrument: String?,

        @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,

        @PropertyKey("balanceCurrency") balanceCurrency: Currency?,

        @PropertyKey("isOneTap") isOneTapPayment: Boolean?

    ): this(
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
        isOneTapPayment,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    // Adds isRecurringBilling as the 41st argument, and the remaining 7 are passed as null. Its
    // parameters repeat the same @PropertyKey names as the primary constructor, so each key stays
    // attached to the same value whichever overload is used.
    constructor(

        @PropertyKey("gwSessionId") gwSessionId: String?,

        @PropertyKey("gwSource") gwSource: GwSourceEnum?,

        @PropertyKey("merchantId") merchantId: String?,

        @PropertyKey("merchantGroupId") merchantGroupId: String?,

        @PropertyKey("merchantGroupName") merchantGroupName: String?,

        @PropertyKey("merchantCountry") merchantCountry: String?,

        @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,

        @PropertyKey("merchantGroupClass") merchantGroupClass: String?,

        @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,

        @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,

        @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,

        @PropertyKey("amount") amount: Double?,

        @PropertyKey("currency") currency: Currency?,

        @PropertyKey("amountEur") amountEur: Double?,

        @PropertyKey("ipCountry") ipCountry: String?,

        @PropertyKey("gwLoadScreen") gwLoadScreen: String?,

        @PropertyKey("qcoGatewayType") qcoGatewayType: String?,

        @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,

        @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,

        @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,

        @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,

        @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,

        @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,

        @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,

        @PropertyKey("isFastLane") isFastLane: Boolean?,

        @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,

        @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,

        @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,

        @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,

        @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,

        @PropertyKey("isRememberMe") isRememberMe: Boolean?,

        @PropertyKey("loginId") loginId: String?,

        @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,

        @PropertyKey("paymentOptions") paymentOptions: List<String>?,

        @PropertyKey("paymentInstrument") paymentInstrument: String?,

        @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,

        @PropertyKey("balanceCurrency") balanceCurrency: Currency?,

        @PropertyKey("isOneTap") isOneTapPayment: Boolean?,

        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,

        ): this(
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
        isOneTapPayment,
        isRecurringBilling,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    // Adds hasSavedInstrument as the 42nd argument. hasActiveInstrument and the 5 fields after it
    // are passed as null.
    constructor(

        @PropertyKey("gwSessionId") gwSessionId: String?,

        @PropertyKey("gwSource") gwSource: GwSourceEnum?,

        @PropertyKey("merchantId") merchantId: String?,

        @PropertyKey("merchantGroupId") merchantGroupId: String?,

        @PropertyKey("merchantGroupName") merchantGroupName: String?,

        @PropertyKey("merchantCountry") merchantCountry: String?,

        @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,

        @PropertyKey("merchantGroupClass") merchantGroupClass: String?,

        @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,

        @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,

        @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,

        @PropertyKey("amount") amount: Double?,

        @PropertyKey("currency") currency: Currency?,

        @PropertyKey("amountEur") amountEur: Double?,

        @PropertyKey("ipCountry") ipCountry: String?,

        @PropertyKey("gwLoadScreen") gwLoadScreen: String?,

        @PropertyKey("qcoGatewayType") qcoGatewayType: String?,

        @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,

        @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,

        @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,

        @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,

        @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,

        @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,

        @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,

        @PropertyKey("isFastLane") isFastLane: Boolean?,

        @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,

        @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,

        @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,

        @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,

        @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,

        @PropertyKey("isRememberMe") isRememberMe: Boolean?,

        @PropertyKey("loginId") loginId: String?,

        @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,

        @PropertyKey("paymentOptions") paymentOptions: List<String>?,

        @PropertyKey("paymentInstrument") paymentInstrument: String?,

        @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,

        @PropertyKey("balanceCurrency") balanceCurrency: Currency?,

        @PropertyKey("isOneTap") isOneTapPayment: Boolean?,

        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,

        @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?

    ): this(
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
        isOneTapPayment,
        isRecurringBilling,
        hasSavedInstrument,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    // Adds hasActiveInstrument as the 43rd argument. gwPaymentSessionId and the 4 fields after it
    // are passed as null.
    constructor(

        @PropertyKey("gwSessionId") gwSessionId: String?,

        @PropertyKey("gwSource") gwSource: GwSourceEnum?,

        @PropertyKey("merchantId") merchantId: String?,

        @PropertyKey("merchantGroupId") merchantGroupId: String?,

        @PropertyKey("merchantGroupName") merchantGroupName: String?,

        @PropertyKey("merchantCountry") merchantCountry: String?,

        @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,

        @PropertyKey("merchantGroupClass") merchantGroupClass: String?,

        @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,

        @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,

        @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,

        @PropertyKey("amount") amount: Double?,

        @PropertyKey("currency") currency: Currency?,

        @PropertyKey("amountEur") amountEur: Double?,

        @PropertyKey("ipCountry") ipCountry: String?,

        @PropertyKey("gwLoadScreen") gwLoadScreen: String?,

        @PropertyKey("qcoGatewayType") qcoGatewayType: String?,

        @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,

        @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,

        @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,

        @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,

        @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,

        @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,

        @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,

        @PropertyKey("isFastLane") isFastLane: Boolean?,

        @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,

        @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,

        @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,

        @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,

        @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,

        @PropertyKey("isRememberMe") isRememberMe: Boolean?,

        @PropertyKey("loginId") loginId: String?,

        @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,

        @PropertyKey("paymentOptions") paymentOptions: List<String>?,

        @PropertyKey("paymentInstrument") paymentInstrument: String?,

        @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,

        @PropertyKey("balanceCurrency") balanceCurrency: Currency?,

        @PropertyKey("isOneTap") isOneTapPayment: Boolean?,

        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,

        @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,

        @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?
    ): this(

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
        isOneTapPayment,
        isRecurringBilling,
        hasSavedInstrument,
        hasActiveInstrument,
        null,
        null,
        null,
        null,
        null,
    )

    // Adds gwPaymentSessionId as the 44th argument. isThirdPartyRedirect, bankName,
    // isIFrameEmbedded and isRenneNixMobile are passed as null.
    constructor(

        @PropertyKey("gwSessionId") gwSessionId: String?,

        @PropertyKey("gwSource") gwSource: GwSourceEnum?,

        @PropertyKey("merchantId") merchantId: String?,

        @PropertyKey("merchantGroupId") merchantGroupId: String?,

        @PropertyKey("merchantGroupName") merchantGroupName: String?,

        @PropertyKey("merchantCountry") merchantCountry: String?,

        @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,

        @PropertyKey("merchantGroupClass") merchantGroupClass: String?,

        @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,

        @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,

        @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,

        @PropertyKey("amount") amount: Double?,

        @PropertyKey("currency") currency: Currency?,

        @PropertyKey("amountEur") amountEur: Double?,

        @PropertyKey("ipCountry") ipCountry: String?,

        @PropertyKey("gwLoadScreen") gwLoadScreen: String?,

        @PropertyKey("qcoGatewayType") qcoGatewayType: String?,

        @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,

        @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,

        @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,

        @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,

        @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,

        @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,

        @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,

        @PropertyKey("isFastLane") isFastLane: Boolean?,

        @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,

        @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,

        @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,

        @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,

        @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,

        @PropertyKey("isRememberMe") isRememberMe: Boolean?,

        @PropertyKey("loginId") loginId: String?,

        @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,

        @PropertyKey("paymentOptions") paymentOptions: List<String>?,

        @PropertyKey("paymentInstrument") paymentInstrument: String?,

        @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,

        @PropertyKey("balanceCurrency") balanceCurrency: Currency?,

        @PropertyKey("isOneTap") isOneTapPayment: Boolean?,

        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,

        @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,

        @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?,

        @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String?,
    ): this(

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
        isOneTapPayment,
        isRecurringBilling,
        hasSavedInstrument,
        hasActiveInstrument,
        gwPaymentSessionId,
        null,
        null,
        null,
        null,
    )

    // Longest overload, 45 arguments through isThirdPartyRedirect. Only bankName, isIFrameEmbedded
    // and isRenneNixMobile are left null. The overloads take 40 to 45 arguments, the
    // primary takes 48, and none has default values, so each call is resolved by its argument
    // count alone. A new overload with the same parameter types as an existing one will not
    // compile, so a new trailing field gets a new, longer overload.
    constructor(

        @PropertyKey("gwSessionId") gwSessionId: String?,

        @PropertyKey("gwSource") gwSource: GwSourceEnum?,

        @PropertyKey("merchantId") merchantId: String?,

        @PropertyKey("merchantGroupId") merchantGroupId: String?,

        @PropertyKey("merchantGroupName") merchantGroupName: String?,

        @PropertyKey("merchantCountry") merchantCountry: String?,

        @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,

        @PropertyKey("merchantGroupClass") merchantGroupClass: String?,

        @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,

        @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,

        @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,

        @PropertyKey("amount") amount: Double?,

        @PropertyKey("currency") currency: Currency?,

        @PropertyKey("amountEur") amountEur: Double?,

        @PropertyKey("ipCountry") ipCountry: String?,

        @PropertyKey("gwLoadScreen") gwLoadScreen: String?,

        @PropertyKey("qcoGatewayType") qcoGatewayType: String?,

        @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,

        @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,

        @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,

        @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,

        @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,

        @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,

        @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,

        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,

        @PropertyKey("isFastLane") isFastLane: Boolean?,

        @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,

        @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,

        @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,

        @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,

        @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,

        @PropertyKey("isRememberMe") isRememberMe: Boolean?,

        @PropertyKey("loginId") loginId: String?,

        @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,

        @PropertyKey("paymentOptions") paymentOptions: List<String>?,

        @PropertyKey("paymentInstrument") paymentInstrument: String?,

        @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,

        @PropertyKey("balanceCurrency") balanceCurrency: Currency?,

        @PropertyKey("isOneTap") isOneTapPayment: Boolean?,

        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,

        @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,

        @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?,

        @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String?,

        @PropertyKey("isThirdPartyRedirect") isThirdPartyRedirect: Boolean?

        ): this(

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
        isOneTapPayment,
        isRecurringBilling,
        hasSavedInstrument,
        hasActiveInstrument,
        gwPaymentSessionId,
        isThirdPartyRedirect,
        null,
        null,
        null,
    )


    // Values for gwSource. Each constant's @PropertyKey repeats its value string, so the two are
    // changed together. The text keeps its own casing and is not the constant's name, for example
    // SKRILL carries "Skrill".
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX");
    }

    // Values for gwCheckoutType. For both constants the @PropertyKey, the value and the constant
    // name are the same string, and any new constant keeps them equal the same way.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO");
    }

}
