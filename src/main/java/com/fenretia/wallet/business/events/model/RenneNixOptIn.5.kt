package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

/**
 * A Trusted Merchant is a merchant that has integrated with the wallet's checkout products. A Trusted Merchant can offer the Wallet Checkout Option (WCO) and/or the Quick Checkout Option (QCO).
 *
 * The event indicates an opt-in within the Trusted Merchant flow.
 *
 * @property gwSessionId The unique session identifier for the GW checkout session.
 * @property gwSource The source to which the transactions are made.
 * @property merchantId Id of the Trusted Merchant.
 * @property merchantGroupId group id of the merchant
 * @property merchantGroupName group name of the merchant
 * @property merchantCountry country of the merchant
 * @property merchantEntity The legal entity of the merchant.
 * @property merchantGroupClass merchant group class of the merchant
 * @property merchantGroupSubClass merchant group sub class of the merchant
 * @property merchantHasWco indicates if Trusted Merchant has WCO
 * @property merchantHasQco indicates if Trusted Merchant has QCO
 * @property amount Transaction amount in merchant currency
 * @property currency Transaction currency in merchant currency
 * @property amountEur Transaction amount in EUR
 * @property ipCountry User IP Country
 * @property gwLoadScreen The GW screen that the user presented with
 * @property qcoGatewayType indicate payment type when QCO redirect the customer to a third party for payment
 * @property qcoPaymentOptions List of QCO payment options display on QCO pay button
 * @property wcoPaymentOptions List of payment option available for WCO
 * @property wcoOptionSelected payment option selected for WCO
 * @property wcoLoginOptions List of login options available for WCO
 * @property totalBalanceEUR Total of all customer balance in EUR equivalent. (sum of all balances)
 * @property acceptedBalanceEUR Sufficient total of accepted balances in EUR equivalent.
 * @property isTotalBalanceSufficient Indicates if WCO Total Balance is sufficient.
 * @property isAcceptedBalanceSufficient Indicates if WCO payment is accepted.
 * @property isAcceptedBalanceSameCurrencySufficient Indicates if WCO payment is accepted.
 * @property isFastLane Indicates if WCO process will use Fast-lane flow .
 * @property isInitialFastLane Indicates if a shopper is initial Fast-lane
 * @property isStraightThroughRedirect Indicates if GW should be able to straight through to a GW
 * @property hasMultiCurrency Indicates if Shopper has more than one currency.
 * @property hasActiveFiatBalance Indicates if a customer has an active fiat balance.
 * @property hasActiveCryptoBalance Indicates if a customer has an active crypto balance.
 * @property isRememberMe Indicates whether Remember Me functionality was selected by the consumer or not
 * @property loginId Customer input into a userId text box within the Login Screen
 * @property gwCheckoutType The type of GW checkout process the user is presented with.
 * @property paymentOptions The options available to the shopper when the shopper is at the Login Screen.
 * @property paymentInstrument The payment instrument selected by the user.
 * @property instrumentType The type of payment instrument selected by the user.
 * @property balanceCurrency Shopper balance currency, used for when shopper select account balance as payment option
 * @property isRecurringBilling Indicates if billing occurs on a periodic basis.
 * @property hasSavedInstrument Indicates if the user has a stored Instrument.
 * @property hasActiveInstrument Indicates if the customer has an active payment method  on file
 * @property gwPaymentSessionId The payment session identifier.
 * @property isThirdPartyRedirect Indicates if the transaction was a third party redirect
 * @property bankName Bank name used to process payment
 * @property slipId SlipId assigned for this transaction
 * @property isIframeEmbedded Indicates if the gw has loaded the merchant website(url) in iframe
 * @property isRenneNixMobile Indicates if mobile has received merchant website(url) to load the page
 * @property action Action associated with the event.
 */
@PropertyNames("en",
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
    "isRecurringBilling",
    "hasSavedInstrument",
    "hasActiveInstrument",
    "gwPaymentSessionId",
    "isThirdPartyRedirect",
    "bankName",
    "slipId",
    "isIframeEmbedded",
    "isRenneNixMobile",
    "action")
