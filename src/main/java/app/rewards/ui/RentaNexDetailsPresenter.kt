/*
 * Drives a promo details screen. onPromoClicked loads a ScreenState, either built statically when
 * an app update is needed or fetched in a coroutine, and handleResult routes it to the app-update
 * view or to details rendering. Button taps arrive through handleAction, which records analytics
 * and then routes each action to a view call, a gated loyalty redeem, item navigation, or a claim
 * or registration request that shows the server message and refreshes. Disclaimers open an
 * external URL by its mapped type or an asynchronously fetched FAQ article. Loading is switched on
 * before work starts and switched off by the success paths or by onError.
 */
package app.rewards.ui

import app.auth3.ModelProvider as PresenterFacade
import app.faq.model.FaqArticle
import app.faq.model.FaqArticleUiModel
import wallet.model.TransactionCategory as FlowType
import app.help.navigation.FaqRepository2 as HelpCenterSharedApi
import app.locale.DateContextFactory
import app.locale.LocaleInfoProvider
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import app.rentanex.RentaNexActionUiModel
import app.rentanex.RentaNexDetailsAppUpdateConfig
import app.rentanex.RentaNexDetailsDisclaimerUiModel
import app.rentanex.RentaNexDetailsUiModel
import app.rentanex.details.RentaNexDetailsScreenInfoInteractor
import app.sytavan.PrizeDrawRegistration as MessageModel
import app.sytavan.RentaNexDetailsAnalytics
import app.sytavan.PromoLinkTarget as RentaNexNavigationType
import app.sytavan.PromoScreenAction
import app.format2.ExportFormat as RentaNexUrlType
import analytics.tracking.AnalyticsEventReporter
import rentanex.repository.RentaNexRepository
import screen.state.ScreenState
import session.FlowValidator
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexUrlTypeMapper
import java.util.Calendar

/**
 * The PromoActionListener overrides at the bottom are the entry points; every private method below
 * is reached from them.
 */
