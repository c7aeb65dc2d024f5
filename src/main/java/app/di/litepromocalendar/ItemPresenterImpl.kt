/*
 * Turns screen events into ItemView calls, each made through applyOnView: init asks the view to
 * load items, and onItemClick picks a view call from the clicked item's action.
 */
package app.di.litepromocalendar

import app.auth3.ModelProvider
import app.rentanex.model.RentaNexItemUiModel
import app.sytavan.PromoNavigationTarget
import com.fenretia.wallet.base.ui.BasePresenter

internal class ItemPresenterImpl(presenterFacade: ModelProvider) : BasePresenter<ItemView>(presenterFacade), ItemPresenter {

    override fun init() {
        applyOnView {
            loadItems()
        }
    }

    override fun onItemClick(itemUiModel: RentaNexItemUiModel) {
        when (itemUiModel.action) {
            PromoNavigationTarget.NAVIGATE_TO_DETAILS -> applyOnView {
                // Regular detail navigation passes isAppUpdateNeeded false; only the UNKNOWN
                // branch below passes true with the same id.
                openItem(itemId = itemUiModel.id, isAppUpdateNeeded = false)
            }

            PromoNavigationTarget.NAVIGATE_TO_LOYALTY_REDEEM -> applyOnView {
                navigateToRedeem()
            }

            PromoNavigationTarget.NAVIGATE_TO_LOYALTY_ENROLLMENT -> applyOnView {
                navigateToEnrollment()
            }

            // A click on a NONE item makes no view call.
            PromoNavigationTarget.NONE -> Unit
            // Unknown actions open the item and flag that an app update is needed
            PromoNavigationTarget.UNKNOWN -> applyOnView {
                openItem(itemId = itemUiModel.id, isAppUpdateNeeded = true)
            }
        }
    }
}
