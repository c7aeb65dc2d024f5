/*
 * Carries the data of one trade interaction event as nullable fields, which Jackson writes under
 * the P_ constant names with the event name "en" first. Besides JSON, callers can read and write
 * fields by name through getProperty and setProperty, which both use PROPERTY_NAMES as the set of
 * accepted keys. "en" is not in that set, so it can only be set directly. A new field needs its
 * constant, an entry in PROPERTY_NAMES, a branch in both when blocks and a place in
 * JsonPropertyOrder.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON key order: "en" first, then each field in the order of this list.
 */
@JsonPropertyOrder(
        "en",
        TradeInteraction.P_SOURCE,
        TradeInteraction.P_CONTENT_TYPE,
        TradeInteraction.P_ACTION,
        TradeInteraction.P_ACTION_DTL_TYPE,
        TradeInteraction.P_ACTION_DTL_SUB_TYPE,
        TradeInteraction.P_BALANCE_E_U_R,
        TradeInteraction.P_BALANCE_CURRENCY,
        TradeInteraction.P_CRYPTO_BALANCE_E_U_R
)
data class TradeInteraction(
        @JsonProperty(P_SOURCE)
        var source: TradeOrderSource? = null,
        @JsonProperty(P_CONTENT_TYPE)
        var contentType: TradeContentType? = null,
        @JsonProperty(P_ACTION)
        var action: TradeInteractionActionType? = null,
        @JsonProperty(P_ACTION_DTL_TYPE)
        var actionDtlType: TradeInteractionActionDetailType? = null,
        @JsonProperty(P_ACTION_DTL_SUB_TYPE)
        var actionDtlSubType: String? = null,
        @JsonProperty(P_BALANCE_E_U_R)
        var balanceEUR: Double? = null,
        @JsonProperty(P_BALANCE_CURRENCY)
        var balanceCurrency: String? = null,
        @JsonProperty(P_CRYPTO_BALANCE_E_U_R)
        var cryptoBalanceEUR: Double? = null
) : EventData {

        /**
         * Defaults to NAME, so every instance names itself as a TradeInteraction event when
         * serialized.
         */
        @JsonProperty("en")
        override var en: String = NAME

        /**
         * Ignored by Jackson, so the key set is not written into the event JSON.
         */
        @get:JsonIgnore
        override val propertyNames: Set<String> get() {
                return PROPERTY_NAMES
        }

        @JsonIgnore
        override fun setProperty(propertyName: String, value: Any?) {
                // Unknown names are dropped without an error.
                if (PROPERTY_NAMES.contains(propertyName).not()) return
                // A null value never clears a field, so once a field is set it can only be
                // replaced by another non-null value of its type.
                if (value == null) return

                // Each branch assigns only on an exact type match, and otherwise the call does
                // nothing; for example, an Int 12 passed for balanceEUR is not a Double and leaves
                // balanceEUR unchanged.
                when (propertyName) {
                        P_SOURCE -> if (value is TradeOrderSource) source = value
                        P_CONTENT_TYPE -> if (value is TradeContentType) contentType = value
                        P_ACTION -> if (value is TradeInteractionActionType) action = value
                        P_ACTION_DTL_TYPE -> if (value is TradeInteractionActionDetailType) actionDtlType = value
                        P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
                        P_BALANCE_E_U_R -> if (value is Double) balanceEUR = value
                        P_BALANCE_CURRENCY -> if (value is String) balanceCurrency = value
                        P_CRYPTO_BALANCE_E_U_R -> if (value is Double) cryptoBalanceEUR = value
                }
        }

        @JsonIgnore
        override fun getProperty(propertyName: String): Any? {
                // Unknown names give null, the same result as a known field that is unset.
                if (PROPERTY_NAMES.contains(propertyName).not()) return null

                return when (propertyName) {
                        P_SOURCE -> source
                        P_CONTENT_TYPE -> contentType
                        P_ACTION -> action
                        P_ACTION_DTL_TYPE -> actionDtlType
                        P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
                        P_BALANCE_E_U_R -> balanceEUR
                        P_BALANCE_CURRENCY -> balanceCurrency
                        P_CRYPTO_BALANCE_E_U_R -> cryptoBalanceEUR
                        else -> null
                }
        }

        companion object {
                const val NAME = "TradeInteraction"

                const val P_SOURCE = "source"
                const val P_CONTENT_TYPE = "contentType"
                const val P_ACTION = "action"
                const val P_ACTION_DTL_TYPE = "actionDtlType"
                const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
                const val P_BALANCE_E_U_R = "balanceEUR"
                const val P_BALANCE_CURRENCY = "balanceCurrency"
                const val P_CRYPTO_BALANCE_E_U_R = "cryptoBalanceEUR"

                /**
                 * Excludes "en", so setProperty and getProperty never touch the event name.
                 */
                val PROPERTY_NAMES: Set<String> = setOf(
                        P_SOURCE,
                        P_CONTENT_TYPE,
                        P_ACTION,
                        P_ACTION_DTL_TYPE,
                        P_ACTION_DTL_SUB_TYPE,
                        P_BALANCE_E_U_R,
                        P_BALANCE_CURRENCY,
                        P_CRYPTO_BALANCE_E_U_R
                )
        }
}
