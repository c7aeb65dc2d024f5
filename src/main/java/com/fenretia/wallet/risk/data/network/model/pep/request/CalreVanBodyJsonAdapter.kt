/*
 * Converts between JSON objects and CalreVanBody, whose eighteen properties are all nullable
 * String or Boolean values. Reading walks the object once. It stores each recognised key's value
 * in a local, clears that key's bit in an Int mask and skips unknown keys. When all eighteen keys
 * appeared, the primary constructor is called. Otherwise a reflected defaults constructor, looked
 * up once and cached in constructorRef, receives the mask so that properties absent from the JSON
 * take their declared defaults. Writing emits every property under the same key names in a fixed
 * order.
 */
package com.fenretia.wallet.risk.data.network.model.pep.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes CalreVanBody with every property optional and nullable. No key is required, so
 * an empty object yields an instance built only from the class's defaults.
 */
class CalreVanBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalreVanBody>() {
    /**
     * The position of each name is the index selectName returns, the when branch that handles it
     * and the mask bit that branch clears: index n clears bit 1 shl n, so index 9, diplomaticRank,
     * clears 0x200. Inserting or reordering a name shifts all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "employmentStatus",
        "businessSector",
        "employerName",
        "hasSpouse",
        "spouseName",
        "spouseOccupation",
        "isPep",
        "memberOfStateOwnedAdminBoard",
        "roleInStateOwnedAdminBoard",
        "diplomaticRank",
        "memberOfEciOrUn",
        "motherName",
        "motherOccupation",
        "fatherName",
        "fatherOccupation",
        "hasChildren",
        "childrenNames",
        "childrenOccupation"
    )

    /**
     * This one adapter serves all twelve String properties; the name passed here is just that of
     * the first property using it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "employmentStatus"
    )

    /**
     * The boxed Boolean type lets a JSON null come through as null rather than failing as a
     * primitive would; this adapter serves all six Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasSpouse"
    )

    /**
     * Holds the defaults constructor after its first reflective lookup, so later partial reads
     * skip getDeclaredConstructor. It stays null until an object missing some key is read.
     * Volatile makes a stored reference visible to other threads, and concurrent first reads may
     * each do the lookup and store their result.
     */
    @Volatile
    private var constructorRef: Constructor<CalreVanBody>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CalreVanBody").append(')')
    }

    /**
     * Expects the next token to be a JSON object; any other token makes beginObject throw before
     * anything is read.
     */
    override fun fromJson(reader: JsonReader): CalreVanBody {
        // Starts with all bits set so every property counts as absent. A key's bit is cleared
        // whenever the key appears, even with a null value, so an explicit null overrides the
        // class default while an absent key keeps it. Example:
        // {"employmentStatus":"x","isPep":true} clears 0x1 and 0x40, leaving 0xFFFFFFBE, so the
        // defaults constructor runs.
        var mask0 = -1
        var employmentStatus: String? = null
        var businessSector: String? = null
        var employerName: String? = null
        var hasSpouse: Boolean? = null
        var spouseName: String? = null
        var spouseOccupation: String? = null
        var isPep: Boolean? = null
        var memberOfStateOwnedAdminBoard: Boolean? = null
        var roleInStateOwnedAdminBoard: String? = null
        var diplomaticRank: Boolean? = null
        var memberOfEciOrUn: Boolean? = null
        var motherName: String? = null
        var motherOccupation: String? = null
        var fatherName: String? = null
        var fatherOccupation: String? = null
        var hasChildren: Boolean? = null
        var childrenNames: String? = null
        var childrenOccupation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    employmentStatus = nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; clearing an already cleared bit
                    // changes nothing.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    businessSector = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    employerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    hasSpouse = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    spouseName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    spouseOccupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isPep = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    memberOfStateOwnedAdminBoard = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    roleInStateOwnedAdminBoard = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    diplomaticRank = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    memberOfEciOrUn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    motherName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    motherOccupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    fatherName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    fatherOccupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    hasChildren = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    childrenNames = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    childrenOccupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // On -1 selectName has not consumed the name, so the name and then its value,
                    // of any shape, are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor suffices; otherwise the
        // synthetic defaults constructor fills in the properties left out of the JSON.
        if (mask0 == 0xfffc0000.toInt()) {
            // 0xfffc0000 is -1 with the low eighteen bits cleared, one per property. This branch
            // is therefore reached only when every name in options was read at least once, nulls
            // included.
            return CalreVanBody(
                employmentStatus = employmentStatus,
                businessSector = businessSector,
                employerName = employerName,
                hasSpouse = hasSpouse,
                spouseName = spouseName,
                spouseOccupation = spouseOccupation,
                isPep = isPep,
                memberOfStateOwnedAdminBoard = memberOfStateOwnedAdminBoard,
                roleInStateOwnedAdminBoard = roleInStateOwnedAdminBoard,
                diplomaticRank = diplomaticRank,
                memberOfEciOrUn = memberOfEciOrUn,
                motherName = motherName,
                motherOccupation = motherOccupation,
                fatherName = fatherName,
                fatherOccupation = fatherOccupation,
                hasChildren = hasChildren,
                childrenNames = childrenNames,
                childrenOccupation = childrenOccupation
            )
        } else {
            // These parameter types must follow CalreVanBody's property order, then the Int mask
            // and the marker type. Adding, removing or reordering a property means changing this
            // list, the arguments below and the bit layout together.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CalreVanBody> = this.constructorRef ?: CalreVanBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the parameter list above. The bits still set in mask0 tell the
            // defaults constructor which arguments to discard in favour of declared defaults, and
            // the trailing null fills the marker parameter. Reflection wraps any exception thrown
            // while constructing CalreVanBody in an InvocationTargetException.
            return localConstructor.newInstance(
                employmentStatus,
                businessSector,
                employerName,
                hasSpouse,
                spouseName,
                spouseOccupation,
                isPep,
                memberOfStateOwnedAdminBoard,
                roleInStateOwnedAdminBoard,
                diplomaticRank,
                memberOfEciOrUn,
                motherName,
                motherOccupation,
                fatherName,
                fatherOccupation,
                hasChildren,
                childrenNames,
                childrenOccupation,
                mask0,
                null
            )
        }
    }

    /**
     * All eighteen keys are written in options order. Depending on the writer's serializeNulls
     * setting, a null property becomes a JSON null or is dropped with its name. When nulls are
     * dropped, reading the output back misses those keys and takes the defaults path, giving class
     * defaults instead of null.
     */
    override fun toJson(writer: JsonWriter, value: CalreVanBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employmentStatus")
        nullableStringAdapter.toJson(writer, value.employmentStatus)
        writer.name("businessSector")
        nullableStringAdapter.toJson(writer, value.businessSector)
        writer.name("employerName")
        nullableStringAdapter.toJson(writer, value.employerName)
        writer.name("hasSpouse")
        nullableBooleanAdapter.toJson(writer, value.hasSpouse)
        writer.name("spouseName")
        nullableStringAdapter.toJson(writer, value.spouseName)
        writer.name("spouseOccupation")
        nullableStringAdapter.toJson(writer, value.spouseOccupation)
        writer.name("isPep")
        nullableBooleanAdapter.toJson(writer, value.isPep)
        writer.name("memberOfStateOwnedAdminBoard")
        nullableBooleanAdapter.toJson(writer, value.memberOfStateOwnedAdminBoard)
        writer.name("roleInStateOwnedAdminBoard")
        nullableStringAdapter.toJson(writer, value.roleInStateOwnedAdminBoard)
        writer.name("diplomaticRank")
        nullableBooleanAdapter.toJson(writer, value.diplomaticRank)
        writer.name("memberOfEciOrUn")
        nullableBooleanAdapter.toJson(writer, value.memberOfEciOrUn)
        writer.name("motherName")
        nullableStringAdapter.toJson(writer, value.motherName)
        writer.name("motherOccupation")
        nullableStringAdapter.toJson(writer, value.motherOccupation)
        writer.name("fatherName")
        nullableStringAdapter.toJson(writer, value.fatherName)
        writer.name("fatherOccupation")
        nullableStringAdapter.toJson(writer, value.fatherOccupation)
        writer.name("hasChildren")
        nullableBooleanAdapter.toJson(writer, value.hasChildren)
        writer.name("childrenNames")
        nullableStringAdapter.toJson(writer, value.childrenNames)
        writer.name("childrenOccupation")
        nullableStringAdapter.toJson(writer, value.childrenOccupation)
        writer.endObject()
    }
}
