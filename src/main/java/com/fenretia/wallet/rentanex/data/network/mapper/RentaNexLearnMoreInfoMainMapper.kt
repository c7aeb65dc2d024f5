/*
 * Turns a possibly null learn-more network response into a RentaNexLearnMoreInfoMain, handing each
 * step to the injected step mapper.
 */
package com.fenretia.wallet.rentanex.data.network.mapper

import app.sytavan.RentaNexLearnMoreInfoMain
import com.fenretia.wallet.rentanex.data.network.model.RentaNexLearnMoreInfoMainResponse
import rentanex.mapper.LearnMoreInfoStepMapper

/** Maps a [RentaNexLearnMoreInfoMainResponse] to [RentaNexLearnMoreInfoMain]. */
class RentaNexLearnMoreInfoMainMapper(
    private val learnMoreInfoStepMapper: LearnMoreInfoStepMapper
) {

    /**
     * A null response or null steps list yields zero completed steps and an empty list; otherwise
     * the mapped steps keep their original order.
     */
    fun map(response: RentaNexLearnMoreInfoMainResponse?): RentaNexLearnMoreInfoMain {
        return RentaNexLearnMoreInfoMain(
            totalCompletedSteps = response?.totalCompletedSteps ?: 0,
            steps = response?.steps?.map { learnMoreInoStepResponse ->
                learnMoreInfoStepMapper.map(learnMoreInoStepResponse)
            } ?: emptyList(),
        )
    }

    companion object
}
