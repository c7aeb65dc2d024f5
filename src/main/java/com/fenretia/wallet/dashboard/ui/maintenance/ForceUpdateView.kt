/*
 * View contract that adds opening the store to ProgressErrorView.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import app.auth3.ProgressErrorView

interface ForceUpdateView : ProgressErrorView {

    fun redirectToStore()
}
