/*
 * Presenter contract for the status descriptions screen; init triggers loading the items.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.status

import app.mvp.MvpPresenter

interface CaseStatusDescriptionsPresenter: MvpPresenter<CaseStatusDescriptionsView> {
    fun init()
}
