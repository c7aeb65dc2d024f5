package com.solvibex.skrillpayments.v2.ui.dashboard

import app.mvp.MvpPresenter

interface DashboardView : MvpPresenter {
    fun showError()
    fun showProgress()
    fun hideProgress()
    fun showRetryPrompt()
    fun showDialog(dialogId: Int)
    fun showEmptyState()
    fun showSettingsPrompt()
    fun hideEmptyState()
    fun showOfflineMessage()
}
