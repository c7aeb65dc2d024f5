/*
 * Holds one kind of user data as optional typed fields, converts to and from JSON with Jackson,
 * and lets callers read and write fields by name string. Each name constant is used in three
 * places: the JSON key annotations, the PROPERTY_NAMES set, and the branches of getProperty and
 * setProperty. A new field therefore needs a constant, a constructor parameter, an entry in the
 * set, a branch in both accessors, and a term in equals and hashCode. The `ut` field carries the
 * type name and is kept out of equality.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date
import java.util.UUID

/**
 * Fixes the JSON key order so that `ut` is written first and the data fields follow in constructor
 * order. A field left out of this list is still written, but after the listed ones.
 */
@JsonPropertyOrder(value = ["ut", TestUser.P_STRING_PROPERTY, TestUser.P_SOURCE_PROPERTY, TestUser.P_TARGET_PROPERTY, TestUser.P_INT_PROPERTY, TestUser.P_INT32_PROPERTY, TestUser.P_INT64_PROPERTY, TestUser.P_FLOAT_PROPERTY, TestUser.P_DOUBLE_PROPERTY, TestUser.P_BYTE_PROPERTY, TestUser.P_BOOLEAN_PROPERTY, TestUser.P_DATE_PROPERTY, TestUser.P_DATE_TIME_PROPERTY, TestUser.P_UUID_PROPERTY])
data class TestUser @JvmOverloads constructor(
    @JsonProperty(P_STRING_PROPERTY)
    var stringProperty: String? = null,

    @JsonProperty(P_SOURCE_PROPERTY)
    var sourceProperty: String? = null,

    @JsonProperty(P_TARGET_PROPERTY)
    var targetProperty: String? = null,

    @JsonProperty(P_INT_PROPERTY)
    var intProperty: Int? = null,

    @JsonProperty(P_INT32_PROPERTY)
    var int32Property: Int? = null,

    @JsonProperty(P_INT64_PROPERTY)
    var int64Property: Long? = null,

    @JsonProperty(P_FLOAT_PROPERTY)
    var floatProperty: Float? = null,

    @JsonProperty(P_DOUBLE_PROPERTY)
    var doubleProperty: Double? = null,

    @JsonProperty(P_BYTE_PROPERTY)
    var byteProperty: ByteArray? = null,

    @JsonProperty(P_BOOLEAN_PROPERTY)
    var booleanProperty: Boolean? = null,

    @JsonProperty(P_DATE_PROPERTY)
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    var dateProperty: Date? = null,

    @JsonProperty(P_DATE_TIME_PROPERTY)
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    var dateTimeProperty: Date? = null,

    @JsonProperty(P_UUID_PROPERTY)
    var uuidProperty: UUID? = null

) : UserData {
    // Starts as NAME on every new instance, but it is a var, so reading JSON can overwrite it with
    // whatever `ut` value the input has.
    @JsonProperty("ut")
    override var ut: String = NAME

    companion object {
        const val NAME = "TestUser"

        const val P_STRING_PROPERTY = "stringProperty"
        const val P_SOURCE_PROPERTY = "sourceProperty"
        const val P_TARGET_PROPERTY = "targetProperty"
        const val P_INT_PROPERTY = "intProperty"
        const val P_INT32_PROPERTY = "int32Property"
        const val P_INT64_PROPERTY = "int64Property"
        const val P_FLOAT_PROPERTY = "floatProperty"
        const val P_DOUBLE_PROPERTY = "doubleProperty"
        const val P_BYTE_PROPERTY = "byteProperty"
        const val P_BOOLEAN_PROPERTY = "booleanProperty"
        const val P_DATE_PROPERTY = "dateProperty"
        const val P_DATE_TIME_PROPERTY = "dateTimeProperty"
        const val P_UUID_PROPERTY = "uuidProperty"

        /**
         * Set of available property names of TestUser
         */
        val PROPERTY_NAMES = setOf(
            P_STRING_PROPERTY,
            P_SOURCE_PROPERTY,
            P_TARGET_PROPERTY,
            P_INT_PROPERTY,
            P_INT32_PROPERTY,
            P_INT64_PROPERTY,
            P_FLOAT_PROPERTY,
            P_DOUBLE_PROPERTY,
            P_BYTE_PROPERTY,
            P_BOOLEAN_PROPERTY,
            P_DATE_PROPERTY,
            P_DATE_TIME_PROPERTY,
            P_UUID_PROPERTY,
        )
    }

    // A name outside PROPERTY_NAMES returns null, the same result as a known field that is unset,
    // so a null result cannot tell the two cases apart.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        return if (propertyName in PROPERTY_NAMES)
            when (propertyName) {
                P_STRING_PROPERTY -> stringProperty
                P_SOURCE_PROPERTY -> sourceProperty
                P_TARGET_PROPERTY -> targetProperty
                P_INT_PROPERTY -> intProperty
                P_INT32_PROPERTY -> int32Property
                P_INT64_PROPERTY -> int64Property
                P_FLOAT_PROPERTY -> floatProperty
                P_DOUBLE_PROPERTY -> doubleProperty
                P_BYTE_PROPERTY -> byteProperty
                P_BOOLEAN_PROPERTY -> booleanProperty
                P_DATE_PROPERTY -> dateProperty
                P_DATE_TIME_PROPERTY -> dateTimeProperty
                P_UUID_PROPERTY -> uuidProperty
                else -> null
            } else null
    }

    // Writes only when the runtime type matches the field exactly and quietly ignores every other
    // value. For example, passing 5 (an Int) for int64Property changes nothing, because the field
    // needs a Long.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value skips every branch, so this method cannot clear a field back to null; only
        // the property setter can do that.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                P_STRING_PROPERTY -> if (value is String) stringProperty = value
                P_SOURCE_PROPERTY -> if (value is String) sourceProperty = value
                P_TARGET_PROPERTY -> if (value is String) targetProperty = value
                P_INT_PROPERTY -> if (value is Int) intProperty = value
                P_INT32_PROPERTY -> if (value is Int) int32Property = value
                P_INT64_PROPERTY -> if (value is Long) int64Property = value
                P_FLOAT_PROPERTY -> if (value is Float) floatProperty = value
                P_DOUBLE_PROPERTY -> if (value is Double) doubleProperty = value
                P_BYTE_PROPERTY -> if (value is ByteArray) byteProperty = value
                P_BOOLEAN_PROPERTY -> if (value is Boolean) booleanProperty = value
                P_DATE_PROPERTY -> if (value is Date) dateProperty = value
                P_DATE_TIME_PROPERTY -> if (value is Date) dateTimeProperty = value
                P_UUID_PROPERTY -> if (value is UUID) uuidProperty = value
            }
        }
    }

    // The getter is excluded from JSON so that the name set is not written as an extra
    // `propertyNames` key.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // ut is not compared; the byte array is compared by content
    override fun equals(other: Any?): Boolean {
        // Equal only to another TestUser of exactly the same class; a subclass instance is never
        // equal.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // The destructuring uses the data-class componentN functions, which follow constructor
        // parameter order. If the constructor parameters are reordered, these local names end up
        // holding different fields, and the comparison below gives wrong results without any
        // compile error.
        val (
            otherString, otherSource, otherTarget, otherInt, otherInt32, otherInt64, otherFloat, otherDouble,
            otherBytes, otherBoolean, otherDate, otherDateTime, otherUuid
        ) = other as TestUser
        // Fields typed as nullable Float and Double are compared with IEEE rules, so -0.0 equals
        // 0.0. The byte arrays are compared element by element, and two null arrays count as
        // equal.
        return stringProperty == otherString && sourceProperty == otherSource &&
            targetProperty == otherTarget && intProperty == otherInt &&
            int32Property == otherInt32 && int64Property == otherInt64 &&
            floatProperty == otherFloat && doubleProperty == otherDouble &&
            byteProperty contentEquals otherBytes && booleanProperty == otherBoolean &&
            dateProperty == otherDate && dateTimeProperty == otherDateTime &&
            uuidProperty == otherUuid
    }

    // Folds each field into the result by multiplying by 31 in the same order as equals, with a
    // null field adding 0. This keeps objects that are equal under equals on the same hash.
    override fun hashCode(): Int {
        var result = stringProperty?.hashCode() ?: 0
        result = 31 * result + (sourceProperty?.hashCode() ?: 0)
        result = 31 * result + (targetProperty?.hashCode() ?: 0)
        result = 31 * result + (intProperty?.hashCode() ?: 0)
        result = 31 * result + (int32Property?.hashCode() ?: 0)
        result = 31 * result + (int64Property?.hashCode() ?: 0)
        // Adding zero turns -0.0 into 0.0, so the two hash alike, as they compare equal in equals.
        result = 31 * result + (floatProperty?.let { (it + 0.0f).hashCode() } ?: 0)
        result = 31 * result + (doubleProperty?.let { (it + 0.0).hashCode() } ?: 0)
        // Hashes the array by its content rather than its identity, to match the contentEquals
        // check in equals.
        result = 31 * result + (byteProperty?.contentHashCode() ?: 0)
        result = 31 * result + (booleanProperty?.hashCode() ?: 0)
        result = 31 * result + (dateProperty?.hashCode() ?: 0)
        result = 31 * result + (dateTimeProperty?.hashCode() ?: 0)
        result = 31 * result + (uuidProperty?.hashCode() ?: 0)
        return result
    }

}
