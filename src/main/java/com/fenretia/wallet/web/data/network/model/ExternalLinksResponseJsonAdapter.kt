/*
 * Converts ExternalLinksResponse to and from JSON with Moshi, matching keys by their position in a
 * fixed name table. fromJson walks the object once and stores each recognised value in a local. It
 * also clears one bit in a mask for each property read. After the object closes, the mask decides
 * whether the plain constructor or Kotlin's default-argument constructor builds the result. toJson
 * writes the twenty keys back in the same table order. The only state kept between calls is the
 * cached reflective constructor, filled on the first parse that lacks some key.
 */
package com.fenretia.wallet.web.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
internal class ExternalLinksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalLinksResponse>() {

    /**
     * The position of each name is what selectName returns, and the when branches and mask bits
     * rely on it: index i clears bit 1 shl i. Reordering this list without reordering the branches
     * would store values in the wrong locals. Twenty names use bits 0 through 19.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
            "paysafecashUrl",
            "howToVerifyAccountUrl",
            "levelsVipHelpUrl",
            "biometricConsentUrl",
            "taxReportTermsUrl",
            "velneNorUrl"
        )
    /**
     * A single adapter serves all twenty properties because each one is a nullable String. A JSON
     * null read through it yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cryptoUrl")

    @Volatile
    private var constructorRef: Constructor<ExternalLinksResponse>? = null

    /**
     * Reads exactly one JSON object and returns a non-null result. Each local starts as null, so a
     * key absent from the input is passed on as null, and the mask tells the constructor which
     * keys were absent.
     */
    override fun fromJson(reader: JsonReader): ExternalLinksResponse {
        var cryptoTermsAndConditionsUrl: String? = null
        var cryptoRiskStatementUrl: String? = null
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
        var paysafecashUrl: String? = null
        var howToVerifyAccountUrl: String? = null
        var levelsVipHelpUrl: String? = null
        var biometricConsentPrivacyNoticeLink: String? = null
        var taxReportTermsUrl: String? = null
        var velneNorUrl: String? = null

        // Starting from -1, with all 32 bits set, means bits 20 to 31 match no property and stay
        // set throughout. For example, if every key arrives, bits 0 to 19 are cleared and the mask
        // ends as 0xfff00000.
        var mask1 = -1 // A set bit marks a property that was not read, by its index in the options.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A key that appears twice is read twice, and the later
            // value replaces the earlier one. A key present with a JSON null still clears its bit,
            // so it counts as read.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a whole nested object or array, so unknown keys of
                    // any shape leave the loop in step.
                    reader.skipValue()
                }
                0 -> {
                    cryptoTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks this property as supplied. Branch n clears 1 shl n; for
                    // example, index 10 clears 0x400.
                    mask1 = mask1 and 0x00000001.inv()
                }
                1 -> {
                    cryptoRiskStatementUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                2 -> {
                    dayTradeUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                3 -> {
                    termsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                4 -> {
                    privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                5 -> {
                    rafTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                6 -> {
                    promoTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
                7 -> {
                    privacyNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }
                8 -> {
                    personalDataRequestsUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }
                9 -> {
                    cookieNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }
                10 -> {
                    loyaltyTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }
                11 -> {
                    feesUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }
                12 -> {
                    comprehensivePrivacyNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                13 -> {
                    endUserLicenseAgreementUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv()
                }
                14 -> {
                    paysafecashUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00004000.inv()
                }
                15 -> {
                    howToVerifyAccountUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }
                16 -> {
                    levelsVipHelpUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00010000.inv()
                }
                17 -> {
                    biometricConsentPrivacyNoticeLink = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }
                18 -> {
                    taxReportTermsUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }
                19 -> {
                    velneNorUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00080000.inv()
                }
            }
        }
        // Once hasNext has returned false the reader sits at the closing brace, which endObject
        // requires.
        reader.endObject()

        // Equality holds only when all of bits 0 to 19 are cleared, meaning all twenty keys were
        // seen. Every default in ExternalLinksResponse is null, so both branches build objects
        // with the same values; this branch just avoids reflection when the input is complete.
        if (mask1 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ExternalLinksResponse(
                cryptoUrl = cryptoTermsAndConditionsUrl,
                cryptoRiskUrl = cryptoRiskStatementUrl,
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
                paysafecashUrl = paysafecashUrl,
                howToVerifyAccountUrl = howToVerifyAccountUrl,
                levelsVipHelpUrl = levelsVipHelpUrl,
                biometricConsentPrivacyNoticeLink = biometricConsentPrivacyNoticeLink,
                taxReportTermsUrl = taxReportTermsUrl,
                velneNorUrl = velneNorUrl
            )
        } else {
            // Some parameters with defaults are missing, use default constructor.
            var constructorRef = constructorRef
            // The field is read once into a local, so this check and the call below use the same
            // value even if another thread writes the field meanwhile.
            if (constructorRef == null) {
                // This signature is Kotlin's default-argument constructor: the twenty String
                // parameters, then an Int bitmask marking which of them to replace with defaults,
                // then a marker parameter. Adding, removing or retyping a property in
                // ExternalLinksResponse changes this signature, and the lookup then throws
                // NoSuchMethodException.
                constructorRef = ExternalLinksResponse::class.java.getDeclaredConstructor(
                    /* parameterTypes: */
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
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Stored so that later partial parses skip the reflective lookup.
                this.constructorRef = constructorRef
            }

            // Arguments go in constructor order, followed by mask1 and a null marker. Example: if
            // only feesUrl (index 11) arrived, every bit but bit 11 is set, so the constructor
            // uses defaults for the other nineteen and ignores the nulls passed for them.
            return constructorRef.newInstance(
                cryptoTermsAndConditionsUrl,
                cryptoRiskStatementUrl,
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
                paysafecashUrl,
                howToVerifyAccountUrl,
                levelsVipHelpUrl,
                biometricConsentPrivacyNoticeLink,
                taxReportTermsUrl,
                velneNorUrl,
                mask1,
                /* constructorMarker: */ null
            )
        }
    }

    /**
     * Writes all twenty keys in options-table order under their wire names rather than the
     * property names, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value: ExternalLinksResponse?) {
        // A null value is rejected here. Callers that need a null written must use the nullSafe()
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name is written even when its value is null. Whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cryptoTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value.cryptoUrl)
        writer.name("cryptoRiskStatementUrl")
        nullableStringAdapter.toJson(writer, value.cryptoRiskUrl)
        writer.name("dayTradeUrl")
        nullableStringAdapter.toJson(writer, value.dayTradeUrl)
        writer.name("termsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value.termsAndConditionsUrl)
        writer.name("privacyPolicyUrl")
        nullableStringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("rafTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value.rafTermsAndConditionsUrl)
        writer.name("promoTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value.promoTermsAndConditionsUrl)
        writer.name("privacyNoticeUrl")
        nullableStringAdapter.toJson(writer, value.privacyNoticeUrl)
        writer.name("personalDataRequests")
        nullableStringAdapter.toJson(writer, value.personalDataRequestsUrl)
        writer.name("cookieNotice")
        nullableStringAdapter.toJson(writer, value.cookieNoticeUrl)
        writer.name("loyaltyTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value.loyaltyTermsAndConditionsUrl)
        writer.name("feesUrl")
        nullableStringAdapter.toJson(writer, value.feesUrl)
        writer.name("comprehensivePrivacyNoticeUrl")
        nullableStringAdapter.toJson(writer, value.comprehensivePrivacyNoticeUrl)
        writer.name("endUserLicenseAgreementUrl")
        nullableStringAdapter.toJson(writer, value.endUserLicenseAgreementUrl)
        writer.name("paysafecashUrl")
        nullableStringAdapter.toJson(writer, value.paysafecashUrl)
        writer.name("howToVerifyAccountUrl")
        nullableStringAdapter.toJson(writer, value.howToVerifyAccountUrl)
        writer.name("levelsVipHelpUrl")
        nullableStringAdapter.toJson(writer, value.levelsVipHelpUrl)
        writer.name("biometricConsentUrl")
        nullableStringAdapter.toJson(writer, value.biometricConsentPrivacyNoticeLink)
        writer.name("taxReportTermsUrl")
        nullableStringAdapter.toJson(writer, value.taxReportTermsUrl)
        writer.name("velneNorUrl")
        nullableStringAdapter.toJson(writer, value.velneNorUrl)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target class, so the adapter can be recognised in logs
     * or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ExternalLinksResponse)"
    }
}
