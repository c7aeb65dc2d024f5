/*
 * Presenter operations the dashboard activity calls: start-up with an optional channel name, and
 * tab titles.
 */
package com.fenretia.wallet.helpcenter.ui.dashboard

import app.mvp.MvpPresenter

interface ContactUsDashboardPresenterContract : MvpPresenter<ContactUsDashboardView> {
    fun initWithOption(option: String?)
    fun getTabTitleWithoutCallUs(position: Int): String
    fun getTabTitle(position: Int): String
}
