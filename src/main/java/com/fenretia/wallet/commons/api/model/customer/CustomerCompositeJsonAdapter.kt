/*
 * Converts between JSON objects and CustomerComposite with Moshi, using one child adapter per
 * property type. fromJson matches each key against a fixed name table, reads the value with the
 * matching adapter and clears one bit of a 23-bit presence mask. After the object ends, the mask
 * decides between the plain constructor and the reflective constructor variant that fills in
 * defaults, which is cached after its first lookup. toJson writes all 23 properties in the same
 * order under the same keys. The key table, the when branches, the mask bits and both constructor
 * argument lists share one order, so a property added or moved in CustomerComposite must be
 * changed in all of them together.
 */
package com.fenretia.wallet.commons.api.model.customer

import app.enums.SsnAttestationType
import app.enums.VulnerabilityReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is fetched once from the given Moshi instance at construction. Apart from
 * the cached constructor, the adapter keeps no state between calls.
 */
class CustomerCompositeJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerComposite>() {
    /**
     * The position in this table is the index that selectName returns and the bit that fromJson
     * clears. Key n maps to bit 1 shl n, so advertisingCustomerId at index 20 clears 0x100000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "defaultAccount", "primaryAddress", "emails", "id", "profile", "mobileNumber",
            "mobileNumberStatus", "profileSettings", "lightRegistration", "hasScheduledSendMoney",
            "hasScheduledSendMoneyToMobileNumber", "hasScheduledSendCrypto",
            "shouldCollectNationality", "shouldCollectOccupation", "customerTrnType",
            "isFromNonGamingCountry", "customerConsentEntries", "isResilienceExperience",
            "selectedVulnerabilities", "walletConsents", "advertisingCustomerId",
            "vipInfo", "autoTopUpEligible")

    /**
     * The nullable type lets fromJson store a null result as is. The value read from the
     * defaultAccount key becomes the first constructor parameter, and toJson reads it back from
     * the account property.
     */
    private val nullableAccountAdapter: JsonAdapter<Account?> = moshi.adapter(Account::class.java,
            emptySet(), "account")

    private val nullablePrimaryAddressAdapter: JsonAdapter<PrimaryAddress?> =
        moshi.adapter(PrimaryAddress::class.java, emptySet(), "primaryAddress")

