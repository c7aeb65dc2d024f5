/*
 * Defines an event payload that Jackson turns into JSON with a fixed field order, and that other
 * code can also read and write by name through getProperty and setProperty. The companion's name
 * constants tie these paths together: they name the JSON fields, fill PROPERTY_NAMES and pick the
 * branch in both accessors. Both accessors check the name against PROPERTY_NAMES first, so a name
 * outside that set reads as null and writes nothing. Values set by name must already have the
 * exact declared Kotlin type, because no conversion is done.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date
import java.util.UUID

/**
 * Jackson writes the fields in this order, with the event name en first; string_array is the JSON
 * name of stringArray, while the by-name accessors use P_STRING_ARRAY for the same field.
 */
@JsonPropertyOrder(
    "en",
    TestEvent.P_STRING_PROPERTY,
    TestEvent.P_SOURCE_PROPERTY,
    TestEvent.P_TARGET_PROPERTY,
    TestEvent.P_ENUM_PROPERTY,
    "string_array",
    TestEvent.P_INT_PROPERTY,
    TestEvent.P_INT32_PROPERTY,
    TestEvent.P_INT64_PROPERTY,
    TestEvent.P_FLOAT_PROPERTY,
    TestEvent.P_DOUBLE_PROPERTY,
    TestEvent.P_BYTE_PROPERTY,
    TestEvent.P_BOOLEAN_PROPERTY,
    TestEvent.P_DATE_PROPERTY,
    TestEvent.P_DATE_TIME_PROPERTY,
    TestEvent.P_UUID_PROPERTY
)
/**
 * Only stringProperty has to be supplied; every other field is nullable and defaults to null,
 * except enumProperty, which defaults to VALUE1. dateProperty is written as year-month-day only,
 * so its time of day is lost on a round trip; dateTimeProperty keeps milliseconds, and in UTC the
 * pattern letter X prints the offset as Z.
 */
