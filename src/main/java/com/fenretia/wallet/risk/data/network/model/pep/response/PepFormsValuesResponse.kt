/*
 * Holds two required lists, employment statuses and business sectors, read from JSON keys of the
 * same names; neither may be null.
 */
package com.fenretia.wallet.risk.data.network.model.pep.response

import app.employment.EmploymentStatus
import app.employment.Industry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PepFormsValuesResponse constructor(
    @Json(name = "employmentStatus") val employmentStatus: List<EmploymentStatus>,
    @Json(name = "businessSector") val businessSector: List<Industry>
)