    /**
     * Types.newParameterizedType builds List<Email>, so Moshi resolves an adapter for the element
     * type rather than for a raw List.
     */
    private val nullableListOfEmailAdapter: JsonAdapter<List<Email>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Email::class.java),
            emptySet(), "emails")

    /**
     * Long::class.java is the primitive long type. fromJson still checks the result for null and
     * reports a null by field name.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java,
            emptySet(), "profile")

    /**
     * Shared by the three nullable string properties mobileNumber, mobileNumberStatus and
     * customerTrnType, even though the label passed at creation names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mobileNumber")

    private val nullableProfileSettingsAdapter:
            JsonAdapter<ProfileSettings?> = moshi.adapter(ProfileSettings::class.java,
            emptySet(),
            "profileSettings")

    private val nullableLightRegistrationAdapter:
            JsonAdapter<LightRegistration?> = moshi.adapter(LightRegistration::class.java,
            emptySet(),
            "lightRegistration")

    /**
     * Boolean::class.java is primitive boolean and backs the five required flags, each of which
     * fromJson null-checks.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasScheduledSendMoney")

    /**
     * javaObjectType gives java.lang.Boolean, which backs the three optional flags, where a JSON
     * null is kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isFromNonGamblingCountry")

    /**
     * Declared nullable, yet fromJson rejects a null result for this list and for the two list
     * adapters below.
     */
    private val listOfConsentEntriesAdapter:
            JsonAdapter<List<SsnAttestationType>?> = moshi.adapter(
                Types.newParameterizedType(List::class.java, SsnAttestationType::class.java), emptySet(),
            "customerConsentEntries")

    private val listOfVulnerabilitiesAdapter:
            JsonAdapter<List<VulnerabilityReason>?> = moshi.adapter(
                Types.newParameterizedType(List::class.java, VulnerabilityReason::class.java), emptySet(),
                "selectedVulnerabilities")

    private val listOfConsentAdapter:
            JsonAdapter<List<Consent>?> = moshi.adapter(
                Types.newParameterizedType(List::class.java, Consent::class.java), emptySet(),
                "walletConsents")

    /**
     * Same String type as nullableStringAdapter, but fromJson treats a null from it as an error
     * for advertisingCustomerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "advertisingCustomerId")

    private val nullableVipInfoAdapter: JsonAdapter<VipInfo?> = moshi.adapter(VipInfo::class.java,
            emptySet(), "vipInfo")

    @Volatile private var constructorRef: Constructor<CustomerComposite>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CustomerComposite {
        var defaultAccount: Account? = null
        var primaryAddress: PrimaryAddress? = null
        var emails: List<Email>? = null
        // Non-null primitives start at 0L or false rather than null because the reflective call
        // unboxes them into primitive parameters, where a null would fail. When their mask bit
        // stays set, these placeholders are replaced by the defaults.
        var `id`: Long? = 0L
        var profile: Profile? = null
        var mobileNumber: String? = null
        var mobileNumberStatus: String? = null
        var profileSettings: ProfileSettings? = null
        var lightRegistration: LightRegistration? = null
        var hasScheduledSendMoney: Boolean? = false
        var hasScheduledSendMoneyToMobileNumber: Boolean? = false
        var hasScheduledSendCrypto: Boolean? = false
        var shouldCollectNationality: Boolean? = false
        var shouldCollectOccupation: Boolean? = false
        var customerTrnType: String? = null
        var isFromNonGamblingCountry: Boolean? = null
        var customerConsentEntries: List<SsnAttestationType>? = null
        var isResilienceExperience: Boolean? = null
        var selectedVulnerabilities: List<VulnerabilityReason>? = null
        var walletConsents: List<Consent>? = null
        var advertisingCustomerId: String? = null
        var vipInfo: VipInfo? = null
        var autoTopUpEligible: Boolean? = null
        // Every bit starts set, meaning the key has not been seen. Bits 0 to 22 belong to the 23
        // keys, and bits 23 to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 when
            // the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    defaultAccount = nullableAccountAdapter.fromJson(reader)
                    // Clearing the bit records that the key was present even when its value was
                    // null, so an explicit null here replaces the property default.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    primaryAddress = nullablePrimaryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    emails = nullableListOfEmailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    `id` = longAdapter.fromJson(reader)
                    // A JSON null for a required field becomes a JsonDataException naming the
                    // property, the JSON key and the reader's path.
                    if (`id` == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    profile = nullableProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    mobileNumberStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    profileSettings = nullableProfileSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    lightRegistration = nullableLightRegistrationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    hasScheduledSendMoney = booleanAdapter.fromJson(reader)
                    if (hasScheduledSendMoney == null) {
                        throw Util.unexpectedNull("hasScheduledSendMoney",
                                "hasScheduledSendMoney",
                                reader)
                    }
                    mask0 = mask0 and 0x0200.inv()
                }
                10 -> {
                    hasScheduledSendMoneyToMobileNumber = booleanAdapter.fromJson(reader)
                    if (hasScheduledSendMoneyToMobileNumber == null) {
                        throw Util.unexpectedNull("hasScheduledSendMoneyToMobileNumber",
                                "hasScheduledSendMoneyToMobileNumber",
                                reader)
                    }
                    mask0 = mask0 and 0x0400.inv()
                }
                11 -> {
                    hasScheduledSendCrypto = booleanAdapter.fromJson(reader)
                    if (hasScheduledSendCrypto == null) {
                        throw Util.unexpectedNull("hasScheduledSendCrypto",
                                "hasScheduledSendCrypto",
                                reader)
                    }
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    shouldCollectNationality = booleanAdapter.fromJson(reader)
                    if (shouldCollectNationality == null) {
                        throw Util.unexpectedNull("shouldCollectNationality",
                                "shouldCollectNationality",
                                reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    shouldCollectOccupation = booleanAdapter.fromJson(reader)
                    if (shouldCollectOccupation == null) {
                        throw Util.unexpectedNull("shouldCollectOccupation",
                                "shouldCollectOccupation",
                                reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    customerTrnType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isFromNonGamblingCountry = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    customerConsentEntries = listOfConsentEntriesAdapter.fromJson(reader)
                    // Lists are required too: a null list fails here, while a missing list is left
                    // to its default.
                    if (customerConsentEntries == null) {
                        throw Util.unexpectedNull("customerConsentEntries",
                                "customerConsentEntries",
                                reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    isResilienceExperience = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    selectedVulnerabilities = listOfVulnerabilitiesAdapter.fromJson(reader)
                    if (selectedVulnerabilities == null) {
                        throw Util.unexpectedNull("selectedVulnerabilities",
                                "selectedVulnerabilities",
                                reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    walletConsents = listOfConsentAdapter.fromJson(reader)
                    if (walletConsents == null) {
                        throw Util.unexpectedNull("walletConsents",
                                "walletConsents",
                                reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    advertisingCustomerId = stringAdapter.fromJson(reader)
                    if (advertisingCustomerId == null) {
                        throw Util.unexpectedNull("advertisingCustomerId",
                                "advertisingCustomerId",
                                reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    vipInfo = nullableVipInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    autoTopUpEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
            }
        }
        reader.endObject()
        // Equality means bits 0 to 22 are all cleared, so every key was present and the !!
        // operators below cannot fail, since each required value was null-checked on read. For
        // example, a body without emails ends with 0xFF800004, where bit 2 is still set, so it
        // takes the reflective branch.
        if (mask0 == 0xFF800000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomerComposite(
                defaultAccount,
                primaryAddress,
                emails,
                id!!,
                profile,
                mobileNumber,
                mobileNumberStatus,
                profileSettings,
                lightRegistration,
                hasScheduledSendMoney!!,
                hasScheduledSendMoneyToMobileNumber!!,
                hasScheduledSendCrypto!!,
                shouldCollectNationality!!,
                shouldCollectOccupation!!,
                customerTrnType,
                isFromNonGamblingCountry,
                customerConsentEntries!!,
                isResilienceExperience,
                selectedVulnerabilities!!,
                walletConsents!!,
                advertisingCustomerId!!,
                vipInfo,
                autoTopUpEligible
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:CustomerComposite::class.java.getDeclaredConstructor(
                Account::class.java,
                PrimaryAddress::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                Profile::class.java,
                String::class.java,
                String::class.java,
                ProfileSettings::class.java,
                LightRegistration::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                String::class.java,
                VipInfo::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply { constructorRef = this }
            // The parameter types above must match the CustomerComposite constructor variant that
            // takes every property in order, then an Int mask and a DefaultConstructorMarker.
            // Non-null Long and Boolean use primitive types and nullable Boolean uses the object
            // type; if the list stops matching, getDeclaredConstructor throws
            // NoSuchMethodException. Each set bit in mask0 makes that constructor use the default
            // for its parameter, and the marker slot is passed null.
            return localConstructor.newInstance(
                defaultAccount,
                primaryAddress,
                emails,
                `id`,
                profile,
                mobileNumber,
                mobileNumberStatus,
                profileSettings,
                lightRegistration,
                hasScheduledSendMoney,
                hasScheduledSendMoneyToMobileNumber,
                hasScheduledSendCrypto,
                shouldCollectNationality,
                shouldCollectOccupation,
                customerTrnType,
                isFromNonGamblingCountry,
                customerConsentEntries,
                isResilienceExperience,
                selectedVulnerabilities,
                walletConsents,
                advertisingCustomerId,
                vipInfo,
                autoTopUpEligible,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in key-table order. A null CustomerComposite is refused, so callers
     * that need null output wrap this adapter with nullSafe(). Whether null-valued properties
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerComposite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The defaultAccount key carries the account property, matching the key that fromJson
        // feeds into the first constructor parameter.
        writer.name("defaultAccount")
        nullableAccountAdapter.toJson(writer, value_.account)
        writer.name("primaryAddress")
        nullablePrimaryAddressAdapter.toJson(writer, value_.primaryAddress)
        writer.name("emails")
        nullableListOfEmailAdapter.toJson(writer, value_.emails)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("profile")
        nullableProfileAdapter.toJson(writer, value_.profile)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("mobileNumberStatus")
        nullableStringAdapter.toJson(writer, value_.mobileNumberStatus)
        writer.name("profileSettings")
        nullableProfileSettingsAdapter.toJson(writer, value_.profileSettings)
        writer.name("lightRegistration")
        nullableLightRegistrationAdapter.toJson(writer, value_.lightRegistration)
        writer.name("hasScheduledSendMoney")
        booleanAdapter.toJson(writer, value_.hasScheduledSendMoney)
        writer.name("hasScheduledSendMoneyToMobileNumber")
        booleanAdapter.toJson(writer, value_.hasScheduledSendMoneyToMobileNumber)
        writer.name("hasScheduledSendCrypto")
        booleanAdapter.toJson(writer, value_.hasScheduledSendCrypto)
        writer.name("shouldCollectNationality")
        booleanAdapter.toJson(writer, value_.shouldCollectNationality)
        writer.name("shouldCollectOccupation")
        booleanAdapter.toJson(writer, value_.shouldCollectOccupation)
        writer.name("customerTrnType")
        nullableStringAdapter.toJson(writer, value_.customerTrnType)
        // Written under isFromNonGamingCountry so that fromJson's key table reads it back into
        // isFromNonGamblingCountry.
        writer.name("isFromNonGamingCountry")
        nullableBooleanAdapter.toJson(writer, value_.isFromNonGamblingCountry)
        writer.name("customerConsentEntries")
        listOfConsentEntriesAdapter.toJson(writer, value_.customerConsentEntries)
        writer.name("isResilienceExperience")
        nullableBooleanAdapter.toJson(writer, value_.isResilienceExperience)
        writer.name("selectedVulnerabilities")
        listOfVulnerabilitiesAdapter.toJson(writer, value_.selectedVulnerabilities)
        writer.name("walletConsents")
        listOfConsentAdapter.toJson(writer, value_.walletConsents)
        writer.name("advertisingCustomerId")
        stringAdapter.toJson(writer, value_.advertisingCustomerId)
        writer.name("vipInfo")
        nullableVipInfoAdapter.toJson(writer, value_.vipInfo)
        writer.name("autoTopUpEligible")
        nullableBooleanAdapter.toJson(writer, value_.autoTopUpEligible)
        writer.endObject()
    }

    /**
     * A capacity of 39 is exact: "GeneratedJsonAdapter(" is 21 characters, "CustomerComposite" is
     * 17 and the closing parenthesis is 1.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CustomerComposite").append(')')
        }
    }
}
