/*
 * Singleton action that calls setFlag with true on the given manage view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object SetFlagTrueAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.setFlag(true)
    }
}
