/*
 * Presenter contract for the my-cases container, set up with the VIP flag.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.container

import app.mvp.MvpPresenter

interface MyCasesContainerPresenterContract : MvpPresenter<MyCasesContainerView> {
    fun init(isUserVip: Boolean)
}
