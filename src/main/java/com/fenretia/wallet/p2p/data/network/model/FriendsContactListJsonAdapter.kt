/*
 * Converts FriendsContactList to and from JSON and hands the array to a Moshi list adapter. That
 * adapter decodes each element with whatever adapter Moshi supplies for FriendsContact. fromJson
 * requires the "contacts" key and ignores any others, and toJson writes that single key.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FriendsContactListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendsContactList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")
    /**
     * The parameterized type List<FriendsContact> is needed because List::class.java alone carries
     * no element type, which would leave Moshi no way to choose an element adapter.
     */
    private val listOfFriendsContactAdapter: JsonAdapter<List<FriendsContact>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                FriendsContact::class.java), emptySet(), "contacts")

    override fun fromJson(reader: JsonReader): FriendsContactList {
        var contacts: List<FriendsContact>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted, but a JSON null for the
                // array throws here.
                0 -> contacts = listOfFriendsContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contacts", "contacts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FriendsContactList(contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FriendsContactList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        listOfFriendsContactAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FriendsContactList)"
}
