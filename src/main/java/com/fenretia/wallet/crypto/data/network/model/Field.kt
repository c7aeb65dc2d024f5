/*
 * Describes one form field read from JSON. Its key, type, mandatory and disabled flags and
 * category are non-null. Its label, question, tooltip, hint, options, conditional options,
 * dependency, validations, restrictions and disclaimers are nullable. No property has a default
 * value. A generated Moshi adapter handles the conversion.
 */
package com.fenretia.wallet.crypto.data.network.model

import app.model4.FormFieldType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Field(
  @Json(name = "key") val key: String,
  @Json(name = "label") val label: String?,
  @Json(name = "question") val question: String?,
  @Json(name = "type") val type: FormFieldType,
  @Json(name = "tooltip") val tooltip: String?,
  @Json(name = "hint") val hint: String?,
  @Json(name = "mandatory") val mandatory: Boolean,
  @Json(name = "disabled") val disabled: Boolean,
  @Json(name = "category") val category: String,
  @Json(name = "options") val options: List<Option>?,
  @Json(name = "conditionalOptions") val conditionalOptions: ConditionalOptionsResponse?,
  @Json(name = "dependsOn") val dependsOn: DependsOn?,
  @Json(name = "validations") val validations: List<Validation>?,
  @Json(name = "restrictions") val restrictions: Restrictions?,
  @Json(name = "disclaimers") val disclaimers: Disclaimers?
)
