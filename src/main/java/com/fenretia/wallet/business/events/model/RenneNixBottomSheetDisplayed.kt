package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * Listed in EventData under "RenneNixBottomSheetDisplayed". No payload property is known, so only the name "en" is sent.
 */
@PropertyNames("en")
class RenneNixBottomSheetDisplayed : EventData {

    @PropertyKey("en")
    override var en: String = NAME

    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @DynamicProperty
    override fun getProperty(propertyName: String): Any? = null

    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
    }

    companion object {
        const val NAME = "RenneNixBottomSheetDisplayed"
        val PROPERTY_NAMES: Set<String> = emptySet()
    }
}
