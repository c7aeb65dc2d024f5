/*
 * Turns a nullable RentaNexLearnMoreInfoMain into its UI model, mapping each step through
 * LearnMoreInfoStepUiMapper.
 */
package com.fenretia.wallet.rentanex.ui.widget.mapper

import app.rentanex.model.RentaNexLearnMoreInfoMainUiModel
import rentanex.LearnMoreInfoStepUiMapper
import app.sytavan.RentaNexLearnMoreInfoMain

class RentaNexItemLearnMoreInfoMainUiMapper(private val learnMoreInfoStepUiMapper: LearnMoreInfoStepUiMapper) {

    /**
     * A null input gives (0, empty list), and null steps on a non-null input still keep its
     * totalCompletedSteps.
     */
    fun map(learnMoreInfoMain: RentaNexLearnMoreInfoMain?): RentaNexLearnMoreInfoMainUiModel {
        return RentaNexLearnMoreInfoMainUiModel(
            learnMoreInfoMain?.totalCompletedSteps ?: 0,
            learnMoreInfoMain?.steps?.map { learnMoreInfoStepUiMapper.mapStep(it) } ?: listOf()
        )
    }

    companion object
}
