/*
 * Converts between JSON objects and GamblingBlockDeactivateResponse values using Moshi. fromJson
 * matches each key against options, hands the value to the adapter for that slot, and builds the
 * response once the object closes. toJson writes the four fields back in a fixed order. Only
 * enabledTime may be null or absent; state, blockedForHoursLeft and blockedHours must each appear
 * with a non-null value.
 */
package com.fenretia.wallet.risk.data.network.model

import app.kyc.model.AccountStatus2 as AccountStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class GamblingBlockDeactivateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamblingBlockDeactivateResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabledTime", "state",
        "blockedForHoursLeft", "blockedHours")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "enabledTime")

    private val gamblingBlockStateAdapter: JsonAdapter<AccountStatus> =
        moshi.adapter(AccountStatus::class.java, emptySet(), "state")

    /**
     * This one instance decodes and encodes both int fields, blockedForHoursLeft and blockedHours.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "blockedForHoursLeft")

    public override fun toString(): String =
        "GeneratedJsonAdapter(GamblingBlockDeactivateResponse)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): GamblingBlockDeactivateResponse {
        reader.beginObject()
        var enabledTime: String? = null
        var state: AccountStatus? = null
        var blockedForHoursLeft: Int? = null
        var blockedHours: Int? = null
        while (reader.hasNext()) {
            // Keys are matched by index, and a key seen twice keeps the last value. A key outside
            // options is skipped along with its value, so {"state":..., "blockedForHoursLeft":3,
            // "blockedHours":24, "extra":1} decodes with extra ignored and enabledTime null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enabledTime = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for a required field fails here at once. A key that
                    // never appears fails later, in the constructor call.
                    state = gamblingBlockStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                }
                2 -> {
                    blockedForHoursLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "blockedForHoursLeft", "blockedForHoursLeft", reader)
                }
                3 -> {
                    blockedHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockedHours",
                            "blockedHours", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return GamblingBlockDeactivateResponse(
            enabledTime = enabledTime,
            state = state ?: throw Util.missingProperty("state", "state", reader),
            blockedForHoursLeft = blockedForHoursLeft ?: throw Util.missingProperty("blockedForHoursLeft",
                    "blockedForHoursLeft", reader),
            blockedHours = blockedHours ?: throw Util.missingProperty("blockedHours", "blockedHours",
                    reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: GamblingBlockDeactivateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // enabledTime is always named, but when its value is null, whether the pair is written
        // depends on the writer's serializeNulls setting.
        writer.name("enabledTime")
        nullableStringAdapter.toJson(writer, value_.enabledTime)
        writer.name("state")
        gamblingBlockStateAdapter.toJson(writer, value_.state)
        writer.name("blockedForHoursLeft")
        intAdapter.toJson(writer, value_.blockedForHoursLeft)
        writer.name("blockedHours")
        intAdapter.toJson(writer, value_.blockedHours)
        writer.endObject()
    }
}
