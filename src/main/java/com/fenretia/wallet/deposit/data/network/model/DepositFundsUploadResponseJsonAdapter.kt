/*
 * Converts DepositFundsUploadResponse to and from JSON with Moshi, using delegate adapters for
 * each property type that are built once when the adapter is created. Reading walks the object key
 * by key and matches each name against a fixed options table. It stores the value and clears that
 * property's bit in a mask, and it skips unknown keys. When every key has appeared, the primary
 * constructor is called; otherwise Kotlin's synthetic defaults constructor is looked up by
 * reflection, cached, and given the mask so that absent properties take their declared defaults.
 * Writing emits all eleven keys in the same order as the table.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DepositFundsUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositFundsUploadResponse>() {
    /**
     * selectName returns the position of a matched key in this list, so this order must stay
     * aligned with the when branches in fromJson and with the bit each branch clears; the key at
     * index 6 fills challengePayload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "status", "redirection", "referenceId",
        "optionType", "link", "paysafe3dsChallengePayload", "statusDetail", "localizedErrorMessage",
        "paymentInstructions", "suggestedActions")

    /**
     * Shared by all seven String properties, since they have the same type and no qualifier
     * annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id")

    private val nullableRedirectionResponseAdapter: JsonAdapter<RedirectionResponse?> =
        moshi.adapter(RedirectionResponse::class.java, emptySet(), "redirection")

    private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
        moshi.adapter(LinkResponse::class.java, emptySet(), "link")

    private val nullablePaymentInstructionsResponseAdapter:
            JsonAdapter<PaymentInstructionsResponse?> = moshi.adapter(
        PaymentInstructionsResponse::class.java, emptySet(), "paymentInstructions")

    /**
     * Built from a parameterized List type so that elements are decoded as
     * SuggestedActionDetailsResponse objects rather than as untyped values.
     */
    private val nullableListOfSuggestedActionDetailsResponseAdapter:
            JsonAdapter<List<SuggestedActionDetailsResponse>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, SuggestedActionDetailsResponse::class.java),
        emptySet(), "suggestedActions")

    @Volatile
    private var constructorRef: Constructor<DepositFundsUploadResponse>? = null

    /**
     * Keys may arrive in any order and may be missing; a repeated key overwrites the earlier value
     * and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): DepositFundsUploadResponse {
        var id: String? = null
        var status: String? = null
        var redirection: RedirectionResponse? = null
        var referenceId: String? = null
        var optionType: String? = null
        var link: LinkResponse? = null
        var fenretia3dsChallengePayload: String? = null
        var statusDetail: String? = null
        var localizedErrorMessage: String? = null
        var paymentInstructions: PaymentInstructionsResponse? = null
        var suggestedActions: List<SuggestedActionDetailsResponse>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Index -1 means the key is not in options, so both the name and its value are
                    // consumed and unknown fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its default.
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000001.inv()
                }
                1 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000002.inv()
                }
                2 -> {
                    redirection = this.nullableRedirectionResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000004.inv()
                }
                3 -> {
                    referenceId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000008.inv()
                }
                4 -> {
                    optionType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000010.inv()
                }
                5 -> {
                    link = this.nullableLinkResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000020.inv()
                }
                6 -> {
                    // The JSON key "fenretia3dsChallengePayload" fills the challengePayload
                    // property. Writing maps it back to the same key.
                    fenretia3dsChallengePayload = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000040.inv()
                }
                7 -> {
                    statusDetail = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000080.inv()
                }
                8 -> {
                    localizedErrorMessage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000100.inv()
                }
                9 -> {
                    paymentInstructions = this.nullablePaymentInstructionsResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000200.inv()
                }
                10 -> {
                    suggestedActions = this.nullableListOfSuggestedActionDetailsResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000400.inv()
                }
            }
        }

        // Fails if the object is not properly closed after the last key.
        reader.endObject()
        // All eleven properties present: call the primary constructor directly
        return if (mask == 0xfffff800.toInt()) {
            DepositFundsUploadResponse(
                id = id,
                status = status,
                redirection = redirection,
                referenceId = referenceId,
                optionType = optionType,
                link = link,
                challengePayload = fenretia3dsChallengePayload,
                statusDetail = statusDetail,
                localizedErrorMessage = localizedErrorMessage,
                paymentInstructions = paymentInstructions,
                suggestedActions = suggestedActions
            )
        } else {
            // For example, if only id and status arrived, bits 0 and 1 are cleared and mask is
            // 0xfffffffc. The synthetic constructor treats each set low bit as an absent parameter
            // and substitutes its default, while id and status keep the values read. The trailing
            // Int and marker parameter types are what identify that constructor.
            val localConstructor: Constructor<DepositFundsUploadResponse> =
                this.constructorRef ?: DepositFundsUploadResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, RedirectionResponse::class.java,
                    String::class.java, String::class.java, LinkResponse::class.java, String::class.java,
                    String::class.java, String::class.java, PaymentInstructionsResponse::class.java,
                    List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored so that getDeclaredConstructor normally runs once per adapter
                    // instance rather than on every partial object.
                    this.constructorRef = it
                }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker slot.
            localConstructor.newInstance(id, status, redirection, referenceId, optionType, link,
                fenretia3dsChallengePayload, statusDetail, localizedErrorMessage, paymentInstructions,
                suggestedActions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DepositFundsUploadResponse?) {
        // The signature allows null only to match JsonAdapter; callers that need to write null
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, whether null or not, in the same order as options.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("redirection")
        this.nullableRedirectionResponseAdapter.toJson(writer, value.redirection)
        writer.name("referenceId")
        this.nullableStringAdapter.toJson(writer, value.referenceId)
        writer.name("optionType")
        this.nullableStringAdapter.toJson(writer, value.optionType)
        writer.name("link")
        this.nullableLinkResponseAdapter.toJson(writer, value.link)
        // Uses the same key as options index 6, so reading this output back restores
        // challengePayload.
        writer.name("paysafe3dsChallengePayload")
        this.nullableStringAdapter.toJson(writer, value.challengePayload)
        writer.name("statusDetail")
        this.nullableStringAdapter.toJson(writer, value.statusDetail)
        writer.name("localizedErrorMessage")
        this.nullableStringAdapter.toJson(writer, value.localizedErrorMessage)
        writer.name("paymentInstructions")
        this.nullablePaymentInstructionsResponseAdapter.toJson(writer, value.paymentInstructions)
        writer.name("suggestedActions")
        this.nullableListOfSuggestedActionDetailsResponseAdapter.toJson(writer, value.suggestedActions)
        writer.endObject()
    }

    /**
     * 48 is only the builder's initial capacity; the result is a fixed label naming the adapted
     * type.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DepositFundsUploadResponse").append(')')
    }
}
