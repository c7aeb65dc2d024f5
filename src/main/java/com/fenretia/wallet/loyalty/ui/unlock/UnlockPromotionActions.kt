/*
 * Declares the events the unlock-promotion presenter handles: restrictions arriving, screen
 * creation and a tapped check action, for UnlockPromotionView.
 */
package com.fenretia.wallet.loyalty.ui.unlock

import app.rewards.model.RestrictionUiModel
import app.mvp.MvpPresenter
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel

interface UnlockPromotionActions : MvpPresenter<UnlockPromotionView> {
    fun onRestrictionsLoaded(restrictions: List<RestrictionUiModel>)
    fun onCreate()
    fun onCheckActionClicked(checkAction: CheckActionUiModel)
}
