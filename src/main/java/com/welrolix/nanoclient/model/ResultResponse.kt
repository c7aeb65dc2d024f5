/*
 * Common shape for labels and FAQs, told apart by the responseType constant.
 */
package com.welrolix.nanoclient.model

internal const val labelType = 0
internal const val faqType = 1

internal interface ResultResponse {
    val responseId : String
    @ResponseType
    val responseType : Int
    val shouldPresent : Boolean
}
