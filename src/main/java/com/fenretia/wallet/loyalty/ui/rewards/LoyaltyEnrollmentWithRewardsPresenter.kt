/*
 * Drives a loyalty enrollment screen that shows incentive rewards. init records that the screen
 * was shown, shows loading, then runs one request. That request reads enrollment status and the
 * session's occupation flag, sets the marketing preference from that flag, and maps everything
 * into a RewardsScreenConfig wrapped in a Holder for rendering. Actions from the view either start
 * enroll, which refreshes loyalty data and shows success, or navigate back. handleError treats an
 * already-registered member as success and a general failure as an enrollment error, passing
 * everything else to the base presenter.
 */
package com.fenretia.wallet.loyalty.ui.rewards

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyDataException
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import com.fenretia.wallet.loyalty.ui.rewards.mapper.LoyaltyRewardsScreenInfoMapper
import activityresult.isUsTerritory
import app.format.toUserPreferencesUiModel
import app.rewards.model.IncentiveRewardUiModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import legal.LegalDisclosure
import app.loyalty.flow.LoyaltyFlowInteractor
import app.auth3.ModelProvider
import profile.MarketingPreferencesRepository
import app.resources7.ResourceIds
import rewards.model.RewardsAction
import rewards.model.RewardsScreenConfig
import session.SessionStorage
import userprofile.UserProfileSharedApi

internal class LoyaltyEnrollmentWithRewardsPresenter(
    presenterFacade: ModelProvider,
    private val loyaltyRepo: LoyaltyRepository,
    private val loyaltyRewardsScreenInfoMapper: LoyaltyRewardsScreenInfoMapper,
    private val sessionStorage: SessionStorage,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor,
    private val marketingPreferencesSharedApi: MarketingPreferencesRepository,
    private val resources: Resources
) : BasePresenter<CryptoBalanceWithdrawPreviewView>(presenterFacade), BaseScaPresenter {

    /**
     * Pushes the whole config to the view, then builds the button row from the same config's
     * disclaimer, button type, text and action, so the button's action is the one later passed to
     * onAction.
     */
    private fun renderRewardsConfig(rewardsScreenConfig: RewardsScreenConfig) = runOnView {
        it.showRewardsConfig(rewardsScreenConfig)
        it.showRewardsButtons(
            rewardsScreenConfig.disclaimerText,
            rewardsScreenConfig.buttonType,
            rewardsScreenConfig.buttonText,
            rewardsScreenConfig.action
        )
    }

    /**
     * Enrollment counts as successful only when refreshLoyaltyData returns without throwing. Any
     * throwable goes through handleError, where MemberAlreadyRegistered still ends in the success
     * state.
     */
    private fun enroll() {
        loyaltyTrackingInteractor.trackEnrollTap()
        runOnView { it.showLoading() }
        launchRequest {
            runCatching { loyaltyRepo.refreshLoyaltyData() }
                .onSuccess {
                    runOnView {
                        it.hideLoading()
                        it.showEnrollSuccess()
                    }
                }.onFailure {
                    handleError(it)
                }
        }
    }

    /**
     * Hides the loader shown by init before drawing, then sets the marketing checkbox before the
     * rewards config.
     */
    private fun renderHolder(holder: Holder) {
        runOnView { it.hideLoading() }
        renderMarketingPreference(holder.rewardsScreenConfig.userPreferencesUiModel)
        renderRewardsConfig(holder.rewardsScreenConfig)
    }

    private fun renderMarketingPreference(marketingUiModel: UserPreferencesUiModel) {
        // A checked model needs only the check call, while the unchecked branch hands the full
        // model to the view.
        if (marketingUiModel.isChecked) runOnView { it.checkMarketing() }
        else runOnView { it.uncheckMarketing(marketingUiModel) }
    }

    private fun saveProfileSettings(settings: ProfileSettings) {
        // If the session has no customer, the ?. call skips the write and the returned settings
        // are not kept anywhere.
        sessionStorage.customer?.profileSettings = settings
    }

    override fun onMarketingPreferenceLoaded(uiModel: UserPreferencesUiModel) {
        runOnView { it.showMarketingInfo(uiModel.title, uiModel.description) }
    }

    override fun updateTargetMarketing(targeted: Boolean) {
        runOnView { it.showLoading() }
        launchUpdate {
            // A one-entry map keyed by the marketing settings title, for example title to true
            // when the user opts in.
            val updatedModels = mapOf(marketingPreferencesSharedApi.settingsTitle to targeted)
            val profileSettings = userProfileSharedApi.updateProfileSettings(updatedModels)
            // Replacing the session copy means later reads of profileSettings, such as init's
            // occupation flag, see the updated values.
            saveProfileSettings(profileSettings)
            runOnView { it.hideLoading() }
        }
    }

    override fun init(incentiveRewards: List<IncentiveRewardUiModel>) {
        loyaltyTrackingInteractor.trackEnrollShown()
        runOnView { it.showLoading() }
        launchRequest {
            runCatching {
                coroutineScope {
                    val isUserEnrolled = loyaltyFlowInteractor.isUserEnrolled()
                    // A missing customer or missing profile settings counts as false.
                    val shouldCollectOccupation =
                        sessionStorage.customer?.profileSettings?.shouldCollectOccupation ?: false

                    // The same flag is passed to setMarketingTargeted, and the returned item
                    // becomes the toggle's UI model.
                    val marketingPreferenceItem =
                        marketingPreferencesSharedApi.setMarketingTargeted(
                            shouldCollectOccupation
                        )
                    val marketingToggleUiModel =
                        marketingPreferenceItem.toUserPreferencesUiModel()

                    // Calling async and then await at once runs the mapping as a child of
                    // coroutineScope and waits for it. A mapping failure therefore propagates out
                    // of the scope and is caught by runCatching.
                    Holder(
                        rewardsScreenConfig = async {
                            loyaltyRewardsScreenInfoMapper.map(
                                incentiveRewards = incentiveRewards,
                                isEnrolled = isUserEnrolled,
                                shouldCollectOccupation = shouldCollectOccupation,
                                isUsResident = sessionStorage.phoneNumber.isUsTerritory(),
                                marketingUiModel = marketingToggleUiModel
                            )
                        }.await()
                    )
                }
            }.onSuccess {
                renderHolder(it)
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun onTermsClicked() {
        loyaltyTrackingInteractor.trackTermsTap()
        val title = resources.getString(ResourceIds.termsTitle)
        // Only the TERMS document type is opened here, titled from string resources.
        val disclosure = LegalDisclosure.LoyaltyDisclosure(LegalDisclosure.LoyaltyDocumentType.TERMS)
        runOnView { it.showLegalLink(disclosure, title) }
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is LoyaltyDataException.MemberAlreadyRegistered -> runOnView {
                it.hideLoading()
                it.showEnrollSuccess()
            }
            is LoyaltyDataException.GeneralFailure -> runOnView {
                it.hideLoading()
                it.showEnrollError()
            }
            else -> super.handleError(throwable)
        }
    }

    /**
     * The when lists both RewardsAction values, KNECT_ENROLL and GO_BACK.
     */
    override fun onAction(action: RewardsAction) {
        when (action) {
            RewardsAction.KNECT_ENROLL -> enroll()
            RewardsAction.GO_BACK -> runOnView { it.navigateBack() }
        }
    }

    /**
     * Single-field wrapper that carries the mapped config from the request to renderHolder.
     */
    private data class Holder(val rewardsScreenConfig: RewardsScreenConfig)
}
