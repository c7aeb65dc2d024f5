/*
 * Pairs a status string with a PlaidSession and has no behaviour.
 */
package com.fenretia.wallet.plaid.data.network.model

import app.banking.models.PlaidSession

class PlaidPollingModel(
    val status: String,
    val plaidSession: PlaidSession
) {
    companion object

}
