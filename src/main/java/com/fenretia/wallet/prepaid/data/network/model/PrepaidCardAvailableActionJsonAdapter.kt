/*
 * Converts PrepaidCardAvailableAction to and from JSON with child adapters for CardAction, a list
 * of VerificationMethod, and a nullable map from PinFlow to String. fromJson uses a bit mask to
 * track which defaulted properties appeared: bit 0 for action and bit 2 for validations. If both
 * appeared, the data class constructor is called directly. Otherwise the Kotlin defaults
 * constructor is looked up by reflection, cached, and called with the mask so that absent
 * properties take their defaults. toJson writes all three keys in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.cards3.CardAction
import app.cards3.PinFlow
import app.cards3.VerificationMethod
import java.lang.reflect.Constructor

class PrepaidCardAvailableActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardAvailableAction>() {
    /**
     * selectName returns index 0 for action, 1 for requirements and 2 for validations, and the
     * when branches below rely on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("action", "requirements", "validations")

    private val prepaidCardActionAdapter: JsonAdapter<CardAction> =
        moshi.adapter(CardAction::class.java, emptySet(), "action")

    /**
     * Builds a parameterized List type so that Moshi supplies a list adapter decoding each element
     * as a VerificationMethod.
     */
    private val listOfPrepaidCardRequirementAdapter: JsonAdapter<List<VerificationMethod>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                VerificationMethod::class.java,
            ),
            emptySet(), "requirements",
        )

    private val nullableMapOfPrepaidCardValidationTypeStringAdapter:
        JsonAdapter<Map<PinFlow, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, PinFlow::class.java, String::class.java,
            ),
            emptySet(), "validations",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardAvailableAction)"

    @Volatile
    private var constructorRef: Constructor<PrepaidCardAvailableAction>? = null

    override fun fromJson(
        reader: JsonReader,
    ): PrepaidCardAvailableAction {
        var action: CardAction? = null
        var requirements: List<VerificationMethod>? = null
        var validations: Map<PinFlow, String>? = null
        // requirements has no default, so no bit is ever cleared for it, and its absence is
        // reported only after the loop.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // action has a default but is non-null, so an explicit JSON null is an error, not
                // a request for CardAction.UNKNOWN.
                0 -> {
                    action = prepaidCardActionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                    mask = mask and 1.inv()
                }

                1 -> requirements = listOfPrepaidCardRequirementAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requirements", "requirements", reader)

                2 -> {
                    validations = nullableMapOfPrepaidCardValidationTypeStringAdapter.fromJson(
                        reader,
                    )
                    // The bit is cleared even when the value was JSON null, so an explicit null is
                    // kept as given instead of using the default, which is also null.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // Both defaulted properties (bits 0 and 2) were present
        if (mask == -6) {
            // Clearing both bits gives -1 minus 1 and 4, which is -6. action is then known to be
            // non-null, so the direct constructor can be used.
            return PrepaidCardAvailableAction(
                action = action as CardAction,
                requirements = requirements
                    ?: throw Util.missingProperty("requirements", "requirements", reader),
                validations = validations,
            )
        } else {
            val localConstructor: Constructor<PrepaidCardAvailableAction> =
                this.constructorRef ?: PrepaidCardAvailableAction::class.java.getDeclaredConstructor(
                    CardAction::class.java, List::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // action is null here only when its bit is still set, and the constructor then uses
            // CardAction.UNKNOWN instead. For example, JSON with only requirements leaves the mask
            // at -1, so action becomes UNKNOWN and validations becomes null.
            return localConstructor.newInstance(
                action,
                requirements
                    ?: throw Util.missingProperty("requirements", "requirements", reader),
                validations, mask, null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepaidCardAvailableAction?,
    ) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        prepaidCardActionAdapter.toJson(writer, value_.action)
        writer.name("requirements")
        listOfPrepaidCardRequirementAdapter.toJson(writer, value_.requirements)
        writer.name("validations")
        nullableMapOfPrepaidCardValidationTypeStringAdapter.toJson(writer, value_.validations)
        writer.endObject()
    }
}
