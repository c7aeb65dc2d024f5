/*
 * View contract whose one added method takes the report URL to open.
 */
package com.fenretia.wallet.userprofile.ui.statements

import app.auth3.ProgressErrorView

internal interface ReportsView : ProgressErrorView {
    fun openReportUrl(reportUrl: String)
}
