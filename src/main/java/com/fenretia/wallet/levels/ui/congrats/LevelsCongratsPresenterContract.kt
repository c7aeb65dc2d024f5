/*
 * Events the congrats activity sends its presenter: the user name and notification id from the
 * intent, benefit loading and benefit taps.
 */
package com.fenretia.wallet.levels.ui.congrats

import app.mvp.MvpPresenter
import app.vip.levels.LevelDescription
import app.vip.levels.VipLevelType
import app.enums.LoyaltyTier

interface LevelsCongratsPresenterContract : MvpPresenter<LevelsCongratsView> {

    fun onUserNameLoaded(userName: String)

    fun onLevelInfoSelected(model: LevelDescription)

    fun onNotificationDataLoaded(notificationId: String)

    fun onLoadBenefits(memberLevel: VipLevelType, vipLevel: LoyaltyTier)
}
