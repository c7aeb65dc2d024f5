/*
 * Converts Country to and from JSON using the same key names as its Json annotations. fromJson
 * reads keys in any order into nullable locals. Once the object closes, it builds the Country and
 * throws if a required key was absent or was given an explicit null. toJson writes every key in a
 * fixed order. The three delegate adapters are obtained once in init and reused for every call.
 */
package com.fenretia.wallet.shared.country.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Country].
 */
internal class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
    /**
     * The index of each name here is the branch number in fromJson's when, from id at 0 to banned
     * at 11. Reordering this list means renumbering those branches. selectName returns -1 for any
     * name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "acceptable", "isoCode",
        "name", "postalCode", "dialPrefix", "defaultCurrencyId", "pendingBlacklist", "gfslCode",
        "allowedForGaming", "walletSignUpEnabled", "banned")

    private val stringAdapter: JsonAdapter<String>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {

        // No qualifier annotations are used. The last argument to moshi.adapter only names the
        // property in error messages.
        val types = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(String::class.java, types, "id")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, types, "isAcceptable")
        // Built from the same String lookup as stringAdapter and differs only in its declared
        // Kotlin type. For this reason, non-null fields add their own ?: throw checks in fromJson.
        this.nullableStringAdapter = moshi.adapter(String::class.java, types, "postalCode")
    }

    /**
     * 29 is the exact length of the result, "GeneratedJsonAdapter(" (21) + "Country" (7) + ")"
     * (1), so the builder never grows.
     */
    override fun toString(): String {
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Country").append(')')
            .toString()
    }

    /**
     * Every local starts as null so that a key never seen stays distinguishable from a key that
     * was read. The Boolean ones are boxed for the same reason.
     */
    override fun fromJson(reader: JsonReader): Country {
        var id: String? = null
        var isAcceptable: Boolean? = null
        var isoCode: String? = null
        var name: String? = null
        var postalCode: String? = null
        var dialPrefix: String? = null
        var defaultCurrencyId: String? = null
        var isPendingBlacklist: Boolean? = null
        var gfslCode: String? = null
        var isAllowedForGaming: Boolean? = null
        var isWalletSignUpEnabled: Boolean? = null
        var isBanned: Boolean? = null
        reader.beginObject()
        // A repeated key just reassigns its local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull. A key
                // that never appears is reported later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> isAcceptable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAcceptable", "acceptable", reader)
                2 -> isoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoCode",
                    "isoCode", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // For nullable fields, a JSON null and an absent key both leave null, so the two
                // cannot be told apart after parsing.
                4 -> postalCode = nullableStringAdapter.fromJson(reader)
                5 -> dialPrefix = nullableStringAdapter.fromJson(reader)
                6 -> defaultCurrencyId = nullableStringAdapter.fromJson(reader)
                7 -> isPendingBlacklist = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPendingBlacklist", "pendingBlacklist", reader)
                8 -> gfslCode = nullableStringAdapter.fromJson(reader)
                9 -> isAllowedForGaming = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAllowedForGaming", "allowedForGaming", reader)
                10 -> isWalletSignUpEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isWalletSignUpEnabled", "walletSignUpEnabled",
                        reader)
                11 -> isBanned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBanned",
                    "banned",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, otherwise the next selectName call would
                    // land on that value instead of a name.
                    reader.skipValue()
                }
            }
        }
        // Closes the object before the missing-key checks, so the reader sits past the whole
        // object when those checks throw.
        reader.endObject()
        // Arguments are evaluated in order, so only the first missing required key is reported.
        // For an object lacking both "name" and "banned", the error names "name".
        return Country(id = id ?: throw Util.missingProperty("id", "id", reader),
            isAcceptable = isAcceptable ?: throw Util.missingProperty("isAcceptable", "acceptable",
                reader),
            isoCode = isoCode ?: throw Util.missingProperty("isoCode", "isoCode", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            postalCode = postalCode,
            dialPrefix = dialPrefix,
            defaultCurrencyId = defaultCurrencyId,
            isPendingBlacklist = isPendingBlacklist
                ?: throw Util.missingProperty("isPendingBlacklist", "pendingBlacklist", reader),
            gfslCode = gfslCode,
            isAllowedForGaming = isAllowedForGaming
                ?: throw Util.missingProperty("isAllowedForGaming", "allowedForGaming", reader),
            isWalletSignUpEnabled = isWalletSignUpEnabled
                ?: throw Util.missingProperty("isWalletSignUpEnabled",
                    "walletSignUpEnabled",
                    reader),
            isBanned = isBanned ?: throw Util.missingProperty("isBanned", "banned", reader))
    }

    /**
     * A null Country is rejected here rather than written as JSON null. Callers that need null
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Country?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // All twelve keys are written in the same order as the options list. Null optional strings
        // are passed to the writer as JSON null, so whether those keys appear depends on the
        // writer's own null setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("acceptable")
        booleanAdapter.toJson(writer, value_.isAcceptable)
        writer.name("isoCode")
        stringAdapter.toJson(writer, value_.isoCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("dialPrefix")
        nullableStringAdapter.toJson(writer, value_.dialPrefix)
        writer.name("defaultCurrencyId")
        nullableStringAdapter.toJson(writer, value_.defaultCurrencyId)
        writer.name("pendingBlacklist")
        booleanAdapter.toJson(writer, value_.isPendingBlacklist)
        writer.name("gfslCode")
        nullableStringAdapter.toJson(writer, value_.gfslCode)
        writer.name("allowedForGaming")
        booleanAdapter.toJson(writer, value_.isAllowedForGaming)
        writer.name("walletSignUpEnabled")
        booleanAdapter.toJson(writer, value_.isWalletSignUpEnabled)
        writer.name("banned")
        booleanAdapter.toJson(writer, value_.isBanned)
        writer.endObject()
    }
}
