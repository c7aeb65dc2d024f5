/*
 * Converts SendMoneyResponse to and from JSON. fromJson walks the object's keys and matches each
 * one against options by index. It decodes each value with a per-type adapter and records in a
 * bitmask which properties appeared. If any property is missing, it builds the object through a
 * reflective constructor that applies the Kotlin defaults, and it caches that constructor in
 * constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import consent.type.RecipientStatus
import consent.type.TransactionStatus
import java.lang.reflect.Constructor

class SendMoneyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendMoneyResponse>() {
    /**
     * selectName returns a position in this list, so fromJson's branch numbers and mask bits
     * depend on this exact order. The second key differs from its Kotlin property name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id",
            "paysafe3dsChallengePayload",
            "scaDetails",
            "status",
            "receiveMoneyUrl",
            "statusReason",
            "isCrypto",
            "consentWarningMessage")

    /**
     * id and status use non-null adapters, so fromJson rejects an explicit JSON null for either of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
            "id")

    /**
     * Shared by the challenge payload and receiveMoneyUrl, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            setOf(), "paysafe3dsChallengePayload")

    private val nullableScaDetailsAdapter: JsonAdapter<ScaDetails?> =
            moshi.adapter<ScaDetails?>(ScaDetails::class.java, setOf(), "scaDetails")

    private val sendMoneyStatusAdapter: JsonAdapter<TransactionStatus> =
        moshi.adapter<TransactionStatus>(TransactionStatus::class.java, setOf(), "status")

    private val nullableStatusReasonAdapter: JsonAdapter<RecipientStatus?> =
            moshi.adapter<RecipientStatus?>(RecipientStatus::class.java, setOf(), "statusReason")

    /**
     * javaObjectType asks for the boxed Boolean so that null can be represented.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "isCrypto")

    private val nullableConsentWarningMessageAdapter: JsonAdapter<ConsentWarningMessage?> =
            moshi.adapter<ConsentWarningMessage?>(ConsentWarningMessage::class.java, setOf(), "consentWarningMessage")

    @Volatile
    private var constructorRef: Constructor<SendMoneyResponse>? = null

    override fun fromJson(reader: JsonReader): SendMoneyResponse {
        // Starts with all bits set. Each key that is read clears its own bit, from bit 0 for id to
        // bit 7 for consentWarningMessage. Any bit still set marks a parameter that should take
        // its declared default.
        var mask0 = -1
        var id: String? = null
        var fenretia3dsChallengePayload: String? = null
        var scaDetails: ScaDetails? = null
        var status: TransactionStatus? = null
        var receiveMoneyUrl: String? = null
        var statusReason: RecipientStatus? = null
        var isCrypto: Boolean? = null
        var consentWarningMessage: ConsentWarningMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Only an explicit null throws here. If the id key is absent, the default
                    // empty string applies instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    fenretia3dsChallengePayload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    scaDetails = nullableScaDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = sendMoneyStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    receiveMoneyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    statusReason = nullableStatusReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isCrypto = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    consentWarningMessage = nullableConsentWarningMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight bits cleared means every property was read, so no defaults are needed
        if (mask0 == 0xFFFFFF00.toInt()) {
            // The casts hold because id and status were null-checked when they were read.
            return SendMoneyResponse(id as String,
                fenretia3dsChallengePayload,
                scaDetails,
                status as TransactionStatus,
                receiveMoneyUrl,
                statusReason,
                isCrypto,
                consentWarningMessage)
        } else {
            // For example, if only status is absent, bit 3 stays set: mask0 is 0xFFFFFF08. The
            // Kotlin default constructor, which takes the mask plus a marker, then substitutes
            // TransactionStatus.UNKNOWN for the null passed in that slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor:
                Constructor<SendMoneyResponse> =
            this.constructorRef ?:
            SendMoneyResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            ScaDetails::class.java,
                TransactionStatus::class.java,
                            String::class.java,
                            RecipientStatus::class.java,
                            Boolean::class.javaObjectType,
                            ConsentWarningMessage::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // The final null fills the marker parameter that the Kotlin defaults constructor
            // requires.
            return localConstructor.newInstance(id,
                fenretia3dsChallengePayload,
                scaDetails,
                status,
                receiveMoneyUrl,
                statusReason,
                isCrypto,
                consentWarningMessage,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SendMoneyResponse?) {
        if (value == null) {
            // Null input is refused, so callers that need nullable values must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written each time. Null properties go through their nullable adapters
        // instead of being skipped here.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("paysafe3dsChallengePayload")
        nullableStringAdapter.toJson(writer, value.fenretia3dsChallengePayload)
        writer.name("scaDetails")
        nullableScaDetailsAdapter.toJson(writer, value.scaDetails)
        writer.name("status")
        sendMoneyStatusAdapter.toJson(writer, value.status)
        writer.name("receiveMoneyUrl")
        nullableStringAdapter.toJson(writer, value.receiveMoneyUrl)
        writer.name("statusReason")
        nullableStatusReasonAdapter.toJson(writer, value.statusReason)
        writer.name("isCrypto")
        nullableBooleanAdapter.toJson(writer, value.isCrypto)
        writer.name("consentWarningMessage")
        nullableConsentWarningMessageAdapter.toJson(writer, value.consentWarningMessage)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the combined length of the three appended pieces: 21, 17 and 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("SendMoneyResponse")
        append(')')
    }
}
