/*
 * Presenter contract with one action: opening a report by its URL.
 */
package com.fenretia.wallet.userprofile.ui.statements

import app.mvp.MvpPresenter

internal interface ReportsPresenter : MvpPresenter<ReportsView> {
    fun openReport(reportUrl: String)
}
