/*
 * Converts DepositFundsAuthResponse to and from JSON with Moshi, using one sub-adapter per field
 * type. Reading matches each key against a fixed name table, stores the value and clears one bit
 * per key seen. The resulting bitmask decides between the plain constructor and a reflective
 * default-filling constructor, which is cached in a volatile field. Writing emits all eight keys
 * in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "RedundantSuppression")
public class DepositFundsAuthResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DepositFundsAuthResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns, and fromJson's branches and mask
     * bits follow those indexes, so reordering means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "id", "referenceId",
        "optionType", "statusDetail", "link", "localizedErrorMessage", "suggestedActions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
        moshi.adapter(LinkResponse::class.java, emptySet(), "link")

    private val nullableListOfSuggestedActionDetailsResponseAdapter:
            JsonAdapter<List<SuggestedActionDetailsResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedActionDetailsResponse::class.java),
            emptySet(), "suggestedActions")

    /**
     * Caches the reflective default-argument constructor after its first lookup; volatile lets a
     * value stored by one thread be seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<DepositFundsAuthResponse>? = null

    public override fun fromJson(reader: JsonReader): DepositFundsAuthResponse {
        var status: String? = null
        var id: String? = null
        var referenceId: String? = null
        var optionType: String? = null
        var statusDetails: String? = null
        var link: LinkResponse? = null
        var localizedErrorMessage: String? = null
        var suggestedActions: List<SuggestedActionDetailsResponse>? = null
        // Starts with all 32 bits set. Bits 0 to 7 mark the eight properties not yet seen, in
        // options order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, which is then passed as
                    // the value instead of being left to the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    referenceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    optionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    statusDetails = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    link = nullableLinkResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    localizedErrorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    suggestedActions = nullableListOfSuggestedActionDetailsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when all eight keys were seen, so every argument is known and the
        // primary constructor is called directly.
        return if (mask0 == 0xffffff00.toInt()) {
            DepositFundsAuthResponse(status, id, referenceId, optionType, statusDetails, link,
                localizedErrorMessage, suggestedActions)
        } else {
            // Some key was missing, so this looks up or reuses the synthetic constructor that
            // takes the eight values plus the mask and a marker.
            val localConstructor: Constructor<DepositFundsAuthResponse> = this.constructorRef ?:
                DepositFundsAuthResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    LinkResponse::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Each set low bit makes that parameter take its default, which is null here. For
            // example, if only status and id are present, mask0 is 0xfffffffc and the other six
            // get defaults.
            localConstructor.newInstance(status, id, referenceId, optionType, statusDetails, link,
                localizedErrorMessage, suggestedActions, mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null; nullable input needs the adapter wrapped
     * with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: DepositFundsAuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in declaration order, with statusDetails under statusDetail; whether null
        // values appear depends on the writer's serializeNulls setting.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("referenceId")
        nullableStringAdapter.toJson(writer, value_.referenceId)
        writer.name("optionType")
        nullableStringAdapter.toJson(writer, value_.optionType)
        writer.name("statusDetail")
        nullableStringAdapter.toJson(writer, value_.statusDetails)
        writer.name("link")
        nullableLinkResponseAdapter.toJson(writer, value_.link)
        writer.name("localizedErrorMessage")
        nullableStringAdapter.toJson(writer, value_.localizedErrorMessage)
        writer.name("suggestedActions")
        nullableListOfSuggestedActionDetailsResponseAdapter.toJson(writer, value_.suggestedActions)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of GeneratedJsonAdapter(DepositFundsAuthResponse): 21
     * plus 24 plus 1 characters.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DepositFundsAuthResponse").append(')')
        }
}
