/*
 * Holds one event record for a gateway checkout, covering the merchant, the amount, the user's
 * balances, the options offered and the instrument chosen. Every field is nullable and mutable, so
 * the record can be filled from JSON, through the constructor, or one field at a time. Jackson
 * annotations fix each JSON key and the key order, and "en" carries the event name, which defaults
 * to NAME. The EventData overrides give access by name: propertyNames returns PROPERTY_NAMES,
 * getProperty reads a field and setProperty writes one after checking the value's runtime type,
 * all keyed on the same strings as the JSON keys. equals, hashCode and toString are written by
 * hand over the constructor fields and leave out en.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Fixes the order of keys when Jackson writes this object, with "en" first and then the fields in
 * constructor order. A property added to the class but left out of this list is still written,
 * only after the listed keys, so add new names here to keep them in place.
 */
@JsonPropertyOrder(
  "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
  "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
  "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
  "wcoPaymentOptions", "isAuto", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
  "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
  "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
  "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
  "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
  "gwPaymentSessionId", "isIframeEmbedded", "isRenneNixMobile"
)
data class GatewayPaymentMethodSelected @JvmOverloads constructor(

  /**
   * This is the session initated when user click the WalletInit, unique per topup artifacts
   */
  @JsonProperty("gwSessionId")
  var gwSessionId: String? = null,

  /**
   * Source of the load
   */
  @JsonProperty("gwSource")
  var gwSource: GwSourceEnum? = null,

  /**
   * Merchant's unique identifier
   */
  @JsonProperty("merchantId")
  var merchantId: String? = null,

  /**
   * Merchant group ID.
   */
  @JsonProperty("merchantGroupId")
  var merchantGroupId: String? = null,

  /**
   * Name of the Merchant Group
   */
  @JsonProperty("merchantGroupName")
  var merchantGroupName: String? = null,

  /**
   * Country of the merchant
   */
  @JsonProperty("merchantCountry")
  var merchantCountry: String? = null,

  /**
   * Legal entity of the merchant
   */
  @JsonProperty("merchantEntity")
  var merchantEntity: MerchantEntity? = null,

  /**
   * Merchant group's merchant class.
   */
  @JsonProperty("merchantGroupClass")
  var merchantGroupClass: String? = null,

  /**
   * Merchant group's merchant sub-class.
   */
  @JsonProperty("merchantGroupSubClass")
  var merchantGroupSubClass: String? = null,

  /**
   * If load key is to be generated with redirection at merchant level(WCO)
   */
  @JsonProperty("merchantHasWco")
  var merchantHasWco: Boolean? = null,

  /**
   * If load key is to be generated with redirection at merchant level(QCO)
   */
  @JsonProperty("merchantHasQco")
  var merchantHasQco: Boolean? = null,

  /**
   * Amount amount of money to be deposited
   */
  @JsonProperty("amount")
  var amount: Double? = null,

  /**
   * Currency the currency in which the deposit amount is transferred
   */
  @JsonProperty("currency")
  var currency: Currency? = null,

  /**
   * Amount amount in EUR
   */
  @JsonProperty("amountEur")
  var amountEur: Double? = null,

  /**
   * IP country of the client
   */
  @JsonProperty("ipCountry")
  var ipCountry: String? = null,

  /**
   * Name of the gateway loading screen
   */
  @JsonProperty("gwLoadScreen")
  var gwLoadScreen: String? = null,

  /**
   * Name of the gateway's front end to be loaded in the QCO flow.
   */
  @JsonProperty("qcoGatewayType")
  var qcoGatewayType: String? = null,

  /**
   * Payment options supported by the merchant to be loaded in the QCO flow.
   */
  @JsonProperty("qcoPaymentOptions")
  var qcoPaymentOptions: List<String>? = null,

  /**
   * Payment options supported by the merchant to be loaded in the WCO flow.
   */
  @JsonProperty("wcoPaymentOptions")
  var wcoPaymentOptions: List<String>? = null,

  /**
   * Is the redirection performed automatically
   */
  @JsonProperty("isAuto")
  var isAuto: Boolean? = null,

  /**
   * WCO redirection type chosen by user
   */
  @JsonProperty("wcoOptionSelected")
  var wcoOptionSelected: String? = null,

  /**
   * Platforms which support 3P login, to be sent to GW in WCO flow.
   */
  @JsonProperty("wcoLoginOptions")
  var wcoLoginOptions: List<String>? = null,

  /**
   * Total balance of the user in EUR
   */
  @JsonProperty("totalBalanceEUR")
  var totalBalanceEUR: Double? = null,

  /**
   * Total accepted balance of the user in EUR
   */
  @JsonProperty("acceptedBalanceEUR")
  var acceptedBalanceEUR: Double? = null,

  @JsonProperty("isTotalBalanceSufficient")
  var isTotalBalanceSufficient: Boolean? = null,

  /**
   * Is the user able to deposit to the wallet from their total accepted balance (sufficient accepted balance)
   */
  @JsonProperty("isAcceptedBalanceSufficient")
  var isAcceptedBalanceSufficient: Boolean? = null,

  /**
   * Is the user able to deposit to the wallet from their total accepted balance in the same currency as amount (deposit amount's currency)
   */
  @JsonProperty("isAcceptedBalanceSameCurrencySufficient")
  var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

  /**
   * User is auto redirected to the first option.
   */
  @JsonProperty("isStraightThroughRedirect")
  var isStraightThroughRedirect: Boolean? = null,

  /**
   * Has wallet balance in more than one currency
   */
  @JsonProperty("hasMultiCurrency")
  var hasMultiCurrency: Boolean? = null,

  /**
   * User account has at least one fiat balance
   */
  @JsonProperty("hasActiveFiatBalance")
  var hasActiveFiatBalance: Boolean? = null,

  /**
   * User has at least one active crypto balance
   */
  @JsonProperty("hasActiveCryptoBalance")
  var hasActiveCryptoBalance: Boolean? = null,

  /**
   * Is the login id initialised with the identifier the user used last time
   */
  @JsonProperty("isRememberMe")
  var isRememberMe: Boolean? = null,

  /**
   * Login id provided by the merchant to display
   */
  @JsonProperty("loginId")
  var loginId: String? = null,

  /**
   * Selected checkout type
   */
  @JsonProperty("gwCheckoutType")
  var gwCheckoutType: GwCheckoutTypeEnum? = null,

  /**
   * Options sent from the client to the GW.
   */
  @JsonProperty("paymentOptions")
  var paymentOptions: List<String>? = null,

  @JsonProperty("paymentInstrument")
  var paymentInstrument: String? = null,

  @JsonProperty("instrumentType")
  var instrumentType: InstrumentTypeEnum? = null,

  @JsonProperty("balanceCurrency")
  var balanceCurrency: Currency? = null,

  /**
   * Is topup attempt one tap
   */
  @JsonProperty("isOneTap")
  var isOneTap: Boolean? = null,

  @JsonProperty("isRecurringBilling")
  var isRecurringBilling: Boolean? = null,

  /**
   * Has saved instrument
   */
  @JsonProperty("hasSavedInstrument")
  var hasSavedInstrument: Boolean? = null,

  @JsonProperty("hasActiveInstrument")
  var hasActiveInstrument: Boolean? = null,

  @JsonProperty("gwPaymentSessionId")
  var gwPaymentSessionId: String? = null,

  /**
   * Is the WCO/QCO embedded in an iframe
   */
  @JsonProperty("isIframeEmbedded")
  var isIframeEmbedded: Boolean? = null,

  /**
   * Whether a trusted merchant load is performed in mobile
   */
  @JsonProperty("isRenneNixMobile")
  var isRenneNixMobile: Boolean? = null
) : EventData {

  // The @JsonProperty on each entry and the entry's value hold the same string. Change both
  // together, or the two names for one entry will differ.
  enum class GwSourceEnum(val value: String) {
    /**
     * Jackson writes and reads the string in the annotation rather than the entry name, so this
     * upper-case entry travels in JSON with the mixed-case spelling given here. The same spelling
     * sits in value.
     */
    @JsonProperty("Skrill")
    SKRILL("Skrill"),
    @JsonProperty("Neteller")
    NETELLER("Neteller"),
    @JsonProperty("Binance")
    BINANCE("Binance"),
    /**
     * The last entry has no trailing semicolon. Adding a member or a function to this enum body
     * would need one after it.
     */
    @JsonProperty("FTX")
    FTX("FTX")
  }

  // Type of gwCheckoutType. setProperty accepts only an instance of this enum for that field, so
  // setProperty("gwCheckoutType", "WCO") with a plain String leaves the field unchanged, while
  // passing GwCheckoutTypeEnum.WCO sets it.
  enum class GwCheckoutTypeEnum(val value: String) {
    /**
     * The entry name and the annotation match here. The annotation keeps the JSON string at "WCO"
     * even if the entry is renamed later.
     */
    @JsonProperty("WCO")
    WCO("WCO"),
    @JsonProperty("QCO")
    QCO("QCO")
  }

  // The companion holds the event name, one string constant per serialized property, and the set
  // of names that drives the name-based accessors.
  companion object {
    /**
     * Default value of en, so each new instance, including one made by copy(), reports this name
     * until en is reassigned, for instance by Jackson reading a different "en" value.
     */
    const val NAME = "GatewayPaymentMethodSelected"
    const val P_GW_SESSION_ID = "gwSessionId"
    const val P_GW_SOURCE = "gwSource"
    const val P_MERCHANT_ID = "merchantId"
    const val P_MERCHANT_GROUP_ID = "merchantGroupId"
    const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
    const val P_MERCHANT_COUNTRY = "merchantCountry"
    const val P_MERCHANT_ENTITY = "merchantEntity"
    const val P_MERCHANT_GROUP_CLASS = "merchantGroupClass"
    const val P_MERCHANT_GROUP_SUB_CLASS = "merchantGroupSubClass"
    const val P_MERCHANT_HAS_WCO = "merchantHasWco"
    const val P_MERCHANT_HAS_QCO = "merchantHasQco"
    const val P_AMOUNT = "amount"
    const val P_CURRENCY = "currency"
    const val P_AMOUNT_EUR = "amountEur"
    const val P_IP_COUNTRY = "ipCountry"
    const val P_GW_LOAD_SCREEN = "gwLoadScreen"
    const val P_QCO_GATEWAY_TYPE = "qcoGatewayType"
    const val P_QCO_PAYMENT_OPTIONS = "qcoPaymentOptions"
    const val P_WCO_PAYMENT_OPTIONS = "wcoPaymentOptions"
    const val P_IS_AUTO = "isAuto"
    const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
    const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
    /**
     * The constant's name spells EUR as separate letters, but its value is the property name
     * exactly as written, "totalBalanceEUR". The next constant follows the same pattern.
     */
    const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
    const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
    const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
    const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
    const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
    const val P_IS_STRAIGHT_THROUGH_REDIRECT = "isStraightThroughRedirect"
    const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
    const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
    const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
    const val P_IS_REMEMBER_ME = "isRememberMe"
    const val P_LOGIN_ID = "loginId"
    const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
    const val P_PAYMENT_OPTIONS = "paymentOptions"
    const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
    const val P_INSTRUMENT_TYPE = "instrumentType"
    const val P_BALANCE_CURRENCY = "balanceCurrency"
    const val P_IS_ONE_TAP = "isOneTap"
    const val P_IS_RECURRING_BILLING = "isRecurringBilling"
    const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
    const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
    const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
    const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
    /**
     * The constant name differs from the string it holds. Its value is "isRenneNixMobile", the key
     * that getProperty and setProperty match, so search by that value rather than by the constant
     * name.
     */
    const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"

    val PROPERTY_NAMES: Set<String> = setOf(
      GatewayPaymentMethodSelected::gwSessionId.name,
      GatewayPaymentMethodSelected::gwSource.name,
      GatewayPaymentMethodSelected::merchantId.name,
      GatewayPaymentMethodSelected::merchantGroupId.name,
      GatewayPaymentMethodSelected::merchantGroupName.name,
      GatewayPaymentMethodSelected::merchantCountry.name,
      GatewayPaymentMethodSelected::merchantEntity.name,
      GatewayPaymentMethodSelected::merchantGroupClass.name,
      GatewayPaymentMethodSelected::merchantGroupSubClass.name,
      GatewayPaymentMethodSelected::merchantHasWco.name,
      GatewayPaymentMethodSelected::merchantHasQco.name,
      GatewayPaymentMethodSelected::amount.name,
      GatewayPaymentMethodSelected::currency.name,
      GatewayPaymentMethodSelected::amountEur.name,
      GatewayPaymentMethodSelected::ipCountry.name,
      GatewayPaymentMethodSelected::gwLoadScreen.name,
      GatewayPaymentMethodSelected::qcoGatewayType.name,
      GatewayPaymentMethodSelected::qcoPaymentOptions.name,
      GatewayPaymentMethodSelected::wcoPaymentOptions.name,
      GatewayPaymentMethodSelected::isAuto.name,
      GatewayPaymentMethodSelected::wcoOptionSelected.name,
      GatewayPaymentMethodSelected::wcoLoginOptions.name,
      GatewayPaymentMethodSelected::totalBalanceEUR.name,
      GatewayPaymentMethodSelected::acceptedBalanceEUR.name,
      GatewayPaymentMethodSelected::isTotalBalanceSufficient.name,
      GatewayPaymentMethodSelected::isAcceptedBalanceSufficient.name,
      GatewayPaymentMethodSelected::isAcceptedBalanceSameCurrencySufficient.name,
      GatewayPaymentMethodSelected::isStraightThroughRedirect.name,
      GatewayPaymentMethodSelected::hasMultiCurrency.name,
      GatewayPaymentMethodSelected::hasActiveFiatBalance.name,
      GatewayPaymentMethodSelected::hasActiveCryptoBalance.name,
      GatewayPaymentMethodSelected::isRememberMe.name,
      GatewayPaymentMethodSelected::loginId.name,
      GatewayPaymentMethodSelected::gwCheckoutType.name,
      GatewayPaymentMethodSelected::paymentOptions.name,
      GatewayPaymentMethodSelected::paymentInstrument.name,
      GatewayPaymentMethodSelected::instrumentType.name,
      GatewayPaymentMethodSelected::balanceCurrency.name,
      GatewayPaymentMethodSelected::isOneTap.name,
      GatewayPaymentMethodSelected::isRecurringBilling.name,
      GatewayPaymentMethodSelected::hasSavedInstrument.name,
      GatewayPaymentMethodSelected::hasActiveInstrument.name,
      GatewayPaymentMethodSelected::gwPaymentSessionId.name,
      GatewayPaymentMethodSelected::isIframeEmbedded.name,
      GatewayPaymentMethodSelected::isRenneNixMobile.name
    )
  }

  // Declared in the body, so en is outside the data class parameters. copy() resets it to NAME
  // instead of carrying over a changed value, and equals, hashCode and toString ignore it. Being a
  // var with @JsonProperty, it is read back from the "en" key during deserialization.
  @JsonProperty("en")
  override var en: String = NAME

  // The event name is not part of equality.
  override operator fun equals(other: Any?): Boolean {
    // Identity shortcut, which also makes an instance equal to itself without comparing fields.
    if (this === other) return true
    // Requires the exact same runtime class. A null argument gives a null javaClass, which never
    // matches, so equals(null) returns false.
    if (javaClass != other?.javaClass) return false
    // Cast so that the other instance's fields can be read in the comparison that follows. The
    // class check above guarantees it succeeds.
    other as GatewayPaymentMethodSelected
    // Compares every constructor field with ==, treating two nulls as equal. List fields compare
    // element by element in order, so ["a","b"] and ["b","a"] are not equal. hashCode combines
    // exactly the same fields, which keeps equal objects at equal hashes.
    return gwSessionId == other.gwSessionId && gwSource == other.gwSource && merchantId == other.merchantId && merchantGroupId == other.merchantGroupId && merchantGroupName == other.merchantGroupName && merchantCountry == other.merchantCountry && merchantEntity == other.merchantEntity && merchantGroupClass == other.merchantGroupClass && merchantGroupSubClass == other.merchantGroupSubClass && merchantHasWco == other.merchantHasWco && merchantHasQco == other.merchantHasQco && amount == other.amount && currency == other.currency && amountEur == other.amountEur && ipCountry == other.ipCountry && gwLoadScreen == other.gwLoadScreen && qcoGatewayType == other.qcoGatewayType && qcoPaymentOptions == other.qcoPaymentOptions && wcoPaymentOptions == other.wcoPaymentOptions && isAuto == other.isAuto && wcoOptionSelected == other.wcoOptionSelected && wcoLoginOptions == other.wcoLoginOptions && totalBalanceEUR == other.totalBalanceEUR && acceptedBalanceEUR == other.acceptedBalanceEUR && isTotalBalanceSufficient == other.isTotalBalanceSufficient && isAcceptedBalanceSufficient == other.isAcceptedBalanceSufficient && isAcceptedBalanceSameCurrencySufficient == other.isAcceptedBalanceSameCurrencySufficient && isStraightThroughRedirect == other.isStraightThroughRedirect && hasMultiCurrency == other.hasMultiCurrency && hasActiveFiatBalance == other.hasActiveFiatBalance && hasActiveCryptoBalance == other.hasActiveCryptoBalance && isRememberMe == other.isRememberMe && loginId == other.loginId && gwCheckoutType == other.gwCheckoutType && paymentOptions == other.paymentOptions && paymentInstrument == other.paymentInstrument && instrumentType == other.instrumentType && balanceCurrency == other.balanceCurrency && isOneTap == other.isOneTap && isRecurringBilling == other.isRecurringBilling && hasSavedInstrument == other.hasSavedInstrument && hasActiveInstrument == other.hasActiveInstrument && gwPaymentSessionId == other.gwPaymentSessionId && isIframeEmbedded == other.isIframeEmbedded && isRenneNixMobile == other.isRenneNixMobile
  }

    // Looks up a property's value by its serialized name; unknown names yield null.
    @JsonIgnore
    override fun getProperty(propertyName: String) =
        if (PROPERTY_NAMES.contains(propertyName)) {

            // The existing comment covers the lookup. When adding a field, add its name to
            // @JsonPropertyOrder and a branch here, both with the same spelling. A name that is listed
            // but has no branch falls to else and returns null.
            when (propertyName) {
                "gwSessionId" -> gwSessionId
                "gwSource" -> gwSource
                "merchantId" -> merchantId
                "merchantGroupId" -> merchantGroupId
                "merchantGroupName" -> merchantGroupName
                "merchantCountry" -> merchantCountry
                "merchantEntity" -> merchantEntity
                "merchantGroupClass" -> merchantGroupClass
                "merchantGroupSubClass" -> merchantGroupSubClass
                "merchantHasWco" -> merchantHasWco
                "merchantHasQco" -> merchantHasQco
                "amount" -> amount
                "currency" -> currency
                "amountEur" -> amountEur
                "ipCountry" -> ipCountry
                "gwLoadScreen" -> gwLoadScreen
                "qcoGatewayType" -> qcoGatewayType
                "qcoPaymentOptions" -> qcoPaymentOptions
                "wcoPaymentOptions" -> wcoPaymentOptions
                "isAuto" -> isAuto
                "wcoOptionSelected" -> wcoOptionSelected
                "wcoLoginOptions" -> wcoLoginOptions
                "totalBalanceEUR" -> totalBalanceEUR
                "acceptedBalanceEUR" -> acceptedBalanceEUR
                "isTotalBalanceSufficient" -> isTotalBalanceSufficient
                "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
                "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
                "isStraightThroughRedirect" -> isStraightThroughRedirect
                "hasMultiCurrency" -> hasMultiCurrency
                "hasActiveFiatBalance" -> hasActiveFiatBalance
                "hasActiveCryptoBalance" -> hasActiveCryptoBalance
                "isRememberMe" -> isRememberMe
                "loginId" -> loginId
                "gwCheckoutType" -> gwCheckoutType
                "paymentOptions" -> paymentOptions
                "paymentInstrument" -> paymentInstrument
                "instrumentType" -> instrumentType
                "balanceCurrency" -> balanceCurrency
                "isOneTap" -> isOneTap
                "isRecurringBilling" -> isRecurringBilling
                "hasSavedInstrument" -> hasSavedInstrument
                "hasActiveInstrument" -> hasActiveInstrument
                "gwPaymentSessionId" -> gwPaymentSessionId
                "isIframeEmbedded" -> isIframeEmbedded
                "isRenneNixMobile" -> isRenneNixMobile
                else -> null
            }
        } else {
            // Reached for any name outside PROPERTY_NAMES, such as "en" or a misspelled key. The
            // caller cannot tell this apart from a known field whose value is null.
            null
        }

    // @get:JsonIgnore keeps Jackson from treating the getter as a bean property. Without it, each
    // serialized event would also carry a "propertyNames" array.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    
    // Assigns a known property only when the value has the property's type; anything else is ignored.
    @JsonIgnore
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped before any matching, so setProperty(name, null) never clears a
        // field. Assign the property directly to reset it to null. Unknown names are dropped here
        // as well.
        if (value != null && PROPERTY_NAMES.contains(propertyName)) {
            // No else branch is needed because the check above has already limited propertyName to
            // known names. Each branch assigns only when the runtime type matches exactly:
            // setProperty("amount", 5) leaves amount unchanged, because 5 is an Int, while
            // setProperty("amount", 5.0) sets it to 5.0. For List fields only the outer List type
            // can be checked, because of erasure, so the elements are cast to String without
            // inspection. The @Suppress annotation on the method covers those casts.
            when (propertyName) {
                "gwSessionId" -> if (value is String) this.gwSessionId = value
                "gwSource" -> if (value is GwSourceEnum) this.gwSource = value
                "merchantId" -> if (value is String) this.merchantId = value
                "merchantGroupId" -> if (value is String) this.merchantGroupId = value
                "merchantGroupName" -> if (value is String) this.merchantGroupName = value
                "merchantCountry" -> if (value is String) this.merchantCountry = value
                "merchantEntity" -> if (value is MerchantEntity) this.merchantEntity = value
                "merchantGroupClass" -> if (value is String) this.merchantGroupClass = value
                "merchantGroupSubClass" -> if (value is String) this.merchantGroupSubClass = value
                "merchantHasWco" -> if (value is Boolean) this.merchantHasWco = value
                "merchantHasQco" -> if (value is Boolean) this.merchantHasQco = value
                "amount" -> if (value is Double) this.amount = value
                "currency" -> if (value is Currency) this.currency = value
                "amountEur" -> if (value is Double) this.amountEur = value
                "ipCountry" -> if (value is String) this.ipCountry = value
                "gwLoadScreen" -> if (value is String) this.gwLoadScreen = value
                "qcoGatewayType" -> if (value is String) this.qcoGatewayType = value
                "qcoPaymentOptions" -> if (value is List<*>) this.qcoPaymentOptions = value as List<String>
                "wcoPaymentOptions" -> if (value is List<*>) this.wcoPaymentOptions = value as List<String>
                "isAuto" -> if (value is Boolean) this.isAuto = value
                "wcoOptionSelected" -> if (value is String) this.wcoOptionSelected = value
                "wcoLoginOptions" -> if (value is List<*>) this.wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value is Double) this.totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value is Double) this.acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value is Boolean) this.isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value is Boolean) this.isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) this.isAcceptedBalanceSameCurrencySufficient = value
                "isStraightThroughRedirect" -> if (value is Boolean) this.isStraightThroughRedirect = value
                "hasMultiCurrency" -> if (value is Boolean) this.hasMultiCurrency = value
                "hasActiveFiatBalance" -> if (value is Boolean) this.hasActiveFiatBalance = value
                "hasActiveCryptoBalance" -> if (value is Boolean) this.hasActiveCryptoBalance = value
                "isRememberMe" -> if (value is Boolean) this.isRememberMe = value
                "loginId" -> if (value is String) this.loginId = value
                "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) this.gwCheckoutType = value
                "paymentOptions" -> if (value is List<*>) this.paymentOptions = value as List<String>
                "paymentInstrument" -> if (value is String) this.paymentInstrument = value
                "instrumentType" -> if (value is InstrumentTypeEnum) this.instrumentType = value
                "balanceCurrency" -> if (value is Currency) this.balanceCurrency = value
                "isOneTap" -> if (value is Boolean) this.isOneTap = value
                "isRecurringBilling" -> if (value is Boolean) this.isRecurringBilling = value
                "hasSavedInstrument" -> if (value is Boolean) this.hasSavedInstrument = value
                "hasActiveInstrument" -> if (value is Boolean) this.hasActiveInstrument = value
                "gwPaymentSessionId" -> if (value is String) this.gwPaymentSessionId = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "isRenneNixMobile" -> if (value is Boolean) this.isRenneNixMobile = value
            }
        }
    }

    // Returns en rather than NAME, so after deserializing JSON whose "en" holds another string,
    // this returns that string.
    fun getEventName(): String {
        return en
    }

    // Folds the same constructor fields as equals, in constructor order, multiplying by 31 before
    // adding each one. A null field adds 0, and Int overflow wraps silently. With every field null
    // the result is 0. With only isRenneNixMobile set to true, every earlier step stays 0, so the
    // result is Boolean true's hash, 1231.
    override fun hashCode(): Int {
        // The first field seeds the result directly. Every later field shifts the running value by
        // a factor of 31, so two instances with the same values in swapped fields usually hash
        // differently.
        var result = gwSessionId?.hashCode() ?: 0
        result = 31 * result + (gwSource?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupName?.hashCode() ?: 0)
        result = 31 * result + (merchantCountry?.hashCode() ?: 0)
        result = 31 * result + (merchantEntity?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupClass?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupSubClass?.hashCode() ?: 0)
        result = 31 * result + (merchantHasWco?.hashCode() ?: 0)
        result = 31 * result + (merchantHasQco?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amountEur?.hashCode() ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // A list contributes its own List.hashCode, which depends on both element order and
        // content, matching the order-sensitive list comparison in equals.
        result = 31 * result + (qcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (isAuto?.hashCode() ?: 0)
        result = 31 * result + (wcoOptionSelected?.hashCode() ?: 0)
        result = 31 * result + (wcoLoginOptions?.hashCode() ?: 0)
        result = 31 * result + (totalBalanceEUR?.hashCode() ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.hashCode() ?: 0)
        result = 31 * result + (isTotalBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSameCurrencySufficient?.hashCode() ?: 0)
        result = 31 * result + (isStraightThroughRedirect?.hashCode() ?: 0)
        result = 31 * result + (hasMultiCurrency?.hashCode() ?: 0)
        result = 31 * result + (hasActiveFiatBalance?.hashCode() ?: 0)
        result = 31 * result + (hasActiveCryptoBalance?.hashCode() ?: 0)
        result = 31 * result + (isRememberMe?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (gwCheckoutType?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (paymentInstrument?.hashCode() ?: 0)
        result = 31 * result + (instrumentType?.hashCode() ?: 0)
        result = 31 * result + (balanceCurrency?.hashCode() ?: 0)
        result = 31 * result + (isOneTap?.hashCode() ?: 0)
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        // The last field is added without a further multiplication. A new field must be appended
        // here as another 31 * result step and also added to equals, so the two stay consistent.
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        return result
    }

    // Lists every constructor field by name and value in constructor order, and leaves out en, so
    // two events with different names but the same fields print identically.
    override fun toString(): String {
        // Interpolation prints null fields as the word null, and lists as their elements in
        // brackets. The string is assembled by concatenation at each call.
        return "GatewayPaymentMethodSelected(" +
            "gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, " +
            "merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, " +
            "merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, " +
            "merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, " +
            "amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, " +
            "qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, isAuto=$isAuto, " +
            "wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, " +
            "acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, " +
            "isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, " +
            "isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, " +
            "isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, " +
            "hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, " +
            "isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, " +
            "paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, " +
            "balanceCurrency=$balanceCurrency, isOneTap=$isOneTap, isRecurringBilling=$isRecurringBilling, " +
            "hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, " +
            "gwPaymentSessionId=$gwPaymentSessionId, isIframeEmbedded=$isIframeEmbedded, " +
            "isRenneNixMobile=$isRenneNixMobile)"
    }
}
