/*
 * Converts SenderAndRecipientsListData to and from JSON by hand, using one list adapter per
 * element type and a shared nullable Boolean adapter. fromJson requires both lists: an explicit
 * null fails as soon as it is read, and an absent key fails only after the whole object has been
 * consumed. The two flags may be null or absent, and then they stay null. toJson writes all four
 * keys in a fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SenderAndRecipientsListDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SenderAndRecipientsListData>() {
    /**
     * selectName returns each key's index here, 0 through 3, which the when branches in fromJson
     * rely on; any other key yields -1.
     */
    private val options = JsonReader.Options.of(
        "senderFields",
        "recipientsList",
        "shouldFetchRecipients",
        "isSendToBusinessAvailable"
    )

    private val listOfPaymentInstrumentFieldResponseAdapter =
        moshi.adapter<List<PaymentInstrumentFieldResponse>>(
            Types.newParameterizedType(
                List::class.java,
                PaymentInstrumentFieldResponse::class.java
            ), emptySet(), "senderFields"
        )

    private val listOfRecipientAdapter = moshi.adapter<List<Recipient>>(
        Types.newParameterizedType(
            List::class.java,
            Recipient::class.java
        ), emptySet(), "recipientsList"
    )

    /**
     * The boxed Boolean type lets a JSON null be read into the nullable flags; both flags share
     * this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "shouldFetchRecipients"
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SenderAndRecipientsListData").append(')')
    }

    /**
     * No property has a default, so the constructor is called directly with no mask. Example:
     * {"senderFields":[],"recipientsList":[]} yields two empty lists and both flags null.
     */
    override fun fromJson(reader: JsonReader): SenderAndRecipientsListData {
        var senderFields: List<PaymentInstrumentFieldResponse>? = null
        var recipientsList: List<Recipient>? = null
        var shouldFetchRecipients: Boolean? = null
        var isSendToBusinessAvailable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    senderFields = listOfPaymentInstrumentFieldResponseAdapter.fromJson(reader)
                    if (senderFields == null) {
                        throw Util.unexpectedNull("senderFields", "senderFields", reader)
                    }
                }

                1 -> {
                    recipientsList = listOfRecipientAdapter.fromJson(reader)
                    if (recipientsList == null) {
                        throw Util.unexpectedNull("recipientsList", "recipientsList", reader)
                    }
                }

                2 -> shouldFetchRecipients = nullableBooleanAdapter.fromJson(reader)
                3 -> isSendToBusinessAvailable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Throws missingProperty for a list whose key never appeared, checking senderFields before
        // recipientsList.
        return SenderAndRecipientsListData(
            senderFields = senderFields
                ?: throw Util.missingProperty("senderFields", "senderFields", reader),
            recipientsList = recipientsList
                ?: throw Util.missingProperty("recipientsList", "recipientsList", reader),
            shouldFetchRecipients = shouldFetchRecipients,
            isSendToBusinessAvailable = isSendToBusinessAvailable
        )
    }

    /**
     * Null input throws instead of writing a JSON null; callers needing that must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SenderAndRecipientsListData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("senderFields")
        listOfPaymentInstrumentFieldResponseAdapter.toJson(writer, value_.senderFields)

        writer.name("recipientsList")
        listOfRecipientAdapter.toJson(writer, value_.recipientsList)

        writer.name("shouldFetchRecipients")
        nullableBooleanAdapter.toJson(writer, value_.shouldFetchRecipients)

        writer.name("isSendToBusinessAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isSendToBusinessAvailable)

        writer.endObject()
    }
}
