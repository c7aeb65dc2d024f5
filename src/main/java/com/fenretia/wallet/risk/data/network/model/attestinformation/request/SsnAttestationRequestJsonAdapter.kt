/*
 * Moshi adapter that reads and writes SsnAttestationRequest JSON. fromJson walks the object's
 * keys, decodes each known key with the shared string or boolean adapter, and clears that key's
 * bit in a mask; it skips unknown keys. When all three keys appear, it calls the primary
 * constructor. Otherwise it looks up the defaults constructor once, caches it, and passes the mask
 * so omitted properties get their defaults. toJson writes all three properties in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.attestinformation.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsnAttestationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsnAttestationRequest>() {
    /**
     * A key's position in this list is what selectName returns, matching the when branches 0, 1
     * and 2, so reordering it would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ssn",
        "occupation",
        "ssnAttestation"
    )

    /**
     * One adapter serves both ssn and occupation; the trailing name only labels the property for
     * Moshi's diagnostics.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ssn"
    )

    /**
     * Non-nullable boolean; the elvis in fromJson rejects any null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "ssnAttestation"
    )

    /**
     * Lazily filled cache of the defaults constructor; Volatile makes one thread's write visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SsnAttestationRequest>? = null

    override fun fromJson(reader: JsonReader): SsnAttestationRequest {
        var ssn: String? = null
        var occupation: String? = null
        var ssnAttestation: Boolean = false
        // All bits start set, and a cleared bit marks a property present in the JSON: bit 0 is
        // ssn, bit 1 is occupation and bit 2 is ssnAttestation.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ssn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // A present but null ssnAttestation throws instead of falling back to false.
                    ssnAttestation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ssnAttestation",
                            "ssnAttestation",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // For an unknown key, both name and value are consumed so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys clears bits 0 to 2, which gives 0xfffffff8.
        if (mask == 0xfffffff8.toInt()) {
            return SsnAttestationRequest(
                ssn = ssn,
                occupation = occupation,
                ssnAttestation = ssnAttestation
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = this.constructorRef ?:
            SsnAttestationRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: with only ssn present, mask is 0xfffffffe, and the set bits 1 and 2 make the
        // constructor use defaults for occupation and ssnAttestation, ignoring the placeholder
        // values passed.
        return localConstructor.newInstance(
            ssn,
            occupation,
            ssnAttestation,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SsnAttestationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssn")
        nullableStringAdapter.toJson(writer, value.ssn)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value.occupation)
        writer.name("ssnAttestation")
        booleanAdapter.toJson(writer, value.ssnAttestation)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("SsnAttestationRequest")
        append(')')
    }
}
