/*
 * Drives an odds-consent settings screen: init loads the consent state once and renders it, as a
 * compact toggle when Active or a full view with a required-action message when Blocked. Turning
 * the toggle saves the new state through the repository. On success it records a dashboard usage
 * event and confirms the toggle; on failure it flips the toggle back. All view calls go through
 * applyOnView, and suspend work runs in launchInScope.
 */
package com.fenretia.wallet.elsato.ui.settings

import app.mvp.MvpPresenter
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import terms.consent.TermsConsentState
import elsato.ui.mapper.ElsaToErrorType
import app.elsato.interactor.GetOddsPreferencesInteractor
import app.odds.ui.OddsPreferencesMapper
import app.auth3.ModelProvider as PresenterFacade
import elsato.ElsaToRepository
import app.requiredaction.RequiredActionMapper
import app.matches.isSessionError
import app.betting.ToggleState

class ElsaToSettingsPresenter(
    private val elsaToRepository: ElsaToRepository,
    private val oddsPreferencesUiModelMapper: OddsPreferencesMapper,
    private val getOddsPreferencesInteractor: GetOddsPreferencesInteractor,
    private val leagueStateUiMapper: ElsaToErrorStateUiMapper,
    private val bottomSheetUiMapper: RequiredActionMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<ElsaToSettingsView>(presenterFacade),
    ElsaToSettingsContract.Presenter {

    /**
     * Must be called before the screen shows anything. A failed fetch goes to the overridden
     * onError below.
     */
    override fun init() {
        launchInScope {
            runCatching { getOddsPreferencesInteractor.fetchOddsPreferences() }
                .onSuccess { showOddsPreferences(it) }
                .onFailure { onError(it) }
        }
    }

    override fun openUrl(url: String) {
        // An empty URL is ignored, so the view is never asked to open it.
        if (url.isNotEmpty()) {
            applyOnView { openPdf(url) }
        }
    }

    override fun handleRequiredAction(requiredActionMessage: String) {
        // The toggle message is shown even when empty. The dialog and the tracking run only for a
        // non-empty message; an empty string leads only to showRequiredActionToggle("").
        applyOnView { showRequiredActionToggle(requiredActionMessage) }
        if (requiredActionMessage.isNotEmpty()) {
            val uiModel = bottomSheetUiMapper.mapRequiredActionMessage(requiredActionMessage)
            applyOnView { showRequiredActionDialog(uiModel) }
            updateDashboardState(isEnabled = true, hasRequiredAction = true)
        }
    }

    override fun setOddsEnabled(oddsEnabled: Boolean) {
        val isEnabled = oddsEnabled
        val state = if (isEnabled) ToggleState.ENABLED else ToggleState.DISABLED
        launchInScope {
            runCatching { elsaToRepository.updateOddsPreferences(state.toString()) }
                .onSuccess {
                    // Tracking runs only after the save succeeds, and hasRequiredAction defaults
                    // to false here.
                    updateDashboardState(isEnabled)
                    applyOnView {
                        setOddsToggleChecked(isEnabled)
                    }
                }
                .onFailure {
                    // Calls the base handler directly, skipping this class's override, so a failed
                    // save never shows the leagues error state.
                    super.onError(it)
                    // Revert the toggle to its previous position
                    applyOnView {
                        // Undoes the user's flip: turning on (true) and failing sets the toggle to
                        // false.
                        setOddsToggleChecked(!isEnabled)
                    }
                }
        }
    }

    override fun onError(throwable: Throwable) {
        // Session errors keep the base handling; any other error replaces the screen with the
        // LEAGUES_ERROR state.
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView { showErrorState(leagueStateUiMapper.toErrorState(ElsaToErrorType.LEAGUES_ERROR)) }
        }
    }

    private fun showOddsPreferences(oddsConsentPreferences: TermsConsentState) {
        // Only Blocked shows a required-action message; Active instead sets the toggle from the
        // mapped isEnabled.
        when (oddsConsentPreferences) {
            is TermsConsentState.Blocked -> handleBlockedOdds(oddsConsentPreferences)
            is TermsConsentState.Active -> handleActiveOdds(oddsConsentPreferences)
        }
    }

    private fun handleActiveOdds(oddsConsentPreferences: TermsConsentState.Active) {
        val oddsToggleUiModel = oddsPreferencesUiModelMapper.toCompactOddsUi(oddsConsentPreferences)
        applyOnView {
            showOdds(oddsToggleUiModel)
            setOddsToggleChecked(oddsToggleUiModel.isEnabled)
        }
    }

    private fun handleBlockedOdds(oddsConsentPreferences: TermsConsentState.Blocked) {
        val oddsToggleUiModel = oddsPreferencesUiModelMapper.toFullOddsUi(oddsConsentPreferences)
        applyOnView {
            showOdds(oddsToggleUiModel)
            showRequiredActionToggle(oddsToggleUiModel.requiredActionMessage)
        }
    }

    private fun updateDashboardState(isEnabled: Boolean, hasRequiredAction: Boolean = false) {
        usageEventInteractor.trackDashboardState(isEnabled, hasRequiredAction)
    }
}

/**
 * Entry points the view calls on its presenter.
 */
interface ElsaToSettingsContract {
    interface Presenter : MvpPresenter<ElsaToSettingsView> {
        fun handleRequiredAction(requiredActionMessage: String)
        fun setOddsEnabled(oddsEnabled: Boolean)
        fun init()
        fun openUrl(url: String)
    }
}
