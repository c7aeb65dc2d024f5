package com.fenretia.wallet.activation.ui.login

import kotlinx.coroutines.flow.FlowCollector
import app.auth.navigation.LoginResult

/**
 * Emits run in order. An exception from verify reaches the collector and ends collection.
 */
class IntegrityCheckCollector(
    private val collector: FlowCollector<LoginResult>,
    private val presenter: PasswordLoginPresenter,
    private val deviceOS: String,
) : FlowCollector<LoginResult> {

    // Each upstream login result is passed through the integrity check before it is emitted downstream.
    override suspend fun emit(response: LoginResult) = collector.emit(
        presenter.integrityCheckInteractor.verify(response, deviceOS)
    )
}
