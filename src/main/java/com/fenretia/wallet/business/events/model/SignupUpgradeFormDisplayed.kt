/*
 * Carries the fields of a signup upgrade form display event, which Jackson writes to JSON under
 * the names in the P_ constants, with the event name key "en" first. The EventData methods give
 * read and write access by string name, and both check the name against the companion's
 * PROPERTY_NAMES before touching a field. As a data class, its equals, hashCode and toString use
 * only the five constructor fields, not en.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * "en" is not in PROPERTY_NAMES, so getProperty("en") returns null; it can be reached only as a
 * property.
 */
@JsonPropertyOrder(
    "en",
    SignupUpgradeFormDisplayed.P_UPGRADE_TILES_SELECTED,
    SignupUpgradeFormDisplayed.P_GW_SESSION_ID,
    SignupUpgradeFormDisplayed.P_IP_COUNTRY,
    SignupUpgradeFormDisplayed.P_LOGIN_ID,
    SignupUpgradeFormDisplayed.P_IS_IFRAME_EMBEDDED
)
data class SignupUpgradeFormDisplayed(
    @JsonProperty(P_UPGRADE_TILES_SELECTED)
    var upgradeTilesSelected: SignupUpgradeTilesSelected? = null,
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null

) : EventData {
    
    @JsonProperty("en")
    override var en: String = NAME
    
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        return if (PROPERTY_NAMES.contains(propertyName)) {
            // These literals must stay equal to the P_ constants; a name that is in the set but
            // has no matching branch falls to else and yields null.
            when (propertyName) {
                "ipCountry" -> this.ipCountry
                "isIframeEmbedded" -> this.isIframeEmbedded
                "upgradeTilesSelected" -> this.upgradeTilesSelected
                "gwSessionId" -> this.gwSessionId
                "loginId" -> this.loginId
                else -> null
            }
        } else null
    }

    /**
     * Excluded from JSON so no "propertyNames" key is written; it returns the shared companion set
     * itself.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    // Values of an unknown name or of the wrong type are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped too, so setProperty("loginId", null) leaves loginId unchanged;
        // this method cannot clear a field.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                "ipCountry" -> if (value is String) this.ipCountry = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "upgradeTilesSelected" -> if (value is SignupUpgradeTilesSelected) this.upgradeTilesSelected = value
                "gwSessionId" -> if (value is String) this.gwSessionId = value
                "loginId" -> if (value is String) this.loginId = value 
            }
        }
    }
    
    companion object {
        const val NAME = "SignupUpgradeFormDisplayed"

        const val P_UPGRADE_TILES_SELECTED = "upgradeTilesSelected"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        val PROPERTY_NAMES = setOf(
            P_UPGRADE_TILES_SELECTED,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED
        )
    }
}
