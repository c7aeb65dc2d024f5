/*
 * Drives a promo details screen. On opening it sets the toolbar title, then loads screen info
 * through the interactor and renders either a basic summary or a detailed item whose status and
 * content layout depend on the promo type. User actions are always recorded for analytics first,
 * then routed to view navigation, a gift claim or a giveaway registration through the repository.
 * Every view update goes through applyOnView, and network work runs in coroutines started by the
 * base presenter.
 */
package com.fenretia.wallet.rentanex.ui.details.v3

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.rentanex.ui.details.v3.interactor.ScreenInfoInteractor
import com.fenretia.wallet.rentanex.ui.details.v3.mapper.ToolbarTitleMapper
import com.fenretia.wallet.shared.utils.DisabledFlow
import com.fenretia.wallet.shared.utils.DisabledFlowsProvider
import usage.UsageEventInteractor
import parameters.BillingAddressContract
import parameters.ClaimGiftParametersProvider
import promo.PromoAction
import promo.PromoType
import result.PromoInfoResult
import model.AbAnalytics
import model.ActionDetails
import model.ItemStatus
import model.PromoItem
import model.PromoItemSummary
import javax.inject.Inject
import java.util.Calendar

class RentaNexDetailsPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val screenInfoInteractor: ScreenInfoInteractor,
    private val rentaNexRepository: RentaNexRepository,
    private val toolbarTitleMapper: ToolbarTitleMapper,
    private val claimGiftParametersProvider: ClaimGiftParametersProvider,
    private val prizeDrawParametersProvider: BillingAddressContract,
    private val disabledFlowsProvider: DisabledFlowsProvider,
    private val usageEventInteractor: UsageEventInteractor
) : BasePresenter<RentaNexDetailsContract.View>(presenterFacade), RentaNexDetailsContract.Presenter {

    /**
     * Extends the base error handling so the loading state set by claimGift or registerForGiveaway
     * is cleared when an error reaches this method.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        applyOnView { setLoading(false) }
    }

    /**
     * The title depends only on the type, so it is set before loading starts and is visible while
     * info is still loading.
     */
    override fun onScreenOpened(promoItemId: String, type: PromoType) {
        updateToolbarTitle(type)
        loadScreenInfo(promoItemId, type)
    }

    override fun onUrlClicked(url: String) {
        applyOnView { openUrl(url) }
    }

    override fun onAction(
        action: PromoAction,
        actionDetails: ActionDetails,
        abAnalytics: AbAnalytics
    ) {
        // Tracking runs before the when, so every action is recorded, including UNKNOWN and those
        // that fall into the else branch.
        usageEventInteractor.track(abAnalytics)
        when (action) {
            // Only shows an unavailability message; when the flow is enabled this action does
            // nothing here.
            PromoAction.NAVIGATE_TO_LOYALTY_REDEEM -> openLoyaltyRedeem()
            PromoAction.NAVIGATE_TO_LOYALTY_ENROLLMENT -> applyOnView { openLoyaltyEnrollment() }
            // Both actions share one path, which drops action details with an empty id or an
            // UNKNOWN type.
            PromoAction.NAVIGATE_TO_CURRENT_DAY,
            PromoAction.NAVIGATE_TO_MISSION_PROGRESS -> navigateToActionDetails(actionDetails)
            // Navigation branches hide progress right after opening the target screen, inside the
            // same view block.
            PromoAction.NAVIGATE_TO_PREPAID -> applyOnView {
                openPrepaid()
                hideProgress()
            }
            PromoAction.NAVIGATE_TO_CRYPTO_DASHBOARD -> applyOnView {
                openCryptoDashboard()
                hideProgress()
            }
            PromoAction.NAVIGATE_TO_WITHDRAWAL -> applyOnView {
                openWithdrawal()
                hideProgress()
            }
            PromoAction.NAVIGATE_TO_DEPOSIT -> applyOnView {
                openDeposit()
                hideProgress()
            }
            PromoAction.NAVIGATE_TO_SENDMONEY -> applyOnView {
                openSendMoney()
                hideProgress()
            }
            PromoAction.CLAIM_GIFT -> claimGift()
            PromoAction.REGISTER_GIVEAWAY -> registerForGiveaway()
            // Closing and unknown actions only hide progress; no navigation is done from the
            // presenter.
            PromoAction.CLOSE_SCREEN,
            PromoAction.UNKNOWN -> applyOnView { hideProgress() }
            else -> Unit
        }
    }

    private fun updateToolbarTitle(type: PromoType) {
        val title = toolbarTitleMapper.map(type)
        applyOnView { setToolbarTitle(title) }
    }

    private fun loadScreenInfo(promoItemId: String, type: PromoType) {
        applyOnView { showInfoLoading() }
        // runCatching catches exceptions from getScreenInfo, so a failed load goes to
        // showLoadError rather than the base onError.
        this@RentaNexDetailsPresenter.launchCoroutine {
            runCatching {
                screenInfoInteractor.getScreenInfo(promoItemId, type)
            }.onSuccess {
                handleInfo(it, type)
            }.onFailure {
                showLoadError(it)
            }
        }
    }

    private fun handleInfo(result: PromoInfoResult, type: PromoType) {
        // Basic results carry only a summary; detailed ones also need the type to choose the
        // content layout.
        when (result) {
            is PromoInfoResult.Basic -> showBasicInfo(result.data)
            is PromoInfoResult.Detailed -> showDetailedInfo(result.data, type)
        }
    }

    private fun showBasicInfo(item: PromoItemSummary) {
        applyOnView {
            clearError()
            showPromoItem(item)
        }
    }

    private fun showDetailedInfo(item: PromoItem, type: PromoType) {
        // The error is cleared before any content is shown, so a retry after a failed load removes
        // the old error state.
        applyOnView {
            clearError()
            showKnectContent(item, type)
            showStatus(item.statusInfo.status)
            showScreenInfo(item.title, item.subtitle)
        }
    }

    private fun showLoadError(e: Throwable) {
        applyOnView {
            clearError()
            hideProgress()
        }
        // The failure is reported through errorLiveData, with the throwable's localized message
        // added to a fixed text.
        errorLiveData.postValue(Exception("Failed to load promo calendar details with error: ${e.localizedMessage}"))
    }

    private fun claimGift() {
        applyOnView { setLoading(true) }
        this@RentaNexDetailsPresenter.launchCoroutineWithErrorHandling {
            // The request is built inside the coroutine, so a failure there is handled the same
            // way as a failed network call.
            val claimGiftRequest = claimGiftParametersProvider.buildRequest()
            rentaNexRepository.claimGift(claimGiftRequest)
                .also {
                    applyOnView {
                        showClaimResult(it.data)
                        setLoading(false)
                        hideProgress()
                    }
                }
        }
    }

    private fun registerForGiveaway() {
        applyOnView { setLoading(true) }
        this@RentaNexDetailsPresenter.launchCoroutineWithErrorHandling {
            // The current time is converted by the contract into the value passed as dateOfBirth
            // to registerGiveaway.
            val dateOfBirth = prizeDrawParametersProvider.toGiveawayDate(Calendar.getInstance())
            rentaNexRepository.registerGiveaway(dateOfBirth)
                .also {
                    applyOnView {
                        showClaimResult(it.data)
                        setLoading(false)
                        hideProgress()
                    }
                }
        }
    }

    private fun showStatus(status: ItemStatus) {
        // Each status maps to exactly one view call.
        when(status){
            ItemStatus.ACTIVE -> applyOnView { showActiveStatus() }
            ItemStatus.INACTIVE -> applyOnView { showInactiveStatus() }
            ItemStatus.HIDDEN -> applyOnView { showHiddenStatus() }
        }
    }

    private fun showKnectContent(item: PromoItem, type: PromoType){
        // KNECT and KNECT_REDEEM get the compact item with only the header text and ctaLabel.
        // Every other type gets the full details, with ctaType passed as the ctaLabel argument.
        if (type == PromoType.KNECT || type == PromoType.KNECT_REDEEM) {
            applyOnView { showKnectItem(item.header.text, item.imageUrl, item.date, item.ctaLabel) }
        } else {
            applyOnView {
                showKnectItemDetails(
                    header = item.header,
                    imageUrl = item.imageUrl,
                    date = item.date,
                    ctaLabel = item.ctaType,
                    description = item.description,
                    statusItem = item.statusInfo
                )
            }
        }
    }

    private fun openLoyaltyRedeem() {
        // The message is shown only when the flow is not enabled.
        if (!disabledFlowsProvider.isEnabled(DisabledFlow.LOYALTY_REDEEM)) {
            applyOnView { showLoyaltyRedeemUnavailable() }
        }
    }

    private fun navigateToActionDetails(actionDetails: ActionDetails) {
        // For example, an id of "" or a type of UNKNOWN skips navigation entirely, with no message
        // to the user.
        if (actionDetails.id.isNotEmpty() && actionDetails.type != PromoType.UNKNOWN) {
            applyOnView { openAction(actionDetails.id, actionDetails.type) }
        }
    }
}
