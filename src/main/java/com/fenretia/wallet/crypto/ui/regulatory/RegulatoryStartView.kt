/*
 * Presenter contract over a RegulatoryConfirmView, with init and intro show/hide calls.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface RegulatoryStartView : MvpPresenter<RegulatoryConfirmView> {

    fun init()

    fun showIntro()

    fun hideIntro()

}
