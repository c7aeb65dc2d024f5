/*
 * Defines a signup-success event payload whose fields Jackson writes in a fixed order, with the
 * event name "en" always first. The payload can be used in two ways: through the typed properties
 * directly, or by name through the EventData members propertyNames, getProperty and setProperty.
 * The by-name members all check names against the companion's PROPERTY_NAMES set and P_ constants.
 * A new field needs a constant, an entry in PROPERTY_NAMES, a branch in both when blocks and an
 * entry in @JsonPropertyOrder to work through every path.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
  "en",
  "redirectId",
  "gwSessionId",
  "rafKey",
  "regSessionId",
  "source",
  "medium",
  "campaign",
  "country",
  "payoutSessionId",
  "currency",
  "emailId",
  "referralType",
)
data class SignupSuccess @JvmOverloads constructor(
  @JsonProperty("redirectId") var redirectId: String? = null,
  @JsonProperty("gwSessionId") var gwSessionId: String? = null,
  @JsonProperty("rafKey") var rafKey: String? = null,
  @JsonProperty("regSessionId") var regSessionId: String? = null,
  @JsonProperty("source") var source: String? = null,
  @JsonProperty("medium") var medium: String? = null,
  @JsonProperty("campaign") var campaign: String? = null,
  @JsonProperty("country") var country: String? = null,
  @JsonProperty("payoutSessionId") var payoutSessionId: String? = null,
  @JsonProperty("currency") var currency: String? = null,
  @JsonProperty("emailId") var emailId: String? = null,
  @JsonProperty("referralType") var referralType: ReferralType? = null
) : EventData {
  /**
   * en is declared in the body rather than the constructor, so the data class's equals, hashCode,
   * copy and toString ignore it. It starts as NAME for every instance.
   */
  @JsonProperty("en")
  override var en: String = NAME

  @get:JsonIgnore
  override val propertyNames: Set<String> get() = PROPERTY_NAMES

  @JsonIgnore
  override fun getProperty(propertyName: String): Any? {
    // Unknown names yield null, the same as a known property that is unset. "en" is not in
    // PROPERTY_NAMES, so getProperty and setProperty never reach it, though @JsonPropertyOrder lists
    // it.
    if (!PROPERTY_NAMES.contains(propertyName)) return null
    return when (propertyName) {
      P_REDIRECT_ID -> redirectId
      P_GW_SESSION_ID -> gwSessionId
      P_RAF_KEY -> rafKey
      P_REG_SESSION_ID -> regSessionId
      P_SOURCE -> source
      P_MEDIUM -> medium
      P_CAMPAIGN -> campaign
      P_COUNTRY -> country
      P_PAYOUT_SESSION_ID -> payoutSessionId
      P_CURRENCY -> currency
      P_EMAIL_ID -> emailId
      P_REFERRAL_TYPE -> referralType
      else -> null
    }
  }

  @JsonIgnore
  override fun setProperty(propertyName: String, value: Any?) {
    // Null values and unknown names are dropped silently, so setProperty can never clear a field
    // back to null.
    if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
    when (propertyName) {
      // A value of the wrong type is also ignored without error; for example,
      // setProperty("currency", 5) leaves currency unchanged.
      P_REDIRECT_ID -> if (value is String) redirectId = value
      P_GW_SESSION_ID -> if (value is String) gwSessionId = value
      P_RAF_KEY -> if (value is String) rafKey = value
      P_REG_SESSION_ID -> if (value is String) regSessionId = value
      P_SOURCE -> if (value is String) source = value
      P_MEDIUM -> if (value is String) medium = value
      P_CAMPAIGN -> if (value is String) campaign = value
      P_COUNTRY -> if (value is String) country = value
      P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
      P_CURRENCY -> if (value is String) currency = value
      P_EMAIL_ID -> if (value is String) emailId = value
      // Only a ReferralType instance is accepted here, so a String holding a ReferralType name is
      // ignored.
      P_REFERRAL_TYPE -> if (value is ReferralType) referralType = value
    }
  }

  companion object {
    const val NAME = "SignupSuccess"

    const val P_REDIRECT_ID = "redirectId"
    const val P_GW_SESSION_ID = "gwSessionId"
    const val P_RAF_KEY = "rafKey"
    const val P_REG_SESSION_ID = "regSessionId"
    const val P_SOURCE = "source"
    const val P_MEDIUM = "medium"
    const val P_CAMPAIGN = "campaign"
    const val P_COUNTRY = "country"
    const val P_PAYOUT_SESSION_ID = "payoutSessionId"
    const val P_CURRENCY = "currency"
    const val P_EMAIL_ID = "emailId"
    const val P_REFERRAL_TYPE = "referralType"

    /**
     * Both accessors check this set first, so a name missing from it stays unreachable by name
     * even if it has a when branch. setOf keeps insertion order when the set is iterated.
     */
    val PROPERTY_NAMES: Set<String> = setOf(
      P_REDIRECT_ID,
      P_GW_SESSION_ID,
      P_RAF_KEY,
      P_REG_SESSION_ID,
      P_SOURCE,
      P_MEDIUM,
      P_CAMPAIGN,
      P_COUNTRY,
      P_PAYOUT_SESSION_ID,
      P_CURRENCY,
      P_EMAIL_ID,
      P_REFERRAL_TYPE,
    )
  }
}
