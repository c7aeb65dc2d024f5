/*
 * Builds the key-value maps sent with a deposit request. A BLIK code becomes its own payment map.
 * Other flows start from base entries chosen by option type in buildSubOptionParams.
 * buildRequestFields then adds each required field, writing plain names directly and turning
 * dotted names into nested maps through buildNestedField, which mergeNestedMaps deep-merges into
 * the result. Each call builds new maps, and the class keeps no state.
 */
package com.fenretia.wallet.deposit.ui.additionaldetails.mapper

import androidx.annotation.VisibleForTesting
import deposit3.DepositAmountFlowParams
import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.DepositBank
import deposit6.DepositSubOption
import deposit6.OptionType
import app.form3.RequiredFieldModel

internal class AdditionalFieldsMapper {

    fun getPaymentParams(params: DepositAmountFlowParams): Map<String, Any?>? {
        // Only BLIK with a non-empty code gets the two-entry map; every other case, including BLIK
        // without a code, returns additionalData as it is, which may be null.
        return if (params.depositOptionType == AlternativeDepositOption.BLIK && !params.blikCode.isNullOrEmpty()) {
            mapOf(
                "type" to "blik",
                "oneTimeSixDigitCode" to params.blikCode
            )
        } else {
            params.additionalData
        }
    }

    fun buildBankParams(bank: DepositBank, paymentOptionInstrumentType: String) =
        mapOf("type" to paymentOptionInstrumentType, "bankCode" to bank.code)

    @Suppress("UNCHECKED_CAST")
    fun buildRequestFields(
        optionType: OptionType,
        paymentOptionInstrumentType: String,
        subOption: DepositSubOption,
        requiredFields: List<RequiredFieldModel>
    ): Map<String, Any> {
        // A later plain field overwrites an earlier value under the same key. Example: base
        // {"type": "x"} plus "address.city" = "Lisbon" gives {"type": "x", "address": {"city":
        // "Lisbon"}}, and a later "address.zip" merges into that inner map rather than replacing
        // it.
        var resultMap = buildSubOptionParams(optionType, subOption, paymentOptionInstrumentType)
        for (field in requiredFields) {
            if (field.mappedRequestField.contains(".")) {
                val nested = buildNestedField(field)
                val combined = listOf<Map<String, Any>>(resultMap, nested)
                // The cast holds because mergeNestedMaps builds its result with mutableMapOf; the
                // whole map is rebuilt for each dotted field.
                resultMap = mergeNestedMaps(combined) as MutableMap<String, Any>
            } else {
                resultMap[field.mappedRequestField] = field.value
            }
        }
        return resultMap
    }

    // Deep-merges the maps; values under the same key that are maps are merged recursively.
    @Suppress("UNCHECKED_CAST")
    private fun mergeNestedMaps(maps: List<Map<String, Any?>>): Map<String, Any?> {
        val grouped = mutableMapOf<String, MutableList<Any?>>()
        for (map in maps) {
            for ((key, value) in map) {
                val list = grouped.getOrPut(key) { mutableListOf() }
                list.add(value)
            }
        }
        val result = mutableMapOf<String, Any?>()
        for ((key, values) in grouped) {
            // When a key's values include any maps, only those maps are merged and non-map values
            // under that key are dropped; when none are maps, the first value wins, which is the
            // one already in the result. Keys keep their first-seen order.
            val nestedMaps = values.filterIsInstance<Map<String, Any?>>()
            val merged = if (nestedMaps.isNotEmpty()) {
                mergeNestedMaps(nestedMaps)
            } else {
                values.first()
            }
            result[key] = merged
        }
        return result
    }

    // Turns a dotted field path such as "a.b.c" into nested maps holding the field value.
    private fun buildNestedField(field: RequiredFieldModel): Map<String, Any> {
        val keys = field.mappedRequestField.split(".")
        var current: MutableMap<String, Any> = mutableMapOf()
        // Walks the segments from last to first, wrapping the map at each step: "a.b.c" with value
        // v gives {c: v}, then {b: {c: v}}, then {a: {b: {c: v}}}.
        for (i in keys.indices.reversed()) {
            val key = keys[i]
            if (i == keys.lastIndex) {
                current[key] = field.value
            } else {
                current = mutableMapOf(key to current)
            }
        }
        return current
    }

    private fun buildSubOptionParams(
        optionType: OptionType,
        subOption: DepositSubOption,
        type: String
    ): MutableMap<String, Any> = when (optionType) {
        // The AstroPay options send the sub-option code under bankCode, the same key
        // buildBankParams uses for a bank's code.
        AlternativeDepositOption.ASTROPAY_OFFLINE_BANK,
        AlternativeDepositOption.ASTROPAY_PIX,
        AlternativeDepositOption.ASTROPAY_CASH ->
            mutableMapOf(
                "type" to type,
                "bankCode" to subOption.code
            )

        AlternativeDepositOption.RAPYD_CASH,
        BankDepositOption.GIR,
        BankDepositOption.POLI,
        AlternativeDepositOption.RAPYD_BANK_REDIRECT,
        AlternativeDepositOption.MBWAY,
        AlternativeDepositOption.BIZUM,
        BankDepositOption.NETPAY,
        AlternativeDepositOption.RAPYD_EWALLET_REDIRECT,
        AlternativeDepositOption.INTERAC_ETRANSFER ->
            mutableMapOf(
                "type" to type,
                "subOptionId" to subOption.id.toString(),
                "code" to subOption.code,
                "name" to subOption.name
            )

        // MYBANK adds the sub-option's language to the entries of the group above. Any option type
        // not listed gets an empty map, so its request holds only the required fields.
        AlternativeDepositOption.MYBANK ->
            mutableMapOf(
                "type" to type,
                "subOptionId" to subOption.id.toString(),
                "code" to subOption.code,
                "name" to subOption.name,
                "language" to subOption.language
            )

        else -> mutableMapOf()
    }

    companion object {
        /**
         * These constants equal the literal keys and values used in the maps above.
         */
        @VisibleForTesting
        const val BANK_CODE = "bankCode"

        @VisibleForTesting
        const val BLIK_TYPE = "blik"

        @VisibleForTesting
        const val CODE = "code"

        @VisibleForTesting
        const val LANGUAGE = "language"

        @VisibleForTesting
        const val NAME = "name"

        @VisibleForTesting
        const val ONE_TIME_SIX_DIGIT_CODE = "oneTimeSixDigitCode"

        @VisibleForTesting
        const val SUB_OPTION_ID = "subOptionId"

        @VisibleForTesting
        const val TYPE = "type"
    }
}
