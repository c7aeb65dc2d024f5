/*
 * Presents a promotion details screen: it loads the details, shows either a prize-draw layout or a
 * promo layout with eligibility text, and routes user actions. Data can come from the cache in a
 * synchronous call or from a remote load run in a coroutine. Both paths feed handleResult, which
 * picks the layout from the result subtype. Each action is tracked first and then sent to
 * navigation, link display, gift claiming or giveaway registration. Claiming and registering show
 * loading before the request, then show the returned message, clear loading and close the screen
 * in one view update.
 */
package com.fenretia.wallet.rentanex.ui.details

import b00.ClaimGiftParametersProvider
import b00.PrizeDrawParametersProvider
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.DisabledFlow
import com.fenretia.wallet.shared.utils.DisabledFlowsProvider
import d50.LoyaltyRedeemParams
import d50.RedeemMode
import app.sytavan.RentaNexAction
import app.sytavan.RentaNexAnalytics
import f00.UrlType
import f00.UrlTypeMapper
import i00.RentaNexDetailsPresenterContract
import i00.RentaNexDetailsView
import k00.ScreenInfoInteractor
import l00.RentaNexDetailsResult
import o30.ContactUsSharedApi
import q00.PrizeDrawDetails
import q00.RentaNexActionDetails
import app.sytavan.RentaNexDetails
import app.auth3.ModelProvider as PresenterFacade
import zz.UsageEventInteractor
import java.util.Calendar

/**
 * presenterFacade is only passed to the base class constructor; every other parameter is kept as a
 * private field.
 */
