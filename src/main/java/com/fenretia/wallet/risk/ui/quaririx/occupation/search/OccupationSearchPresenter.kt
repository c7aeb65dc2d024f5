/*
 * Loads occupations from the repository inside the presenter scope, maps them to UI models, then
 * shows them. The view shows progress from before the load starts until the list is ready.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation.search

import com.fenretia.wallet.risk.domain.repository.KycRepository
import app.auth3.ModelProvider as PresenterFacade
import app.model.OccupationUiModel
import app.search.SearchPresenter as BaseSearchPresenter

class OccupationSearchPresenter(
    presenterFacade: PresenterFacade,
    private val kycRepository: KycRepository
) : BaseSearchPresenter<OccupationUiModel, OccupationSearchView>(presenterFacade), OccupationSearchContract {

    override fun init() {
        applyOnView { showProgress() }
        launchInScope {
            // Only id and name are carried into each UI model.
            val occupations = kycRepository.getOccupations().map { OccupationUiModel(it.id, it.name) }
            applyOnView {
                // Progress is hidden before the items are shown, both inside one view update.
                hideProgress()
                showItems(occupations)
            }
        }
    }
}
