/*
 * Presenter contract for the coming-soon screen, reacting to its single button.
 */
package com.fenretia.wallet.p2p.ui.request.comingsoon

import app.mvp.MvpPresenter

interface ComingSoonPresenter : MvpPresenter<ComingSoonView> {
    fun onPrimaryButtonClicked()
}
