/*
 * Converts between JSON objects and LiteRegistrationUserProfileResponse with Moshi's streaming
 * reader and writer. fromJson walks the object's keys and matches each one to an index in the
 * options table. It hands each value to a per-type nested adapter and records in a bit mask which
 * defaulted parameters it saw. If every defaulted parameter was present, it calls the primary
 * constructor. Otherwise it calls, through reflection, the constructor that takes the mask and
 * fills in defaults, and it caches that constructor for later calls.
 */
package com.fenretia.wallet.activation.data.network.model

import com.fenretia.wallet.commons.api.model.customer.LightRegistration
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.commons.api.model.customer.Profile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LiteRegistrationUserProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiteRegistrationUserProfileResponse>() {

    /**
     * The key order here sets the indices that selectName returns, so it must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "profile", "primaryAddress", "lightRegistration")

    /**
     * The boxed Long type lets the adapter return null for a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "customerId")

    private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java,
            emptySet(), "profile")

    private val nullablePrimaryAddressAdapter: JsonAdapter<PrimaryAddress?> =
            moshi.adapter(PrimaryAddress::class.java, emptySet(), "primaryAddress")

    private val nullableLightRegistrationAdapter: JsonAdapter<LightRegistration?> =
            moshi.adapter(LightRegistration::class.java, emptySet(), "liteRegistrationInfo")

    /**
     * Filled on the first call that takes the defaults path; if two threads race, both look up the
     * same constructor, so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<LiteRegistrationUserProfileResponse>? = null

    /**
     * The capacity of 57 equals the built length: 21 for "GeneratedJsonAdapter(", 35 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("LiteRegistrationUserProfileResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LiteRegistrationUserProfileResponse {
        // A set bit n means parameter n was not seen and should take its default; starting at -1
        // marks every parameter as unseen.
        var constructorMask = -1
        var customerId: Long? = null
        var profile: Profile? = null
        var primaryAddress: PrimaryAddress? = null
        var liteRegistrationInfo: LightRegistration? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped so the
                    // reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // customerId has no default, so its bit (1) is never cleared; a missing "id"
                    // just leaves null.
                    customerId = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    profile = nullableProfileAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on instead of the default; a repeated key overwrites the earlier
                    // value.
                    constructorMask = constructorMask and 2.inv()
                }
                2 -> {
                    primaryAddress = nullablePrimaryAddressAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }
                3 -> {
                    liteRegistrationInfo = nullableLightRegistrationAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared. Example: a body with only "id" and
        // "profile" gives 0xfffffffd, so bits 2 and 3 stay set and primaryAddress and
        // liteRegistrationInfo take their defaults through the else branch.
        if (constructorMask == 0xfffffff1.toInt()) {
            return LiteRegistrationUserProfileResponse(
                    customerId = customerId,
                    profile = profile,
                    primaryAddress = primaryAddress,
                    liteRegistrationInfo = liteRegistrationInfo
            )
        } else {
            // The volatile field is read once, so the null check and the call below use the same
            // value.
            val localConstructor: Constructor<LiteRegistrationUserProfileResponse>? =
                    this.constructorRef
            // The Int parameter carries the mask and the marker parameter gets null. This
            // signature must match the class's four parameter types followed by those two.
            return (localConstructor
                    ?: LiteRegistrationUserProfileResponse::class.java.getDeclaredConstructor(
                            Long::class.javaObjectType,
                            Profile::class.java,
                            PrimaryAddress::class.java,
                            LightRegistration::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }).newInstance(
                    /* 0 */ customerId,
                    /* 1 */ profile,
                    /* 2 */ primaryAddress,
                    /* 3 */ liteRegistrationInfo,
                    /* 4 */ constructorMask,
                    /* 5 */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiteRegistrationUserProfileResponse?) {
        if (value_ == null) {
            // A null value is rejected rather than written; wrapping this adapter with nullSafe()
            // writes JSON null instead.
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is written on each call, in options order; how a null property appears is
        // left to its adapter and the writer.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.customerId)
        writer.name("profile")
        nullableProfileAdapter.toJson(writer, value_.profile)
        writer.name("primaryAddress")
        nullablePrimaryAddressAdapter.toJson(writer, value_.primaryAddress)
        writer.name("lightRegistration")
        nullableLightRegistrationAdapter.toJson(writer, value_.liteRegistrationInfo)
        writer.endObject()
    }
}
