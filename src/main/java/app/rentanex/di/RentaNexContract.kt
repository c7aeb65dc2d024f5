/*
 * Lists the calls a PromoListView presenter must take beyond MvpPresenter's own; implementations
 * hold the behaviour.
 */
package app.rentanex.di

import app.dashboard.DashboardType
import app.mvp.MvpPresenter
import app.rentanex.model.LearnMoreInfoUiModel
import app.rentanex.model.RentaNexItemUiModel
import app.sytavan.RentaNexAnalytics

interface RentaNexContract : MvpPresenter<PromoListView> {
    fun showLearnMore(analytics: RentaNexAnalytics, learnMoreInfo: LearnMoreInfoUiModel)
    fun openUrl(url: String)
    fun openCalendar(calendarStartingPoint: DashboardType)
    /**
     * Takes the measured holder width and margin together with a flag saying whether the width is
     * measured yet.
     */
    fun setHighlight(isHolderWidthCalculated: Boolean, viewHolderWidth: Int, viewHolderMargin: Int, highlightIndex: Int)
    fun onPromoSelected(itemUiModel: RentaNexItemUiModel)
}
