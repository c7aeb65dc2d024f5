/*
 * Response for one step: its name, an optional registration ID, the available actions, and
 * optional navigations, context, definitions, progress and attestation details.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObroViaResponse(
    @Json(name = "stepName")
    val stepName: String,
    @Json(name = "registrationId")
    val registrationId: String?,
    @Json(name = "availableActions")
    val availableActionsResponse: List<ActionResponse>,
    @Json(name = "availableNavigations")
    val availableNavigationsResponse: List<NavigationResponse>?,
    @Json(name = "stepContext")
    val stepContext: List<ObjectResponse>?,
    @Json(name = "assetDefinitions")
    val assetDefinitions: List<AssetDefinitionResponse>?,
    @Json(name = "fieldsDefinitions")
    val fieldDefinitions: List<FieldDefinitionResponse>?,
    @Json(name = "progressDetails")
    val progressDetails: ProcessProgressDetailsResponse?,
    @Json(name = "attestationDetails")
    val attestationDetails: AttestationDetailsResponse?
)
