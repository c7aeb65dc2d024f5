/*
 * Presenter contract for the maintenance screen, which calls exitApp on back press.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import app.mvp.MvpPresenter

interface MaintenancePresenter2 : MvpPresenter<MaintenanceView> {

    fun exitApp()
}
