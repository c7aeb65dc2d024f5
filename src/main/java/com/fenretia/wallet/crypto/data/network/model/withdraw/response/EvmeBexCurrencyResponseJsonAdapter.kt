/*
 * Reads and writes EvmeBexCurrencyResponse as a JSON object whose currency key maps to the
 * currencyCode property. While scanning keys, fromJson fills local variables and rejects null
 * currency or networks. It also records in a bit mask whether maintenance appeared. If it did, the
 * primary constructor runs; if not, a cached reflective constructor that takes a mask supplies
 * maintenance's default. toJson emits the three keys in the same fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EvmeBexCurrencyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexCurrencyResponse>() {
    /**
     * selectName returns the index in this list, and fromJson's branches 0 to 2 rely on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency", "networks", "maintenance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currencyCode")

    /**
     * The parameterized type keeps the element type, so each array item is read as a
     * NetworkResponse.
     */
    private val networksAdapter: JsonAdapter<List<NetworkResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkResponse::class.java),
            emptySet(), "networks")

    private val maintenanceAdapter: JsonAdapter<WithdrawMaintenanceResponse> =
        moshi.adapter(WithdrawMaintenanceResponse::class.java, emptySet(),
        "maintenance")

    /**
     * Looked up on the first parse that lacks maintenance, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<EvmeBexCurrencyResponse>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("EvmeBexCurrencyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EvmeBexCurrencyResponse {
        var currencyCode: String? = null
        var networks: List<NetworkResponse>? = null
        var maintenance: WithdrawMaintenanceResponse? = null
        // Bit 2 (0x4) belongs to maintenance, the third parameter, and stays set until that key is
        // seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name both the property currencyCode and the JSON key currency, since they
                // differ.
                0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currencyCode", "currency", reader)
                1 -> networks = networksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "networks", "networks", reader)
                2 -> {
                    maintenance = maintenanceAdapter.fromJson(reader)
                    // Clear the bit of "maintenance" so its default value is not applied
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with all three keys leaves the mask at 0xfffffffb (-5) and takes this
        // branch; without maintenance the mask stays -1.
        if (mask == 0xfffffffb.toInt()) {
            return EvmeBexCurrencyResponse(
                currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode",
                    "currency", reader), networks = networks ?: throw Util.missingProperty("networks",
                    "networks", reader), maintenance = maintenance)
        } else {
            // A defaulted property was absent: the synthetic constructor applies its default
            val localConstructor: Constructor<EvmeBexCurrencyResponse> =
                this.constructorRef ?: EvmeBexCurrencyResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java,
                    WithdrawMaintenanceResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Because bit 2 is set, the null passed for maintenance is swapped for its declared
            // default, which is also null; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                currencyCode ?: throw Util.missingProperty("currencyCode", "currency", reader), networks ?: throw Util.missingProperty("networks", "networks", reader),
                maintenance, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EvmeBexCurrencyResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the key currency, not the property name, so the output parses back through
        // fromJson.
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("networks")
        networksAdapter.toJson(writer, value_.networks)
        writer.name("maintenance")
        maintenanceAdapter.toJson(writer, value_.maintenance)
        writer.endObject()
    }
}