internal class RentaNexDetailsPresenter constructor(
    presenterFacade: PresenterFacade,
    private val screenInfoInteractor: ScreenInfoInteractor,
    private val rentaNexRepository: RentaNexRepository,
    private val claimGiftParametersProvider: ClaimGiftParametersProvider,
    private val prizeDrawParametersProvider: PrizeDrawParametersProvider,
    private val disabledFlowsProvider: DisabledFlowsProvider,
    private val usageEventInteractor: UsageEventInteractor,
    private val contactUsSharedApi: ContactUsSharedApi,
    private val urlTypeMapper: UrlTypeMapper
) : BasePresenter<RentaNexDetailsView>(presenterFacade), RentaNexDetailsPresenterContract {

    override fun init(promoItemId: String, fromCache: Boolean) {
        // refreshRentaNex runs before either branch, so the view is refreshed whether the data
        // comes from the cache or the network.
        applyOnView { refreshRentaNex() }
        if (fromCache) {
            screenInfoInteractor.getScreenInfo().let { handleResult(it) }
        } else {
            launchCatching {
                // runCatching turns a thrown load error into a Result, so exactly one of
                // handleResult or handleLoadError runs for each remote load.
                val result = runCatching {
                    screenInfoInteractor.loadScreenInfo(promoItemId)
                }
                result.onSuccess {
                    handleResult(it)
                }
                result.onFailure {
                    handleLoadError(it)
                }
            }
        }
    }

    override fun showLoadError(throwable: Throwable) {
        // The superclass handling runs first; the override then also clears the loading indicator.
        super.showLoadError(throwable)
        applyOnView { setLoading(false) }
    }

    override fun onAction(
        action: RentaNexAction,
        actionDetails: RentaNexActionDetails,
        analytics: RentaNexAnalytics
    ) {
        // Analytics are recorded for every action before dispatch, including UNKNOWN and
        // CLOSE_SCREEN.
        usageEventInteractor.trackEvent(analytics)
        when (action) {
            RentaNexAction.NAVIGATE_TO_LOYALTY_ENROLLMENT -> applyOnView { navigateLoyaltyEnrollment() }
            RentaNexAction.NAVIGATE_TO_LOYALTY_REDEEM -> navigateLoyaltyRedeem(LoyaltyRedeemParams(mode = RedeemMode.REDEEM))
            // Both actions use the same handler, which shows the link only when the action text is
            // non-empty.
            RentaNexAction.NAVIGATE_TO_CURRENT_DAY,
            RentaNexAction.NAVIGATE_TO_MISSION_PROGRESS -> showActionLink(actionDetails)
            RentaNexAction.NAVIGATE_TO_PREPAID -> applyOnView { navigatePrepaid() }
            RentaNexAction.NAVIGATE_TO_CRYPTO_DASHBOARD -> applyOnView { navigateCryptoDashboard() }
            RentaNexAction.NAVIGATE_TO_WITHDRAWAL -> applyOnView { navigateWithdrawal() }
            RentaNexAction.NAVIGATE_TO_DEPOSIT -> applyOnView { navigateDeposit() }
            RentaNexAction.NAVIGATE_TO_SENDMONEY -> applyOnView { navigateSendMoney() }
            RentaNexAction.CLAIM_GIFT -> claimGift()
            RentaNexAction.REGISTER_GIVEAWAY -> registerForGiveaway()
            // An UNKNOWN action closes the screen, the same as CLOSE_SCREEN.
            RentaNexAction.CLOSE_SCREEN,
            RentaNexAction.UNKNOWN -> applyOnView { closeScreen() }
        }
    }

    override fun onLinkClick(url: String) {
        when (urlTypeMapper.getUrlType(url)) {
            UrlType.DEFAULT -> applyOnView { openUrl(url) }
            UrlType.PDF -> applyOnView { openPdf(url) }
            // URLs of UNKNOWN type are ignored; nothing is opened and no error is shown.
            UrlType.UNKNOWN -> Unit
        }
    }

    private fun claimGift() {
        applyOnView { setLoading(true) }
        launchInScope {
            val claimGiftRequest = claimGiftParametersProvider.provide()
            val result = rentaNexRepository.claimGift(claimGiftRequest)
            // Message, loading reset and close happen in one view update after the repository call
            // returns, so the screen closes right after the gift message is shown.
            applyOnView {
                showGiftMessage(result.message)
                setLoading(false)
                closeScreen()
            }
        }
    }

    private fun registerForGiveaway() {
        applyOnView { setLoading(true) }
        launchInScope {
            // The current time in the default time zone is passed to the parameters provider to
            // build the registration request.
            val calendar = Calendar.getInstance()
            val registerRequest = prizeDrawParametersProvider.provide(calendar)
            val result = rentaNexRepository.registerForGiveaway(registerRequest)
            applyOnView {
                showGiftMessage(result.message)
                setLoading(false)
                closeScreen()
            }
        }
    }

    private fun handleLoadError(throwable: Throwable) {
        applyOnView {
            hideLoading()
            closeScreen()
        }
        // The view is closed before the exception is logged; only the localized message of the
        // cause is kept in the new Exception.
        crashReporter.logException(Exception("Failed to load promo calendar details with error: " + throwable.localizedMessage))
    }

    private fun handleResult(result: RentaNexDetailsResult) {
        when (result) {
            is RentaNexDetailsResult.PrizeDraw -> showPrizeDrawDetails(result.prizeDraw)
            is RentaNexDetailsResult.Details -> showPromoDetails(result.details)
        }
    }

    private fun showPrizeDrawDetails(prizeDraw: PrizeDrawDetails) {
        applyOnView {
            resetContent()
            hideLoading()
            showPrizeDrawDetails(prizeDraw)
        }
    }


    private fun showPromoDetails(details: RentaNexDetails) {
        // The empty state depends only on the header image URL; an empty imageUrl shows the empty
        // state while the rest of the promo content is still rendered.
        updateEmptyState(details.header.imageUrl.isEmpty())
        // Eligibility is pushed to the view before the later block that calls resetContent, so the
        // order of these view updates matters.
        showEligibility(details)

        applyOnView {
            resetContent()
            hideLoading()
            showPromoHeader(details.header.title)
            showPromoBanner(details.bannerUrl, details.bannerText)
        }
    }

    private fun showEligibility(details: RentaNexDetails) {
        // The eligible view gets only the eligibility title and footer text; the ineligible view
        // gets the whole eligibility object, the reason, the note and the header.
        if (details.isEligible) {
            applyOnView {
                showEligibleDetails(
                    details.eligibility.title,
                    details.subtitle,
                    details.rewardText,
                    details.footerText
                )
            }
        } else {
            applyOnView {
                showIneligibleDetails(
                    details.eligibility,
                    details.subtitle,
                    details.rewardText,
                    details.reason,
                    details.note,
                    details.header
                )
            }
        }
    }

    private fun updateEmptyState(empty: Boolean) {
        if (empty) applyOnView { showEmptyState() } else applyOnView { hideEmptyState() }
    }

    private fun navigateLoyaltyRedeem(params: LoyaltyRedeemParams) {
        // When LOYALTY_REDEEM is disabled the action does nothing and gives the user no feedback.
        if (!disabledFlowsProvider.isDisabled(DisabledFlow.LOYALTY_REDEEM)) {
            applyOnView { showLoyaltyRedeem(params) }
        }
    }

    private fun showActionLink(details: RentaNexActionDetails) {
        // The if has no braces, so the applyOnView call alone is its body.
        if (details.actionText.isNotEmpty())
            applyOnView {
                showActionLink(details.actionText)
            }
    }
}
