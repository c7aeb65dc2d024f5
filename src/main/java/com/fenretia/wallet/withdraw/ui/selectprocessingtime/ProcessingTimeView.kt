/*
 * View side of the processing-time screen: it shows the mapped rows and hands the chosen group
 * back to its caller.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime

import app.auth3.ProgressErrorView
import app.model2.ProcessingTimeUiModel
import app.withdraw.ProcessingTimeGroup

interface ProcessingTimeView: ProgressErrorView {
    fun showProcessingTimes(items: List<ProcessingTimeUiModel>)
    fun returnProcessingTime(processingTimeGroup: ProcessingTimeGroup)
}
