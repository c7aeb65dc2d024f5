/*
 * Loads the user's cases from the repository in a coroutine, sorts them newest first, maps them to
 * a UI model, and moves the view through its progress, empty and list states. The entry point only
 * toggles the waiting banner, and taps become direct navigation calls on the view. Every view call
 * goes through runOnView.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.domain.repository.MyCasesRepository
import app.helpcenter4.MyCase as CaseItemModel
import app.cases.mapper.CaseUiMapper
import app.auth3.ModelProvider as PresenterFacade
import app.cases.model.CaseContainerType

/**
 * Presenter for the message us screen listing the user's cases.
 */
class MessageUsPresenter(
    presenterFacade: PresenterFacade,
    private val myCasesRepository: MyCasesRepository,
    private val myCaseMapper: CaseUiMapper
) : BasePresenter<MessageUsView>(presenterFacade), MessageUsPresenterContract {

    /**
     * Only decides banner visibility; it loads nothing, so the list still depends on refreshCases
     * being called.
     */
    override fun loadEntryPoint(entryPoint: CaseContainerType) {
        when (entryPoint) {
            CaseContainerType.MY_CASES_CONTAINER_REGULAR_USER -> {
                runOnView { view -> view.hideWaitingBanner() }
            }

            CaseContainerType.MY_CASES_CONTAINER_VIP_USER,
            CaseContainerType.CONTACT_US_DASHBOARD,
            -> {
                runOnView { view -> view.showWaitingBanner() }
            }
        }
    }

    override fun refreshCases() {
        // Progress is shown before the coroutine starts, so the skeleton is up while the request
        // is pending.
        runOnView { view -> view.showProgress() }
        launch {
            runCatching {
                myCasesRepository.getMyCases()
            }.onSuccess { casesModel ->
                runOnView { view -> view.hideProgress() }
                // hideProgress runs first because it makes the title and links visible;
                // showEmptyState must come after it to hide them again.
                if (casesModel.cases.isEmpty()) {
                    runOnView { view -> view.showEmptyState() }
                } else {
                    // sortedWith is stable, so cases with equal lastModifiedOn keep the repository
                    // order; for example, times 5, 9, 7 come out as 9, 7, 5.
                    runOnView { view ->
                        // Most recently modified cases first
                        val sortedCases: List<CaseItemModel> = casesModel.cases.sortedWith { o1, o2 ->
                            compareValues(o2.lastModifiedOn, o1.lastModifiedOn)
                        }
                        view.showMyCases(
                            myCaseMapper.mapCases(
                                myCases = sortedCases,
                                waitingTime = casesModel.waitingTime
                            )
                        )
                    }
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * The fragment's banner button is routed here, so that button opens case creation.
     */
    override fun onRetryClicked() {
        runOnView { view -> view.openCreateCase() }
    }

    override fun onCaseSelected(id: String, category: String) {
        runOnView { view -> view.openCaseDetails(id, category) }
    }

    override fun onContactUsClicked() {
        runOnView { view ->
            view.openCaseStatusDescriptions()
        }
    }
}
