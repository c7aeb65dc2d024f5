/*
 * Converts IxvaDexItem to and from JSON objects through Moshi, handing each property to an adapter
 * taken from the Moshi instance when this adapter is built. Reading collects the eleven keys into
 * locals, fails on a missing or null required key, and records in a bitmask which of the three
 * optional keys (message, statusReason, link) appeared. When all three appeared the primary
 * constructor is called; otherwise a constructor found by reflection and cached in constructorRef
 * receives the mask, so the absent ones take their declared defaults. Writing emits every property
 * in a fixed key order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import consent.type.Direction
import consent.type.RequestAction
import consent.type.RequestStatus
import java.lang.reflect.Constructor
import java.util.Calendar

internal class IxvaDexItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<IxvaDexItem>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must stay
     * in step with the numbered branches in fromJson; -1 means the key is not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "possibleActions",
            "creationTime", "message", "status", "direction", "summary", "netAmount",
            "statusReason", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val listOfPossibleActionAdapter:
            JsonAdapter<List<RequestAction>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            RequestAction::class.java), emptySet(), "possibleActions")

    private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(Calendar::class.java,
            emptySet(), "creationTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val requestMoneyStatusAdapter: JsonAdapter<RequestStatus> = moshi.adapter(RequestStatus::class.java,
            emptySet(), "status")

    private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java,
            emptySet(), "direction")

    private val requestMoneySummaryAdapter: JsonAdapter<RequestMoneySummary> =
            moshi.adapter(RequestMoneySummary::class.java, emptySet(), "summary")

    private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java,
            emptySet(), "netAmount")

    private val nullableRequestMoneyStatusReasonAdapter:
            JsonAdapter<RequestMoneyStatusReason?> = moshi.adapter(RequestMoneyStatusReason::class.java,
            emptySet(), "statusReason")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
            emptySet(), "link")

    /**
     * Holds the reflective default-argument constructor after its first lookup; concurrent first
     * calls may each look it up and store it, and either stored value is an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef:
            Constructor<IxvaDexItem>? = null

    override fun fromJson(reader: JsonReader): IxvaDexItem {
        var id: String? = null
        var key: String? = null
        var possibleActions: List<RequestAction>? = null
        var creationTime: Calendar? = null
        var message: String? = null
        var status: RequestStatus? = null
        var direction: Direction? = null
        var summary: RequestMoneySummary? = null
        var netAmount: Amount? = null
        var statusReason: RequestMoneyStatusReason? = null
        var link: Link? = null
        // Starts with every bit set; each optional key that appears clears the bit at its
        // constructor parameter position (message 4, statusReason 9, link 10), and bits still set
        // tell the reflective constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key with an explicit JSON null fails here at once, while a repeated
                // key simply overwrites the value read earlier.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> possibleActions = listOfPossibleActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("possibleActions", "possibleActions", reader)
                3 -> creationTime = calendarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationTime", "creationTime", reader)
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // An explicit null still counts as present and clears bit 4, so message
                    // becomes null instead of its declared default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> status = requestMoneyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                7 -> summary = requestMoneySummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                8 -> netAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netAmount", "netAmount", reader)
                9 -> {
                    statusReason = nullableRequestMoneyStatusReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff9ef is -1 with bits 4, 9 and 10 cleared, meaning all three optional keys were
        // read. For example, JSON carrying message but neither statusReason nor link leaves
        // 0xffffffef, which differs, so the reflective branch runs.
        if (mask0 == 0xfffff9ef.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return IxvaDexItem(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    possibleActions = possibleActions ?: throw Util.missingProperty("possibleActions", "possibleActions", reader),
                    creationTime = creationTime ?: throw Util.missingProperty("creationTime", "creationTime", reader),
                    message = message,
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
                    summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
                    netAmount = netAmount ?: throw Util.missingProperty("netAmount", "netAmount", reader),
                    statusReason = statusReason,
                    link = link
            )
        } else {
            // Matches the Kotlin default-argument constructor: the eleven property types in
            // declaration order, then the int mask and the marker type, whose argument is always
            // passed as null.
            val localConstructorRef = this.constructorRef ?:
                    IxvaDexItem::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, List::class.java,
                            Calendar::class.java, String::class.java, RequestStatus::class.java,
                            Direction::class.java, RequestMoneySummary::class.java, Amount::class.java,
                            RequestMoneyStatusReason::class.java, Link::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Required values are checked in parameter order, so when several required keys are
            // absent, the error names the earliest of them in this list.
            return localConstructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    key ?: throw Util.missingProperty("key", "key", reader),
                    possibleActions ?: throw Util.missingProperty("possibleActions", "possibleActions", reader),
                    creationTime ?: throw Util.missingProperty("creationTime", "creationTime", reader),
                    message,
                    status ?: throw Util.missingProperty("status", "status", reader),
                    direction ?: throw Util.missingProperty("direction", "direction", reader),
                    summary ?: throw Util.missingProperty("summary", "summary", reader),
                    netAmount ?: throw Util.missingProperty("netAmount", "netAmount", reader),
                    statusReason,
                    link,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all eleven keys in the same order as the options list; a null item is rejected, while
     * nullable properties go through their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: IxvaDexItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("possibleActions")
        listOfPossibleActionAdapter.toJson(writer, value_.possibleActions)
        writer.name("creationTime")
        calendarAdapter.toJson(writer, value_.creationTime)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        requestMoneyStatusAdapter.toJson(writer, value_.status)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.name("summary")
        requestMoneySummaryAdapter.toJson(writer, value_.summary)
        writer.name("netAmount")
        amountAdapter.toJson(writer, value_.netAmount)
        writer.name("statusReason")
        nullableRequestMoneyStatusReasonAdapter.toJson(writer, value_.statusReason)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("IxvaDexItem").append(')')
        }
    }
}
