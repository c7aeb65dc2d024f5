/*
 * One category label with its list of voting selections; the list is required and the label is
 * optional.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingCategoriesResponse(
  @Json(name="category")
  val category: String?,
  @Json(name="votes")
  val votes: List<VotingSelectionResponse>
)
