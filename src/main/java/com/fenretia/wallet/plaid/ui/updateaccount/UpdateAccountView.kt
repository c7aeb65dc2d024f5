package com.fenretia.wallet.plaid.ui.updateaccount

import app.auth3.ProgressErrorView

/**
 * Each finish callback ends the screen with its own result code, which UpdateAccountResultParser
 * maps back to a PlaidResult.
 */
interface UpdateAccountView : ProgressErrorView {

    /**
     * Callback for instructing activity to open Plaid Link
     */
    fun openPlaidLink(linkToken: String)

    /**
     * Callback for handling success Plaid Link flow
     */
    fun finishWithSuccess()

    /**
     * Callback for handling canceled Plaid Link flow
     */
    fun finishWithCancel()

    /**
     * Callback for handling failure in Plaid Link flow
     */
    fun finishWithFailure()
}
