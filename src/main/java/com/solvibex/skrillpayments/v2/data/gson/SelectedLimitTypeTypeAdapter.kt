/*
 * Reads and writes SelectedLimitType as a JSON string, defaulting to DAILY for a JSON null or a
 * name that no constant matches.
 */
package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.limitsinfo.SelectedLimitType
import java.util.Locale

class SelectedLimitTypeTypeAdapter : TypeAdapter<SelectedLimitType>() {

    override fun read(reader: JsonReader): SelectedLimitType {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            SelectedLimitType.DAILY
        } else {
            try {
                // Upper-casing with Locale.ROOT makes the match case-insensitive and independent
                // of the device locale, so "daily" reads as DAILY.
                SelectedLimitType.valueOf(reader.nextString().uppercase(Locale.ROOT))
            } catch (ex: IllegalArgumentException) {
                SelectedLimitType.DAILY
            }
        }
    }

    override fun write(out: JsonWriter, selectedLimitType: SelectedLimitType?) {
        // A non-null value is written through toString unchanged, while null becomes DAILY's
        // upper-cased string form.
        selectedLimitType?.let { out.value(selectedLimitType.toString()) }
                ?: out.value(SelectedLimitType.DAILY.toString().uppercase(Locale.ROOT))
    }
}
