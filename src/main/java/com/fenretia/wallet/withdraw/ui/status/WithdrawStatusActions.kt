/*
 * Extends ProgressErrorView with user-action callbacks, URL opening and a renderUiState hook that
 * takes a WithdrawStatusUiState; it declares no behaviour itself.
 */
package com.fenretia.wallet.withdraw.ui.status

import app.auth3.ProgressErrorView
import uistate.WithdrawStatusUiState

interface WithdrawStatusActions : ProgressErrorView {
    fun onPrimaryAction()

    fun onSecondaryAction()

    fun onRetry()

    fun openUrl(url: String)

    fun renderUiState(uiState: WithdrawStatusUiState)
    fun onBack()
    fun onClose()
    fun onContactSupport()
    fun onDone()
}
