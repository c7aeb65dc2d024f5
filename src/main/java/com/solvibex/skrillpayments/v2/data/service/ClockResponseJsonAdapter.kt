/*
 * Converts ClockResponse to and from a JSON object with Moshi. fromJson walks the object's names
 * and matches each one by index against the options table. It reads both string fields through one
 * shared nullable String adapter. toJson writes both keys back in a fixed order. Unknown keys are
 * skipped, and missing ones leave null.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
class ClockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClockResponse>() {

    /**
     * The order here fixes the indices that selectName returns: 0 is period and 1 is time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("period", "time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "period")

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClockResponse").append(')') }

    override fun fromJson(reader: JsonReader): ClockResponse {
        var period: String? = null
        var time: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> period = this.nullableStringAdapter.fromJson(reader)
                1 -> time = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClockResponse(
                period = period,
                time = time
        )
    }

    override fun toJson(writer: JsonWriter, value: ClockResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("period")
        this.nullableStringAdapter.toJson(writer, value.period)
        writer.name("time")
        this.nullableStringAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
