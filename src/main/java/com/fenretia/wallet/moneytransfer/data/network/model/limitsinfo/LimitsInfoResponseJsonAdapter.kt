/*
 * Converts LimitsInfoResponse to and from a JSON object with the keys currency, selected,
 * perTransaction, daily, weekly, monthly and ACH, and hands each value to an adapter taken from
 * the Moshi instance passed in. Reading walks the object once, keeps each recognised value in a
 * local and skips unknown keys, then throws if any of the six required values is absent. A bit
 * mask records whether ACH was read. If it was, the plain constructor is called; if not, a
 * reflective constructor that takes the mask is looked up once, cached in a volatile field, and
 * lets the class fill in ach itself. Writing emits all seven keys in a fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import app.schedule.Frequency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LimitsInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LimitsInfoResponse>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 6 must keep the
     * same order; the key "ACH" is matched exactly, in upper case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency",
            "selected", "perTransaction", "daily", "weekly", "monthly", "ACH")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    private val selectedLimitTypeAdapter: JsonAdapter<Frequency> =
            moshi.adapter(Frequency::class.java, emptySet(), "selected")

    /**
     * All four LimitInfo fields share this one adapter; the trailing name only labels it in error
     * messages.
     */
    private val limitInfoAdapter: JsonAdapter<LimitInfo> =
            moshi.adapter(LimitInfo::class.java, emptySet(), "perTransaction")

    /**
     * ach is the only field read without a null check, so a JSON null for ACH leaves it null
     * instead of failing.
     */
    private val nullableProviderLimitAdapter: JsonAdapter<ProviderLimit?> =
            moshi.adapter(ProviderLimit::class.java, emptySet(), "ach")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; if two threads race,
     * each looks up an equivalent constructor and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<LimitsInfoResponse>? = null

    override fun fromJson(reader: JsonReader): LimitsInfoResponse {
        // A cleared bit marks a parameter that was read; set bits let the synthetic constructor apply defaults.
        var mask = -1
        // Each local stays null until its key is read, and that null is how a missing key is
        // detected after the loop.
        var currency: String? = null
        var selected: Frequency? = null
        var perTransaction: LimitInfo? = null
        var daily: LimitInfo? = null
        var weekly: LimitInfo? = null
        var monthly: LimitInfo? = null
        var ach: ProviderLimit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // left at the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currency = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, with a different
                    // error from the missing-key one thrown after the loop.
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    selected = selectedLimitTypeAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                }
                2 -> {
                    perTransaction = limitInfoAdapter.fromJson(reader)
                    if (perTransaction == null) {
                        throw Util.unexpectedNull("perTransaction", "perTransaction", reader)
                    }
                }
                3 -> {
                    daily = limitInfoAdapter.fromJson(reader)
                    if (daily == null) {
                        throw Util.unexpectedNull("daily", "daily", reader)
                    }
                }
                4 -> {
                    weekly = limitInfoAdapter.fromJson(reader)
                    if (weekly == null) {
                        throw Util.unexpectedNull("weekly", "weekly", reader)
                    }
                }
                5 -> {
                    monthly = limitInfoAdapter.fromJson(reader)
                    if (monthly == null) {
                        throw Util.unexpectedNull("monthly", "monthly", reader)
                    }
                }
                6 -> {
                    ach = nullableProviderLimitAdapter.fromJson(reader)
                    // Clearing bit 6 marks the seventh parameter as supplied, even when the value
                    // read was null; for example, -1 and not 0x40 gives 0xFFFFFFBF, which equals
                    // 0x40.inv().
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // The mask takes only two values here: 0x40.inv() when ACH was present, so all seven
        // arguments are known, or -1 when it was absent. The required-field checks appear in both
        // branches because either path can still be missing a required key.
        return if (mask == 0x40.inv()) {
            if (currency == null) {
                throw Util.missingProperty("currency", "currency", reader)
            } else {
                if (selected == null) {
                    throw Util.missingProperty("selected", "selected", reader)
                } else {
                    if (perTransaction == null) {
                        throw Util.missingProperty("perTransaction", "perTransaction", reader)
                    } else {
                        if (daily == null) {
                            throw Util.missingProperty("daily", "daily", reader)
                        } else {
                            if (weekly == null) {
                                throw Util.missingProperty("weekly", "weekly", reader)
                            } else {
                                if (monthly == null) {
                                    throw Util.missingProperty("monthly", "monthly", reader)
                                } else {
                                    LimitsInfoResponse(currency, selected, perTransaction, daily,
                                        weekly, monthly, ach)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The lookup signature is the seven field types, an Int mask and the marker type; if
            // the class's parameters change, this list must change with them or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<LimitsInfoResponse> = this.constructorRef ?:
                    LimitsInfoResponse::class.java.getDeclaredConstructor(
                String::class.java, Frequency::class.java, LimitInfo::class.java,
                LimitInfo::class.java, LimitInfo::class.java, LimitInfo::class.java,
                ProviderLimit::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            if (currency == null) {
                throw Util.missingProperty("currency", "currency", reader)
            } else {
                if (selected == null) {
                    throw Util.missingProperty("selected", "selected", reader)
                } else {
                    if (perTransaction == null) {
                        throw Util.missingProperty("perTransaction", "perTransaction", reader)
                    } else {
                        if (daily == null) {
                            throw Util.missingProperty("daily", "daily", reader)
                        } else {
                            if (weekly == null) {
                                throw Util.missingProperty("weekly", "weekly", reader)
                            } else {
                                if (monthly == null) {
                                    throw Util.missingProperty("monthly", "monthly", reader)
                                } else {
                                    // Here the mask is still -1, so bit 6 being set tells the
                                    // constructor to use the declared default for ach in place of
                                    // the null passed; the final null fills the marker parameter.
                                    localConstructor.newInstance(
                                        currency,
                                        selected,
                                        perTransaction,
                                        daily,
                                        weekly,
                                        monthly,
                                        ach,
                                        mask,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every field is written, ach included; a null LimitsInfoResponse is rejected rather than
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LimitsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("selected")
        selectedLimitTypeAdapter.toJson(writer, value_.selected)
        writer.name("perTransaction")
        limitInfoAdapter.toJson(writer, value_.perTransaction)
        writer.name("daily")
        limitInfoAdapter.toJson(writer, value_.daily)
        writer.name("weekly")
        limitInfoAdapter.toJson(writer, value_.weekly)
        writer.name("monthly")
        limitInfoAdapter.toJson(writer, value_.monthly)
        // The key is written as "ACH" so that it matches the reading option and fromJson can read
        // the output back.
        writer.name("ACH")
        nullableProviderLimitAdapter.toJson(writer, value_.ach)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LimitsInfoResponse)"
    }
}
