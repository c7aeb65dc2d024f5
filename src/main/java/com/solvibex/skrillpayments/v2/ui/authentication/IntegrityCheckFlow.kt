package com.solvibex.skrillpayments.v2.ui.authentication

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import login.LoginResult

/**
 * Maps every login result of [flow] through the presenter's integrity check.
 */
class IntegrityCheckFlow(private val flow: Flow<LoginResult>, private val presenter: PasswordLoginPresenter, private val username: String): Flow<LoginResult> {
    /**
     * Each collect call collects the upstream again and checks every result; nothing is cached.
     */
    override suspend fun collect(collector: FlowCollector<LoginResult>) {
        flow.collect(MappingCollector(collector, presenter, username))
    }
}
