/*
 * Converts LiteRegistrationRequest to and from JSON with Moshi. fromJson reads the object in one
 * pass. It matches each name against options by index and passes the value to one of five delegate
 * adapters, then checks that every required field was seen. Two fields, acceptTermsAndConditions
 * and useDefaultMarketingPreferences, may be absent. mask0 records which of them arrived, and that
 * decides between calling the primary constructor directly and calling the Kotlin
 * default-arguments constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all eighteen fields in the same fixed order as options.
 */
package com.fenretia.wallet.activation.data.network.model

import com.fenretia.wallet.userprofile.api.model.MarketingPreferenceSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from moshi when this adapter is constructed, so a failed
 * lookup surfaces here rather than on the first read.
 */
class LiteRegistrationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiteRegistrationRequest>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches in fromJson: index 4 is acceptTermsAndConditions, 12 is
     * useDefaultMarketingPreferences, and so on; a name not in the list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "email",
            "password",
            "acceptTermsAndConditions",
            "countryId",
            "state",
            "currencyId",
            "referredBy",
            "clientId",
            "bonusCode",
            "marketingThirdParty",
            "useDefaultMarketingPreferences",
            "marketingPreferenceSettings",
            "mobileDataUsageConsentAnalytics",
            "mobileDataUsageConsentPerformance",
            "mobileDataUsageConsentTargeting",
            "language",
        )

    /**
     * The last argument names firstName, but this one instance is reused for every non-null String
     * field: firstName, lastName, email, password, clientId, bonusCode and language.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName"
        )

    /**
     * Primitive boolean adapter shared by acceptTermsAndConditions, useDefaultMarketingPreferences
     * and the three mobileDataUsageConsent fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "acceptTermsAndConditions"
        )

    /**
     * Shared by the four optional strings countryId, state, currencyId and referredBy, for which a
     * JSON null is stored as null with no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "countryId"
        )

    /**
     * Boxed Boolean so that marketingThirdParty can hold null; it is the only field read through
     * this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "marketingThirdParty"
        )

    private val nullableMarketingPreferenceSettingsAdapter: JsonAdapter<MarketingPreferenceSettings?> =
        moshi.adapter(
            MarketingPreferenceSettings::class.java,
            emptySet(),
            "marketingPreferenceSettings"
        )

    @Volatile
    private var constructorRef: Constructor<LiteRegistrationRequest>? = null

    override fun fromJson(reader: JsonReader): LiteRegistrationRequest {
        reader.beginObject()
        // Locals start as null so the checks after the loop can tell that a required field never
        // appeared.
        var __firstName: String? = null
        var __lastName: String? = null
        var __email: String? = null
        var __password: String? = null
        // The two defaulted booleans start as false only to fill a primitive constructor slot;
        // when their mask bit is still set, the default-arguments constructor discards this value.
        var __acceptTermsAndConditions: Boolean? = false
        var __countryId: String? = null
        var __state: String? = null
        var __currencyId: String? = null
        var __referredBy: String? = null
        var __clientId: String? = null
        var __bonusCode: String? = null
        var __marketingThirdParty: Boolean? = null
        var __useDefaultMarketingPreferences: Boolean? = false
        var __marketingPreferenceSettings: MarketingPreferenceSettings? = null
        var __mobileDataUsageConsentAnalytics: Boolean? = null
        var __mobileDataUsageConsentPerformance: Boolean? = null
        var __mobileDataUsageConsentTargeting: Boolean? = null
        var __language: String? = null
        // Bit i set means constructor parameter i takes its Kotlin default; -1 sets every bit, and
        // only bit 4 (acceptTermsAndConditions) and bit 12 (useDefaultMarketingPreferences) are
        // ever cleared.
        var mask0 = -1
        // A name that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null field is not stored; it raises unexpectedNull
                    // naming the property and the reader's path.
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "firstName",
                            "firstName",
                            reader
                        )
                    } else {
                        __firstName = _value
                    }
                }

                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "lastName",
                            "lastName",
                            reader
                        )
                    } else {
                        __lastName = _value
                    }
                }

                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                    } else {
                        __email = _value
                    }
                }

                3 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "password",
                            "password",
                            reader
                        )
                    } else {
                        __password = _value
                    }
                }

                4 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "acceptTermsAndConditions",
                            "acceptTermsAndConditions",
                            reader
                        )
                    } else {
                        __acceptTermsAndConditions = _value
                    }
                    // Clears bit 4 (0x10), the position of acceptTermsAndConditions among the
                    // constructor parameters, so the parsed value is used instead of the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    val _value = nullableStringAdapter.fromJson(reader)
                    // Optional string: an absent name and an explicit null both leave null, with
                    // no error.
                    __countryId = _value
                }

                6 -> {
                    val _value = nullableStringAdapter.fromJson(reader)
                    __state = _value
                }

                7 -> {
                    val _value = nullableStringAdapter.fromJson(reader)
                    __currencyId = _value
                }

                8 -> {
                    val _value = nullableStringAdapter.fromJson(reader)
                    __referredBy = _value
                }

                // clientId and bonusCode are required even though they sit among optional fields;
                // JSON null throws here and absence fails after the loop.
                9 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "clientId",
                            "clientId",
                            reader
                        )
                    } else {
                        __clientId = _value
                    }
                }

                10 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "bonusCode",
                            "bonusCode",
                            reader
                        )
                    } else {
                        __bonusCode = _value
                    }
                }

                11 -> {
                    // marketingThirdParty stays null when it is absent or null, and unlike the two
                    // defaulted booleans it clears no mask bit.
                    val _value = nullableBooleanAdapter.fromJson(reader)
                    __marketingThirdParty = _value
                }

                12 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "useDefaultMarketingPreferences",
                            "useDefaultMarketingPreferences",
                            reader
                        )
                    } else {
                        __useDefaultMarketingPreferences = _value
                    }
                    // Clears bit 12 (0x1000) for useDefaultMarketingPreferences, the thirteenth
                    // constructor parameter.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    val _value = nullableMarketingPreferenceSettingsAdapter.fromJson(reader)
                    __marketingPreferenceSettings = _value
                }

                14 -> {
                    // The three consent flags are required: they have no mask bit, so a missing
                    // one fails the checks after the loop rather than taking a default.
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "mobileDataUsageConsentAnalytics",
                            "mobileDataUsageConsentAnalytics",
                            reader
                        )
                    } else {
                        __mobileDataUsageConsentAnalytics = _value
                    }
                }

                15 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "mobileDataUsageConsentPerformance",
                            "mobileDataUsageConsentPerformance",
                            reader
                        )
                    } else {
                        __mobileDataUsageConsentPerformance = _value
                    }
                }

                16 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "mobileDataUsageConsentTargeting",
                            "mobileDataUsageConsentTargeting",
                            reader
                        )
                    } else {
                        __mobileDataUsageConsentTargeting = _value
                    }
                }

                17 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        throw Util.unexpectedNull(
                            "language",
                            "language",
                            reader
                        )
                    } else {
                        __language = _value
                    }
                }
            }
        }
        reader.endObject()
        // 0xffffefef is -1 with bits 4 and 12 cleared, meaning both defaulted fields were present,
        // so every argument is known and no reflection is needed. For example, if only
        // acceptTermsAndConditions is sent, mask0 is 0xffffffef, which differs, so the else branch
        // runs and useDefaultMarketingPreferences takes its default.
        if (mask0 == 0xffffefef.toInt()) {
            // Required fields are checked only after the whole object is read, so the error names
            // the first missing field in this order, not the first one missing from the JSON.
            if (__firstName == null) {
                throw Util.missingProperty("firstName", "firstName", reader)
            }
            if (__lastName == null) {
                throw Util.missingProperty("lastName", "lastName", reader)
            }
            if (__email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            if (__password == null) {
                throw Util.missingProperty("password", "password", reader)
            }
            if (__clientId == null) {
                throw Util.missingProperty("clientId", "clientId", reader)
            }
            if (__bonusCode == null) {
                throw Util.missingProperty("bonusCode", "bonusCode", reader)
            }
            if (__mobileDataUsageConsentAnalytics == null) {
                throw Util.missingProperty(
                    "mobileDataUsageConsentAnalytics",
                    "mobileDataUsageConsentAnalytics",
                    reader
                )
            }
            if (__mobileDataUsageConsentPerformance == null) {
                throw Util.missingProperty(
                    "mobileDataUsageConsentPerformance",
                    "mobileDataUsageConsentPerformance",
                    reader
                )
            }
            if (__mobileDataUsageConsentTargeting == null) {
                throw Util.missingProperty(
                    "mobileDataUsageConsentTargeting",
                    "mobileDataUsageConsentTargeting",
                    reader
                )
            }
            if (__language == null) {
                throw Util.missingProperty("language", "language", reader)
            }
            // The !! on the two defaulted booleans cannot fail, because they start as false and
            // are only ever assigned non-null values.
            @Suppress("UNCHECKED_CAST")
            return LiteRegistrationRequest(
                __firstName,
                __lastName,
                __email,
                __password,
                __acceptTermsAndConditions!!,
                __countryId,
                __state,
                __currencyId,
                __referredBy,
                __clientId,
                __bonusCode,
                __marketingThirdParty,
                __useDefaultMarketingPreferences!!,
                __marketingPreferenceSettings,
                __mobileDataUsageConsentAnalytics,
                __mobileDataUsageConsentPerformance,
                __mobileDataUsageConsentTargeting,
                __language
            )
        } else {
            // The synthetic constructor takes the eighteen fields, then the int mask and a marker.
            // These types must match the primary constructor exactly: Boolean::class.java for the
            // nullable marketingThirdParty and primitive boolean for the other booleans.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val localConstructor: Constructor<LiteRegistrationRequest> =
                this.constructorRef
                    ?: LiteRegistrationRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.java,
                        Boolean::class.javaPrimitiveType,
                        MarketingPreferenceSettings::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // These are the same required-field checks as in the other branch, but they run after
            // the lookup, so the constructor is cached even when a check then throws.
            if (__firstName == null) {
                throw Util.missingProperty("firstName", "firstName", reader)
            }
            if (__lastName == null) {
                throw Util.missingProperty("lastName", "lastName", reader)
            }
            if (__email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            if (__password == null) {
                throw Util.missingProperty("password", "password", reader)
            }
            if (__clientId == null) {
                throw Util.missingProperty("clientId", "clientId", reader)
            }
            if (__bonusCode == null) {
                throw Util.missingProperty("bonusCode", "bonusCode", reader)
            }
            if (__mobileDataUsageConsentAnalytics == null) {
                throw Util.missingProperty(
                    "mobileDataUsageConsentAnalytics",
                    "mobileDataUsageConsentAnalytics",
                    reader
                )
            }
            if (__mobileDataUsageConsentPerformance == null) {
                throw Util.missingProperty(
                    "mobileDataUsageConsentPerformance",
                    "mobileDataUsageConsentPerformance",
                    reader
                )
            }
            if (__mobileDataUsageConsentTargeting == null) {
                throw Util.missingProperty(
                    "mobileDataUsageConsentTargeting",
                    "mobileDataUsageConsentTargeting",
                    reader
                )
            }
            if (__language == null) {
                throw Util.missingProperty("language", "language", reader)
            }
            // mask0 tells the constructor which defaulted parameters to replace, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                __firstName,
                __lastName,
                __email,
                __password,
                __acceptTermsAndConditions,
                __countryId,
                __state,
                __currencyId,
                __referredBy,
                __clientId,
                __bonusCode,
                __marketingThirdParty,
                __useDefaultMarketingPreferences,
                __marketingPreferenceSettings,
                __mobileDataUsageConsentAnalytics,
                __mobileDataUsageConsentPerformance,
                __mobileDataUsageConsentTargeting,
                __language,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need nullable values wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LiteRegistrationRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, including nulls passed to the nullable adapters; whether a null
        // name/value pair appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(
            writer,
            value_.firstName
        )
        writer.name("lastName")
        stringAdapter.toJson(
            writer,
            value_.lastName
        )
        writer.name("email")
        stringAdapter.toJson(
            writer,
            value_.email
        )
        writer.name("password")
        stringAdapter.toJson(
            writer,
            value_.password
        )
        // The defaulted fields are written with their actual values, so a round trip does not
        // depend on what their defaults are.
        writer.name("acceptTermsAndConditions")
        booleanAdapter.toJson(
            writer,
            value_.acceptTermsAndConditions
        )
        writer.name("countryId")
        nullableStringAdapter.toJson(
            writer,
            value_.countryId
        )
        writer.name("state")
        nullableStringAdapter.toJson(
            writer,
            value_.state
        )
        writer.name("currencyId")
        nullableStringAdapter.toJson(
            writer,
            value_.currencyId
        )
        writer.name("referredBy")
        nullableStringAdapter.toJson(
            writer,
            value_.referredBy
        )
        writer.name("clientId")
        stringAdapter.toJson(
            writer,
            value_.clientId
        )
        writer.name("bonusCode")
        stringAdapter.toJson(
            writer,
            value_.bonusCode
        )
        writer.name("marketingThirdParty")
        nullableBooleanAdapter.toJson(
            writer,
            value_.marketingThirdParty
        )
        writer.name("useDefaultMarketingPreferences")
        booleanAdapter.toJson(
            writer,
            value_.useDefaultMarketingPreferences
        )
        writer.name("marketingPreferenceSettings")
        nullableMarketingPreferenceSettingsAdapter.toJson(
            writer,
            value_.marketingPreferenceSettings
        )
        writer.name("mobileDataUsageConsentAnalytics")
        booleanAdapter.toJson(
            writer,
            value_.mobileDataUsageConsentAnalytics
        )
        writer.name("mobileDataUsageConsentPerformance")
        booleanAdapter.toJson(
            writer,
            value_.mobileDataUsageConsentPerformance
        )
        writer.name("mobileDataUsageConsentTargeting")
        booleanAdapter.toJson(
            writer,
            value_.mobileDataUsageConsentTargeting
        )
        writer.name("language")
        stringAdapter.toJson(
            writer,
            value_.language
        )
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LiteRegistrationRequest").append(')')
    }
}
