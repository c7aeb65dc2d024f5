/*
 * Presenter contract the levels screen calls on creation and once levels are shown.
 */
package com.fenretia.wallet.levels.ui.dashboard

import app.mvp.MvpPresenter
import app.vip.levels.VipLevelType

interface LevelsPresenter : MvpPresenter<LevelsView> {
    fun init()

    fun setMemberLevel(memberLevel: VipLevelType)
}
