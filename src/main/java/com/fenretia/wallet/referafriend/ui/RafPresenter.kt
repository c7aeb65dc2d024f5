/*
 * Loads the referral program from the repository in a coroutine and shows progress while it runs.
 * On success it hides the progress and shows the program. On failure it hides the progress and
 * shows either the empty state or a general error, depending on the error.
 */
package com.fenretia.wallet.referafriend.ui

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.referafriend.data.network.error.RafErrorDataException
import com.fenretia.wallet.referafriend.domain.repository.RafRepository
import app.auth3.ModelProvider

class RafPresenter(
    private val repository: RafRepository,
    presenterFacade: ModelProvider
) : BasePresenter<RafView>(presenterFacade), RafPresenterContract {

    override fun loadProgram() {
        launch {
            applyOnView { showProgress() }
            // Any Throwable thrown by getProgram is caught here and passed to onFailure.
            runCatching {
                repository.getProgram()
            }.onSuccess { program ->
                applyOnView {
                    hideProgress()
                    showProgram(program)
                }
            }.onFailure { error ->
                showError(error)
            }
        }
    }

    private fun showError(error: Throwable) {
        applyOnView { applyError(error, this) }
    }

    /**
     * UpdateApp is compared by equality, so only that instance leads to the empty state, and every
     * other failure opens the general error dialog.
     */
    private fun applyError(error: Throwable, view: RafView) {
        view.hideProgress()
        if (error == RafErrorDataException.UpdateApp) {
            view.showEmptyState()
        } else {
            view.showGeneralError()
        }
    }
}
