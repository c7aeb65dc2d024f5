package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The list holds 50 entries: "en" first, then the 49 w_2 labels in the same order as the
 * properties declared below. "en" is not the label of any property in this class. No code in this
 * file derives the list from the properties, so adding, removing, renaming or reordering a
 * property needs the matching change here by hand to keep the two in step.
 */
@y_2([
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName",
    "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass",
    "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry",
    "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions",
    "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency",
    "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType",
    "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isOneTap",
    "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId",
    "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile"
])
data class GatewayPaymentSuccess(
    @w_2("gwSessionId")
    val gwSessionId: String?,

    @w_2("gwSource")
    val gwSource: GwSourceEnum?,

    @w_2("merchantId")
    val merchantId: String?,

    @w_2("merchantGroupId")
    val merchantGroupId: String?,

    @w_2("merchantGroupName")
    val merchantGroupName: String?,

    @w_2("merchantCountry")
    val merchantCountry: String?,

    @w_2("merchantEntity")
    val merchantEntity: MerchantEntity?,

    @w_2("merchantGroupClass")
    val merchantGroupClass: String?,

    @w_2("merchantGroupSubClass")
    val merchantGroupSubClass: String?,

    @w_2("merchantHasWco")
    val merchantHasWco: Boolean?,

    @w_2("merchantHasQco")
    val merchantHasQco: Boolean?,

    @w_2("amount")
    val amount: Double?,

    @w_2("currency")
    val currency: Currency?,

    @w_2("amountEur")
    val amountEur: Double?,

    @w_2("ipCountry")
    val ipCountry: String?,

    @w_2("gwLoadScreen")
    val gwLoadScreen: String?,

    @w_2("qcoGatewayType")
    val qcoGatewayType: String?,

    @w_2("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>?,

    @w_2("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>?,

    @w_2("wcoOptionSelected")
    val wcoOptionSelected: String?,

    @w_2("wcoLoginOptions")
    val wcoLoginOptions: List<String>?,

    @w_2("totalBalanceEUR")
    val totalBalanceEUR: Double?,

    @w_2("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double?,

    @w_2("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean?,

    @w_2("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean?,

    @w_2("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean?,

    @w_2("isFastLane")
    val isFastLane: Boolean?,

    @w_2("isInitialFastLane")
    val isInitialFastLane: Boolean?,

    @w_2("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean?,

    @w_2("hasMultiCurrency")
    val hasMultiCurrency: Boolean?,

    @w_2("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean?,

    @w_2("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean?,

    @w_2("isRememberMe")
    val isRememberMe: Boolean?,

    @w_2("loginId")
    val loginId: String?,

    @w_2("gwCheckoutType")
    val gwCheckoutType: String?,

    @w_2("paymentOptions")
    val paymentOptions: List<String>?,

    @w_2("paymentInstrument")
    val paymentInstrument: String?,

    @w_2("instrumentType")
    val instrumentType: String?,

    @w_2("balanceCurrency")
    val balanceCurrency: String?,

    @w_2("isOneTap")
    val isOneTap: Boolean?,

    @w_2("isRecurringBilling")
    val isRecurringBilling: Boolean?,

    @w_2("hasSavedInstrument")
    val hasSavedInstrument: Boolean?,

    @w_2("hasActiveInstrument")
    val hasActiveInstrument: Boolean?,

    @w_2("gwPaymentSessionId")
    val gwPaymentSessionId: String?,

    @w_2("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean?,

    @w_2("bankName")
    val bankName: String?,

    @w_2("slipId")
    val slipId: String?,

    @w_2("isIframeEmbedded")
    val isIframeEmbedded: Boolean?,

    @w_2("isRenneNixMobile")
    val isRenneNixMobile: Boolean?,
    ) : EventData{

    // Each constant carries its text twice, as the w_2 label and as value, and the two are
    // identical in all four constants. For SKRILL, NETELLER and BINANCE the Kotlin name is the
    // upper-case form, so reading name gives "SKRILL" where value gives "Skrill". For FTX, name
    // and value coincide as "FTX". A new constant that keeps the label and value equal preserves
    // this pairing.
    enum class GwSourceEnum(val value: String) {
        @w_2("Skrill") SKRILL("Skrill"),
        @w_2("Neteller") NETELLER("Neteller"),
        @w_2("Binance") BINANCE("Binance"),
        @w_2("FTX") FTX("FTX");
    }

    @Suppress("LongParameterList")
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?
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
        isAcceptedBalanceSufficient = null,
        isAcceptedBalanceSameCurrencySufficient = null,
        isFastLane = null,
        isInitialFastLane = null,
        isStraightThroughRedirect = null,
        hasMultiCurrency = null,
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 25 parameters, adding isAcceptedBalanceSufficient to the 24 of the
    // previous one. The other 24 properties, from isAcceptedBalanceSameCurrencySufficient to
    // isRenneNixMobile, are null.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?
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
        isAcceptedBalanceSameCurrencySufficient = null,
        isFastLane = null,
        isInitialFastLane = null,
        isStraightThroughRedirect = null,
        hasMultiCurrency = null,
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 26 parameters, adding isAcceptedBalanceSameCurrencySufficient. The other
    // 23 properties, from isFastLane onward, are null.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?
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
        isFastLane = null,
        isInitialFastLane = null,
        isStraightThroughRedirect = null,
        hasMultiCurrency = null,
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 27 parameters, adding isFastLane. The other 22 properties, from
    // isInitialFastLane onward, are null. The trailing comma after the last parameter does not
    // change the parameter count.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
        @w_2("isFastLane") isFastLane: Boolean?,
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
        isInitialFastLane = null,
        isStraightThroughRedirect = null,
        hasMultiCurrency = null,
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 28 parameters, adding isInitialFastLane. The other 21 properties, from
    // isStraightThroughRedirect onward, are null. isFastLane and isInitialFastLane sit next to
    // each other with the same type, so a caller that passes them positionally in swapped order
    // still compiles.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
        @w_2("isFastLane") isFastLane: Boolean?,
        @w_2("isInitialFastLane") isInitialFastLane: Boolean?,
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
        isStraightThroughRedirect = null,
        hasMultiCurrency = null,
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 29 parameters, adding isStraightThroughRedirect. The other 20
    // properties, from hasMultiCurrency onward, are null.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
        @w_2("isFastLane") isFastLane: Boolean?,
        @w_2("isInitialFastLane") isInitialFastLane: Boolean?,
        @w_2("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,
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
        hasMultiCurrency = null,
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 30 parameters, adding hasMultiCurrency. The other 19 properties, from
    // hasActiveFiatBalance onward, are null.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
        @w_2("isFastLane") isFastLane: Boolean?,
        @w_2("isInitialFastLane") isInitialFastLane: Boolean?,
        @w_2("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,
        @w_2("hasMultiCurrency") hasMultiCurrency: Boolean?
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
        hasActiveFiatBalance = null,
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 31 parameters, adding hasActiveFiatBalance. The other 18 properties,
    // from hasActiveCryptoBalance onward, are null.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
        @w_2("isFastLane") isFastLane: Boolean?,
        @w_2("isInitialFastLane") isInitialFastLane: Boolean?,
        @w_2("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,
        @w_2("hasMultiCurrency") hasMultiCurrency: Boolean?,
        @w_2("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,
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
        hasActiveCryptoBalance = null,
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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

    // This overload takes 32 parameters, adding hasActiveCryptoBalance, and is the longest prefix
    // offered. The other 17 properties, from isRememberMe to isRenneNixMobile, are always
    // null through every secondary constructor. Setting any of them needs the primary constructor,
    // or copy() on an existing instance, which keeps every property not named in the call.
    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?,
        @w_2("merchantHasWco") merchantHasWco: Boolean?,
        @w_2("merchantHasQco") merchantHasQco: Boolean?,
        @w_2("amount") amount: Double?,
        @w_2("currency") currency: Currency?,
        @w_2("amountEur") amountEur: Double?,
        @w_2("ipCountry") ipCountry: String?,
        @w_2("gwLoadScreen") gwLoadScreen: String?,
        @w_2("qcoGatewayType") qcoGatewayType: String?,
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
        @w_2("wcoOptionSelected") wcoOptionSelected: String?,
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?,
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?,
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
        @w_2("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
        @w_2("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
        @w_2("isFastLane") isFastLane: Boolean?,
        @w_2("isInitialFastLane") isInitialFastLane: Boolean?,
        @w_2("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,
        @w_2("hasMultiCurrency") hasMultiCurrency: Boolean?,
        @w_2("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,
        @w_2("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,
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
        isRememberMe = null,
        loginId = null,
        gwCheckoutType = null,
        paymentOptions = null,
        paymentInstrument = null,
        instrumentType = null,
        balanceCurrency = null,
        isOneTap = null,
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
}
