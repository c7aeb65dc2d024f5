/*
 * Models the typed rows of deposit instruction details as a sealed hierarchy. The base class keeps
 * a detail name, a value of type T, an optional help key and an optional highlight flag. Each
 * subclass passes its own fields up and fixes detailName to the name of its DetailType entry, so a
 * ReferenceCode always reports REFERENCE_CODE. Because T is declared out, a collection typed
 * InstructionDetailsResponse<Any> can hold the string, currency amount and Unit variants together.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A sealed class representing custom types of the instruction details.
 */
sealed class InstructionDetailsResponse<out T>(
    @Json(name = "detailName") private val detailName: String,
    @Json(name = "value") private val value: T,
    @Json(name = "helpKey") private val helpKey: String?,
    @Json(name = "highlighted") private val highlighted: Boolean?
) {

    /**
     * Carries a string value. highlighted falls back to false only when the constructor is called
     * without it; an explicit null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class ReferenceExpiry(
        val value: String,
        val helpKey: String?,
        val highlighted: Boolean? = false
    ): InstructionDetailsResponse<String>(
        detailName = DetailType.REFERENCE_EXPIRY.name,
        value = value,
        helpKey = helpKey,
        highlighted = highlighted
    )

    /**
     * Same shape as the string variants, but value is a nested CurrencyAmountResponse object
     * instead of text.
     */
    @JsonClass(generateAdapter = true)
    data class CurrencyAmount(
        val value: CurrencyAmountResponse,
        val helpKey: String?,
        val highlighted: Boolean? = false
    ): InstructionDetailsResponse<CurrencyAmountResponse>(
        detailName = DetailType.CURRENCY_AMOUNT.name,
        value = value,
        helpKey = helpKey,
        highlighted = highlighted
    )

    @JsonClass(generateAdapter = true)
    data class Entity(
        val value: String,
        val helpKey: String?,
        val highlighted: Boolean? = false
    ): InstructionDetailsResponse<String>(
        detailName = DetailType.ENTITY.name,
        value = value,
        helpKey = helpKey,
        highlighted = highlighted
    )

    @JsonClass(generateAdapter = true)
    data class ReferenceCode(
        val value: String,
        val helpKey: String?,
        val highlighted: Boolean? = false
    ): InstructionDetailsResponse<String>(
        detailName = DetailType.REFERENCE_CODE.name,
        value = value,
        helpKey = helpKey,
        highlighted = highlighted
    )

    data class Unknown(
        val value: Unit,
        val helpKey: String? = null,
        val highlighted: Boolean? = false
    ): InstructionDetailsResponse<Unit>(
        detailName = DetailType.UNKNOWN.name,
        value = value,
        helpKey = helpKey,
        highlighted = highlighted
    )

    /**
     * Entry names are copied verbatim into detailName, so renaming an entry changes the string
     * each variant reports.
     */
    enum class DetailType {
        REFERENCE_EXPIRY,
        CURRENCY_AMOUNT,
        ENTITY,
        REFERENCE_CODE,
        UNKNOWN
    }
}
