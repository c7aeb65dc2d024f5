/*
 * Singleton action whose only effect is calling refreshList on the given view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object ShowSuccessAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.refreshList()
    }
}
