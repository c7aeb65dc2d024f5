/*
 * Passes only the virtualDetails field of the stored response to the view's showVirtualDetails.
 * The field is read when the action runs, not when it is built.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse

internal class ShowVirtualDetailsAction(private val response: PrepaidCardVirtualDetailsResponse) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showVirtualDetails(response.virtualDetails)
    }
}
