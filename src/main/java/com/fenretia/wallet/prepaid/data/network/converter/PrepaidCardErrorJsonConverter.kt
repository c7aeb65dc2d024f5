/*
 * Decodes a JSON array into a List<ValidationError> for Moshi. Each element is passed to
 * JsonReaders.readOrDefault with the ValidationError adapter that Moshi supplies and with
 * ValidationError.UNKNOWN.
 */
package com.fenretia.wallet.prepaid.data.network.converter

import app.cards3.ValidationError
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import app.json.JsonReaders

internal object PrepaidCardErrorJsonConverter {
    @FromJson
    @Throws(IOException::class)
    fun failureReasonsFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ValidationError>,
    ): List<ValidationError> {
        val list = ArrayList<ValidationError>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Elements are added in array order, one entry per element. An empty JSON array
            // returns an empty list.
            val value = JsonReaders.readOrDefault(reader, delegate, ValidationError.UNKNOWN)
            list.add(value)
        }
        reader.endArray()
        return list
    }
}
