/*
 * Converts a CustomerComposite to and from a JSON object with Moshi, delegating each property to a
 * child adapter fetched once from the Moshi instance when the adapter is built. Reading matches
 * keys against a fixed name table and records in a bit mask which of the 21 properties appeared.
 * It then builds the object through the primary constructor when every key appeared. Otherwise it
 * uses the Kotlin defaults constructor, found by reflection and cached, so that absent properties
 * take their declared defaults. Writing emits the same 21 keys in the same order, so output
 * written with nulls kept reads back through the fast path. The name table, the bit values in
 * fromJson, the reflective parameter list and the argument array must all stay aligned with
 * CustomerComposite's constructor parameter order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import customerdata.ConsentEntries
import customerdata.Vulnerabilities

import java.io.IOException
import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * The only mutable field is constructorRef. Every other field is fixed at construction, and the
 * Moshi instance is used only here to look up child adapters.
 */
internal class CustomerCompositeJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerComposite>() {
    /**
     * Position in this table is the index that selectName returns, so entry i is handled by branch
     * i of fromJson and owns mask bit 2^i. The key defaultAccount fills the account property, and
     * isFromNonGamingCountry fills isFromNonGamblingCountry. Inserting or reordering a name shifts
     * every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultAccount",
        "primaryAddress", "emails", "id", "profile", "mobileNumber", "mobileNumberStatus", "profileSettings",
        "lightRegistration", "hasScheduledSendMoney", "hasScheduledSendMoneyToMobileNumber",
        "hasScheduledSendCrypto", "shouldCollectNationality", "customerTrnType", "isFromNonGamingCountry",
        "customerConsentEntries", "sourceOfWealthRequired", "intentOfUseRequired", "isResilienceExperience",
        "selectedVulnerabilities", "walletConsents"
    )
    private val nullableAccountAdapter: JsonAdapter<Account> = moshi.adapter<Account>(
        Account::class.java,
        emptySet(),
        "account"
    )
    private val nullablePrimaryAddressAdapter: JsonAdapter<PrimaryAddress> =
        moshi.adapter<PrimaryAddress>(PrimaryAddress::class.java, emptySet(), "primaryAddress")
    private val nullableListOfEmailAdapter: JsonAdapter<List<Email>?> = moshi.adapter<List<Email>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            Email::class.java
        ), emptySet(),
        "emails"
    )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val nullableProfileAdapter: JsonAdapter<Profile> =
        moshi.adapter<Profile>(Profile::class.java, emptySet(), "profile")
    /**
     * Shared by the three String properties mobileNumber, mobileNumberStatus and customerTrnType,
     * and a JSON null comes through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "mobileNumber")
    private val nullableProfileSettingsAdapter: JsonAdapter<ProfileSettings> =
        moshi.adapter<ProfileSettings>(ProfileSettings::class.java, emptySet(), "profileSettings")
    private val nullableLightRegistrationAdapter: JsonAdapter<LightRegistration?> =
        moshi.adapter<LightRegistration?>(
            LightRegistration::class.java,
            emptySet(),
            "lightRegistration"
        )
    /**
     * Built from the primitive boolean class and shared by the four non-null flags, and fromJson
     * still checks each result for null before accepting it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasScheduledSendMoney")
    /**
     * Built from java.lang.Boolean so it can yield null, and shared by the four nullable flags,
     * which are stored without a null check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isFromNonGamblingCountry")
    private val listOfConsentEntriesAdapter: JsonAdapter<List<ConsentEntries>> = moshi.adapter<List<ConsentEntries>>(
        Types.newParameterizedType(
            MutableList::class.java, ConsentEntries::class.java
        ),
        emptySet(),
        "customerConsentEntries"
    )
    private val listOfVulnerabilitiesAdapter: JsonAdapter<List<Vulnerabilities>> =
        moshi.adapter<List<Vulnerabilities>>(Types.newParameterizedType(
            MutableList::class.java,
            Vulnerabilities::class.java
        ), emptySet(),
            "selectedVulnerabilities")
    private val listOfConsentAdapter: JsonAdapter<List<Consent>> = moshi.adapter<List<Consent>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Consent::class.java
        ), emptySet(),
        "walletConsents"
    )

    @Volatile
    private var constructorRef: Constructor<CustomerComposite>? = null

    /**
     * Reads the object in one pass, holding each property in a local until endObject, so the
     * instance is built only after every key is seen. Explicit JSON null for id, the four non-null
     * flags or the three lists throws through Util.unexpectedNull, while an absent key is never an
     * error here.
     */
    override fun fromJson(reader: JsonReader): CustomerComposite {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var account: Account? = null
        var primaryAddress: PrimaryAddress? = null
        var emails: List<Email>? = null
        // Starts at 0L rather than null because it goes into a primitive long parameter of the
        // defaults constructor even when the key is absent. A null there would fail reflective
        // unboxing, while the constructor ignores this placeholder whenever bit 3 is set.
        var id: Long? = 0L
        var profile: Profile? = null
        var mobileNumber: String? = null
        var mobileNumberStatus: String? = null
        var profileSettings: ProfileSettings? = null
        var lightRegistration: LightRegistration? = null
        // These four flags feed primitive boolean parameters at bits 9 to 12, so they also start
        // with a non-null placeholder for the same reason as id.
        var hasScheduledSendMoney: Boolean? = false
        var hasScheduledSendMoneyToMobileNumber: Boolean? = false
        var hasScheduledSendCrypto: Boolean? = false
        var shouldCollectNationality: Boolean? = false
        var customerTrnType: String? = null
        var isFromNonGamblingCountry: Boolean? = null
        var customerConsentEntries: List<ConsentEntries>? = null
        var sourceOfWealthRequired: Boolean? = null
        var intentOfUseRequired: Boolean? = null
        var isResilienceExperience: Boolean? = null
        var selectedVulnerabilities: List<Vulnerabilities>? = null
        var walletConsents: List<Consent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again: the later value replaces the earlier one and its bit
            // simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips an unknown key together with its whole value, nested objects and
                    // arrays included, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    account = nullableAccountAdapter.fromJson(reader)
                    // Branch i clears bit i, worth 2^i; after only this key, mask0 is -1 and not 1
                    // = -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    primaryAddress = nullablePrimaryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    emails = nullableListOfEmailAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit null is rejected, but a missing id key is allowed and falls back
                    // to the constructor default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    profile = nullableProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    mobileNumberStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    profileSettings = nullableProfileSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    lightRegistration = nullableLightRegistrationAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    hasScheduledSendMoney = booleanAdapter.fromJson(reader)
                    if (hasScheduledSendMoney == null) {
                        throw Util.unexpectedNull(
                            "hasScheduledSendMoney",
                            "hasScheduledSendMoney", reader
                        )
                    }

                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    hasScheduledSendMoneyToMobileNumber = booleanAdapter.fromJson(reader)
                    if (hasScheduledSendMoneyToMobileNumber == null) {
                        throw Util.unexpectedNull(
                            "hasScheduledSendMoneyToMobileNumber",
                            "hasScheduledSendMoneyToMobileNumber", reader
                        )
                    }

                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    hasScheduledSendCrypto = booleanAdapter.fromJson(reader)
                    if (hasScheduledSendCrypto == null) {
                        throw Util.unexpectedNull(
                            "hasScheduledSendCrypto",
                            "hasScheduledSendCrypto", reader
                        )
                    }

                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    shouldCollectNationality = booleanAdapter.fromJson(reader)
                    if (shouldCollectNationality == null) {
                        throw Util.unexpectedNull(
                            "shouldCollectNationality",
                            "shouldCollectNationality", reader
                        )
                    }

                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    customerTrnType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    isFromNonGamblingCountry = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                // The three list properties reject JSON null the same way, while an empty array is
                // accepted as an empty list.
                15 -> {
                    customerConsentEntries = listOfConsentEntriesAdapter.fromJson(reader)
                    if (customerConsentEntries == null) {
                        throw Util.unexpectedNull(
                            "customerConsentEntries",
                            "customerConsentEntries", reader
                        )
                    }

                    mask0 = mask0 and (32768.inv())
                }

                16 -> {
                    sourceOfWealthRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (65536.inv())
                }

                17 -> {
                    intentOfUseRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (131072.inv())
                }

                18 -> {
                    isResilienceExperience = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (262144.inv())
                }

                19 -> {
                    selectedVulnerabilities = listOfVulnerabilitiesAdapter.fromJson(reader)
                    if (selectedVulnerabilities == null) {
                        throw Util.unexpectedNull(
                            "selectedVulnerabilities",
                            "selectedVulnerabilities", reader
                        )
                    }

                    mask0 = mask0 and (524288.inv())
                }

                20 -> {
                    walletConsents = listOfConsentAdapter.fromJson(reader)
                    if (walletConsents == null) {
                        throw Util.unexpectedNull("walletConsents", "walletConsents", reader)
                    }

                    mask0 = mask0 and (1048576.inv())
                }
            }
        }

        reader.endObject()
        // -1 with bits 0 to 20 cleared is -1 and not (2^21 - 1) = -2097152, so this holds only
        // when all 21 keys appeared. The null checks above then guarantee that the non-null casts
        // below succeed.
        if (mask0 == -2097152) {
            return CustomerComposite(
                account,
                primaryAddress,
                emails,
                id as Long,
                profile,
                mobileNumber,
                mobileNumberStatus,
                profileSettings,
                lightRegistration,
                hasScheduledSendMoney as Boolean,
                hasScheduledSendMoneyToMobileNumber as Boolean,
                hasScheduledSendCrypto as Boolean,
                shouldCollectNationality as Boolean,
                customerTrnType,
                isFromNonGamblingCountry,
                customerConsentEntries as List<ConsentEntries>,
                sourceOfWealthRequired,
                intentOfUseRequired,
                isResilienceExperience,
                selectedVulnerabilities as List<Vulnerabilities>,
                walletConsents as List<Consent>
            )
        } else {
            // Missing properties: use the synthetic defaults constructor with the presence mask.
            var localConstructor: Constructor<CustomerComposite>? = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the Kotlin defaults constructor: the 21 properties in
                // order, primitive types for the non-null Long and Booleans, boxed Boolean for the
                // nullable flags, then the Int mask and the DefaultConstructorMarker.
                localConstructor = CustomerComposite::class.java.getDeclaredConstructor(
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
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor

            }

            // Order must match the parameter list above; mask0 marks which positions take
            // defaults, and the trailing null fills the marker slot. Example: if only
            // walletConsents is missing, mask0 is -2097152 or 1048576 = -1048576, so among the low
            // 21 bits only bit 20 is set and only walletConsents gets its default.
            val args: Array<Any?> = arrayOf(
                account,
                primaryAddress,
                emails,
                id,
                profile,
                mobileNumber,
                mobileNumberStatus,
                profileSettings,
                lightRegistration,
                hasScheduledSendMoney,
                hasScheduledSendMoneyToMobileNumber,
                hasScheduledSendCrypto,
                shouldCollectNationality,
                customerTrnType,
                isFromNonGamblingCountry,
                customerConsentEntries,
                sourceOfWealthRequired,
                intentOfUseRequired,
                isResilienceExperience,
                selectedVulnerabilities,
                walletConsents,
                mask0, null
            )
            // An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(*args)
        }
    }

    /**
     * Rejects a null value_ and writes all 21 keys in table order, under the same names fromJson
     * reads. Null properties go out through their child adapters as JSON null, and whether the
     * writer keeps or drops those entries depends on its serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CustomerComposite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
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
            writer.name("customerTrnType")
            nullableStringAdapter.toJson(writer, value_.customerTrnType)
            writer.name("isFromNonGamingCountry")
            nullableBooleanAdapter.toJson(writer, value_.isFromNonGamblingCountry)
            writer.name("customerConsentEntries")
            listOfConsentEntriesAdapter.toJson(writer, value_.customerConsentEntries)
            // The getters isSourceOfWealthRequired and isIntendOfUseRequired back the keys
            // sourceOfWealthRequired and intentOfUseRequired, which fromJson passes at positions
            // 16 and 17.
            writer.name("sourceOfWealthRequired")
            nullableBooleanAdapter.toJson(writer, value_.isSourceOfWealthRequired)
            writer.name("intentOfUseRequired")
            nullableBooleanAdapter.toJson(writer, value_.isIntendOfUseRequired)
            writer.name("isResilienceExperience")
            nullableBooleanAdapter.toJson(writer, value_.isResilienceExperience)
            writer.name("selectedVulnerabilities")
            listOfVulnerabilitiesAdapter.toJson(writer, value_.selectedVulnerabilities)
            writer.name("walletConsents")
            listOfConsentAdapter.toJson(writer, value_.walletConsents)
            writer.endObject()
        }
    }

    /**
     * Returns GeneratedJsonAdapter(CustomerComposite). The capacity 39 is exactly 21 + 17 + 1
     * characters of the three appended parts, so the builder never grows.
     */
    override fun toString(): String {
        val typeName = "CustomerComposite"
        return StringBuilder(39).append("GeneratedJsonAdapter(").append(typeName)
            .append(')').toString()
    }
}
