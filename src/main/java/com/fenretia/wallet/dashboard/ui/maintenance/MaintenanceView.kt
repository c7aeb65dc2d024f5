/*
 * View contract that adds closing the screen to ProgressErrorView.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import app.auth3.ProgressErrorView

interface MaintenanceView : ProgressErrorView {

    fun closeScreen()
}
