/*
 * Gson adapter that reads company as a name string, mapping JSON null and any name that
 * Company.valueOf rejects to Company.UNKNOWN. Writing emits the value's string form, and null is
 * written as UNKNOWN's string, so it never writes JSON null.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import company.Company

class CompanyTypeAdapter : TypeAdapter<Company>() {
    override fun read(reader: JsonReader): Company {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            Company.UNKNOWN
        } else try {
            Company.valueOf(reader.nextString())
        } catch (ex: IllegalArgumentException) {
            Company.UNKNOWN
        }
    }

    override fun write(out: JsonWriter, value: Company?) {
        out.value(value?.toString() ?: Company.UNKNOWN.toString())
    }
}
