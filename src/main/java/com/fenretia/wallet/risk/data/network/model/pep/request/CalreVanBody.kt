/*
 * Carries optional personal and family answers as a JSON request body. Every field defaults to
 * null, so a caller fills in only the answers it has. The Boolean? flags keep three states: true,
 * false, or not given.
 */
package com.fenretia.wallet.risk.data.network.model.pep.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalreVanBody(
    // Personal
    @Json(name = "employmentStatus") val employmentStatus: String? = null,
    @Json(name = "businessSector") val businessSector: String? = null,
    @Json(name = "employerName") val employerName: String? = null,
    @Json(name = "hasSpouse") val hasSpouse: Boolean? = null,
    @Json(name = "spouseName") val spouseName: String? = null,
    @Json(name = "spouseOccupation") val spouseOccupation: String? = null,
    @Json(name = "isPep") val isPep: Boolean? = null,
    @Json(name = "memberOfStateOwnedAdminBoard") val memberOfStateOwnedAdminBoard: Boolean? = null,
    @Json(name = "roleInStateOwnedAdminBoard") val roleInStateOwnedAdminBoard: String? = null,
    @Json(name = "diplomaticRank") val diplomaticRank: Boolean? = null,
    @Json(name = "memberOfEciOrUn") val memberOfEciOrUn: Boolean? = null,

    // Family
    @Json(name = "motherName") val motherName: String? = null,
    @Json(name = "motherOccupation") val motherOccupation: String? = null,
    @Json(name = "fatherName") val fatherName: String? = null,
    @Json(name = "fatherOccupation") val fatherOccupation: String? = null,
    @Json(name = "hasChildren") val hasChildren: Boolean? = null,
    @Json(name = "childrenNames") val childrenNames: String? = null,
    @Json(name = "childrenOccupation") val childrenOccupation: String? = null
)
