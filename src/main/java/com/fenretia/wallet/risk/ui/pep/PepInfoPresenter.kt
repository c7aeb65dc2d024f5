/*
 * One click event, sent from the info screen to its presenter.
 */
package com.fenretia.wallet.risk.ui.pep

import app.mvp.MvpPresenter

interface PepInfoPresenter : MvpPresenter<PepInfoView> {
    fun onDetailsClicked()
}
