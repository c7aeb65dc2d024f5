/*
 * Response holding the nonce string read from the JSON "nonce" field.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.google.gson.annotations.SerializedName

data class AttestationNonceResponse(
    @SerializedName("nonce") val nonce: String
)
