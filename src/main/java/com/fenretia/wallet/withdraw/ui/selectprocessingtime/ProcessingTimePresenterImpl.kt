/*
 * Maps processing-time groups to UI models for the view. It also turns a tapped processingTime
 * string back into its group and hands that group to the view to return. Both steps reach the view
 * through applyOnView from BasePresenter, with the view as the lambda's receiver.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime

import app.auth3.ModelProvider
import app.mapping.ProcessingTimeUiModelMapper
import app.model2.ProcessingTimeUiModel
import app.withdraw.ProcessingTimeGroup
import com.fenretia.wallet.base.ui.BasePresenter

class ProcessingTimePresenterImpl(
    presenterFacade: ModelProvider,
    private val processingTimeUiModelMapper: ProcessingTimeUiModelMapper,
) : BasePresenter<ProcessingTimeView>(presenterFacade), ProcessingTimePresenter {

    override fun loadProcessingTimes(processingTimeGroups: List<ProcessingTimeGroup>) {
        val processingTimes = processingTimeUiModelMapper.map(processingTimeGroups)
        applyOnView { showProcessingTimesOnView(processingTimes, this) }
    }

    private fun showProcessingTimesOnView(
        processingTimes: List<ProcessingTimeUiModel>,
        view: ProcessingTimeView
    ) {
        view.showProcessingTimes(processingTimes)
    }

    override fun selectProcessingTime(
        processingTime: String,
        processingTimeGroups: List<ProcessingTimeGroup>,
    ) {
        // find takes the first group whose processingTime equals the string, so when there are
        // duplicates the earlier group wins. A string that matches no group in the list passed in
        // throws an IllegalStateException instead of returning.
        val processingTimeGroup =
            processingTimeGroups.find { it.processingTime == processingTime }
                ?: throw IllegalStateException("Invalid processing time selected")
        applyOnView { returnSelectedOnView(processingTimeGroup, this) }
    }

    private fun returnSelectedOnView(processingTimeGroup: ProcessingTimeGroup, view: ProcessingTimeView) {
        view.returnProcessingTime(processingTimeGroup)
    }
}
