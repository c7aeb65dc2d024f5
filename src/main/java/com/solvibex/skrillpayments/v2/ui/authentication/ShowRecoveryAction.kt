package com.solvibex.skrillpayments.v2.ui.authentication

import loginview.PasswordLoginView

/**
 * Stateless singleton, so one shared instance serves every view it is applied to.
 */
internal object ShowRecoveryAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showRecovery()
    }
}
