/*
 * Holds the KYC event payload (status, session id, trigger, documents, electronic results) and
 * maps it to JSON through Jackson, with "en" written first. It also implements EventData's
 * name-keyed access: setProperty and getProperty dispatch on the same P_ constants used in the
 * JSON annotations, so a field needs its constant, annotation, PROPERTY_NAMES entry and both when
 * branches kept in step.
 */
package com.fenretia.wallet.business.events.model

import com.fenretia.wallet.business.events.model.KycState.Companion.P_DOCUMENTS
import com.fenretia.wallet.business.events.model.KycState.Companion.P_ELECTRONIC_RESULTS
import com.fenretia.wallet.business.events.model.KycState.Companion.P_KYC_STATUS
import com.fenretia.wallet.business.events.model.KycState.Companion.P_KYC_TRIGGER
import com.fenretia.wallet.business.events.model.KycState.Companion.P_SESSION_ID
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", P_KYC_STATUS, P_SESSION_ID, P_KYC_TRIGGER, P_DOCUMENTS, P_ELECTRONIC_RESULTS)
data class KycState @JvmOverloads constructor(
  @JsonProperty(P_KYC_STATUS)
  var kycStatus: String? = null,

  @JsonProperty(P_SESSION_ID)
  var sessionId: String? = null,

  @JsonProperty(P_KYC_TRIGGER)
  var kycTrigger: String? = null,

  @JsonProperty(P_DOCUMENTS)
  var documents: List<KycVerificationDocument>? = null,

  @JsonProperty(P_ELECTRONIC_RESULTS)
  var electronicResults: List<KycVerificationElectronicResult>? = null
) : EventData {

  companion object {
    const val NAME: String = "KycState"
    const val P_KYC_STATUS: String = "kycStatus"
    const val P_SESSION_ID: String = "sessionId"
    const val P_KYC_TRIGGER: String = "kycTrigger"
    const val P_DOCUMENTS: String = "documents"
    const val P_ELECTRONIC_RESULTS: String = "electronicResults"
    /**
     * Gates both accessors: a name missing here is ignored by setProperty and read as null by
     * getProperty.
     */
    val PROPERTY_NAMES: Set<String> =
      setOf(P_KYC_STATUS, P_SESSION_ID, P_KYC_TRIGGER, P_DOCUMENTS, P_ELECTRONIC_RESULTS)
  }

  /**
   * Declared in the class body, so it takes no part in the data class's equals, hashCode, copy or
   * toString.
   */
  @field:JsonProperty("en")
  override var en: String = NAME

  /**
   * Ignored by Jackson so the name set is not serialized as a field.
   */
  @get:JsonIgnore
  override val propertyNames: Set<String>
    get() = PROPERTY_NAMES

  @JsonIgnore
  override fun setProperty(propertyName: String, value: Any?) {
    // Null values and unknown names are skipped, so this method can never clear a field.
    if (PROPERTY_NAMES.contains(propertyName) && value != null) {
      when (propertyName) {
        // A value of the wrong type is dropped silently, e.g. setProperty("kycStatus", 5) leaves
        // kycStatus unchanged.
        P_KYC_STATUS -> if (value is String) kycStatus = value
        P_SESSION_ID -> if (value is String) sessionId = value
        P_KYC_TRIGGER -> if (value is String) kycTrigger = value
        // Only the List type is checked here; its elements are not checked by this cast.
        P_DOCUMENTS -> if (value is List<*>) documents = value as List<KycVerificationDocument>
        P_ELECTRONIC_RESULTS -> if (value is List<*>) electronicResults =
          value as List<KycVerificationElectronicResult>
      }
    }
  }

  @JsonIgnore
  override fun getProperty(propertyName: String): Any? {
    // An unknown name returns null, the same result as a known field that is unset.
    if (!PROPERTY_NAMES.contains(propertyName)) return null
    return when (propertyName) {
      P_KYC_STATUS -> kycStatus
      P_SESSION_ID -> sessionId
      P_KYC_TRIGGER -> kycTrigger
      P_DOCUMENTS -> documents
      P_ELECTRONIC_RESULTS -> electronicResults
      else -> null
    }
  }
}
