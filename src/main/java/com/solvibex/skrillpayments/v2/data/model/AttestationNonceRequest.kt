/*
 * Request body pairing an email with a device id, serialized under those JSON keys.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.google.gson.annotations.SerializedName

data class AttestationNonceRequest(
    @SerializedName("email") val email: String,
    @SerializedName("deviceId") val deviceId: String
)
