package com.solvibex.skrillpayments.v2.ui.authentication

import loginview.PasswordLoginView

/**
 * Behaves exactly like ShowProgressAction; both call only updateLoadingState.
 */
internal object ShowLoadingStateAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.updateLoadingState()
    }
}
