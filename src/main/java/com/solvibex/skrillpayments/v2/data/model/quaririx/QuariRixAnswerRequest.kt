package com.solvibex.skrillpayments.v2.data.model.quaririx

import com.google.gson.annotations.SerializedName
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswer

/**
 * Gson request body carrying QuariRix answers under "answers" and an optional "providerSessionId".
 */
data class QuariRixAnswerRequest(
    @SerializedName("answers")
    val answers: List<QuariRixAnswer>,

    @SerializedName("providerSessionId")
    val providerSessionId: String?
)
