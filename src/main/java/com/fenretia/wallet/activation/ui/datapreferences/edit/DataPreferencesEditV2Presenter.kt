/*
 * Presenter for the data preferences edit screen. init folds the configured consent items into a
 * state object and gives both to the view. Each toggle produces a new state that is sent back to
 * the view without being saved. Save and select-all write the three flags to the activation data
 * store inside a coroutine. Only after that write succeeds are the flags pushed to the
 * button-state listener and the view finished. Back presses are delegated to a processor whose
 * boolean state flow, collected from onCreate, either closes the view or shows an error.
 */
package com.fenretia.wallet.activation.ui.datapreferences.edit

import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.utils.BackPressProcessor
import androidx.lifecycle.LifecycleOwner
import app.consent.config.ConsentConfigProvider
import app.consent4.MobileDataConsent
import kotlinx.coroutines.flow.onEach
import app.preferences.ui.DataPreferencesStateUiModel
import app.preferences.ui.DataPreferencesUiModel
import profile.ButtonStateListener
import app.auth3.ModelProvider as PresenterFacade

class DataPreferencesEditV2Presenter(
    presenterFacade: PresenterFacade,
    onBackPressedProcessor: BackPressProcessor,
    private val dataPreferencesProvider: ConsentConfigProvider,
    private val activationDataStore: ActivationDataStore,
    private val privacySettingsSharedApi: ButtonStateListener,
) : BasePresenter<DataPreferencesEditView>(presenterFacade), DataPreferencesEditPresenter {

    private val backPressProcessor = onBackPressedProcessor

    /**
     * Walks every MobileDataConsent value and forwards the matching flag from state under that
     * value's key, keeping the listener in step with what was just stored.
     */
    private fun syncConsent(state: DataPreferencesStateUiModel) {
        MobileDataConsent.values().forEach {
            when (it) {
                MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE ->
                    privacySettingsSharedApi.updateButtonState(
                        it.key,
                        state.mobileDataUsageConsentPerformance
                    )

                MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS ->
                    privacySettingsSharedApi.updateButtonState(
                        it.key,
                        state.mobileDataUsageConsentAnalytics
                    )

                MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING ->
                    privacySettingsSharedApi.updateButtonState(
                        it.key,
                        state.mobileDataUsageConsentTargeting
                    )
            }
        }
    }

    /**
     * Returns a copy of state with only the flag for uiModel.key replaced. For example, an
     * ANALYTICS item checked true applied to all-false gives false, true, false in the order
     * performance, analytics, targeting.
     */
    private fun applyUiModel(
        uiModel: DataPreferencesUiModel,
        state: DataPreferencesStateUiModel
    ): DataPreferencesStateUiModel {
        return when (uiModel.key) {
            MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE ->
                state.copy(mobileDataUsageConsentPerformance = uiModel.isChecked)

            MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS ->
                state.copy(mobileDataUsageConsentAnalytics = uiModel.isChecked)

            MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING ->
                state.copy(mobileDataUsageConsentTargeting = uiModel.isChecked)
        }
    }

    private fun setDataPreferences(s: DataPreferencesStateUiModel) {
        // Progress is shown before launching; it is hidden in the success branch.
        applyOnView { showProgress() }
        launch {
            runCatching {
                activationDataStore.apply {
                    setPerformanceEnabled(s.mobileDataUsageConsentPerformance)
                    setAnalyticsEnabled(s.mobileDataUsageConsentAnalytics)
                    setTargetingEnabled(s.mobileDataUsageConsentTargeting)
                }
            }.onSuccess {
                // Runs only after all three store writes returned without throwing, so the
                // listener never reflects flags that failed to persist.
                syncConsent(s)
                applyOnView {
                    hideProgress()
                    finishWithSuccess()
                }
            }.onFailure(::onError)
        }
    }

    override fun saveDataPreferences(dataPreferencesState: DataPreferencesStateUiModel) {
        setDataPreferences(dataPreferencesState)
    }

    override fun selectAll() {
        // Saves straight away with every constructor argument true, rather than only ticking the
        // list.
        setDataPreferences(DataPreferencesStateUiModel(true, true, true))
    }

    override fun onItemToggled(
        uiModel: DataPreferencesUiModel,
        isChecked: Boolean,
        state: DataPreferencesStateUiModel
    ) {
        // The copy carries the new checked value, because uiModel still holds the value it had
        // when the list was submitted. Nothing is persisted until saveDataPreferences is called.
        val newState = applyUiModel(uiModel.copy(isChecked = isChecked), state)
        applyOnView { setState(newState) }
    }

    override fun onBackPressed() {
        backPressProcessor.onBackPressed()
    }

    override fun init() {
        // Starts from the default state; items in consentItems then override their own flags. Any
        // key not in the list keeps its default.
        var state = DataPreferencesStateUiModel()
        val list = dataPreferencesProvider.consentItems
        list.forEach { item ->
            state = applyUiModel(item, state)
        }
        applyOnView {
            showDataPreferences(list)
            setState(state)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // true closes the view (finishAffinity in the activity), false shows the cannot-contact
        // toast; every emission is acted on.
        backPressProcessor.state.onEach {
            if (it) {
                applyOnView {
                    close()
                }
            } else {
                applyOnView {
                    showError()
                }
            }
        }.collectInPresenterScope()
    }
}
