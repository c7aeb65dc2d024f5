/*
 * Converts `Email` objects to and from JSON objects with the keys id, email, disabled, primary and
 * quickCheckout. It uses Moshi adapters taken from the supplied `Moshi` for each value type.
 * `fromJson` accepts keys in any order, skips unknown ones, and clears one bit of a mask for each
 * key it sees. If all five keys arrived it calls the normal constructor; otherwise it calls the
 * constructor variant that takes the mask, so properties whose bits stay set get their declared
 * default values. That constructor lookup is done once and kept in a volatile field shared by all
 * calls. `toJson` writes all five keys in a fixed order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class EmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Email>() {

    /**
     * The position of each name here is the index `selectName` returns, the branch taken below and
     * the mask bit cleared, so this order and the `when` branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
        "disabled",
        "primary",
        "quickCheckout"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * One `Boolean` adapter is shared by disabled, primary and quickCheckout.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "disabled")

    override fun toString(): String =
        StringBuilder(27).append("GeneratedJsonAdapter(").append("Email").append(')').toString()

    /**
     * Volatile so a constructor stored by one thread is seen by others; a race only costs a
     * repeated lookup.
     */
    @Volatile private var constructorRef: Constructor<Email>? = null

    override fun fromJson(reader: JsonReader): Email {
        // Placeholders: for any property whose mask bit stays set, the defaults constructor
        // ignores the value passed here and uses the property's default.
        var id: Long = 0
        var email: String? = null
        var disabled = false
        var primary = false
        var quickCheckout = false
        // Bit i stays set while the i-th property is missing and must take its default
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id fails through `unexpectedNull` instead of falling back to
                    // a default; the three `Boolean` branches do the same.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // email accepts null, and an explicit null still clears its bit, so it stays
                    // null rather than taking the default.
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    disabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    primary = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPrimary", "primary", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    quickCheckout = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quickCheckout", "quickCheckout", reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // -32 is -1 with the low five bits cleared, meaning every key was present. With only id
        // and email present, mask is -1 & ~1 & ~2 = -4, so the else branch runs and defaults
        // disabled, primary and quickCheckout.
        return if (mask == -32) {
            Email(
                id,
                email,
                disabled,
                primary,
                quickCheckout
            )
        } else {
            var constructorRef = constructorRef

            if (constructorRef == null) {
                // The parameter list is the five property types followed by the int mask and the
                // marker type; it must track `Email`'s property list.
                constructorRef = Email::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            constructorRef.newInstance(
                id,
                email,
                disabled,
                primary,
                quickCheckout,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Email?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            // Keys are written under the same names `options` reads, and `isPrimary` goes out as
            // primary, so output read back lands in the same fields.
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
    }
}
