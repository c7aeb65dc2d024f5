package com.fenretia.wallet.business.events.model

import annotation.PropertyKey
import annotation.PropertyNames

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
        "isAuto",
        "wcoOptionSelected",
        "wcoLoginOptions",
        "totalBalanceEUR",
        "acceptedBalanceEUR",
        "isTotalBalanceSufficient",
        "isAcceptedBalanceSufficient",
        "isAcceptedBalanceSameCurrencySufficient",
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
        "isIframeEmbedded",
        "isRenneNixMobile"
    )
    class GatewayPaymentMethodSelected(
        @PropertyKey("en")
        val en: EventName,
        /**
         * This is the session initated when user click the WalletInit, unique per topup artifacts
         */
        @PropertyKey("gwSessionId")
        val gwSessionId: String?,
        /**
         * Source of the load
         */
        @PropertyKey("gwSource")
        val gwSource: GwSourceEnum?,
        /**
         * Merchant's unique identifier
         */
        @PropertyKey("merchantId")
        val merchantId: String?,
        /**
         * Merchant group ID.
         */
        @PropertyKey("merchantGroupId")
        val merchantGroupId: String?,
        /**
         * Name of the Merchant Group
         */
        @PropertyKey("merchantGroupName")
        val merchantGroupName: String?,
        /**
         * Country of the merchant
         */
        @PropertyKey("merchantCountry")
        val merchantCountry: String?,
        /**
         * Legal entity of the merchant
         */
        @PropertyKey("merchantEntity")
        val merchantEntity: MerchantEntity?,
        /**
         * Merchant group's merchant class.
         */
        @PropertyKey("merchantGroupClass")
        val merchantGroupClass: String?,
        /**
         * Merchant group's merchant sub-class.
         */
        @PropertyKey("merchantGroupSubClass")
        val merchantGroupSubClass: String?,
        /**
         * If load key is to be generated with redirection at merchant level(WCO)
         */
        @PropertyKey("merchantHasWco")
        val merchantHasWco: Boolean?,
        /**
         * If load key is to be generated with redirection at merchant level(QCO)
         */
        @PropertyKey("merchantHasQco")
        val merchantHasQco: Boolean?,
        /**
         * Amount amount of money to be deposited
         */
        @PropertyKey("amount")
        val amount: Double?,
        /**
         * Currency the currency in which the deposit amount is transferred
         */
        @PropertyKey("currency")
        val currency: Currency?,
        /**
         * Amount amount in EUR
         */
        @PropertyKey("amountEur")
        val amountEur: Double?,
        /**
         * IP country of the client
         */
        @PropertyKey("ipCountry")
        val ipCountry: String?,
        /**
         * Name of the gateway loading screen
         */
        @PropertyKey("gwLoadScreen")
        val gwLoadScreen: String?,
        /**
         * Name of the gateway's front end to be loaded in the QCO flow.
         */
        @PropertyKey("qcoGatewayType")
        val qcoGatewayType: String?,
        /**
         * Payment options supported by the merchant to be loaded in the QCO flow.
         */
        @PropertyKey("qcoPaymentOptions")
        val qcoPaymentOptions: List<String>?,
        /**
         * Payment options supported by the merchant to be loaded in the WCO flow.
         */
        @PropertyKey("wcoPaymentOptions")
        val wcoPaymentOptions: List<String>?,
        /**
         * Is the redirection performed automatically
         */
        @PropertyKey("isAuto")
        val isAuto: Boolean?,
        /**
         * WCO redirection type chosen by user
         */
        @PropertyKey("wcoOptionSelected")
        val wcoOptionSelected: String?,
        /**
         * Platforms which support 3P login, to be sent to GW in WCO flow.
         */
        @PropertyKey("wcoLoginOptions")
        val wcoLoginOptions: List<String>?,
        /**
         * Total balance of the user in EUR
         */
        @PropertyKey("totalBalanceEUR")
        val totalBalanceEUR: Double?,
        /**
         * Total accepted balance of the user in EUR
         */
        @PropertyKey("acceptedBalanceEUR")
        val acceptedBalanceEUR: Double?,
        @PropertyKey("isTotalBalanceSufficient")
        val isTotalBalanceSufficient: Boolean?,
        /**
         * Is the user able to deposit to the wallet from their total accepted balance (sufficient accepted balance)
         */
        @PropertyKey("isAcceptedBalanceSufficient")
        val isAcceptedBalanceSufficient: Boolean?,
        /**
         * Is the user able to deposit to the wallet from their total accepted balance in the same currency as amount (deposit amount's currency)
         */
        @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
        val isAcceptedBalanceSameCurrencySufficient: Boolean?,
        /**
         * User is auto redirected to the first option.
         */
        @PropertyKey("isStraightThroughRedirect")
        val isStraightThroughRedirect: Boolean?,
        /**
         * Has wallet balance in more than one currency
         */
        @PropertyKey("hasMultiCurrency")
        val hasMultiCurrency: Boolean?,
        /**
         * User account has at least one fiat balance
         */
        @PropertyKey("hasActiveFiatBalance")
        val hasActiveFiatBalance: Boolean?,
        /**
         * User has at least one active crypto balance
         */
        @PropertyKey("hasActiveCryptoBalance")
        val hasActiveCryptoBalance: Boolean?,
        /**
         * Is the login id initialised with the identifier the user used last time
         */
        @PropertyKey("isRememberMe")
        val isRememberMe: Boolean?,
        /**
         * Login id provided by the merchant to display
         */
        @PropertyKey("loginId")
        val loginId: String?,
        /**
         * Selected checkout type
         */
        @PropertyKey("gwCheckoutType")
        val gwCheckoutType: GwCheckoutTypeEnum?,
        /**
         * Options sent from the client to the GW.
         */
        @PropertyKey("paymentOptions")
        val paymentOptions: List<String>?,
        @PropertyKey("paymentInstrument")
        val paymentInstrument: String?,
        @PropertyKey("instrumentType")
        val instrumentType: InstrumentTypeEnum?,
        @PropertyKey("balanceCurrency")
        val balanceCurrency: Currency?,
        /**
         * Is topup attempt one tap
         */
        @PropertyKey("isOneTap")
        val isOneTap: Boolean?,
        @PropertyKey("isRecurringBilling")
        val isRecurringBilling: Boolean?,
        /**
         * Has saved instrument
         */
        @PropertyKey("hasSavedInstrument")
        val hasSavedInstrument: Boolean?,
        @PropertyKey("hasActiveInstrument")
        val hasActiveInstrument: Boolean?,
        @PropertyKey("gwPaymentSessionId")
        val gwPaymentSessionId: String?,
        /**
         * Is the WCO/QCO embedded in an iframe
         */
        @PropertyKey("isIframeEmbedded")
        val isIframeEmbedded: Boolean?,
        /**
         * Whether a trusted merchant load is performed in mobile
         */
        @PropertyKey("isRenneNixMobile")
        val isRenneNixMobile: Boolean?
    ) : EventData {

        // In every entry, value and the @PropertyKey string hold the same mixed-case text, while
        // the constant name is upper case. name therefore gives "SKRILL" where value gives
        // "Skrill", so code that needs the mixed-case text must read value. A new entry needs
        // value and its key set to the same string.
        enum class GwSourceEnum(val value: String) {
            @PropertyKey("Skrill")
            SKRILL("Skrill"),
            @PropertyKey("Neteller")
            NETELLER("Neteller"),
            @PropertyKey("Binance")
            BINANCE("Binance"),
            /**
             * Here the constant name and value happen to be the same text, unlike the other
             * entries. Read value anyway, so this entry behaves the same way as the rest.
             */
            @PropertyKey("FTX")
            FTX("FTX"),
        }
        // The type of gwCheckoutType. For both entries, the constant name, value and @PropertyKey
        // string are the same text, but value is still the property to read, as in GwSourceEnum. A
        // new entry needs value and its key set to the same string.
        enum class GwCheckoutTypeEnum(val value: String) {
            @PropertyKey("WCO")
            WCO("WCO"),
            @PropertyKey("QCO")
            QCO("QCO"),
        }

    // Returns whatever was stored in en. Through any secondary constructor that is always
    // EventName.GatewayPaymentMethodSelected; through the primary constructor it is the value the
    // caller passed.
    override fun getEventName(): EventName {
        return en
    }

    // Each secondary constructor fixes en to EventName.GatewayPaymentMethodSelected and passes its
    // arguments on by position, filling the remaining trailing fields with null. This one takes 35
    // arguments, gwSessionId through paymentOptions, and adds 10 nulls, so 1 + 35 + 10 = 46 values
    // reach the primary constructor. When it is used, paymentInstrument through
    // isRenneNixMobile are always null. The fill is by position, not by name. Inserting or
    // reordering a field in the primary constructor therefore changes which slot each null lands
    // in. Where neighbouring fields share a type such as Boolean?, the call still compiles but
    // values shift into the wrong properties.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        null
    )

    // Same pattern as the shorter form, with paymentInstrument added: 36 arguments plus 9 nulls.
    // The secondary constructors differ only in how many arguments they take, one apart from 35 up
    // to 41. A positional call therefore selects its constructor by argument count alone, and no
    // two of them can be ambiguous. Every argument must still be passed, even when null, because
    // none has a default.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        null
    )

    // 37 arguments plus 8 nulls. instrumentType is taken here, while balanceCurrency and every
    // later field stay null.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        null
    )

    // 38 arguments plus 7 nulls. balanceCurrency and currency are both Currency? and sit in
    // different positions. The compiler cannot catch a swap between them, so keep their order
    // matched to the primary constructor.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
        balanceCurrency: Currency?,
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        null
    )

    // 39 arguments plus 6 nulls. isOneTap is taken here, while isRecurringBilling and every later
    // field stay null.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
        balanceCurrency: Currency?,
        @PropertyKey("isOneTap")
        isOneTap: Boolean?,
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        isOneTap,
        null,
        null,
        null,
        null,
        null,
        null
    )

    // 40 arguments plus 5 nulls. isRecurringBilling and the later Boolean? fields share one type,
    // so their positions here must follow the primary constructor exactly.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
        balanceCurrency: Currency?,
        @PropertyKey("isOneTap")
        isOneTap: Boolean?,
        @PropertyKey("isRecurringBilling")
        isRecurringBilling: Boolean?,
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        isOneTap,
        isRecurringBilling,
        null,
        null,
        null,
        null,
        null
    )

    // This is the longest secondary form: 41 arguments plus 4 nulls, and 1 + 41 + 4 = 46. No
    // secondary constructor takes hasActiveInstrument, gwPaymentSessionId, isIframeEmbedded or
    // isRenneNixMobile. Setting any of them requires the primary constructor, which also
    // needs en passed explicitly.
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
        @PropertyKey("isAuto")
        isAuto: Boolean?,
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
        balanceCurrency: Currency?,
        @PropertyKey("isOneTap")
        isOneTap: Boolean?,
        @PropertyKey("isRecurringBilling")
        isRecurringBilling: Boolean?,
        @PropertyKey("hasSavedInstrument")
        hasSavedInstrument: Boolean?,
    ) : this(
        EventName.GatewayPaymentMethodSelected,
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
        isAuto,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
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
        isOneTap,
        isRecurringBilling,
        hasSavedInstrument,
        null,
        null,
        null,
        null
    )

}
