/*
 * Makes the same showDialog call on the view that ShowDialogAction makes.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object ShowTokenizeDialogAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView): Unit = view.showDialog()
}