data class TestEvent(
    @JsonProperty(P_STRING_PROPERTY) var stringProperty: String,
    @JsonProperty(P_SOURCE_PROPERTY) var sourceProperty: String? = null,
    @JsonProperty(P_TARGET_PROPERTY) var targetProperty: String? = null,
    @JsonProperty(P_ENUM_PROPERTY) var enumProperty: EnumPropertyEnum? = EnumPropertyEnum.VALUE1,
    @JsonProperty("string_array") var stringArray: List<String>? = null,
    @JsonProperty(P_INT_PROPERTY) var intProperty: Int? = null,
    @JsonProperty(P_INT32_PROPERTY) var int32Property: Int? = null,
    @JsonProperty(P_INT64_PROPERTY) var int64Property: Long? = null,
    @JsonProperty(P_FLOAT_PROPERTY) var floatProperty: Float? = null,
    @JsonProperty(P_DOUBLE_PROPERTY) var doubleProperty: Double? = null,
    @JsonProperty(P_BYTE_PROPERTY) var byteProperty: ByteArray? = null,
    @JsonProperty(P_BOOLEAN_PROPERTY) var booleanProperty: Boolean? = null,
    @JsonProperty(P_DATE_PROPERTY) @JsonFormat(
        pattern = "yyyy-MM-dd", timezone = "UTC", shape = JsonFormat.Shape.STRING
    ) var dateProperty: Date? = null,
    @JsonProperty(P_DATE_TIME_PROPERTY) @JsonFormat(
        pattern = "yyyy-MM-dd\'T\'HH:mm:ss.SSSX", timezone = "UTC", shape = JsonFormat.Shape.STRING
    ) var dateTimeProperty: Date? = null,
    @JsonProperty(P_UUID_PROPERTY) var uuidProperty: UUID? = null
): EventData {
  // Name of the event type.
  @JsonProperty("en")  override var en: String = NAME

  // Each constant carries its lower-case wire name both in @JsonProperty and in value. Change the
  // two together so they stay equal.
  enum class EnumPropertyEnum(value: String) {
    @JsonProperty("value1") VALUE1("value1"),
    @JsonProperty("value2") VALUE2("value2");

    val value: String

    /**
     * The constructor parameter is not declared as a property, so init copies it into value.
     */
    init {
      this.value = value
    }
  }

  // Renaming a P_ constant changes the JSON field name and the accessor key together, because the
  // annotations and both accessors use the same constant.
  companion object {
    /**
     * Name of the event type.
     */
    const val NAME = "TestEvent"

    /**
     * String property.
     */
    const val P_STRING_PROPERTY = "stringProperty"

    /**
     * Source property.
     */
    const val P_SOURCE_PROPERTY = "sourceProperty"

    /**
     * Target property.
     */
    const val P_TARGET_PROPERTY = "targetProperty"

    /**
     * Enum property.
     */
    const val P_ENUM_PROPERTY = "enumProperty"

    /**
     * StringArray property.
     */
    const val P_STRING_ARRAY = "stringArray"

    /**
     * Int property.
     */
    const val P_INT_PROPERTY = "intProperty"

    /**
     * Int32 property.
     */
    const val P_INT32_PROPERTY = "int32Property"

    /**
     * Int64 property.
     */
    const val P_INT64_PROPERTY = "int64Property"

    /**
     * Float property.
     */
    const val P_FLOAT_PROPERTY = "floatProperty"

    /**
     * Double property.
     */
    const val P_DOUBLE_PROPERTY = "doubleProperty"

    /**
     * Byte property.
     */
    const val P_BYTE_PROPERTY = "byteProperty"

    /**
     * Boolean property.
     */
    const val P_BOOLEAN_PROPERTY = "booleanProperty"

    /**
     * Date property.
     */
    const val P_DATE_PROPERTY = "dateProperty"

    /**
     * DateTime property.
     */
    const val P_DATE_TIME_PROPERTY = "dateTimeProperty"

    /**
     * Uuid property.
     */
    const val P_UUID_PROPERTY = "uuidProperty"

    /**
     * Names of all properties in this event data.
     */
    val PROPERTY_NAMES = setOf(
        P_STRING_PROPERTY,
        P_SOURCE_PROPERTY,
        P_TARGET_PROPERTY,
        P_ENUM_PROPERTY,
        P_STRING_ARRAY,
        P_INT_PROPERTY,
        P_INT32_PROPERTY,
        P_INT64_PROPERTY,
        P_FLOAT_PROPERTY,
        P_DOUBLE_PROPERTY,
        P_BYTE_PROPERTY,
        P_BOOLEAN_PROPERTY,
        P_DATE_PROPERTY,
        P_DATE_TIME_PROPERTY,
        P_UUID_PROPERTY
    )
  }

  // JsonIgnore on the getter keeps this name set out of the JSON; the getter returns the shared
  // companion set on every call.
  @get:JsonIgnore
  override val propertyNames: Set<String> get() {
    return PROPERTY_NAMES
  }

  /**
   * Get a property by name. This returns `null` if the property does not exist on this event data.
   * Primitive properties are backed boxed versions.
   */
  @JsonIgnore
  override fun getProperty(propertyName: String): Any? {
    // Unknown names stop here, but a known property that is unset also returns null, so a null
    // result cannot tell the two cases apart. For example, getProperty("string_array") returns
    // null because only "stringArray" is in the set.
    if (!PROPERTY_NAMES.contains(propertyName)) {
      return null
    }
    when (propertyName) {
      P_STRING_PROPERTY -> return stringProperty
      P_SOURCE_PROPERTY -> return sourceProperty
      P_TARGET_PROPERTY -> return targetProperty
      P_ENUM_PROPERTY -> return enumProperty
      P_STRING_ARRAY -> return stringArray
      P_INT_PROPERTY -> return intProperty
      P_INT32_PROPERTY -> return int32Property
      P_INT64_PROPERTY -> return int64Property
      P_FLOAT_PROPERTY -> return floatProperty
      P_DOUBLE_PROPERTY -> return doubleProperty
      P_BYTE_PROPERTY -> return byteProperty
      P_BOOLEAN_PROPERTY -> return booleanProperty
      P_DATE_PROPERTY -> return dateProperty
      P_DATE_TIME_PROPERTY -> return dateTimeProperty
      P_UUID_PROPERTY -> return uuidProperty
      else -> return null
    }
  }

  /**
   * Set a property by name. If the property exists and the value's type matches the declared
   * property type, the value gets set, otherwise no change occurs. This fails silently if any of
   * the arguments are not valid.
   * Primitive properties are backed boxed versions.
   */
  @JsonIgnore
  override fun setProperty(propertyName: String, value: Any?) {
    // Null values are dropped here, so setProperty can never reset a nullable field to null;
    // assign the field directly to do that.
    if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
      return
    }
    when (propertyName) {
      P_STRING_PROPERTY -> {
          // This check means the required stringProperty can be replaced by name but never set to
          // null.
          if (value is String) {
            stringProperty = value
          }
        }
      P_SOURCE_PROPERTY -> {
          if (value is String) {
            sourceProperty = value
          }
        }
      P_TARGET_PROPERTY -> {
          if (value is String) {
            targetProperty = value
          }
        }
      P_ENUM_PROPERTY -> {
          if (value is EnumPropertyEnum) {
            enumProperty = value
          }
        }
      P_STRING_ARRAY -> {
          // Only the List type is checked; generics are erased at runtime, so the cast does not
          // check the element types.
          if (value is List<*>) {
            stringArray = value as List<String>
          }
        }
      P_INT_PROPERTY -> {
          // Only a boxed Int matches; a Long, Short or Double is ignored rather than converted.
          if (value is Int) {
            intProperty = value
          }
        }
      P_INT32_PROPERTY -> {
          if (value is Int) {
            int32Property = value
          }
        }
      P_INT64_PROPERTY -> {
          // This needs a Long: setProperty(P_INT64_PROPERTY, 5) passes a boxed Int and leaves
          // int64Property unchanged, while 5L is stored.
          if (value is Long) {
            int64Property = value
          }
        }
      P_FLOAT_PROPERTY -> {
          // A Double such as 1.5 does not match and is ignored; 1.5f is stored.
          if (value is Float) {
            floatProperty = value
          }
        }
      P_DOUBLE_PROPERTY -> {
          if (value is Double) {
            doubleProperty = value
          }
        }
      P_BYTE_PROPERTY -> {
          // The array is stored as passed, so later changes to it through the caller's reference
          // show up in byteProperty.
          if (value is ByteArray) {
            byteProperty = value
          }
        }
      P_BOOLEAN_PROPERTY -> {
          if (value is Boolean) {
            booleanProperty = value
          }
        }
      P_DATE_PROPERTY -> {
          // Both date fields accept any java.util.Date; they differ only in the JSON format
          // annotations on the fields.
          if (value is Date) {
            dateProperty = value
          }
        }
      P_DATE_TIME_PROPERTY -> {
          if (value is Date) {
            dateTimeProperty = value
          }
        }
      P_UUID_PROPERTY -> {
          if (value is UUID) {
            uuidProperty = value
          }
        }
    }
  }
}
