package com.solvibex.skrillpayments.v2.ui.authentication

import kotlinx.coroutines.flow.FlowCollector
import login.LoginResult

/**
 * Runs the integrity check on each received login result and passes the checked result on.
 */
class MappingCollector(private val collector: FlowCollector<LoginResult>, private val presenter: PasswordLoginPresenter, private val username: String) : FlowCollector<LoginResult> {
    /**
     * Downstream only ever sees the checked result, emitted after checkIntegrity returns, so the
     * check always finishes first.
     */
    override suspend fun emit(loginResult: LoginResult) {
        val integrityCheckedResult = presenter.loginService.checkIntegrity(loginResult, username)
        collector.emit(integrityCheckedResult)
    }
}
