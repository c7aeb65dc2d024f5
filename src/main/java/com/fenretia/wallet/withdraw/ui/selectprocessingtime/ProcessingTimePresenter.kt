/*
 * Presenter contract for the processing-time screen: showing groups as rows, and resolving a
 * tapped processingTime string back to its group.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime

import app.mvp.MvpPresenter
import app.withdraw.ProcessingTimeGroup

interface ProcessingTimePresenter:
    MvpPresenter<ProcessingTimeView> {
    fun loadProcessingTimes(processingTimeGroups: List<ProcessingTimeGroup>)
    fun selectProcessingTime(
        processingTime: String,
        processingTimeGroups: List<ProcessingTimeGroup>,
    )
}
