/*
 * Drives the congrats screen: it maps the user name to a header model, confirms the notification
 * in the background, loads benefits while progress is shown, and sends benefit taps back to the
 * view for navigation.
 */
package com.fenretia.wallet.levels.ui.congrats

import app.auth3.ModelProvider as PresenterFacade
import app.enums.LoyaltyTier
import app.vip.levels.LevelDescription
import app.vip.levels.VipLevelType
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import securitylevel.SecurityLevelInfoFactory

class LevelsCongratsPresenter(
    presenterFacade: PresenterFacade,
    private val levelsCongratsUiMapper: SecurityLevelInfoFactory,
    private val levelsRepository: LevelsRepository
) : BasePresenter<LevelsCongratsView>(presenterFacade), LevelsCongratsPresenterContract {

    override fun onUserNameLoaded(userName: String) {
        val model = levelsCongratsUiMapper.createLevelInfo(userName)
        runOnView { showHeader(model) }
    }

    override fun onLevelInfoSelected(model: LevelDescription) {
        runOnView { openLevelDetails(model) }
    }

    override fun onNotificationDataLoaded(notificationId: String) {
        // Any failure confirming the notification is discarded here and never reaches onError or
        // the view.
        launch { Result.runCatching { levelsRepository.confirmReceivedNotification(notificationId) }.getOrNull()}
    }

    override fun onLoadBenefits(memberLevel: VipLevelType, vipLevel: LoyaltyTier) {
        // Progress is shown before loading starts; the success path and onError both hide it.
        runOnView { showProgress() }
        launch {
            runCatching { levelsRepository.loadBenefitsForLevel(memberLevel, vipLevel) }
                .onSuccess { benefits ->
                    runOnView {
                        hideProgress()
                        showBenefits(benefits)
                    }
                }.onFailure(::onError)
        }
    }

    /**
     * A failed load is tracked and progress is hidden, but nothing else is shown to the user.
     */
    override fun onError(throwable: Throwable) {
        analyticsTracker.trackError(throwable)
        runOnView { hideProgress() }
    }
}