class RentaNexDetailsPresenter constructor(
    presenterFacade: PresenterFacade,
    private val screenInfoInteractor: RentaNexDetailsScreenInfoInteractor,
    private val rentaNexRepository: RentaNexRepository,
    private val claimGiftParametersProvider: LocaleInfoProvider,
    private val prizeDrawParametersProvider: DateContextFactory,
    private val disabledFlowsProvider: FlowValidator,
    private val usageEventInteractor: AnalyticsEventReporter,
    private val helpCenterSharedApi: HelpCenterSharedApi,
    private val urlTypeMapper: RentaNexUrlTypeMapper,
) : BasePresenter<RewardsView>(presenterFacade), PromoActionListener {

    /**
     * Retry visibility is set first, then content is bound, and only then are the empty and
     * loading states cleared and the option buttons shown. For example, a tag text of "" calls
     * showRetry.
     */
    private fun showDetails(details: RentaNexDetailsUiModel) {
        updateTagState(details.tagConfig.text.isEmpty())
        bindDetails(details)
        applyOnView {
            hideEmptyState()
            hideLoadingIndicator()
            setTagStatus(details.tagConfig.state)
            setLoading(isLoading = false)
            showOptions(details.buttonConfig, details.analytics)
        }
    }

    /**
     * A DataException goes through the overridden onError, which also clears the loading flag. Any
     * other error hides the indicator, refreshes the view and is reported to the crash reporter
     * with its text.
     */
    private fun handleLoadError(error: Throwable) {
        if (error is DataException) {
            onError(error)
        } else {
            applyOnView {
                hideLoadingIndicator()
                refresh()
            }
            crashReporter().logException(Exception("Failed to load promo calendar details with error: $error"))
        }
    }

    /**
     * Each ScreenState subtype has its own handler, one for the app-update config and one for
     * loaded details.
     */
    private fun handleResult(screenInfo: ScreenState) {
        when (screenInfo) {
            is ScreenState.AppUpdateNeeded -> showAppUpdate(screenInfo.config)
            is ScreenState.DetailsLoaded -> showDetails(screenInfo.detailsUiModel)
        }
    }

    /**
     * When the LOYALTY_REDEEM flow is disabled, nothing is shown and the tap has no visible
     * effect.
     */
    private fun openLoyaltyRedeem(config: LoyaltyConfig) {
        if (disabledFlowsProvider.isFlowEnabled(FlowType.LOYALTY_REDEEM)) { applyOnView { showLoyaltyConfig(config) } }
    }

    /**
     * An empty itemId opens nothing.
     */
    private fun navigateToActionDetails(actionInfo: RentaNexActionUiModel) {
        if (actionInfo.itemId.isNotEmpty()) {
            applyOnView { openItem(actionInfo.itemId) }
        }
    }

    /**
     * runCatching turns any exception from the fetch into the failure branch, which shows a
     * general error. A successful fetch that returns null is handled in showFaqArticle.
     */
    private fun openFaqArticle(faqArticleId: Long) {
        launchInScope {
            val result: Result<FaqArticle?> =
                kotlin.runCatching { helpCenterSharedApi.getFaqArticle(faqArticleId) }
            result.onSuccess {
                showFaqArticle(it)
            }
            result.onFailure {
                applyOnView {
                    hideLoadingIndicator()
                    showGeneralError()
                }
            }
        }
    }

    /**
     * Only DEFAULT and PDF open anything, as a web page and as a URL respectively; an UNKNOWN link
     * is ignored.
     */
    private fun openExternalUrl(url: String) {
        when (urlTypeMapper.mapUrlType(url)) {
            RentaNexUrlType.DEFAULT -> applyOnView { openWebPage(url) }
            RentaNexUrlType.PDF -> applyOnView { openUrl(url) }
            RentaNexUrlType.UNKNOWN -> Unit
        }
    }

    /**
     * The draw parameters are built from the current time at the moment of the tap. Failures are
     * handled by launchWithErrorHandling rather than here.
     */
    private fun registerForGiveaway() {
        applyOnView { setLoading(isLoading = true) }
        launchWithErrorHandling {
            // Calendar.getInstance() gives the current moment in the default time zone and locale.
            val prizeDrawParameters =
                prizeDrawParametersProvider.create(Calendar.getInstance())

            val response: MessageModel =
                rentaNexRepository.prizeDrawRegistration(prizeDrawParameters)

            applyOnView {
                showMessage(response.message)
                setLoading(isLoading = false)
                refresh()
            }
        }
    }

    /**
     * isKnect selects the layout. The Knect layout receives only the background image plus the
     * title, the description and the Knect info, and it gets no remarks, disclaimer or tag.
     */
    private fun bindDetails(details: RentaNexDetailsUiModel) {
        if (details.isKnect) {
            applyOnView {
                showKnectInfo(
                    background = details.images.background,
                    title = details.title,
                    description = details.description,
                    knectInfo = details.knectInfo
                )
            }
        } else {
            applyOnView {
                showDetails(
                    images = details.images,
                    title = details.title,
                    description = details.description,
                    remarks = details.remarks,
                    disclaimer = details.disclaimer,
                    tagConfig = details.tagConfig
                )
            }
        }
    }

    /**
     * Retry is shown only when the tag text is empty and is hidden otherwise.
     */
    private fun updateTagState(isEmpty: Boolean) {
        if (isEmpty) {
            applyOnView { showRetry() }
        } else {
            applyOnView { hideRetry() }
        }
    }

    /**
     * Same sequence as the giveaway registration, but the parameters come from the locale provider
     * and take no time value.
     */
    private fun claimGift() {
        applyOnView { setLoading(isLoading = true) }
        launchWithErrorHandling {
            val claimAirMilesParameters = claimGiftParametersProvider.create()

            val response = rentaNexRepository.claimGift(claimAirMilesParameters)

            applyOnView {
                showMessage(response.message)
                setLoading(isLoading = false)
                refresh()
            }
        }
    }

    private fun showAppUpdate(config: RentaNexDetailsAppUpdateConfig) {
        applyOnView {
            hideEmptyState()
            hideLoadingIndicator()
            showConfig(config)
        }
    }

    /**
     * The loading indicator is hidden before the null checks, so it clears on both outcomes. A
     * null article, or a null UI model built from it, ends in the general error.
     */
    private fun showFaqArticle(faqArticleContent: FaqArticle?) {
        applyOnView { hideLoadingIndicator() }
        val uiModel: FaqArticleUiModel? = if (faqArticleContent != null) {
            helpCenterSharedApi.createFaqSection(faqArticleContent, "")
        } else {
            null
        }
        if (uiModel != null) {
            applyOnView {
                showFaq(uiModel)
            }
        } else {
            applyOnView {
                showGeneralError()
            }
        }
    }

    /**
     * Loading is shown before either path, so both paths depend on handleResult, handleLoadError
     * or onError to clear it.
     */
    override fun onPromoClicked(promoItemId: String, isAppUpdateNeeded: Boolean) {
        // The host's showProgress opens the withdrawal, so loading is shown on the action button.
        applyOnView { setLoading(isLoading = true) }
        // When an update is needed, the static screen info is built synchronously and nothing is
        // loaded for promoItemId.
        if (isAppUpdateNeeded) {
            handleResult(screenInfoInteractor.buildStaticScreenInfo())
            return
        }

        launchInScope {
            val result: Result<ScreenState> = kotlin.runCatching {
                screenInfoInteractor.loadScreenInfo(
                    promoItemId
                )
            }
            result.onSuccess { handleResult(it) }
            result.onFailure { handleLoadError(it) }
        }
    }

    override fun showDisclaimer(disclaimer: RentaNexDetailsDisclaimerUiModel) {
        when (disclaimer.navigationType) {
            RentaNexNavigationType.EXTERNAL -> openExternalUrl(disclaimer.url)
            // toLong throws NumberFormatException when navigationId is not a decimal number, and
            // that exception escapes this call.
            RentaNexNavigationType.FAQ_DETAILS -> openFaqArticle(disclaimer.navigationId.toLong())
            RentaNexNavigationType.UNKNOWN -> Unit
        }
    }

    /**
     * The base handling runs first; the loading flag is reset afterwards so that every error path
     * reaching here stops the spinner.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        applyOnView { setLoading(isLoading = false) }
    }

    override fun handleAction(
        action: PromoScreenAction,
        actionDetails: RentaNexActionUiModel,
        analytics: RentaNexDetailsAnalytics
    ) {
        // The tap is tracked before routing, for every action including UNKNOWN.
        usageEventInteractor.trackDetailsActionButtonClick(analytics)
        when (action) {
            PromoScreenAction.NAVIGATE_TO_LOYALTY_ENROLLMENT -> applyOnView { showError() }
            PromoScreenAction.NAVIGATE_TO_LOYALTY_REDEEM -> openLoyaltyRedeem(LoyaltyConfig(tab = LoyaltyTab.REDEEM))
            PromoScreenAction.NAVIGATE_TO_PREPAID -> applyOnView { showEmptyState() }
            PromoScreenAction.NAVIGATE_TO_SENDMONEY -> applyOnView { showSuccess() }
            PromoScreenAction.NAVIGATE_TO_CRYPTO_DASHBOARD -> applyOnView { hideContent() }
            PromoScreenAction.NAVIGATE_TO_DEPOSIT -> applyOnView { dismiss() }
            PromoScreenAction.NAVIGATE_TO_WITHDRAWAL -> applyOnView { showProgress() }
            // Both actions navigate to actionDetails.itemId, which does nothing when that id is
            // empty.
            PromoScreenAction.NAVIGATE_TO_CURRENT_DAY,
            PromoScreenAction.NAVIGATE_TO_MISSION_PROGRESS -> navigateToActionDetails(actionDetails)
            PromoScreenAction.CLAIM_GIFT -> claimGift()
            PromoScreenAction.REGISTER_GIVEAWAY -> registerForGiveaway()
            // Closing and unknown actions both just refresh the view.
            PromoScreenAction.CLOSE_SCREEN,
            PromoScreenAction.UNKNOWN -> applyOnView { refresh() }
        }
    }
}
