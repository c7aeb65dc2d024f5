/*
 * Converts between JSON objects and GamblingBlockStatusResponse values using Moshi. fromJson reads
 * keys in any order into local holders and builds the response after the object closes. toJson
 * writes state, blockedForHoursLeft and blockedHours in that order. state and blockedHours are
 * required and non-null, while blockedForHoursLeft may be null or left out.
 */
package com.fenretia.wallet.risk.data.network.model

import app.kyc.model.AccountStatus2 as AccountStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class GamblingBlockStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamblingBlockStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "blockedForHoursLeft",
        "blockedHours")

    private val gamblingBlockStateAdapter: JsonAdapter<AccountStatus> =
        moshi.adapter(AccountStatus::class.java, emptySet(), "state")

    /**
     * Uses the boxed Integer type so that a JSON null decodes to null instead of failing, unlike
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "blockedForHoursLeft")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "blockedHours")

    public override fun toString(): String =
        "GeneratedJsonAdapter(GamblingBlockStatusResponse)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): GamblingBlockStatusResponse {
        reader.beginObject()
        var state: AccountStatus? = null
        var blockedForHoursLeft: Int? = null
        var blockedHours: Int? = null
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for a key that is not listed; such a
            // key is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    state = gamblingBlockStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                }
                // A JSON null and an absent key both leave blockedForHoursLeft null, so the two
                // cases can't be told apart after decoding.
                1 -> blockedForHoursLeft = nullableIntAdapter.fromJson(reader)
                2 -> {
                    blockedHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockedHours",
                            "blockedHours", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // For example, {"state":..., "blockedHours":12} builds a response with blockedForHoursLeft
        // null, while leaving out blockedHours throws a missing-property error here.
        return GamblingBlockStatusResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            blockedForHoursLeft = blockedForHoursLeft,
            blockedHours = blockedHours ?: throw Util.missingProperty("blockedHours", "blockedHours", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: GamblingBlockStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        gamblingBlockStateAdapter.toJson(writer, value_.state)
        writer.name("blockedForHoursLeft")
        // A null blockedForHoursLeft is passed to the writer as a null value rather than being
        // skipped at this point.
        nullableIntAdapter.toJson(writer, value_.blockedForHoursLeft)
        writer.name("blockedHours")
        intAdapter.toJson(writer, value_.blockedHours)
        writer.endObject()
    }
}
