/*
 * Singleton action that calls setFlag with false on the given manage view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object SetFlagFalseAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.setFlag(false)
    }
}
