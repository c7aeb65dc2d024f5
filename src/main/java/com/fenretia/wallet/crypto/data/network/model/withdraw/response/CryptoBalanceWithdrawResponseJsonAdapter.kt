/*
 * Converts a CryptoBalanceWithdrawResponse to and from a JSON object, handing each value to a
 * Moshi adapter obtained once when this adapter is built. fromJson gathers the fields into local
 * nullable variables. It then checks a bit mask to see whether maintenance was read. If it was,
 * the plain constructor runs; if not, a cached reflective constructor that takes a mask fills in
 * maintenance's default. toJson writes all six keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CryptoBalanceWithdrawResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoBalanceWithdrawResponse>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 5 in fromJson
     * must keep this order; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "ticker", "name", "balance", "precision", "maintenance")

    /**
     * One String adapter serves code, ticker and name; the last argument only names the property
     * in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "precision")

    private val maintenanceAdapter: JsonAdapter<CryptoBalanceWithdrawCurrencyMaintenanceResponse> =
        moshi.adapter(CryptoBalanceWithdrawCurrencyMaintenanceResponse::class.java, emptySet(),
        "maintenance")

    /**
     * Filled by the first fromJson call that needs defaults and reused afterwards; if two threads
     * race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CryptoBalanceWithdrawResponse>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawResponse {
        var code: String? = null
        var ticker: String? = null
        var name: String? = null
        var balance: BigDecimal? = null
        var precision: Int? = null
        var maintenance: CryptoBalanceWithdrawCurrencyMaintenanceResponse? = null
        // All bits start set; bit 5 (0x20) stands for maintenance, the sixth constructor
        // parameter, and while set it asks the mask constructor for that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key sent as JSON null throws here, while a key that is absent is only caught
                // after the loop; a repeated key keeps its last value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader)
                1 -> ticker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ticker", "ticker", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader)
                3 -> balance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "balance", "balance", reader)
                4 -> precision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "precision", "precision", reader)
                5 -> {
                    // An explicit JSON null is accepted and, because the bit is still cleared,
                    // stays null instead of being replaced by the default.
                    maintenance = maintenanceAdapter.fromJson(reader)
                    // Clear the bit of "maintenance" so its default value is not applied
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with maintenance present the mask is 0xffffffdf (-33) and the plain constructor
        // runs; without it the mask stays -1 and the else branch runs.
        if (mask == 0xffffffdf.toInt()) {
            return CryptoBalanceWithdrawResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                ticker = ticker ?: throw Util.missingProperty("ticker", "ticker", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                precision = precision ?: throw Util.missingProperty("precision", "precision", reader),
                maintenance = maintenance
            )
        } else {
            // A defaulted property was absent: the synthetic constructor applies its default
            val localConstructor: Constructor<CryptoBalanceWithdrawResponse> =
                this.constructorRef ?: CryptoBalanceWithdrawResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, BigDecimal::class.java,
                    Int::class.javaPrimitiveType, CryptoBalanceWithdrawCurrencyMaintenanceResponse::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the mask constructor's signature: the six values, then the mask,
            // then null for the marker parameter.
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader), ticker ?: throw Util.missingProperty("ticker", "ticker", reader),
                name ?: throw Util.missingProperty("name", "name", reader), balance ?: throw Util.missingProperty("balance", "balance", reader),
                precision ?: throw Util.missingProperty("precision", "precision", reader), maintenance, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CryptoBalanceWithdrawResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order, and maintenance's name is written even when its
        // value is null.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("ticker")
        stringAdapter.toJson(writer, value_.ticker)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("balance")
        bigDecimalAdapter.toJson(writer, value_.balance)
        writer.name("precision")
        intAdapter.toJson(writer, value_.precision)
        writer.name("maintenance")
        maintenanceAdapter.toJson(writer, value_.maintenance)
        writer.endObject()
    }
}
