/*
 * Copies a learn-more step response into a RentaNexLearnMoreInfoStep, with the response's title
 * becoming the step's text.
 */
package rentanex.mapper

import app.sytavan.RentaNexLearnMoreInfoStep
import com.fenretia.wallet.rentanex.data.network.model.RentaNexLearnMoreInfoStepResponse

class LearnMoreInfoStepMapper {

    fun map(response: RentaNexLearnMoreInfoStepResponse): RentaNexLearnMoreInfoStep =
        RentaNexLearnMoreInfoStep(text = response.title, description = response.description)
}
