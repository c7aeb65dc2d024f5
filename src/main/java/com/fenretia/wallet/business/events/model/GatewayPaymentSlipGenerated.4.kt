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
    "slipId",
    "isIframeEmbedded",
    "isRenneNixMobile"
)
class GatewayPaymentSlipGenerated(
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
    gwCheckoutType: String?,
    @PropertyKey("paymentOptions")
    paymentOptions: String?,
    @PropertyKey("paymentInstrument")
    paymentInstrument: String?,
    @PropertyKey("instrumentType")
    instrumentType: String?,
    @PropertyKey("balanceCurrency")
    balanceCurrency: String?,
    @PropertyKey("isOneTap")
    isOneTap: Boolean?,
    @PropertyKey("isRecurringBilling")
    isRecurringBilling: Boolean?,
    @PropertyKey("hasSavedInstrument")
    hasSavedInstrument: Boolean?,
    @PropertyKey("hasActiveInstrument")
    hasActiveInstrument: Boolean?,
    @PropertyKey("gwPaymentSessionId")
    gwPaymentSessionId: String?,
    @PropertyKey("isThirdPartyRedirect")
    isThirdPartyRedirect: Boolean?,
    @PropertyKey("bankName")
    bankName: String?,
    @PropertyKey("slipId")
    slipId: String?,
    @PropertyKey("isIframeEmbedded")
    isIframeEmbedded: Boolean?,
    @PropertyKey("isRenneNixMobile")
    isRenneNixMobile: Boolean?
) : EventData {

    // This is the shortest of the prefix constructors, with 9 arguments running from gwSessionId
    // through merchantGroupSubClass. It forwards them positionally and fills the other 40 slots
    // with null (9 + 40 = 49). The constructors are told apart only by argument count, 9 through
    // 23, one per count, so no two overloads can clash. Appending a parameter to the primary
    // constructor means adding one more null to the end of every secondary call. Inserting one in
    // the middle means placing a null at that position in each call that does not take the new
    // value. Swapping two primary parameters of the same type, such as two String? fields, still
    // compiles, but these forwarded values then land in the wrong fields.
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
        merchantGroupSubClass: String?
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

    // This constructor takes 10 arguments, adding merchantHasWco to the 9-argument form. The
    // remaining 39 slots are null (10 + 39 = 49). A null here also stays null in the built object,
    // because nothing in this class derives it from merchantHasQco.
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
        merchantHasWco: Boolean?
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

    // This constructor takes 11 arguments, ending at merchantHasQco, with 38 trailing nulls. Both
    // merchant flags are Boolean?, so a caller that passes only one of them must use the
    // 10-argument form rather than pass them out of order.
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
        merchantHasQco: Boolean?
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
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    // This constructor takes 12 arguments, ending at amount, with 37 trailing nulls. The amount is
    // passed without a currency, and nothing here converts it or fills amountEur from it.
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
        amount: Double?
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
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    // This constructor takes 13 arguments, ending at currency, with 36 trailing nulls. The
    // currency is forwarded exactly as given, and amountEur stays null.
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
        currency: Currency?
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
        null,
        null,
        null,
        null,
        null,
        null
    )

    // This constructor takes 14 arguments, ending at amountEur, with 35 trailing nulls. The class
    // never computes amountEur from amount and currency, so the three values are only as
    // consistent as the caller makes them.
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
        amountEur: Double?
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
        null,
        null,
        null,
        null,
        null
    )

    // This constructor takes 15 arguments, ending at ipCountry, with 34 trailing nulls. Like
    // merchantCountry, ipCountry is a plain String? that is not checked here. The two country
    // values sit in separate slots six positions apart, so keep them distinct.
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
        ipCountry: String?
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
        null,
        null,
        null,
        null
    )

    // This constructor takes 16 arguments, ending at gwLoadScreen, with 33 trailing nulls.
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
        gwLoadScreen: String?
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
        null,
        null,
        null
    )

    // This constructor takes 17 arguments, ending at qcoGatewayType, with 32 trailing nulls. This
    // field and the four around it are String? or List<String>?, so a slip of one position in the
    // forwarding list still compiles whenever the neighbouring types match.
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
        qcoGatewayType: String?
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
        null,
        null
    )

    // This constructor takes 18 arguments, ending at qcoPaymentOptions, with 31 trailing nulls.
    // The list is passed through as the same reference, and null stays distinct from an empty
    // list.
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
        qcoPaymentOptions: List<String>?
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

    // This constructor takes 19 arguments, ending at wcoPaymentOptions, with 30 trailing nulls.
    // This field and qcoPaymentOptions are both List<String>?, so swapping them in the forwarding
    // call compiles.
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
        wcoPaymentOptions: List<String>?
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

    // This constructor takes 20 arguments, ending at wcoOptionSelected, with 29 trailing nulls.
    // Nothing here checks that the selected option appears in wcoPaymentOptions.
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
        wcoOptionSelected: String?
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

    // This constructor takes 21 arguments, ending at wcoLoginOptions, with 28 trailing nulls. It
    // is the third List<String>? field in a row, so the order of the three lists in the forwarding
    // call is not checked by the compiler.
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
        wcoLoginOptions: List<String>?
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

    // This constructor takes 22 arguments, ending at totalBalanceEUR, with 27 trailing nulls. The
    // total is forwarded without being compared to amountEur. The related sufficiency flags
    // further along the primary list are left null rather than derived.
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
        totalBalanceEUR: Double?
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

    // This is the longest prefix constructor, with 23 arguments ending at acceptedBalanceEUR. It
    // leaves 26 slots as null (23 + 26 = 49). A caller that also needs any of the is/has flags,
    // loginId, the instrument fields, bankName or slipId has to use the primary constructor.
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
        acceptedBalanceEUR: Double?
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

    // Each constant carries its display string twice, once as value and once in its @PropertyKey.
    // Today the two are identical for all four constants. Changing one without the other makes
    // them disagree.
    enum class GwSourceEnum(val value: String) {
        // The key string is spelled exactly like the value argument, including case: "FTX" is all
        // capitals, while the others are capitalized words.
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        @PropertyKey("FTX")
        FTX("FTX")
    }
}
