/*
 * Converts OptionsGroupResponse to and from JSON with Moshi and maps wire keys to property names,
 * such as paymentGroupType to type, groupLimit to limit and limitCurrencyUnit to limitCurrency.
 * The constructor fetches one delegate adapter per value type from the Moshi instance. fromJson
 * and toJson route each field through its matching delegate, and several fields share the String
 * and BigDecimal adapters. fromJson accepts keys in any order and skips unknown ones, while toJson
 * writes all eleven keys in one fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

/**
 * Moshi's adapter for OptionsGroupResponse (the form its code generator writes). Every property is nullable with a null
 * default, so a key that is absent is simply left null and the plain constructor serves.
 */
internal class OptionsGroupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionsGroupResponse>() {

    /**
     * selectName returns a key's position in this table, so this order must match the branches in
     * fromJson. For example, "groupLimit" sits at 1 and goes to limit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentGroupType", "groupLimit", "isUnlimited", "limitCurrencyUnit", "fee", "feeUnit", "maxCards", "options",
        "processingTime", "disclaimer", "feeConfiguration"
    )

    /**
     * This adapter is shared by four fields: type, limitCurrency, feeUnit and processingTime. The
     * last argument only labels the lookup in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "limit")

    /**
     * javaObjectType requests java.lang.Boolean rather than primitive boolean, so a JSON null can
     * be held.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnlimited")

    private val nullableMaxCardsResponseAdapter: JsonAdapter<MaxCardsResponse?> =
        moshi.adapter(MaxCardsResponse::class.java, emptySet(), "maxCards")

    /**
     * The parameterized type makes Moshi parse each element with the DepositOptionResponse adapter
     * instead of as a generic map.
     */
    private val nullableListOfDepositOptionResponseAdapter: JsonAdapter<List<DepositOptionResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepositOptionResponse::class.java), emptySet(), "options")

    private val nullableDisclaimerResponseAdapter: JsonAdapter<DisclaimerResponse?> =
        moshi.adapter(DisclaimerResponse::class.java, emptySet(), "disclaimer")

    private val nullableGroupFeeConfigurationResponseAdapter: JsonAdapter<GroupFeeConfigurationResponse?> =
        moshi.adapter(GroupFeeConfigurationResponse::class.java, emptySet(), "feeConfiguration")

    /**
     * A key that appears twice overwrites its earlier value, so the last occurrence wins. A key
     * given as JSON null and a key that is absent both end up null.
     */
    override fun fromJson(reader: JsonReader): OptionsGroupResponse {
        var type: String? = null
        var limit: BigDecimal? = null
        var isUnlimited: Boolean? = null
        var limitCurrency: String? = null
        var fee: BigDecimal? = null
        var feeUnit: String? = null
        var maxCards: MaxCardsResponse? = null
        var depositOptions: List<DepositOptionResponse>? = null
        var processingTime: String? = null
        var disclaimer: DisclaimerResponse? = null
        var feeConfiguration: GroupFeeConfigurationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in the table.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> limit = nullableBigDecimalAdapter.fromJson(reader)
                2 -> isUnlimited = nullableBooleanAdapter.fromJson(reader)
                3 -> limitCurrency = nullableStringAdapter.fromJson(reader)
                4 -> fee = nullableBigDecimalAdapter.fromJson(reader)
                5 -> feeUnit = nullableStringAdapter.fromJson(reader)
                6 -> maxCards = nullableMaxCardsResponseAdapter.fromJson(reader)
                7 -> depositOptions = nullableListOfDepositOptionResponseAdapter.fromJson(reader)
                8 -> processingTime = nullableStringAdapter.fromJson(reader)
                9 -> disclaimer = nullableDisclaimerResponseAdapter.fromJson(reader)
                10 -> feeConfiguration = nullableGroupFeeConfigurationResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops only the key, and skipValue consumes
                    // its value, including any nested object or array, before the loop reads the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so an enclosing reader carries on at the following
        // token.
        reader.endObject()
        return OptionsGroupResponse(
            type = type, limit = limit, isUnlimited = isUnlimited, limitCurrency = limitCurrency, fee = fee,
            feeUnit = feeUnit, maxCards = maxCards, options = depositOptions, processingTime = processingTime,
            disclaimer = disclaimer, feeConfiguration = feeConfiguration
        )
    }

    override fun toJson(writer: JsonWriter, value: OptionsGroupResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether such a key survives in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("paymentGroupType")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("groupLimit")
        nullableBigDecimalAdapter.toJson(writer, value.limit)
        writer.name("isUnlimited")
        nullableBooleanAdapter.toJson(writer, value.isUnlimited)
        writer.name("limitCurrencyUnit")
        nullableStringAdapter.toJson(writer, value.limitCurrency)
        writer.name("fee")
        nullableBigDecimalAdapter.toJson(writer, value.fee)
        writer.name("feeUnit")
        nullableStringAdapter.toJson(writer, value.feeUnit)
        writer.name("maxCards")
        nullableMaxCardsResponseAdapter.toJson(writer, value.maxCards)
        writer.name("options")
        nullableListOfDepositOptionResponseAdapter.toJson(writer, value.options)
        writer.name("processingTime")
        nullableStringAdapter.toJson(writer, value.processingTime)
        writer.name("disclaimer")
        nullableDisclaimerResponseAdapter.toJson(writer, value.disclaimer)
        writer.name("feeConfiguration")
        nullableGroupFeeConfigurationResponseAdapter.toJson(writer, value.feeConfiguration)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the text built here, so the builder never has to grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OptionsGroupResponse").append(')')
    }
}
