/*
 * Converts Email to and from a JSON object with the keys id, email, disabled, primary and
 * quickCheckout, using adapters obtained once from the Moshi instance passed in. fromJson reads
 * the keys in any order into locals and records in mask0 which ones appeared. When all five
 * appeared it calls the Email constructor directly. Otherwise it calls Email's defaults
 * constructor through reflection and keeps that Constructor in constructorRef for later calls.
 * toJson writes the five keys back in a fixed order.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Email>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 4 in fromJson
     * and the bit each one clears must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "disabled", "primary", "quickCheckout")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
            Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "email")

    /**
     * This one Boolean adapter serves disabled, primary and quickCheckout.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType, emptySet(), "disabled")

    @Volatile
    private var constructorRef: Constructor<Email>? = null

    override fun fromJson(reader: JsonReader): Email {
        var id: Long = 0L
        var email: String? = null
        var disabled: Boolean = false
        var primary: Boolean = false
        var quickCheckout: Boolean = false
        // All bits start set, and each key that is read clears its own bit, from bit 0 for id to
        // bit 4 for quickCheckout; a bit still set marks a parameter that Email fills from its own
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On a miss selectName consumes nothing, so the unknown name and then its
                    // value are both skipped here, and the mask is unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id is rejected; for email (branch 1) a null is accepted and
                    // still clears the bit, so an explicit null replaces Email's default.
                    id = longAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    disabled = booleanAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("disabled",
                            "disabled", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    primary = booleanAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isPrimary",
                            "primary", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    quickCheckout = booleanAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("quickCheckout",
                            "quickCheckout", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"email":"x"} clears bits 0 and 1, giving 0xfffffffc, which fails this
        // test, so disabled, primary and quickCheckout come from Email's defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Email(
                id = id,
                email = email,
                disabled = disabled,
                isPrimary = primary,
                quickCheckout = quickCheckout
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef = this.constructorRef ?:
            Email::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val result = constructorRef.newInstance(
                id,
                email,
                disabled,
                primary,
                quickCheckout,
                mask0,
                null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: Email?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even when email is null; whether that null appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("primary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("quickCheckout")
        booleanAdapter.toJson(writer, value_.quickCheckout)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Email" + ")"
    }
}
