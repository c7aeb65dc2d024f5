/*
 * Actions the message-us fragment forwards to its presenter: entry setup, reloading cases, and the
 * screen's taps.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import app.mvp.MvpPresenter
import app.cases.model.CaseContainerType

interface MessageUsPresenterContract : MvpPresenter<MessageUsView> {

    fun loadEntryPoint(entryPoint: CaseContainerType)

    fun refreshCases()

    fun onRetryClicked()

    fun onCaseSelected(id: String, category: String)

    fun onContactUsClicked()
}
