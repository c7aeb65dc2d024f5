/*
 * Wraps a login-result flow so that each item goes through the presenter's integrity check, with
 * the device OS, before it reaches the collector.
 */
package com.fenretia.wallet.activation.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.navigation.LoginResult

class IntegrityCheckFlow(
    private val flow: Flow<LoginResult>,
    private val presenter: PasswordLoginPresenter,
    private val deviceOS: String,
) : Flow<LoginResult> {

    /**
     * Nothing upstream runs until a collector arrives.
     */
    override suspend fun collect(collector: FlowCollector<LoginResult>) {
        flow.collect(IntegrityCheckCollector(collector, presenter, deviceOS))
    }
}
