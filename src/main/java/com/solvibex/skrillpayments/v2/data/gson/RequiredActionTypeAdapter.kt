/*
 * Maps RequiredAction to a JSON string by constant name, turning a JSON null or an unrecognized
 * name into UNKNOWN when reading.
 */
package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.RequiredAction

class RequiredActionTypeAdapter : TypeAdapter<RequiredAction>() {

    override fun read(reader: JsonReader): RequiredAction {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            RequiredAction.UNKNOWN
        } else {
            try {
                val action: String = reader.nextString()
                // The match on the constant name is case-sensitive, so any string with no exactly
                // matching constant yields UNKNOWN.
                RequiredAction.valueOf(action)
            } catch (ex: IllegalArgumentException) {
                RequiredAction.UNKNOWN
            }
        }
    }

    override fun write(out: JsonWriter, requiredAction: RequiredAction?) {
        // Writes name rather than toString, and a null action is written as the literal "UNKNOWN".
        if (requiredAction == null || out.value(requiredAction.name) == null){
            out.value("UNKNOWN")
        }
    }
}
