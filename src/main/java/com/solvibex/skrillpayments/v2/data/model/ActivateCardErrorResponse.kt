/*
 * Wraps the card activation error found under the JSON "error" key.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.google.gson.annotations.SerializedName

data class ActivateCardErrorResponse(
    @SerializedName("error") val error: ActivateCardError
)
