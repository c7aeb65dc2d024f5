/*
 * Describes an event that carries nothing but its name "en", which defaults to "Identify" and is
 * serialized first; its generic property accessors expose no fields.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en")
data class Identify(
	@[JsonProperty("en")]
	override var en: String = "Identify"
) : EventData {
	override val propertyNames: kotlin.collections.Set<kotlin.String>
    		@JsonIgnore get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = when (propertyName) {
    		else -> null
    	}

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) = when (propertyName) {
    		else -> {}
    	}

	companion object {
		const val NAME: String = "Identify"

		/**
		 * Empty, to match getProperty, which returns null for every name, and setProperty, which
		 * drops every write.
		 */
		val PROPERTY_NAMES: kotlin.collections.Set<kotlin.String> = setOf()
	}
}
