package com.solvibex.skrillpayments.v2.data.model.send

/**
 * Send money request together with optional 3DS credentials.
 */
internal data class SendMoney3dsRequestParams(
    val sendMoneyRequestV2: SendMoneyRequestV2,
    val credentials3ds: Fenretia3dsCredentials? = null,
)
