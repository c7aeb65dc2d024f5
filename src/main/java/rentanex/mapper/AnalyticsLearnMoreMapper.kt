/*
 * Converts a possibly missing learn-more analytics response into the domain model, replacing a
 * null response or any null field with an empty string so all four fields are non-null.
 */
package rentanex.mapper

import app.sytavan.RentaNexAnalyticsLearnMore
import com.fenretia.wallet.rentanex.data.network.model.RentaNexLearnMoreResponse

class AnalyticsLearnMoreMapper() {
    fun map(
        response: RentaNexLearnMoreResponse?
    ): RentaNexAnalyticsLearnMore {
        return RentaNexAnalyticsLearnMore(
            action = response?.action ?: "",
            actionDtlType = response?.actionDtlType ?: "",
            learnMoreActionDtlSubType = response?.learnMoreActionDtlSubType ?: "",
            termsAndConditionsActionDtlSubType = response?.termsAndConditionsActionDtlSubType ?: "",
        )
    }

}
