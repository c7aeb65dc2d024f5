/*
 * Holds the three required fields of a case transaction response, which the Moshi adapter reads
 * and writes under the same JSON names.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseAttachmentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCaseTransactionResponseModel(
    @Json( name = "successCount" )
    val successCount : Int,
    @Json( name = "attachments" )
    val attachments : List<MyCaseAttachmentResponse>,
    @Json( name = "caseId" )
    val caseId : String
)
