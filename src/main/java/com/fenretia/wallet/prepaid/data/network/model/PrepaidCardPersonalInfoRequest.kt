/*
 * Holds a cardholder's personal details for a request body. Every field is nullable, so any subset
 * can be sent. Each property reads and writes the JSON key named in its @Json annotation, not its
 * own name.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPersonalInfoRequest(
    @Json(name = "cpf") val centralProvidentFund: String?,
    @Json(name = "mothersName") val mothersName: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "monthlyIncome") val monthlyIncome: String?,
    @Json(name = "pep") val politicallyExposedPerson: Boolean?,
    @Json(name = "dni") val dni: String?,
    @Json(name = "occupation") val occupation: String?,
    @Json(name = "maritalStatus") val maritalStatus: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "so") val isObligatedPerson: Boolean?,
)
