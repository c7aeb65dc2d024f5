package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as o_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2("en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "isIframeEmbedded", "isRenneNixMobile")
class GatewayPaymentConfirmed @JvmOverloads public constructor(

  @w_2(PROPERTY_GW_SESSION_ID)
  private var gwSessionId: String? = null,

  @w_2(PROPERTY_GW_SOURCE)
  private var gwSource: GwSourceEnum? = null,

  @w_2(PROPERTY_MERCHANT_ID)
  private var merchantId: String? = null,

  @w_2(PROPERTY_MERCHANT_GROUP_ID)
  private var merchantGroupId: String? = null,

  @w_2(PROPERTY_MERCHANT_GROUP_NAME)
  private var merchantGroupName: String? = null,

  @w_2(PROPERTY_MERCHANT_COUNTRY)
  private var merchantCountry: String? = null,

  @w_2(PROPERTY_MERCHANT_ENTITY)
  private var merchantEntity: MerchantEntity? = null,

  @w_2(PROPERTY_MERCHANT_GROUP_CLASS)
  private var merchantGroupClass: String? = null,

  @w_2(PROPERTY_MERCHANT_GROUP_SUB_CLASS)
  private var merchantGroupSubClass: String? = null,

  @w_2(PROPERTY_MERCHANT_HAS_WCO)
  private var merchantHasWco: Boolean? = null,

  @w_2(PROPERTY_MERCHANT_HAS_QCO)
  private var merchantHasQco: Boolean? = null,

  @w_2(PROPERTY_AMOUNT)
  private var amount: Double? = null,

  @w_2(PROPERTY_CURRENCY)
  private var currency: Currency? = null,

  @w_2(PROPERTY_AMOUNT_EUR)
  private var amountEur: Double? = null,

  @w_2(PROPERTY_IP_COUNTRY)
  private var ipCountry: String? = null,

  @w_2(PROPERTY_GW_LOAD_SCREEN)
  private var gwLoadScreen: String? = null,

  @w_2(PROPERTY_QCO_GATEWAY_TYPE)
  private var qcoGatewayType: String? = null,

  @w_2(PROPERTY_QCO_PAYMENT_OPTIONS)
  private var qcoPaymentOptions: List<String>? = null,

  @w_2(PROPERTY_WCO_PAYMENT_OPTIONS)
  private var wcoPaymentOptions: List<String>? = null,

  @w_2(PROPERTY_WCO_OPTION_SELECTED)
  private var wcoOptionSelected: String? = null,

  @w_2(PROPERTY_WCO_LOGIN_OPTIONS)
  private var wcoLoginOptions: List<String>? = null,

  @w_2(PROPERTY_TOTAL_BALANCE_EUR)
  private var totalBalanceEUR: Double? = null,

  @w_2(PROPERTY_ACCEPTED_BALANCE_EUR)
  private var acceptedBalanceEUR: Double? = null,

  @w_2(PROPERTY_IS_TOTAL_BALANCE_SUFFICIENT)
  private var isTotalBalanceSufficient: Boolean? = null,

  @w_2(PROPERTY_IS_ACCEPTED_BALANCE_SUFFICIENT)
  private var isAcceptedBalanceSufficient: Boolean? = null,

  @w_2(PROPERTY_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
  private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

  @w_2(PROPERTY_IS_FAST_LANE)
  private var isFastLane: Boolean? = null,

  @w_2(PROPERTY_IS_INITIAL_FAST_LANE)
  private var isInitialFastLane: Boolean? = null,

  @w_2(PROPERTY_IS_STRAIGHT_THROUGH_REDIRECT)
  private var isStraightThroughRedirect: Boolean? = null,

  @w_2(PROPERTY_HAS_MULTI_CURRENCY)
  private var hasMultiCurrency: Boolean? = null,

  @w_2(PROPERTY_HAS_ACTIVE_FIAT_BALANCE)
  private var hasActiveFiatBalance: Boolean? = null,

  @w_2(PROPERTY_HAS_ACTIVE_CRYPTO_BALANCE)
  private var hasActiveCryptoBalance: Boolean? = null,

  @w_2(PROPERTY_IS_REMEMBER_ME)
  private var isRememberMe: Boolean? = null,

  @w_2(PROPERTY_LOGIN_ID)
  private var loginId: String? = null,

  @w_2(PROPERTY_GW_CHECKOUT_TYPE)
  private var gwCheckoutType: GwCheckoutTypeEnum? = null,

  @w_2(PROPERTY_PAYMENT_OPTIONS)
  private var paymentOptions: List<String>? = null,

  @w_2(PROPERTY_PAYMENT_INSTRUMENT)
  private var paymentInstrument: String? = null,

  @w_2(PROPERTY_INSTRUMENT_TYPE)
  private var instrumentType: InstrumentTypeEnum? = null,

  @w_2(PROPERTY_BALANCE_CURRENCY)
  private var balanceCurrency: Currency? = null,

  @w_2(PROPERTY_IS_ONE_TAP)
  private var isOneTap: Boolean? = null,

  @w_2(PROPERTY_IS_RECURRING_BILLING)
  private var isRecurringBilling: Boolean? = null,

  @w_2(PROPERTY_HAS_SAVED_INSTRUMENT)
  private var hasSavedInstrument: Boolean? = null,

  @w_2(PROPERTY_HAS_ACTIVE_INSTRUMENT)
  private var hasActiveInstrument: Boolean? = null,

  @w_2(PROPERTY_GW_PAYMENT_SESSION_ID)
  private var gwPaymentSessionId: String? = null,

  @w_2(PROPERTY_IS_THIRD_PARTY_REDIRECT)
  private var isThirdPartyRedirect: Boolean? = null,

  @w_2(PROPERTY_BANK_NAME)
  private var bankName: String? = null,

  @w_2(PROPERTY_IS_IFRAME_EMBEDDED)
  private var isIframeEmbedded: Boolean? = null,

  @w_2(PROPERTY_IS_TRUSTED_MERCHANT_MOBILE)
  private var isRenneNixMobile: Boolean? = null

) : EventData {
  // The annotation value, the enum name's spelling and value are kept identical for each constant.
  // setProperty accepts only the enum instance itself, so passing the plain String "Skrill" under
  // gwSource is ignored.
  public enum class GwSourceEnum(
    public val `value`: String
  ) {
    @w_2("Skrill") SKRILL("Skrill"),
    @w_2("Neteller") NETELLER("Neteller"),
    @w_2("Binance") BINANCE("Binance"),
    @w_2("FTX") FTX("FTX"),
  }

  // As with GwSourceEnum, setProperty takes only a GwCheckoutTypeEnum instance for gwCheckoutType,
  // never its String value.
  public enum class GwCheckoutTypeEnum(
    public val `value`: String
  ) {
    @w_2("WCO") WCO("WCO"),
    @w_2("QCO") QCO("QCO"),
  }

  // This is the name-based counterpart of the constructor. It assigns at most one field per call
  // and never throws for a bad name or a wrong type.
  @o_2
  public override fun setProperty(propertyName: String, `value`: Any?) {
    // Unknown names and null values are both ignored without error. As a result, setProperty can
    // never clear a field that is already set; only the constructor or the named setters below can
    // store null.
    if (PROPERTY_NAMES.contains(propertyName) && `value` != null) {
      when (propertyName) {
        // Each branch assigns only when the runtime type matches exactly and otherwise drops the
        // value silently. The order of the branches carries no meaning.
        PROPERTY_TOTAL_BALANCE_EUR -> {
          if(value is Double) {
          this.totalBalanceEUR = value
          }
        }
        PROPERTY_ACCEPTED_BALANCE_EUR -> {
          if(value is Double) {
          this.acceptedBalanceEUR = value
          }
        }
        PROPERTY_IS_TOTAL_BALANCE_SUFFICIENT -> {
          if(value is Boolean) {
          this.isTotalBalanceSufficient = value
          }
        }
        PROPERTY_IS_ACCEPTED_BALANCE_SUFFICIENT -> {
          if(value is Boolean) {
          this.isAcceptedBalanceSufficient = value
          }
        }
        PROPERTY_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> {
          if(value is Boolean) {
          this.isAcceptedBalanceSameCurrencySufficient = value
          }
        }
        PROPERTY_IS_FAST_LANE -> {
          if(value is Boolean) {
          this.isFastLane = value
          }
        }
        PROPERTY_IS_INITIAL_FAST_LANE -> {
          if(value is Boolean) {
          this.isInitialFastLane = value
          }
        }
        PROPERTY_IS_STRAIGHT_THROUGH_REDIRECT -> {
          if(value is Boolean) {
          this.isStraightThroughRedirect = value
          }
        }
        PROPERTY_HAS_MULTI_CURRENCY -> {
          if(value is Boolean) {
          this.hasMultiCurrency = value
          }
        }
        PROPERTY_HAS_ACTIVE_FIAT_BALANCE -> {
          if(value is Boolean) {
          this.hasActiveFiatBalance = value
          }
        }
        PROPERTY_HAS_ACTIVE_CRYPTO_BALANCE -> {
          if(value is Boolean) {
          this.hasActiveCryptoBalance = value
          }
        }
        PROPERTY_IS_REMEMBER_ME -> {
          if(value is Boolean) {
          this.isRememberMe = value
          }
        }
        PROPERTY_LOGIN_ID -> {
          if(value is String) {
          this.loginId = value
          }
        }
        PROPERTY_GW_CHECKOUT_TYPE -> {
          if(value is GwCheckoutTypeEnum) {
          this.gwCheckoutType = value
          }
        }
        PROPERTY_PAYMENT_OPTIONS -> {
          // Only the outer List is checked here; the cast to List<String> is unchecked because of
          // erasure. A list such as listOf(1, 2) is stored as is and fails with ClassCastException
          // only where an element is later read as a String.
          if(value is List<*>) {
          this.paymentOptions = value as List<String>?
          }
        }
        PROPERTY_PAYMENT_INSTRUMENT -> {
          if(value is String) {
          this.paymentInstrument = value
          }
        }
        PROPERTY_INSTRUMENT_TYPE -> {
          if(value is InstrumentTypeEnum) {
          this.instrumentType = value
          }
        }
        PROPERTY_BALANCE_CURRENCY -> {
          if(value is Currency) {
          this.balanceCurrency = value
          }
        }
        PROPERTY_IS_ONE_TAP -> {
          if(value is Boolean) {
          this.isOneTap = value
          }
        }
        PROPERTY_IS_RECURRING_BILLING -> {
          if(value is Boolean) {
          this.isRecurringBilling = value
          }
        }
        PROPERTY_HAS_SAVED_INSTRUMENT -> {
          if(value is Boolean) {
          this.hasSavedInstrument = value
          }
        }
        PROPERTY_HAS_ACTIVE_INSTRUMENT -> {
          if(value is Boolean) {
          this.hasActiveInstrument = value
          }
        }
        PROPERTY_GW_PAYMENT_SESSION_ID -> {
          if(value is String) {
          this.gwPaymentSessionId = value
          }
        }
        PROPERTY_IS_THIRD_PARTY_REDIRECT -> {
          if(value is Boolean) {
          this.isThirdPartyRedirect = value
          }
        }
        PROPERTY_BANK_NAME -> {
          if(value is String) {
          this.bankName = value
          }
        }
        PROPERTY_IS_IFRAME_EMBEDDED -> {
          if(value is Boolean) {
          this.isIframeEmbedded = value
          }
        }
        PROPERTY_IS_TRUSTED_MERCHANT_MOBILE -> {
          if(value is Boolean) {
          this.isRenneNixMobile = value
          }
        }
        PROPERTY_GW_SESSION_ID -> {
          if(value is String) {
          this.gwSessionId = value
          }
        }
        PROPERTY_GW_SOURCE -> {
          if(value is GwSourceEnum) {
          this.gwSource = value
          }
        }
        PROPERTY_MERCHANT_ID -> {
          if(value is String) {
          this.merchantId = value
          }
        }
        PROPERTY_MERCHANT_GROUP_ID -> {
          if(value is String) {
          this.merchantGroupId = value
          }
        }
        PROPERTY_MERCHANT_GROUP_NAME -> {
          if(value is String) {
          this.merchantGroupName = value
          }
        }
        PROPERTY_MERCHANT_COUNTRY -> {
          if(value is String) {
          this.merchantCountry = value
          }
        }
        PROPERTY_MERCHANT_ENTITY -> {
          if(value is MerchantEntity) {
          this.merchantEntity = value
          }
        }
        PROPERTY_MERCHANT_GROUP_CLASS -> {
          if(value is String) {
          this.merchantGroupClass = value
          }
        }
        PROPERTY_MERCHANT_GROUP_SUB_CLASS -> {
          if(value is String) {
          this.merchantGroupSubClass = value
          }
        }
        PROPERTY_MERCHANT_HAS_WCO -> {
          if(value is Boolean) {
          this.merchantHasWco = value
          }
        }
        PROPERTY_MERCHANT_HAS_QCO -> {
          if(value is Boolean) {
          this.merchantHasQco = value
          }
        }
        // The is Double test rejects other numeric types. setProperty("amount", 10) passes a boxed
        // Int and leaves amount unchanged, while 10.0 is stored. The same holds for amountEur,
        // totalBalanceEUR and acceptedBalanceEUR.
        PROPERTY_AMOUNT -> {
          if(value is Double) {
          this.amount = value
          }
        }
        PROPERTY_CURRENCY -> {
          if(value is Currency) {
          this.currency = value
          }
        }
        PROPERTY_AMOUNT_EUR -> {
          if(value is Double) {
          this.amountEur = value
          }
        }
        PROPERTY_IP_COUNTRY -> {
          if(value is String) {
          this.ipCountry = value
          }
        }
        PROPERTY_GW_LOAD_SCREEN -> {
          if(value is String) {
          this.gwLoadScreen = value
          }
        }
        PROPERTY_QCO_GATEWAY_TYPE -> {
          if(value is String) {
          this.qcoGatewayType = value
          }
        }
        PROPERTY_QCO_PAYMENT_OPTIONS -> {
          if(value is List<*>) {
          this.qcoPaymentOptions = value as List<String>?
          }
        }
        PROPERTY_WCO_PAYMENT_OPTIONS -> {
          if(value is List<*>) {
          this.wcoPaymentOptions = value as List<String>?
          }
        }
        PROPERTY_WCO_OPTION_SELECTED -> {
          if(value is String) {
          this.wcoOptionSelected = value
          }
        }
        PROPERTY_WCO_LOGIN_OPTIONS -> {
          if(value is List<*>) {
          this.wcoLoginOptions = value as List<String>?
          }
        }
        else -> return
      }
    }
  }

  // The fields are private vars, so these explicit setters are the only direct mutators besides
  // setProperty. Unlike setProperty, they accept null and can therefore reset a field.
  public fun setQcoGatewayType(qcoGatewayType: String?) {
    this.qcoGatewayType = qcoGatewayType
  }

  public fun setQcoPaymentOptions(qcoPaymentOptions: List<String>?) {
    this.qcoPaymentOptions = qcoPaymentOptions
  }

  // Boolean setters drop the "is" prefix from the field name. For example, setRecurringBilling
  // writes isRecurringBilling.
  public fun setRecurringBilling(isRecurringBilling: Boolean?) {
    this.isRecurringBilling = isRecurringBilling
  }

  public fun setRememberMe(isRememberMe: Boolean?) {
    this.isRememberMe = isRememberMe
  }

  public fun setStraightThroughRedirect(isStraightThroughRedirect: Boolean?) {
    this.isStraightThroughRedirect = isStraightThroughRedirect
  }

  public fun setThirdPartyRedirect(isThirdPartyRedirect: Boolean?) {
    this.isThirdPartyRedirect = isThirdPartyRedirect
  }

  public fun setTotalBalanceEUR(totalBalanceEUR: Double?) {
    this.totalBalanceEUR = totalBalanceEUR
  }

  public fun setTotalBalanceSufficient(isTotalBalanceSufficient: Boolean?) {
    this.isTotalBalanceSufficient = isTotalBalanceSufficient
  }

  public fun setRenneNixMobile(isRenneNixMobile: Boolean?) {
    this.isRenneNixMobile = isRenneNixMobile
  }

  public fun setWcoLoginOptions(wcoLoginOptions: List<String>?) {
    this.wcoLoginOptions = wcoLoginOptions
  }

  public fun setWcoOptionSelected(wcoOptionSelected: String?) {
    this.wcoOptionSelected = wcoOptionSelected
  }

  public fun setWcoPaymentOptions(wcoPaymentOptions: List<String>?) {
    this.wcoPaymentOptions = wcoPaymentOptions
  }

  // The companion is private, so these constants are visible only inside this class despite their
  // public modifier.
  private companion object {
    public const val PROPERTY_GW_SESSION_ID: String = "gwSessionId"

    public const val PROPERTY_GW_SOURCE: String = "gwSource"

    public const val PROPERTY_MERCHANT_ID: String = "merchantId"

    public const val PROPERTY_MERCHANT_GROUP_ID: String = "merchantGroupId"

    public const val PROPERTY_MERCHANT_GROUP_NAME: String = "merchantGroupName"

    public const val PROPERTY_MERCHANT_COUNTRY: String = "merchantCountry"

    public const val PROPERTY_MERCHANT_ENTITY: String = "merchantEntity"

    public const val PROPERTY_MERCHANT_GROUP_CLASS: String = "merchantGroupClass"

    public const val PROPERTY_MERCHANT_GROUP_SUB_CLASS: String = "merchantGroupSubClass"

    public const val PROPERTY_MERCHANT_HAS_WCO: String = "merchantHasWco"

    public const val PROPERTY_MERCHANT_HAS_QCO: String = "merchantHasQco"

    public const val PROPERTY_AMOUNT: String = "amount"

    public const val PROPERTY_CURRENCY: String = "currency"

    /**
     * Key casing is not uniform: this key is "amountEur", while the balance keys end in "EUR".
     * Lookups are case-sensitive, so setProperty("amountEUR", 5.0) matches nothing and is ignored.
     */
    public const val PROPERTY_AMOUNT_EUR: String = "amountEur"

    public const val PROPERTY_IP_COUNTRY: String = "ipCountry"

    public const val PROPERTY_GW_LOAD_SCREEN: String = "gwLoadScreen"

    public const val PROPERTY_QCO_GATEWAY_TYPE: String = "qcoGatewayType"

    public const val PROPERTY_QCO_PAYMENT_OPTIONS: String = "qcoPaymentOptions"

    public const val PROPERTY_WCO_PAYMENT_OPTIONS: String = "wcoPaymentOptions"

    public const val PROPERTY_WCO_OPTION_SELECTED: String = "wcoOptionSelected"

    public const val PROPERTY_WCO_LOGIN_OPTIONS: String = "wcoLoginOptions"

    public const val PROPERTY_TOTAL_BALANCE_EUR: String = "totalBalanceEUR"

    public const val PROPERTY_ACCEPTED_BALANCE_EUR: String = "acceptedBalanceEUR"

    public const val PROPERTY_IS_TOTAL_BALANCE_SUFFICIENT: String = "isTotalBalanceSufficient"

    public const val PROPERTY_IS_ACCEPTED_BALANCE_SUFFICIENT: String = "isAcceptedBalanceSufficient"

    public const val PROPERTY_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT: String =
        "isAcceptedBalanceSameCurrencySufficient"

    public const val PROPERTY_IS_FAST_LANE: String = "isFastLane"

    public const val PROPERTY_IS_INITIAL_FAST_LANE: String = "isInitialFastLane"

    public const val PROPERTY_IS_STRAIGHT_THROUGH_REDIRECT: String = "isStraightThroughRedirect"

    public const val PROPERTY_HAS_MULTI_CURRENCY: String = "hasMultiCurrency"

    public const val PROPERTY_HAS_ACTIVE_FIAT_BALANCE: String = "hasActiveFiatBalance"

    public const val PROPERTY_HAS_ACTIVE_CRYPTO_BALANCE: String = "hasActiveCryptoBalance"

    public const val PROPERTY_IS_REMEMBER_ME: String = "isRememberMe"

    public const val PROPERTY_LOGIN_ID: String = "loginId"

    public const val PROPERTY_GW_CHECKOUT_TYPE: String = "gwCheckoutType"

    public const val PROPERTY_PAYMENT_OPTIONS: String = "paymentOptions"

    public const val PROPERTY_PAYMENT_INSTRUMENT: String = "paymentInstrument"

    public const val PROPERTY_INSTRUMENT_TYPE: String = "instrumentType"

    public const val PROPERTY_BALANCE_CURRENCY: String = "balanceCurrency"

    public const val PROPERTY_IS_ONE_TAP: String = "isOneTap"

    public const val PROPERTY_IS_RECURRING_BILLING: String = "isRecurringBilling"

    public const val PROPERTY_HAS_SAVED_INSTRUMENT: String = "hasSavedInstrument"

    public const val PROPERTY_HAS_ACTIVE_INSTRUMENT: String = "hasActiveInstrument"

    public const val PROPERTY_GW_PAYMENT_SESSION_ID: String = "gwPaymentSessionId"

    public const val PROPERTY_IS_THIRD_PARTY_REDIRECT: String = "isThirdPartyRedirect"

    public const val PROPERTY_BANK_NAME: String = "bankName"

    public const val PROPERTY_IS_IFRAME_EMBEDDED: String = "isIframeEmbedded"

    public const val PROPERTY_IS_TRUSTED_MERCHANT_MOBILE: String = "isRenneNixMobile"

    /**
     * This set repeats the constants as literals rather than referencing them, so a renamed
     * constant must be updated here too. A name missing from this set makes setProperty skip its
     * branch entirely. A name present here but lacking a branch reaches the else and is ignored.
     * All 48 names currently have branches.
     */
    private val PROPERTY_NAMES: Set<String> = setOf("gwSessionId", "gwSource", "merchantId",
        "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity",
        "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
        "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
        "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR",
        "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient",
        "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane",
        "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
        "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions",
        "paymentInstrument", "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling",
        "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect",
        "bankName", "isIframeEmbedded", "isRenneNixMobile")
  }
}
