/*
 * Converts ExternalLinksResponse to and from a JSON object of fourteen string links using Moshi.
 * fromJson reads keys in any order through the options table, tracks which ones arrived in a bit
 * mask, and then either calls the plain constructor or a reflective constructor that fills in
 * defaults for absent keys. toJson writes every field back under the same JSON names in a fixed
 * order. The only shared mutable state is the cached reflective constructor, which is looked up
 * once and reused.
 */
package com.solvibex.skrillpayments.v2.data.model.transactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ExternalLinksResponse].
 */
class ExternalLinksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalLinksResponse>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, and it also
     * fixes which mask bit that field owns. Several JSON names differ from the property names, for
     * example cryptoTermsAndConditionsUrl maps to cryptoUrl, so reordering or renaming an entry
     * must be matched in both fromJson and toJson.
     */
    private val options = JsonReader.Options.of(
        "cryptoTermsAndConditionsUrl",
        "cryptoRiskStatementUrl",
        "dayTradeUrl",
        "termsAndConditionsUrl",
        "privacyPolicyUrl",
        "rafTermsAndConditionsUrl",
        "promoTermsAndConditionsUrl",
        "privacyNoticeUrl",
        "personalDataRequests",
        "cookieNotice",
        "loyaltyTermsAndConditionsUrl",
        "feesUrl",
        "comprehensivePrivacyNoticeUrl",
        "endUserLicenseAgreementUrl",
    )
    /**
     * One String adapter with no qualifier annotations serves all fourteen fields in both
     * directions, even though it is built under the single label cryptoUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cryptoUrl",
    )

    /**
     * Volatile so a constructor found on one thread is visible to others; if two threads race,
     * both do the reflective lookup and the results are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<ExternalLinksResponse>? = null

    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): ExternalLinksResponse {
        reader.beginObject()
        var cryptoUrl: String? = null
        // Starts with every bit set, meaning every field is treated as absent until read.
        var mask0 = -1
        var cryptoRiskUrl: String? = null
        var dayTradeUrl: String? = null
        var termsAndConditionsUrl: String? = null
        var privacyPolicyUrl: String? = null
        var rafTermsAndConditionsUrl: String? = null
        var promoTermsAndConditionsUrl: String? = null
        var privacyNoticeUrl: String? = null
        var personalDataRequestsUrl: String? = null
        var cookieNoticeUrl: String? = null
        var loyaltyTermsAndConditionsUrl: String? = null
        var feesUrl: String? = null
        var comprehensivePrivacyNoticeUrl: String? = null
        var endUserLicenseAgreementUrl: String? = null

        // Each read property clears its bit in mask0
        while (reader.hasNext()) {
            // Returns the index of the current key in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed so the reader stays on the next key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit below, so the property gets null
                    // rather than its default. A repeated key simply overwrites the earlier value.
                    cryptoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cryptoRiskUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    dayTradeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    termsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    rafTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    promoTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    privacyNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    personalDataRequestsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    cookieNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    loyaltyTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    feesUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    comprehensivePrivacyNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    endUserLicenseAgreementUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        // Fails if the input is not a complete object.
        reader.endObject()
        // All fourteen properties were present
        if (mask0 == -16384) {
            // With every value supplied, the ordinary constructor is called and no reflection is
            // needed.
            return ExternalLinksResponse(
                cryptoUrl = cryptoUrl,
                cryptoRiskUrl = cryptoRiskUrl,
                dayTradeUrl = dayTradeUrl,
                termsAndConditionsUrl = termsAndConditionsUrl,
                privacyPolicyUrl = privacyPolicyUrl,
                rafTermsAndConditionsUrl = rafTermsAndConditionsUrl,
                promoTermsAndConditionsUrl = promoTermsAndConditionsUrl,
                privacyNoticeUrl = privacyNoticeUrl,
                personalDataRequestsUrl = personalDataRequestsUrl,
                cookieNoticeUrl = cookieNoticeUrl,
                loyaltyTermsAndConditionsUrl = loyaltyTermsAndConditionsUrl,
                feesUrl = feesUrl,
                comprehensivePrivacyNoticeUrl = comprehensivePrivacyNoticeUrl,
                endUserLicenseAgreementUrl = endUserLicenseAgreementUrl,
            )
        }
        // Missing properties take their default values through the synthetic constructor
        val localConstructor = constructorRef ?: ExternalLinksResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace, since each set bit
        // marks a parameter that was never read. The trailing null fills the marker parameter,
        // which only distinguishes this constructor's signature.
        return localConstructor.newInstance(
            cryptoUrl,
            cryptoRiskUrl,
            dayTradeUrl,
            termsAndConditionsUrl,
            privacyPolicyUrl,
            rafTermsAndConditionsUrl,
            promoTermsAndConditionsUrl,
            privacyNoticeUrl,
            personalDataRequestsUrl,
            cookieNoticeUrl,
            loyaltyTermsAndConditionsUrl,
            feesUrl,
            comprehensivePrivacyNoticeUrl,
            endUserLicenseAgreementUrl,
            mask0,
            null,
        )
    }

    /**
     * Every property is written, nulls included, and names are emitted in the same order as the
     * options table.
     */
    override fun toJson(writer: JsonWriter, response: ExternalLinksResponse?) {
        if (response == null) {
            // A null top-level value is rejected here, so callers that need null support must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cryptoTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, response.cryptoUrl)
        writer.name("cryptoRiskStatementUrl")
        nullableStringAdapter.toJson(writer, response.cryptoRiskUrl)
        writer.name("dayTradeUrl")
        nullableStringAdapter.toJson(writer, response.dayTradeUrl)
        writer.name("termsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, response.termsAndConditionsUrl)
        writer.name("privacyPolicyUrl")
        nullableStringAdapter.toJson(writer, response.privacyPolicyUrl)
        writer.name("rafTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, response.rafTermsAndConditionsUrl)
        writer.name("promoTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, response.promoTermsAndConditionsUrl)
        writer.name("privacyNoticeUrl")
        nullableStringAdapter.toJson(writer, response.privacyNoticeUrl)
        writer.name("personalDataRequests")
        nullableStringAdapter.toJson(writer, response.personalDataRequestsUrl)
        writer.name("cookieNotice")
        nullableStringAdapter.toJson(writer, response.cookieNoticeUrl)
        writer.name("loyaltyTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, response.loyaltyTermsAndConditionsUrl)
        writer.name("feesUrl")
        nullableStringAdapter.toJson(writer, response.feesUrl)
        writer.name("comprehensivePrivacyNoticeUrl")
        nullableStringAdapter.toJson(writer, response.comprehensivePrivacyNoticeUrl)
        writer.name("endUserLicenseAgreementUrl")
        nullableStringAdapter.toJson(writer, response.endUserLicenseAgreementUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 matches the exact length of the built text: 21 characters for the
        // prefix, 21 for the class name and 1 for the closing parenthesis.
        return buildString(capacity = 26 + 17) {
            append("GeneratedJsonAdapter(")
            append("ExternalLinksResponse")
            append(')')
        }
    }
}
