/*
 * Drives a promotions screen by calling the attached PromotionsOverviewView through applyOnView.
 * Loading starts in hidePromotionDetails, which fetches promotions from LoyaltyRepository inside
 * launchInScope, maps each one to a UI model, sorts them by days left and passes the list to
 * showPromotions. Failures reach onError, where a maintenance error swaps the progress indicator
 * for offers and any other error goes to the base presenter. The phone number in SessionStorage
 * decides which support link opens and whether the banner shows.
 */
package com.fenretia.wallet.loyalty.ui.earn

import activityresult.CountryCodes
import app.auth3.ModelProvider
import app.inject.loyalty.LoyaltyEarnPointsContract
import app.inject.loyalty.PromotionsOverviewView
import app.points.PromotionType
import app.rewards.model.PromotionUiModel
import app.rewards.model.UnlockPromotionUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyDataException
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import com.fenretia.wallet.loyalty.ui.common.mapper.PromotionUiMapper
import session.SessionStorage

class LoyaltyEarnPointsPresenter(
	presenterFacade: ModelProvider,
	private val loyaltyRepo: com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository,
	private val promotionMapper: PromotionUiMapper,
	private val sessionStorage: SessionStorage,
	private val loyaltyTrackingInteractor: com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
) : BasePresenter<PromotionsOverviewView>(presenterFacade), LoyaltyEarnPointsContract {

	override fun showLoading() {
		when {
			// Phone numbers in a US territory open the US support page, and every other number
			// opens the general one.
			CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber()) ->

				applyOnView { openInternalLink("https://www.wallet.example/en-us/support/#/path/1507039482") }
			else ->
				applyOnView { openInternalLink("https://www.wallet.example/en/support/#/path/1409195122") }
		}
	}

	override fun openDestination(destination: String?) {
		// Only this exact string triggers a refresh, so null or any other destination does
		// nothing.
		if (destination == "LOYALTY_REDEEM_REDIRECT") {
			applyOnView { showRefreshing() }
		}
	}

	override fun showUnlockPromotion(unlockPromotionUiModel: UnlockPromotionUiModel) {
		applyOnView { showUnlockPromotionDetails(unlockPromotionUiModel) }
	}

	override fun hidePromotionDetails() {
		applyOnView { showProgress() }
		launchInScope {
				loyaltyRepo.getPromotions()
				.map { promotionMapper.toPromotionUi(it) }
				.sortedWith(PromotionComparator(nullsLast(naturalOrder<Int>())))
				.let(::showPromotions)
		}
	}

	override fun openUrl(url: String?) {
		url?.let { openWebUrl(it) }
	}

	override fun showError() {
		applyOnView { showNoPromotions() }
	}

	override fun onError(throwable: Throwable) {
		// A maintenance error is handled here rather than by the base presenter, so the screen
		// shows offers instead.
		if (throwable is LoyaltyDataException.Maintenance) {
			applyOnView {
				hideProgress()
				showOffers()
			}
		} else {
			super.onError(throwable)
		}
	}

	override fun showPromotion(promotion: PromotionUiModel) {
		// The tap is tracked before the dispatch, so it is recorded even for UNKNOWN, which does
		// nothing else.
		loyaltyTrackingInteractor.trackPromotionTap(promotion.code)
		when (promotion.promotionType) {
			PromotionType.SENDMONEY -> applyOnView { showErrorDialog() }

			PromotionType.WITHDRAWAL -> applyOnView { showLoadingIndicator() }

			PromotionType.DEPOSIT -> applyOnView { hideOffers() }

			PromotionType.PREPAID -> applyOnView { hideProgress6() }

			PromotionType.CRYPTOEXCHANGE,
			PromotionType.CRYPTOSEND -> applyOnView { showRetry() }

			PromotionType.MISSION -> applyOnView { dismissBanner() }

			PromotionType.EXTERNAL_PROMOTION -> applyOnView { openPromotionLink(promotion.externalUrl) }

			PromotionType.INTERNAL_WEBVIEW_PROMOTION -> applyOnView { openExternalLink(promotion.externalUrl) }

			// This branch goes through openWebUrl, which makes the applyOnView call itself.
			PromotionType.INTERNAL_WEBVIEW_SESSION_PROMOTION -> openWebUrl(promotion.externalUrl)

			PromotionType.UNKNOWN -> Unit
		}
	}

	private fun showPromotions(promotions: List<PromotionUiModel>) {
		// The banner is visible only for numbers outside a US territory.
		val showBanner = !CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
		applyOnView {
			hideProgress()
			showPromotions(promotions)
			setBannerVisible(showBanner)
		}
	}

	private fun openWebUrl(url: String) {
		applyOnView { openWebLink(url) }
	}

	// Orders promotions by their remaining days
	private class PromotionComparator(private val comparator: Comparator<in Int?>) :
			Comparator<PromotionUiModel> {

		override fun compare(o1: PromotionUiModel, o2: PromotionUiModel): Int =
				comparator.compare(o1.daysLeft, o2.daysLeft)
	}

	companion object {

	}
}
