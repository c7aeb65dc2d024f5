/*
 * Converts one JSON object with the keys details, includeEmailNotificationLabel and disclaimers to
 * and from PaymentInstructionDetailsResponse, passing each value to a child adapter taken from
 * Moshi at construction. Reading clears a mask bit for each of the two optional keys it meets.
 * When both were seen, the primary constructor is called. Otherwise the Kotlin defaults
 * constructor is found by reflection once, cached, and given the mask so that omitted properties
 * take their defaults. Writing always emits all three keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

internal class PaymentInstructionDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInstructionDetailsResponse>() {

    /**
     * The position of each key here fixes the index that selectName returns in fromJson: 0 for
     * details, 1 for includeEmailNotificationLabel and 2 for disclaimers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details",
    "includeEmailNotificationLabel", "disclaimers")

    private val listOfInstructionDetailsResponseAdapter:
            JsonAdapter<List<InstructionDetailsResponse<*>>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        InstructionDetailsResponse::class.java), emptySet(), "details")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "includeEmailNotificationLabel")

    private val nullableListOfDisclaimerResponseAdapter: JsonAdapter<List<DisclaimerResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DisclaimerResponse::class.java),
        emptySet(), "disclaimers")

    @Volatile
    private var constructorRef: Constructor<PaymentInstructionDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): PaymentInstructionDetailsResponse {
        var details: List<InstructionDetailsResponse<*>>? = null
        var includeEmailNotificationLabel: Boolean? = null
        var disclaimers: List<DisclaimerResponse>? = null
        // All bits start set. Bit 1 (value 2) and bit 2 (value 4) are cleared when their keys
        // appear, and any bit left set tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for details throws here at once, while an absent key is only
                    // detected after the object ends.
                    details = listOfInstructionDetailsResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("details", "details", reader)
                    continue
                }
                1 -> {
                    includeEmailNotificationLabel = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    disclaimers = nullableListOfDisclaimerResponseAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        if (mask == -7) {
            @Suppress("UNCHECKED_CAST")
            return PaymentInstructionDetailsResponse(
                details = details ?: throw Util.missingProperty("details", "details",
                    reader),
                includeEmailNotificationLabel = includeEmailNotificationLabel,
                disclaimers = disclaimers
            )
        } else {
            // Example: with disclaimers absent, the mask is -1 and not 2 = -3, so bit 2 stays set
            // and the constructor substitutes the default for disclaimers.
            val localConstructor: Constructor<PaymentInstructionDetailsResponse>? =
                constructorRef
            val widened: Constructor<PaymentInstructionDetailsResponse>
            if (localConstructor == null) {
                // The signature is the three properties plus the int mask and marker type that the
                // Kotlin defaults constructor takes. The marker argument is passed as null.
                widened = PaymentInstructionDetailsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = widened
            } else {
                widened = localConstructor
            }
            return widened.newInstance(details ?:
            throw Util.missingProperty("details", "details", reader),
                includeEmailNotificationLabel, disclaimers, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInstructionDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        listOfInstructionDetailsResponseAdapter.toJson(writer, value_.details)
        writer.name("includeEmailNotificationLabel")
        nullableBooleanAdapter.toJson(writer, value_.includeEmailNotificationLabel)
        writer.name("disclaimers")
        nullableListOfDisclaimerResponseAdapter.toJson(writer, value_.disclaimers)
        writer.endObject()
    }

    /**
     * A capacity of 55 is the exact length of the label: 21 + 33 + 1 characters.
     */
    override fun toString(): kotlin.String =
            buildString(55) {
            append("GeneratedJsonAdapter(").append("PaymentInstructionDetailsResponse")
            append(')') } }
