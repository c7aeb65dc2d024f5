package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * Only "en" is listed; it defaults to the same string as NAME.
 */
@PropertyNames("en")
data class Identify(
	@[PropertyKey("en")]
	override var en: String = "Identify"
) : EventData {
	override val propertyNames: kotlin.collections.Set<kotlin.String>
    		@DynamicProperty get() = PROPERTY_NAMES

    /**
     * No properties are defined, so every lookup returns null.
     */
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? = when (propertyName) {
    		else -> null
    	}

    /**
     * Every write is ignored, matching the empty PROPERTY_NAMES.
     */
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) = when (propertyName) {
    		else -> {}
    	}

	companion object {
		const val NAME: String = "Identify"

		val PROPERTY_NAMES: kotlin.collections.Set<kotlin.String> = setOf()
	}
}
