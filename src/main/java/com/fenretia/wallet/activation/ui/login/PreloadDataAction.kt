package com.fenretia.wallet.activation.ui.login

import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type, so the instance itself is invoked with a scope.
 */
class PreloadDataAction(
    private val presenter: PasswordLoginPresenter,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    // A failed preload is ignored; onDone runs either way.
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { presenter.dashboardSharedApi.execute() }
        onDone()
    }
}
