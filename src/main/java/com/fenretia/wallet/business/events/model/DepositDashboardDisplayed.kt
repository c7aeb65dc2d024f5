/*
 * Describes a deposit-dashboard event as a Jackson-serialized payload that can also be read and
 * written by string key through EventData. Each constructor field is bound to a P_ constant that
 * serves as its JSON name and its lookup key, and the en discriminator defaults to NAME.
 * PROPERTY_NAMES gates both getProperty and setProperty, so a new field needs a constant, an entry
 * in that set, a branch in both when blocks, and a place in the order annotation.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Output order is given by JSON names, so each entry must match a JsonProperty value, with "en"
 * emitted first.
 */
@JsonPropertyOrder(
    "en", "source", "redirectId", "gwSessionId", "depositOptions", "utmMedium", "utmCampaign",
    "utmSource", "amount", "currency", "amountEUR", "feeAmountEUR", "depositorType"
)
data class DepositDashboardDisplayed @JvmOverloads constructor(

    @JsonProperty(P_SOURCE)
    var source: DepositSource,

    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,

    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    @JsonProperty(P_DEPOSIT_OPTIONS)
    var depositOptions: List<String>? = null,

    @JsonProperty(P_UTM_MEDIUM)
    var utmMedium: String? = null,

    @JsonProperty(P_UTM_CAMPAIGN)
    var utmCampaign: String? = null,

    @JsonProperty(P_UTM_SOURCE)
    var utmSource: String? = null,

    @JsonProperty(P_AMOUNT)
    var amount: BigDecimal? = null,

    @JsonProperty(P_CURRENCY)
    var currency: String? = null,

    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: BigDecimal? = null,

    @JsonProperty(P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: BigDecimal? = null,

    @JsonProperty(P_DEPOSITOR_TYPE)
    var depositorType: DepositorType? = null

) : EventData {

    /**
     * Declared in the body rather than the constructor, so en is not one of the data-class
     * components, and the equals below ignores it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown names and known fields that hold null both return null, so callers cannot tell
        // the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_SOURCE -> source
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_DEPOSIT_OPTIONS -> depositOptions
            P_UTM_MEDIUM -> utmMedium
            P_UTM_CAMPAIGN -> utmCampaign
            P_UTM_SOURCE -> utmSource
            P_AMOUNT -> amount
            P_CURRENCY -> currency
            P_AMOUNT_E_U_R -> amountEUR
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_DEPOSITOR_TYPE -> depositorType
            else -> null
        }
    }

    // Only assigns known properties whose value has the matching type; null values are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value never clears a field, and a value of the wrong type is dropped silently;
        // for example, setting amount to the String "10" leaves amount unchanged.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_SOURCE -> if (value is DepositSource) source = value
                P_REDIRECT_ID -> if (value is String) redirectId = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                // Only the outer List type is tested here, so elements are stored without any
                // check that they are Strings.
                P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = value as List<String>
                P_UTM_MEDIUM -> if (value is String) utmMedium = value
                P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
                P_UTM_SOURCE -> if (value is String) utmSource = value
                P_AMOUNT -> if (value is BigDecimal) amount = value
                P_CURRENCY -> if (value is String) currency = value
                P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
                P_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) feeAmountEUR = value
                P_DEPOSITOR_TYPE -> if (value is DepositorType) depositorType = value
            }
        }
    }

    /**
     * Compares the twelve constructor fields with ==; for BigDecimal that takes scale into
     * account, so amounts of 1.0 and 1.00 make two events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Destructuring binds by component position, so these names must follow the constructor's
        // parameter order.
        val (
            source, redirectId, gwSessionId, depositOptions, utmMedium, utmCampaign,
            utmSource, amount, currency, amountEUR, feeAmountEUR, depositorType
        ) = other as DepositDashboardDisplayed
        return this.source == source &&
            this.redirectId == redirectId &&
            this.gwSessionId == gwSessionId &&
            this.depositOptions == depositOptions &&
            this.utmMedium == utmMedium &&
            this.utmCampaign == utmCampaign &&
            this.utmSource == utmSource &&
            this.amount == amount &&
            this.currency == currency &&
            this.amountEUR == amountEUR &&
            this.feeAmountEUR == feeAmountEUR &&
            this.depositorType == depositorType
    }

    companion object {
        const val NAME = "DepositDashboardDisplayed"

        // properties
        const val P_SOURCE = "source"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_UTM_SOURCE = "utmSource"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_DEPOSITOR_TYPE = "depositorType"

        /**
         * Membership here decides whether getProperty and setProperty act on a name at all.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE, P_REDIRECT_ID, P_GW_SESSION_ID, P_DEPOSIT_OPTIONS, P_UTM_MEDIUM, P_UTM_CAMPAIGN,
            P_UTM_SOURCE, P_AMOUNT, P_CURRENCY, P_AMOUNT_E_U_R, P_FEE_AMOUNT_E_U_R, P_DEPOSITOR_TYPE
        )
    }

}
