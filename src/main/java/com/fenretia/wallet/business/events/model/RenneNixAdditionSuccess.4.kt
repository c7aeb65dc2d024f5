package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The first entry, "en", matches no constructor parameter. Each later entry is a field name,
 * listed in the same order as the constructor parameters. That gives 48 names: gwSessionId through
 * acceptedBalanceEUR (23 of them) are settable by the constructors here, and
 * isTotalBalanceSufficient through isRenneNixMobile (25) are not taken by any constructor
 * in this class.
 */
@y_2(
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
/**
 * The constructor overloads form one telescoping chain from 9 to 23 parameters. Each step adds
 * exactly one parameter at the end, taking the next name from the list above, so the argument
 * count alone picks the overload. Every parameter is nullable, so a caller may pass null for any
 * slot it must fill to reach a later one.
 */
class RenneNixAdditionSuccess : EventData {

    /**
     * The w_2 string on each constant equals that constant's value, letter for letter. If one is
     * changed and the other is not, the two spellings of the same source no longer agree.
     */
    enum class GwSourceEnum(
        val value: String
    ) {
        /**
         * Mixed case here, unlike the constant name, which is upper case.
         */
        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        /**
         * This one is all upper case in its string as well, so it cannot be derived from the
         * constant name by a case rule that would fit the other three.
         */
        @w_2("FTX")
        FTX("FTX")
    }

    // The constructors below set the leading fields; all later fields keep their defaults.

    constructor(
        @w_2("gwSessionId") gwSessionId: String?,
        @w_2("gwSource") gwSource: GwSourceEnum?,
        @w_2("merchantId") merchantId: String?,
        @w_2("merchantGroupId") merchantGroupId: String?,
        @w_2("merchantGroupName") merchantGroupName: String?,
        @w_2("merchantCountry") merchantCountry: String?,
        @w_2("merchantEntity") merchantEntity: MerchantEntity?,
        @w_2("merchantGroupClass") merchantGroupClass: String?,
        @w_2("merchantGroupSubClass") merchantGroupSubClass: String?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass
    )

    /**
     * The 10-parameter overload adds merchantHasWco, the tenth entry after "en" in the list. Its
     * w_2 string must stay identical to that entry.
     */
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
        @w_2("merchantHasWco") merchantHasWco: Boolean?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco
    )

    /**
     * The 11-parameter overload adds merchantHasQco, so both checkout flags can be set together
     * without going on to amount.
     */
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
        @w_2("merchantHasQco") merchantHasQco: Boolean?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco
    )

    /**
     * The 12-parameter overload adds amount as a Double without a currency. Only the next overload
     * lets the caller say which currency the amount is in.
     */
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
        @w_2("amount") amount: Double?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount
    )

    /**
     * The 13-parameter overload pairs currency with amount. The currency is typed as Currency?,
     * not a String, unlike merchantCountry and ipCountry.
     */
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
        @w_2("currency") currency: Currency?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency
    )

    /**
     * The 14-parameter overload adds amountEur as its own Double, separate from amount. Both may
     * be set at once, for example amount 50.0 with a non-euro currency and amountEur holding its
     * euro figure.
     */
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
        @w_2("amountEur") amountEur: Double?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur
    )

    /**
     * The 15-parameter overload adds ipCountry as a plain String. Nothing here checks its format
     * against merchantCountry.
     */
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
        @w_2("ipCountry") ipCountry: String?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry
    )

    /**
     * The 16-parameter overload adds gwLoadScreen, the first gw-prefixed field after gwSessionId
     * and gwSource.
     */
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
        @w_2("gwLoadScreen") gwLoadScreen: String?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen
    )

    /**
     * The 17-parameter overload adds qcoGatewayType, a single String. The qco option list comes
     * one step later.
     */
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
        @w_2("qcoGatewayType") qcoGatewayType: String?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType
    )

    /**
     * The 18-parameter overload adds the first list-typed field. A null list and an empty list are
     * both accepted here, and nothing in this class treats them differently.
     */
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
        @w_2("qcoPaymentOptions") qcoPaymentOptions: List<String>?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions
    )

    /**
     * The 19-parameter overload adds wcoPaymentOptions, with the same List<String>? shape as
     * qcoPaymentOptions. Swapping the two positional arguments would compile without error.
     */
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
        @w_2("wcoPaymentOptions") wcoPaymentOptions: List<String>?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions
    )

    /**
     * The 20-parameter overload adds wcoOptionSelected as a single String. Nothing here requires
     * it to be one of the entries in wcoPaymentOptions.
     */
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
        @w_2("wcoOptionSelected") wcoOptionSelected: String?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected
    )

    /**
     * The 21-parameter overload adds wcoLoginOptions. This is the third List<String>? in a row
     * with no type difference, so argument order is the only thing keeping the lists apart.
     */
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
        @w_2("wcoLoginOptions") wcoLoginOptions: List<String>?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected,
        wcoLoginOptions
    )

    /**
     * The 22-parameter overload adds totalBalanceEUR. Note the upper-case EUR suffix, unlike
     * amountEur. The w_2 string must keep this exact spelling to match the list.
     */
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
        @w_2("totalBalanceEUR") totalBalanceEUR: Double?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected,
        wcoLoginOptions, totalBalanceEUR
    )

    /**
     * The longest overload, with 23 parameters, ends at acceptedBalanceEUR. Setting any field
     * after it in the list, starting with isTotalBalanceSufficient, needs a new overload that
     * appends the next name in the same order.
     */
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
        @w_2("acceptedBalanceEUR") acceptedBalanceEUR: Double?
    ) : this(
        gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity,
        merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur,
        ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected,
        wcoLoginOptions, totalBalanceEUR, acceptedBalanceEUR
    )
}
