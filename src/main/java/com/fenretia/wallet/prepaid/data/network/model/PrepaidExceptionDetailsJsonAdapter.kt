/*
 * Converts PrepaidExceptionDetails to and from a JSON object with two keys, passing each value to
 * a Moshi adapter built once in the constructor. While reading, a bit mask records which keys
 * arrived. If both arrived, the primary constructor is called; otherwise the synthetic defaults
 * constructor is called through reflection, so missing fields take their Kotlin defaults.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.cards3.ErrorRecovery
import app.cards3.ValidationError

public class PrepaidExceptionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidExceptionDetails>() {
    /**
     * The order of these names sets the indexes: selectName returns 0 for failureReasons and 1 for
     * buttonType, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failureReasons", "buttonType")

    private val listOfPrepaidFailureReasonAdapter:
            JsonAdapter<List<ValidationError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ValidationError::class.java), emptySet(),
            "failureReasons")

    private val prepaidErrorButtonTypeAdapter: JsonAdapter<ErrorRecovery> =
        moshi.adapter(ErrorRecovery::class.java, emptySet(), "buttonType")

    /**
     * Looked up lazily on the first use of the defaults path; Volatile lets other threads see it,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidExceptionDetails>? = null

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PrepaidExceptionDetails")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): PrepaidExceptionDetails {
        var failureReasons: List<ValidationError>? = null
        var buttonType: ErrorRecovery? = null
        // All bits start set. Bit 0 clears when failureReasons is read and bit 1 when buttonType
        // is read, so any bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // failureReasons
                    failureReasons =
                        listOfPrepaidFailureReasonAdapter.fromJson(reader)
                    // An explicit JSON null throws, whereas an absent key falls back to the
                    // default.
                    if (failureReasons == null) {
                        throw Util.unexpectedNull("failureReasons",
                            "failureReasons", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // buttonType
                    buttonType = prepaidErrorButtonTypeAdapter.fromJson(reader)
                    if (buttonType == null) {
                        throw Util.unexpectedNull("buttonType", "buttonType", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 0 and 1 cleared, meaning both keys were present; with only
        // failureReasons present, the mask is 0xfffffffe and the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrepaidExceptionDetails(
                failureReasons = failureReasons!!,
                buttonType = buttonType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            PrepaidExceptionDetails::class.java.getDeclaredConstructor(List::class.java,
                ErrorRecovery::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Absent fields are passed as null, and the mask tells the constructor which
            // parameters to replace with their defaults.
            return localConstructor.newInstance(
                failureReasons,
                buttonType,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PrepaidExceptionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Both keys are written every time, even when their values equal the defaults.
        writer.beginObject()
        writer.name("failureReasons")
        listOfPrepaidFailureReasonAdapter.toJson(writer, value_.failureReasons)
        writer.name("buttonType")
        prepaidErrorButtonTypeAdapter.toJson(writer, value_.buttonType)
        writer.endObject()
    }
}
