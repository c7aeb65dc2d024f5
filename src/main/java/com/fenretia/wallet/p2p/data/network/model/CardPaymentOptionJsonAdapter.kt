/*
 * Reads and writes CardPaymentOption as a JSON object through Moshi, and hands each property to an
 * adapter fetched once from the Moshi instance. fromJson records in a bitmask which keys appeared.
 * When all three keys are present, it calls the primary constructor. Otherwise it looks up the
 * synthetic default-arguments constructor by reflection and caches it for later calls. toJson
 * always writes all three keys in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CardPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CardPaymentOption>() {

    @Volatile
    private var constructorRef: Constructor<CardPaymentOption>? = null

    /**
     * The order of names here fixes the indices that selectName returns, so reordering it breaks
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentInstrument", "requiredActions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    private val cardPaymentInstrumentAdapter: JsonAdapter<CardPaymentInstrument> = moshi.adapter(CardPaymentInstrument::class.java, emptySet<Annotation>(), "paymentInstrument")

    private val listOfRequiredActionAdapter: JsonAdapter<List<RequiredAction>> = moshi.adapter(Types.newParameterizedType(List::class.java, RequiredAction::class.java), emptySet<Annotation>(), "requiredActions")

    override fun fromJson(reader: JsonReader): CardPaymentOption {
        var id: String? = null
        var paymentInstrument: CardPaymentInstrument? = null
        var requiredActions: List<RequiredAction>? = null
        // A set bit marks a property not read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 marks id as read. After all three keys, -1 with bits 0 to 2
                    // cleared becomes -8.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    paymentInstrument = cardPaymentInstrumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentInstrument", "paymentInstrument", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    requiredActions = listOfRequiredActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredActions", "requiredActions", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields in the payload
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 means bits 0, 1 and 2 are all cleared, so every property was read and the casts below
        // cannot fail.
        if (mask0 == -8) {
            return CardPaymentOption(
                id = id as String,
                paymentInstrument = paymentInstrument as CardPaymentInstrument,
                requiredActions = requiredActions as List<RequiredAction>
            )
        }
        // Some properties are missing: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<CardPaymentOption> = this.constructorRef
            ?: CardPaymentOption::class.java.getDeclaredConstructor(
                String::class.java,
                CardPaymentInstrument::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 tells the synthetic constructor which arguments to replace with defaults. For
        // example, reading only id gives -2, so paymentInstrument and requiredActions take their
        // defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(id, paymentInstrument, requiredActions, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CardPaymentOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("paymentInstrument")
        cardPaymentInstrumentAdapter.toJson(writer, value_.paymentInstrument)
        writer.name("requiredActions")
        listOfRequiredActionAdapter.toJson(writer, value_.requiredActions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardPaymentOption)"
}
