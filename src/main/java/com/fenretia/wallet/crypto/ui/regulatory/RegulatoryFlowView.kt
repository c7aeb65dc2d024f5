/*
 * View contract that adds dashboard navigation and closing on top of progress and error display.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface RegulatoryFlowView: ProgressErrorView {
    fun openDashboard()
    fun close()
}
