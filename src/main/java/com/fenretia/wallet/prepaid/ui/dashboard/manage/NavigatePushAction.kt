/*
 * Unlike the view actions, this one takes no view: invoking it asks the presenter to navigate to
 * the stored url with the PUSH navigation type.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import cardmanage.NavigationType

internal class NavigatePushAction(private val presenter: PrepaidCardManagePresenter, private val url: String) : () -> Unit {

    override fun invoke() {
        push()
    }

    private fun push() = presenter.navigate(NavigationType.PUSH, url = url)
}
