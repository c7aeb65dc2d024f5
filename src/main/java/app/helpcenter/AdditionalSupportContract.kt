/*
 * The presenter contract for the additional support list: it handles taps on a support type and
 * feeds the list the data to show.
 */
package app.helpcenter

import app.mvp.MvpPresenter
import support.additional.AdditionalSupportItem
import support.additional.AdditionalSupportUiModel

internal interface AdditionalSupportContract : MvpPresenter<AdditionalSupportListView> {
    fun onItemClicked(itemType: AdditionalSupportItem.SupportType)
    fun showAdditionalSupport(isUserVip: Boolean?, additionalSupportUiModel: AdditionalSupportUiModel?)
}
