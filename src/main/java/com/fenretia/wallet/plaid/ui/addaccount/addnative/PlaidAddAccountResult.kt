/*
 * Models the three outcomes of the Plaid add-account flow; Success and Exit both carry the session
 * id, while Cancelled carries no data.
 */
package com.fenretia.wallet.plaid.ui.addaccount.addnative

import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkSuccessMetadata

sealed class PlaidAddAccountResult {
    object Cancelled : PlaidAddAccountResult()
    data class Success(
        val plaidPublicToken: String,
        val plaidMetadata: LinkSuccessMetadata,
        val plaidSessionId: String
    ) : PlaidAddAccountResult()

    data class Exit(
        val plaidSessionId: String,
        val exit: LinkExit
    ) : PlaidAddAccountResult()
}
