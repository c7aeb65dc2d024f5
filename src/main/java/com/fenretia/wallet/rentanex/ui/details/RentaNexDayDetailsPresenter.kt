/*
 * Drives a promo calendar day details view: it looks up a promo item in the repository, maps it
 * with the enrollment state into a UI model, and tells the view to show the day, its actions and
 * its status. Every user action on an item is first recorded as a usage event, then routed by
 * action type to view navigation, a repository lookup or a background repository call. Background
 * work runs in runAsync, and its results go back to the view through applyOnView, as every other
 * view update does.
 */
package com.fenretia.wallet.rentanex.ui.details

import interactor.PromoCalendarUsageEventInteractor
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.rentanex.ui.details.mapper.RentaNexDayDetailsMapper
import com.fenretia.wallet.shared.utils.AppLanguageProvider
import enrollment.LoyaltyEnrollmentResult
import model.CalendarParams
import model.CalendarRange
import model.LocaleInfo
import uimodel.PromoCalendarActionType
import uimodel.PromoCalendarDayStatus
import uimodel.PromoCalendarDayUiModel
import javax.inject.Inject
import java.util.Calendar

class RentaNexDayDetailsPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val rentaNexRepository: RentaNexRepository,
    private val rentaNexDayDetailsMapper: RentaNexDayDetailsMapper,
    private val rentaNexUsageEventInteractor: PromoCalendarUsageEventInteractor,
    private val appLanguageProvider: AppLanguageProvider
) : BasePresenter<RentaNexDayDetailsContract.View>(presenterFacade),
    RentaNexDayDetailsContract.Presenter {

    /**
     * After the base handling, this turns off the loading indicator that claimGift and
     * registerForGiveaway switch on, so it does not stay on after an error.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        applyOnView {
            setLoading(false)
        }
    }

    /**
     * Item loading is shown first, but loadPromoItem only hides it when the item is missing.
     */
    override fun onPromoItemSelected(promoItemId: String, state: LoyaltyEnrollmentResult.EnrollmentSuccess?) {
        applyOnView { showItemLoading() }
        loadPromoItem(promoItemId, state)
    }

    override fun onPromoItemAction(
        rentaNexAnalyticsTitle: String,
        uiModel: PromoCalendarDayUiModel
    ) {
        // Tracking comes before the dispatch, so it is recorded for every action type, including
        // those that reach the else branch.
        rentaNexUsageEventInteractor.trackUsage(
            rentaNexAnalyticsTitle = rentaNexAnalyticsTitle,
            promoItemLabel = uiModel.id(),
            promoItemActionType = uiModel.actionType()
        )

        // Most navigation branches also call hideLoading, but PLAYSTORE and LOYALTY_ENROLLMENT
        // leave the loading state unchanged.
        when (uiModel.actionType()) {
            PromoCalendarActionType.WITHDRAWAL -> {
                applyOnView {
                    openWithdrawal()
                    hideLoading()
                }
            }
            PromoCalendarActionType.DEPOSIT -> {
                applyOnView {
                    openDeposit()
                    hideLoading()
                }
            }
            PromoCalendarActionType.PREPAID -> {
                applyOnView {
                    openPrepaid()
                    hideLoading()
                }
            }
            PromoCalendarActionType.CRYPTO_DASHBOARD -> {
                applyOnView {
                    openCryptoDashboard()
                    hideLoading()
                }
            }
            PromoCalendarActionType.EXTRA_DETAILS -> {
                // If the repository has no calendar, nothing is shown and loading is not hidden in
                // this branch.
                rentaNexRepository.getRentaNex()?.let { rentaNex ->
                    applyOnView {
                        showCalendarTitle(rentaNex.title())
                        hideLoading()
                    }
                }
            }
            PromoCalendarActionType.PLAYSTORE -> applyOnView { openPlayStore() }
            PromoCalendarActionType.CLOSE -> applyOnView { hideLoading() }
            PromoCalendarActionType.LOYALTY_ENROLLMENT -> applyOnView { openLoyaltyEnrollment() }
            PromoCalendarActionType.EXPIRED -> showCurrentDay()
            PromoCalendarActionType.GIFT -> claimGift()
            PromoCalendarActionType.GIVEAWAY -> registerForGiveaway()
            PromoCalendarActionType.SENDMONEY -> applyOnView {
                openSendMoney()
                hideLoading()
            }
            else -> Unit
        }
    }

    override fun onUrlClicked(url: String) = applyOnView {
        openUrl(url)
    }

    override fun onPromoItemResult(requestCode: Int, promoItemId: String) {
        // Only a request code of -1 reloads the item, and the reload is treated as a successful
        // enrollment with true.
        if (requestCode == -1) {
            applyOnView { loadPromoItem(promoItemId, LoyaltyEnrollmentResult.EnrollmentSuccess(true)) }
        }
    }

    private fun showFallbackDetails() {
        rentaNexRepository.getRentaNex()?.let { rentaNex ->
            applyOnView { showCalendarTitle(rentaNex.title()) }
        }
    }

    private fun showCurrentDay() {
        // For example, if there is no item for CURRENTDAY, the calendar title is shown instead. If
        // the repository has no calendar either, nothing is shown.
        val itemToShow = rentaNexRepository.getPromoItemForRange(CalendarRange.CURRENTDAY)
        if (itemToShow == null) {
            showFallbackDetails()
        } else {
            applyOnView { showPromoItemTitle(itemToShow.title()) }
        }
        // This runs after either branch, so loading is hidden even when no title could be shown.
        applyOnView { hideLoading() }
    }

    private fun claimGift() {
        // The loading flag is set before the background work starts, so the view shows progress
        // while loadGift runs.
        applyOnView { setLoading(true) }
        runAsync {
            val localeInfo = buildLocaleInfo()
            val gift = rentaNexRepository.loadGift(localeInfo)

            applyOnView {
                showGiftTitle(gift.title())
                setLoading(false)
                hideLoading()
            }
        }
    }

    private fun registerForGiveaway() {
        applyOnView { setLoading(true) }
        runAsync {
            // The params are built inside the async block, so they carry the time of the call and
            // the current app language and region.
            val params = buildCalendarParams()
            val giveaway = rentaNexRepository.registerGiveaway(params)

            applyOnView {
                showGiftTitle(giveaway.title())
                setLoading(false)
                hideLoading()
            }
        }
    }

    /**
     * Calendar.getInstance() gives the current moment in the default time zone and locale.
     */
    private fun buildCalendarParams(): CalendarParams =
        CalendarParams(Calendar.getInstance(), appLanguageProvider.language(), appLanguageProvider.region())

    private fun buildLocaleInfo(): LocaleInfo =
        LocaleInfo(appLanguageProvider.language(), appLanguageProvider.region())

    private fun loadPromoItem(itemId: String, state: LoyaltyEnrollmentResult.EnrollmentSuccess?) {
        // When the item is missing, the chain falls to the elvis branch, which only hides loading.
        rentaNexRepository.getPromoItem(itemId)?.let {
            val uiModel = rentaNexDayDetailsMapper.map(
                promoItem = it,
                state = state
            )

            // updateStatus makes its own applyOnView call, so the status update is nested inside
            // this block.
            applyOnView {
                showDay(uiModel)
                showActions(uiModel)
                updateStatus(uiModel)
            }
        } ?: applyOnView { hideLoading() }
    }

    private fun updateStatus(uiModel: PromoCalendarDayUiModel) {
        // This when covers the three statuses HIDDEN, ACTIVE and INACTIVE, and each one maps to
        // its own view state.
        when (uiModel.status()) {
            PromoCalendarDayStatus.HIDDEN -> applyOnView { showHiddenState() }
            PromoCalendarDayStatus.ACTIVE -> applyOnView { showActiveState() }
            PromoCalendarDayStatus.INACTIVE -> applyOnView { showInactiveState() }
        }
    }
}
