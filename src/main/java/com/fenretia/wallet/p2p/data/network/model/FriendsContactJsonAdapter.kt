/*
 * Converts FriendsContact to and from a JSON object with the keys "type" and "value". fromJson
 * reads keys in any order and skips unknown ones. It builds the object only after endObject, so
 * both fields must have appeared. toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.p2p.recipient.Contact

class FriendsContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendsContact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val typeAdapter: JsonAdapter<Contact.ContactType> =
        moshi.adapter(Contact.ContactType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): FriendsContact {
        var type: Contact.ContactType? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught only after the loop by missingProperty, so the two cases raise different
                // errors.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so any missing key throws before a FriendsContact is
        // built.
        return FriendsContact(type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FriendsContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FriendsContact)"
}