class RenneNixOptIn private constructor(
    @PropertyKey("gwSessionId")
    val gwSessionId: String?,
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum?,
    @PropertyKey("merchantId")
    val merchantId: String?,
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String?,
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String?,
    @PropertyKey("merchantCountry")
    val merchantCountry: String?,
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity?,
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String?,
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String?,
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean?,
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean?,
    @PropertyKey("amount")
    val amount: Double?,
    @PropertyKey("currency")
    val currency: Currency?,
    @PropertyKey("amountEur")
    val amountEur: Double?,
    @PropertyKey("ipCountry")
    val ipCountry: String?,
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String?,
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String?,
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>?,
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>?,
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String?,
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>?,
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double?,
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double?,
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @PropertyKey("isFastLane")
    val isFastLane: Boolean?,
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean?,
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean?,
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean?,
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean?,
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean?,
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean?,
    @PropertyKey("loginId")
    val loginId: String? = null,
    @PropertyKey("gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String? = null,
    @PropertyKey("instrumentType")
    val instrumentType: InstrumentTypeEnum? = null,
    @PropertyKey("balanceCurrency")
    val balanceCurrency: Currency? = null,
    @PropertyKey("isRecurringBilling")
    val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument")
    val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument")
    val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId")
    val gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName")
    val bankName: String? = null,
    @PropertyKey("slipId")
    val slipId: String? = null,
    @PropertyKey("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null,
    @PropertyKey("action")
    val action: String? = null,
    ) : EventData {


    // This is the shortest public overload: 33 arguments, from gwSessionId to isRememberMe. Every
    // later field is passed as null, and action falls back to the primary's default. The seven
    // secondary constructors form a chain. Each takes exactly one more trailing argument than the
    // one before, so their sizes run 33 to 39, in the primary's parameter order. None of them has
    // default values, so a caller cannot skip a middle argument, even with named arguments. To set
    // gwCheckoutType, for example, loginId must also be passed, as null if unknown. Passing null
    // for the extra argument of a longer overload builds the same object as the shorter overload.
    // For example, the 34-argument form with loginId = null equals this one. The detekt
    // suppression only silences the long-parameter-list rule; it has no effect at runtime.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // This overload is the 33-argument form plus loginId as argument 34. Everything from
    // gwCheckoutType onward is still null. Changing the parameter list of an existing overload
    // changes its signature, which breaks every call written against it. Extending the chain means
    // adding a new, longer overload and leaving this one as it is.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = loginId,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // This overload adds gwCheckoutType as argument 35. Its type is the nested GwCheckoutTypeEnum,
    // so the only values it can hold are WCO, QCO or null. paymentOptions and the later fields
    // stay null.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = loginId,
        gwCheckoutType = gwCheckoutType,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // This overload adds paymentOptions as argument 36. The list is stored as given, so null and
    // an empty list are different values on the event, and duplicate entries are kept.
    // paymentInstrument and the later fields stay null.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = loginId,
        gwCheckoutType = gwCheckoutType,
        paymentOptions = paymentOptions,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // This overload adds paymentInstrument as argument 37. It is a free string, unlike
    // instrumentType in the next overload, which is limited to InstrumentTypeEnum. The two are not
    // checked against each other here. instrumentType and the later fields stay null.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = loginId,
        gwCheckoutType = gwCheckoutType,
        paymentOptions = paymentOptions,
        paymentInstrument = paymentInstrument,
        instrumentType = null,
        balanceCurrency = null,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // This overload adds instrumentType as argument 38. balanceCurrency and the later fields stay
    // null. Setting an instrument here does not change hasSavedInstrument or hasActiveInstrument,
    // which remain null through every public constructor.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = loginId,
        gwCheckoutType = gwCheckoutType,
        paymentOptions = paymentOptions,
        paymentInstrument = paymentInstrument,
        instrumentType = instrumentType,
        balanceCurrency = null,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // This is the widest public overload: 39 arguments, ending at balanceCurrency. Ten fields are
    // never set from outside this class: isRecurringBilling through isRenneNixMobile are
    // passed as null here, and action is left to its default of null. No public constructor takes
    // any of them, and only the private primary can set them. So they are null on every instance
    // built outside this class. Exposing one of them to callers means adding a new overload that
    // takes it, because the primary stays private.
    @Suppress("detekt:LongParameterList")
    constructor(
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
        gwSessionId = gwSessionId,
        gwSource = gwSource,
        merchantId = merchantId,
        merchantGroupId = merchantGroupId,
        merchantGroupName = merchantGroupName,
        merchantCountry = merchantCountry,
        merchantEntity = merchantEntity,
        merchantGroupClass = merchantGroupClass,
        merchantGroupSubClass = merchantGroupSubClass,
        merchantHasWco = merchantHasWco,
        merchantHasQco = merchantHasQco,
        amount = amount,
        currency = currency,
        amountEur = amountEur,
        ipCountry = ipCountry,
        gwLoadScreen = gwLoadScreen,
        qcoGatewayType = qcoGatewayType,
        qcoPaymentOptions = qcoPaymentOptions,
        wcoPaymentOptions = wcoPaymentOptions,
        wcoOptionSelected = wcoOptionSelected,
        wcoLoginOptions = wcoLoginOptions,
        totalBalanceEUR = totalBalanceEUR,
        acceptedBalanceEUR = acceptedBalanceEUR,
        isTotalBalanceSufficient = isTotalBalanceSufficient,
        isAcceptedBalanceSufficient = isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient,
        isFastLane = isFastLane,
        isInitialFastLane = isInitialFastLane,
        isStraightThroughRedirect = isStraightThroughRedirect,
        hasMultiCurrency = hasMultiCurrency,
        hasActiveFiatBalance = hasActiveFiatBalance,
        hasActiveCryptoBalance = hasActiveCryptoBalance,
        isRememberMe = isRememberMe,
        loginId = loginId,
        gwCheckoutType = gwCheckoutType,
        paymentOptions = paymentOptions,
        paymentInstrument = paymentInstrument,
        instrumentType = instrumentType,
        balanceCurrency = balanceCurrency,
        isRecurringBilling = null,
        hasSavedInstrument = null,
        hasActiveInstrument = null,
        gwPaymentSessionId = null,
        isThirdPartyRedirect = null,
        bankName = null,
        slipId = null,
        isIframeEmbedded = null,
        isRenneNixMobile = null
    )

    // In this enum, each entry's constant name, value and @PropertyKey string are the same text.
    // Code reading name and code reading value therefore get the same string. That stops being
    // true if any of the three is renamed alone.
    enum class GwCheckoutTypeEnum(val value: String) {
        // This key must stay equal to the value passed just below it, as in every entry of both
        // enums.
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO");
    }

    // In this enum, the constant names are upper case, while value and the @PropertyKey string
    // keep mixed case. For the first three entries, the name therefore differs from value and from
    // the key. Code that matches on these sources must use value or the key, not name. Each
    // entry's key and value are the same text; renaming only one of them breaks that match.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        /**
         * For this entry, name, value and key are the same text. Matching by name would work here
         * alone and would hide the case mismatch on the other entries. A new entry goes before
         * this one, separated by a comma, with the semicolon kept last.
         */
        @PropertyKey("FTX")
        FTX("FTX");
    }
}
