/*
 * Builds the additional support items from the VIP flag and UI model through SupportOptionsBuilder
 * and pushes them to the view; item taps map to view calls.
 */
package app.helpcenter

import app.auth3.ModelProvider
import app.support.SupportOptionsBuilder
import com.fenretia.wallet.base.ui.BasePresenter
import support.additional.AdditionalSupportItem
import support.additional.AdditionalSupportUiModel

internal class AdditionalSupportPresenter(
    presenterFacade: ModelProvider,
    private val additionalSupportItemMapper: SupportOptionsBuilder
) :
    BasePresenter<AdditionalSupportListView>(presenterFacade),
    AdditionalSupportContract {

    /**
     * The when is exhaustive over the three support types, and each type maps to a single view
     * call run through applyOnView.
     */
    override fun onItemClicked(itemType: AdditionalSupportItem.SupportType) {
        when (itemType) {
            AdditionalSupportItem.SupportType.CHATBOT -> applyOnView { hideItems() }
            AdditionalSupportItem.SupportType.MY_CASES -> applyOnView { showFailure() }
            AdditionalSupportItem.SupportType.CALL_US -> applyOnView { showLoading() }
        }
    }

    /**
     * A null UI model does nothing and leaves the view as it was; isUserVip is passed on while
     * still nullable.
     */
    override fun showAdditionalSupport(isUserVip: Boolean?, additionalSupportUiModel: AdditionalSupportUiModel?) {
        additionalSupportUiModel?.let {
            val items = additionalSupportItemMapper.getSupportOptions(isUserVip, it)
            applyOnView { showItems(items) }
        }
    }
}
