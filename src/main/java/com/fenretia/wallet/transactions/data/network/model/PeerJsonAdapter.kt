/*
 * Converts Peer to and from a JSON object with Moshi, handing each property to a delegate adapter
 * resolved from the Moshi instance at construction. fromJson collects values into locals key by
 * key and uses a bit mask to record whether type was read. That mask decides between the plain
 * constructor and a reflected constructor that fills defaults. toJson writes all eight keys in a
 * fixed order. The only mutable state is the reflected constructor, looked up on first need and
 * kept for later calls.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.PartyType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Peer>() {
    @Suppress("ktlint:standard:backing-property-naming")
    @Volatile
    private var constructorRef: Constructor<Peer>? = null

    /**
     * selectName returns the index of a key in this list, so cases 0 to 7 in fromJson must stay in
     * this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountDetailsDisplay",
        "countryIsoCode",
        "customerId",
        "email",
        "phoneNumber",
        "type",
        "name",
        "location"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accountDetailsDisplay"
    )

    /**
     * The boxed Long type yields an adapter that accepts JSON null, matching the nullable
     * customerId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "customerId"
    )

    private val peerTypeAdapter: JsonAdapter<PartyType> = moshi.adapter(
        PartyType::class.java,
        emptySet(),
        "type"
    )

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(
        Location::class.java,
        emptySet(),
        "location"
    )

    override fun fromJson(reader: JsonReader): Peer {
        reader.beginObject()

        var accountDetailsDisplay: String? = null
        var countryIsoCode: String? = null
        var customerId: Long? = null
        var email: String? = null
        var phoneNumber: String? = null
        var type: PartyType? = null
        var name: String? = null
        var location: Location? = null
        // All bits start set; bit 5 stands for parameter 5, type, and is cleared once type is
        // read, so a bit left set asks the constructor for that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> accountDetailsDisplay = nullableStringAdapter.fromJson(reader)

                1 -> countryIsoCode = nullableStringAdapter.fromJson(reader)

                2 -> customerId = nullableLongAdapter.fromJson(reader)

                3 -> email = nullableStringAdapter.fromJson(reader)

                4 -> phoneNumber = nullableStringAdapter.fromJson(reader)

                5 -> {
                    // Unlike every other property, an explicit JSON null for type is rejected with
                    // an error naming the property and the key.
                    type = peerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> name = nullableStringAdapter.fromJson(reader)

                7 -> location = nullableLocationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reading type turns -1 into 0xffffffdf (bit 0x20 cleared), so the primary constructor can
        // be used; for example {"name":"A"} leaves mask0 at -1, takes the else branch, and yields
        // type PartyType.UNKNOWN with every other absent field null.
        return if (mask0 == 0xffffffdf.toInt()) {
            Peer(
                accountDetailsDisplay,
                countryIsoCode,
                customerId,
                email,
                phoneNumber,
                type as PartyType,
                name,
                location
            )
        } else {
            // Looks up the constructor that takes all eight properties plus the int mask and a
            // marker; it substitutes defaults for parameters whose mask bit is set.
            val localConstructor = this.constructorRef ?: Peer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                PartyType::class.java,
                String::class.java,
                Location::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // type may still be null here; because bit 5 is set, the constructor ignores it and
            // uses the default, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                accountDetailsDisplay,
                countryIsoCode,
                customerId,
                email,
                phoneNumber,
                type,
                name,
                location,
                mask0,
                null
            )
        }
    }

    /**
     * A null Peer cannot be written directly and must go through a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Peer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accountDetailsDisplay")
        nullableStringAdapter.toJson(writer, value.accountDetailsDisplay)
        writer.name("countryIsoCode")
        nullableStringAdapter.toJson(writer, value.countryIsoCode)
        writer.name("customerId")
        nullableLongAdapter.toJson(writer, value.customerId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("type")
        peerTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(Peer): 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Peer").append(')')
    }
}
