/*
 * Converts JSON objects to and from AdsInfoResponse with Moshi, covering thirty optional
 * properties. fromJson matches each key against the options table and decodes its value with one
 * of five shared nullable adapters, which are created once from the Moshi instance. It builds the
 * response only after the object closes. toJson writes the same thirty keys in table order from
 * the response's properties. The key spellings must stay the same in both directions, and the when
 * branches in fromJson must follow the options order exactly.
 */
package com.fenretia.wallet.shared.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated json adapter using codegen.
 */
public class AdsInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsInfoResponse>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers 0 to 29 in fromJson
     * depend on this order. Inserting or moving a key without renumbering those branches would
     * store values in the wrong local. Keys match only by exact spelling.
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
        "loyaltyCampaignVariations"
    )

    /**
     * This one String? adapter serves all eleven string properties, not only countryId; the last
     * argument only names the property in Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryId")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null; this adapter is
     * shared by all sixteen boolean keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMerchant")

    /**
     * balance is boxed the same way, so it may be null; a JSON number such as 12.5 decodes as a
     * Double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "customerId")

    /**
     * Types.newParameterizedType builds the List<String> type so Moshi resolves a list adapter
     * with String elements; the list itself may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "loyaltyCampaignVariations")

    /**
     * Every local starts null, so a key missing from the input leaves its property null and no key
     * is required. A key that appears twice keeps its later value. For {"isVip": true, "balance":
     * 12.5, "extra": 1} the result has isVip true and balance 12.5, every other property is null,
     * and "extra" is skipped.
     */
    public override fun fromJson(reader: JsonReader): AdsInfoResponse {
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
        reader.beginObject()
        while (reader.hasNext()) {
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The constructor runs only after the closing brace is consumed. Six keys go to
        // is-prefixed parameters; for example, "receiveMarketingSms" is passed as
        // isReceiveMarketingSms.
        reader.endObject()
        // The JSON keys are the constructor names; for example, "isMerchant" maps to isMerchant
        // and "hasSkrillCard" maps to hasSkrillCard. Renaming either side needs both fromJson and
        // toJson updated.
        return AdsInfoResponse(
            countryId = countryId,
            isMerchant = isMerchant,
            isVip = isVip,
            vipLevel = vipLevel,
            isGaming = isGaming,
            hasSkrillCard = hasSkrillCard,
            payrollLevel = payrollLevel,
            registrationTime = registrationTime,
            balance = balance,
            customerId = customerId,
            currency = currency,
            lastLogin = lastLogin,
            isContactable = isContactable,
            hasVerifiedEmail = hasVerifiedEmail,
            kycStatus = kycStatus,
            isAffiliate = isAffiliate,
            isVipAgent = isVipAgent,
            ppmcStatus = ppmcStatus,
            hasSendTransaction = hasSendTransaction,
            hasReceiveNewsletter = hasReceiveNewsletter,
            isReceiveMarketingPushNotifications = receiveMarketingPushNotifications,
            isReceiveMarketingEmails = receiveMarketingEmails,
            isReceiveMarketingSms = receiveMarketingSms,
            isMarketingTargeted = marketingTargeted,
            isMarketingThirdParty = marketingThirdParty,
            isReceiveMarketingSocial = receiveMarketingSocial,
            hasScheduledSendMoneyToMobileNumber = hasScheduledSendMoneyToMobileNumber,
            countryState = countryState,
            countryLocation = countryLocation,
            loyaltyCampaignVariations = loyaltyCampaignVariations,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: AdsInfoResponse?) {
        // This adapter has no JSON form for a null response; a nullSafe() wrapper writes null
        // before this method would be reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All thirty names are written in options order even when the property is null; whether a
        // null entry appears in the output depends on the writer's serializeNulls setting.
        writer.name("countryId")
        nullableStringAdapter.toJson(writer, value.countryId)
        writer.name("isMerchant")
        nullableBooleanAdapter.toJson(writer, value.isMerchant)
        writer.name("isVip")
        nullableBooleanAdapter.toJson(writer, value.isVip)
        writer.name("vipLevel")
        nullableStringAdapter.toJson(writer, value.vipLevel)
        writer.name("isGaming")
        nullableBooleanAdapter.toJson(writer, value.isGaming)
        writer.name("hasSkrillCard")
        nullableBooleanAdapter.toJson(writer, value.hasSkrillCard)
        writer.name("payrollLevel")
        nullableStringAdapter.toJson(writer, value.payrollLevel)
        writer.name("registrationTime")
        nullableStringAdapter.toJson(writer, value.registrationTime)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value.balance)
        writer.name("customerId")
        nullableLongAdapter.toJson(writer, value.customerId)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("lastLogin")
        nullableStringAdapter.toJson(writer, value.lastLogin)
        writer.name("isContactable")
        nullableBooleanAdapter.toJson(writer, value.isContactable)
        writer.name("hasVerifiedEmail")
        nullableBooleanAdapter.toJson(writer, value.hasVerifiedEmail)
        writer.name("kycStatus")
        nullableStringAdapter.toJson(writer, value.kycStatus)
        writer.name("isAffiliate")
        nullableBooleanAdapter.toJson(writer, value.isAffiliate)
        writer.name("isVipAgent")
        nullableStringAdapter.toJson(writer, value.isVipAgent)
        writer.name("ppmcStatus")
        nullableStringAdapter.toJson(writer, value.ppmcStatus)
        writer.name("hasSendTransaction")
        nullableBooleanAdapter.toJson(writer, value.hasSendTransaction)
        writer.name("hasReceiveNewsletter")
        nullableBooleanAdapter.toJson(writer, value.hasReceiveNewsletter)
        // From here, six is-prefixed properties are written under the unprefixed keys that
        // fromJson reads, so toJson output decodes back to the same values.
        writer.name("receiveMarketingPushNotifications")
        nullableBooleanAdapter.toJson(writer, value.isReceiveMarketingPushNotifications)
        writer.name("receiveMarketingEmails")
        nullableBooleanAdapter.toJson(writer, value.isReceiveMarketingEmails)
        writer.name("receiveMarketingSms")
        nullableBooleanAdapter.toJson(writer, value.isReceiveMarketingSms)
        writer.name("marketingTargeted")
        nullableBooleanAdapter.toJson(writer, value.isMarketingTargeted)
        writer.name("marketingThirdParty")
        nullableBooleanAdapter.toJson(writer, value.isMarketingThirdParty)
        writer.name("receiveMarketingSocial")
        nullableBooleanAdapter.toJson(writer, value.isReceiveMarketingSocial)
        writer.name("hasScheduledSendMoneyToMobileNumber")
        nullableBooleanAdapter.toJson(writer, value.hasScheduledSendMoneyToMobileNumber)
        writer.name("countryState")
        nullableStringAdapter.toJson(writer, value.countryState)
        writer.name("countryLocation")
        nullableStringAdapter.toJson(writer, value.countryLocation)
        writer.name("loyaltyCampaignVariations")
        nullableListOfStringAdapter.toJson(writer, value.loyaltyCampaignVariations)
        writer.endObject()
    }

    /**
     * 37 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "AdsInfoResponse" and 1 for ")".
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AdsInfoResponse").append(')')
    }
}
