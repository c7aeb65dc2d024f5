/*
 * Converts the compliance form response to and from a JSON object with the keys elements,
 * buttonText, staticElements and navConfig, and hands each value to a Moshi adapter. fromJson
 * reads the keys in any order into locals and records in a bit mask which defaulted parameters
 * appeared. That mask picks either the plain constructor or a reflective constructor that fills
 * Kotlin defaults for absent keys; the reflective constructor is cached in constructorRef across
 * calls. toJson writes all four keys back in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NetworkComplianceFormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkComplianceFormResponse>() {
    /**
     * Cached defaults-aware constructor, volatile so that a value stored by one thread is visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkComplianceFormResponse>? = null

    /**
     * The order of these names fixes the index that selectName returns, and the when branches in
     * fromJson rely on that index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "elements",
            "buttonText",
            "staticElements",
            "navConfig",
        )

    /**
     * Shared by elements and staticElements, which have the same list type.
     */
    private val listOfNetworkComplianceFieldAdapter: JsonAdapter<List<NetworkComplianceField>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                NetworkComplianceField::class.java,
            ),
            emptySet(),
            "elements",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "buttonText",
        )

    private val nullableNetworkNavConfigAdapter: JsonAdapter<NetworkNavConfig?> =
        moshi.adapter(
            NetworkNavConfig::class.java,
            emptySet(),
            "navConfig",
        )

    override fun fromJson(reader: JsonReader): NetworkComplianceFormResponse {
        reader.beginObject()
        var elements: List<NetworkComplianceField>? = null
        var buttonText: String? = null
        var staticElements: List<NetworkComplianceField>? = null
        var navConfig: NetworkNavConfig? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent key only fails after the loop.
                0 -> {
                    elements =
                        listOfNetworkComplianceFieldAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("elements", "elements", reader)
                }

                1 -> {
                    // An explicit null still clears the bit, so null replaces the default value.
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    staticElements = listOfNetworkComplianceFieldAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "staticElements",
                            "staticElements",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    navConfig = nullableNetworkNavConfigAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask0 == -15) {
            return NetworkComplianceFormResponse(
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
                buttonText = buttonText,
                staticElements = staticElements as List<NetworkComplianceField>,
                navConfig = navConfig,
            )
        }
        // Otherwise the set mask bits tell the synthetic constructor which parameters take their
        // defaults, and the final null fills the marker. Example: if only elements and buttonText
        // are present the mask is -3, so staticElements and navConfig get their defaults.
        val localConstructor: Constructor<NetworkComplianceFormResponse> =
            this.constructorRef
                ?: NetworkComplianceFormResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    NetworkNavConfig::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            elements ?: throw Util.missingProperty("elements", "elements", reader),
            buttonText,
            staticElements,
            navConfig,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkComplianceFormResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("elements")
        listOfNetworkComplianceFieldAdapter.toJson(writer, value.elements)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("staticElements")
        listOfNetworkComplianceFieldAdapter.toJson(writer, value.staticElements)
        writer.name("navConfig")
        nullableNetworkNavConfigAdapter.toJson(writer, value.navConfig)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length: 21 prefix characters, 29 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("NetworkComplianceFormResponse").append(')')
        }
}
