/*
 * Gson adapter that maps LimitType to and from JSON strings, reading without regard to case and
 * using DAILY wherever the value is null or names no constant.
 */
package com.fenretia.wallet.moneytransfer.data.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale
import limits.LimitType

class SelectedLimitTypeTypeAdapter : TypeAdapter<LimitType>() {

    override fun read(reader: JsonReader): LimitType {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            LimitType.DAILY
        } else try {
            // Uppercasing with Locale.ROOT keeps the match against constant names independent of
            // the device locale; valueOf throws for any other text.
            LimitType.valueOf(reader.nextString().uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) { // e.g. empty string
            LimitType.DAILY
        }
    }

    override fun write(out: JsonWriter, value: LimitType?) {
        if (value == null) {
            // A null value is written as the DAILY string rather than JSON null, so reading it
            // back gives DAILY, the same as reading null.
            out.value(LimitType.DAILY.toString().uppercase(Locale.ROOT))
        } else {
            out.value(value.toString())
        }
    }
}
