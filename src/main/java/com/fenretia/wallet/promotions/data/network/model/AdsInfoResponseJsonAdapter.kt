/*
 * Converts AdsInfoResponse to and from a flat JSON object of 31 nullable fields, using Moshi's
 * streaming reader and writer. The options table gives each known key an index, and fromJson
 * matches those indexes to decide which local variable gets each value. Five shared adapters, one
 * per value type, read and write the values. fromJson builds the result only after the whole
 * object is read, so every field it does not meet stays null. toJson writes the keys in the same
 * order as the options table.
 */
package com.fenretia.wallet.promotions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AdsInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdsInfoResponse>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unknown key. The when
     * branches in fromJson depend on these positions: "balance" is at index 8, so branch 8 reads
     * it as a Double. Inserting or reordering a key here shifts every later index, so the branches
     * must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "countryId",
        "isMerchant",
        "isVip",
        "vipLevel",
        "isGaming",
        "hasSkrillCard",
        "payrollLevel",
        "registrationTime",
        "balance",
        "customerId",
        "currency",
        "lastLogin",
        "isContactable",
        "hasVerifiedEmail",
        "kycStatus",
        "isAffiliate",
        "isVipAgent",
        "ppmcStatus",
        "hasSendTransaction",
        "hasReceiveNewsletter",
        "receiveMarketingPushNotifications",
        "receiveMarketingEmails",
        "receiveMarketingSms",
        "marketingTargeted",
        "marketingThirdParty",
        "receiveMarketingSocial",
        "hasScheduledSendMoneyToMobileNumber",
        "countryState",
        "countryLocation",
        "loyaltyCampaignVariations",
        "ipCountryState",
    )

    /**
     * Every String field uses this one adapter, and so do isVipAgent and the other text keys; the
     * field name given is just the first field that needs this type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "countryId",
    )

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, so a JSON null gives a Kotlin null
     * rather than needing a primitive value; all the flag fields share it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMerchant",
    )

    /**
     * The Double and Long adapters each serve one field, balance and customerId.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "balance",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "customerId",
    )

    /**
     * A parameterized List<String> type, so each element of the JSON array is read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "loyaltyCampaignVariations",
    )

    override fun fromJson(reader: JsonReader): AdsInfoResponse {
        // All locals start as null, so a key that is missing from the input becomes a null field
        // and causes no error.
        var countryId: String? = null
        var isMerchant: Boolean? = null
        var isVip: Boolean? = null
        var vipLevel: String? = null
        var isGaming: Boolean? = null
        var hasSkrillCard: Boolean? = null
        var payrollLevel: String? = null
        var registrationTime: String? = null
        var balance: Double? = null
        var customerId: Long? = null
        var currency: String? = null
        var lastLogin: String? = null
        var isContactable: Boolean? = null
        var hasVerifiedEmail: Boolean? = null
        var kycStatus: String? = null
        var isAffiliate: Boolean? = null
        var isVipAgent: String? = null
        var ppmcStatus: String? = null
        var hasSendTransaction: Boolean? = null
        var hasReceiveNewsletter: Boolean? = null
        var receiveMarketingPushNotifications: Boolean? = null
        var receiveMarketingEmails: Boolean? = null
        var receiveMarketingSms: Boolean? = null
        var marketingTargeted: Boolean? = null
        var marketingThirdParty: Boolean? = null
        var receiveMarketingSocial: Boolean? = null
        var hasScheduledSendMoneyToMobileNumber: Boolean? = null
        var countryState: String? = null
        var countryLocation: String? = null
        var loyaltyCampaignVariations: List<String>? = null
        var ipCountryState: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its branch runs twice and the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> countryId = nullableStringAdapter.fromJson(reader)
                1 -> isMerchant = nullableBooleanAdapter.fromJson(reader)
                2 -> isVip = nullableBooleanAdapter.fromJson(reader)
                3 -> vipLevel = nullableStringAdapter.fromJson(reader)
                4 -> isGaming = nullableBooleanAdapter.fromJson(reader)
                5 -> hasSkrillCard = nullableBooleanAdapter.fromJson(reader)
                6 -> payrollLevel = nullableStringAdapter.fromJson(reader)
                7 -> registrationTime = nullableStringAdapter.fromJson(reader)
                8 -> balance = nullableDoubleAdapter.fromJson(reader)
                9 -> customerId = nullableLongAdapter.fromJson(reader)
                10 -> currency = nullableStringAdapter.fromJson(reader)
                11 -> lastLogin = nullableStringAdapter.fromJson(reader)
                12 -> isContactable = nullableBooleanAdapter.fromJson(reader)
                13 -> hasVerifiedEmail = nullableBooleanAdapter.fromJson(reader)
                14 -> kycStatus = nullableStringAdapter.fromJson(reader)
                15 -> isAffiliate = nullableBooleanAdapter.fromJson(reader)
                16 -> isVipAgent = nullableStringAdapter.fromJson(reader)
                17 -> ppmcStatus = nullableStringAdapter.fromJson(reader)
                18 -> hasSendTransaction = nullableBooleanAdapter.fromJson(reader)
                19 -> hasReceiveNewsletter = nullableBooleanAdapter.fromJson(reader)
                20 -> receiveMarketingPushNotifications = nullableBooleanAdapter.fromJson(reader)
                21 -> receiveMarketingEmails = nullableBooleanAdapter.fromJson(reader)
                22 -> receiveMarketingSms = nullableBooleanAdapter.fromJson(reader)
                23 -> marketingTargeted = nullableBooleanAdapter.fromJson(reader)
                24 -> marketingThirdParty = nullableBooleanAdapter.fromJson(reader)
                25 -> receiveMarketingSocial = nullableBooleanAdapter.fromJson(reader)
                26 -> hasScheduledSendMoneyToMobileNumber = nullableBooleanAdapter.fromJson(reader)
                27 -> countryState = nullableStringAdapter.fromJson(reader)
                28 -> countryLocation = nullableStringAdapter.fromJson(reader)
                29 -> loyaltyCampaignVariations = nullableListOfStringAdapter.fromJson(reader)
                30 -> ipCountryState = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 it does not consume the name, so the name is
                    // skipped first. skipValue then skips the whole value, even a nested object or
                    // array, and the loop stays in step with the input.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached once hasNext is false, which consumes the closing brace of the object.
        reader.endObject()
        // The arguments are passed by position, so their order must follow AdsInfoResponse's
        // constructor parameters, which match the options indexes 0 through 30.
        return AdsInfoResponse(
            countryId,
            isMerchant,
            isVip,
            vipLevel,
            isGaming,
            hasSkrillCard,
            payrollLevel,
            registrationTime,
            balance,
            customerId,
            currency,
            lastLogin,
            isContactable,
            hasVerifiedEmail,
            kycStatus,
            isAffiliate,
            isVipAgent,
            ppmcStatus,
            hasSendTransaction,
            hasReceiveNewsletter,
            receiveMarketingPushNotifications,
            receiveMarketingEmails,
            receiveMarketingSms,
            marketingTargeted,
            marketingThirdParty,
            receiveMarketingSocial,
            hasScheduledSendMoneyToMobileNumber,
            countryState,
            countryLocation,
            loyaltyCampaignVariations,
            ipCountryState,
        )
    }

    /**
     * A null top-level value is rejected here; null fields inside a value are handed to the field
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: AdsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. Whether null pairs appear in the
        // output depends on the writer's serializeNulls setting, because Moshi drops a name
        // followed by a null value when that setting is off.
        writer.beginObject()
        writer.name("countryId")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("isMerchant")
        // The JSON name isMerchant is also the property name; the other "is" and "has" keys below
        // match their property names in the same way.
        nullableBooleanAdapter.toJson(writer, value_.isMerchant)
        writer.name("isVip")
        nullableBooleanAdapter.toJson(writer, value_.isVip)
        writer.name("vipLevel")
        nullableStringAdapter.toJson(writer, value_.vipLevel)
        writer.name("isGaming")
        nullableBooleanAdapter.toJson(writer, value_.isGaming)
        writer.name("hasSkrillCard")
        nullableBooleanAdapter.toJson(writer, value_.hasSkrillCard)
        writer.name("payrollLevel")
        nullableStringAdapter.toJson(writer, value_.payrollLevel)
        writer.name("registrationTime")
        nullableStringAdapter.toJson(writer, value_.registrationTime)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("customerId")
        nullableLongAdapter.toJson(writer, value_.customerId)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("lastLogin")
        nullableStringAdapter.toJson(writer, value_.lastLogin)
        writer.name("isContactable")
        nullableBooleanAdapter.toJson(writer, value_.isContactable)
        writer.name("hasVerifiedEmail")
        nullableBooleanAdapter.toJson(writer, value_.hasVerifiedEmail)
        writer.name("kycStatus")
        nullableStringAdapter.toJson(writer, value_.kycStatus)
        writer.name("isAffiliate")
        nullableBooleanAdapter.toJson(writer, value_.isAffiliate)
        // isVipAgent goes through the string adapter, the same as on the read side.
        writer.name("isVipAgent")
        nullableStringAdapter.toJson(writer, value_.isVipAgent)
        writer.name("ppmcStatus")
        nullableStringAdapter.toJson(writer, value_.ppmcStatus)
        writer.name("hasSendTransaction")
        nullableBooleanAdapter.toJson(writer, value_.hasSendTransaction)
        writer.name("hasReceiveNewsletter")
        nullableBooleanAdapter.toJson(writer, value_.hasReceiveNewsletter)
        // The receiveMarketing and marketing keys are filled from properties whose names carry an
        // is prefix, so these JSON names differ from their Kotlin property names.
        writer.name("receiveMarketingPushNotifications")
        nullableBooleanAdapter.toJson(writer, value_.isReceiveMarketingPushNotifications)
        writer.name("receiveMarketingEmails")
        nullableBooleanAdapter.toJson(writer, value_.isReceiveMarketingEmails)
        writer.name("receiveMarketingSms")
        nullableBooleanAdapter.toJson(writer, value_.isReceiveMarketingSms)
        writer.name("marketingTargeted")
        nullableBooleanAdapter.toJson(writer, value_.isMarketingTargeted)
        writer.name("marketingThirdParty")
        nullableBooleanAdapter.toJson(writer, value_.isMarketingThirdParty)
        writer.name("receiveMarketingSocial")
        nullableBooleanAdapter.toJson(writer, value_.isReceiveMarketingSocial)
        writer.name("hasScheduledSendMoneyToMobileNumber")
        nullableBooleanAdapter.toJson(writer, value_.hasScheduledSendMoneyToMobileNumber)
        writer.name("countryState")
        nullableStringAdapter.toJson(writer, value_.countryState)
        writer.name("countryLocation")
        nullableStringAdapter.toJson(writer, value_.countryLocation)
        writer.name("loyaltyCampaignVariations")
        nullableListOfStringAdapter.toJson(writer, value_.loyaltyCampaignVariations)
        writer.name("ipCountryState")
        nullableStringAdapter.toJson(writer, value_.ipCountryState)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is exactly the final length: 21 characters for
        // "GeneratedJsonAdapter(", 15 for "AdsInfoResponse" and 1 for ')', so the builder never
        // has to grow.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("AdsInfoResponse")
            append(')')
        }
    }
}
