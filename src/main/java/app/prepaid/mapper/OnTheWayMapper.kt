/*
 * Builds the activation configuration from either an on-the-way configuration or a replacement
 * on-the-way model by copying their shared fields. In both methods a null card id becomes an empty
 * string, so the result always has a non-null id.
 */
package app.prepaid.mapper

import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel

/**
 * A class responsible for mapping the PrepaidQuabeDorConfiguration to PrepaidCardActivateConfiguration.
 */
class OnTheWayMapper {

    /**
     * Maps the PrepaidQuabeDorConfiguration to PrepaidCardActivateConfiguration.
     *
     * @param onTheWayConfiguration The PrepaidQuabeDorConfiguration to be mapped.
     * @return The mapped PrepaidCardActivateConfiguration.
     */
    fun toOnTheWayModel(onTheWayConfiguration: PrepaidQuabeDorConfiguration,cardPin:String?=null): PrepaidCardActivateConfiguration {
        // cardPin defaults to null, so callers that omit it get a configuration with a null pin.
        return PrepaidCardActivateConfiguration(
            cardId = onTheWayConfiguration.cardId ?: "",
            provider = onTheWayConfiguration.provider,
            availableActions = onTheWayConfiguration.availableActions,
            disclaimers = onTheWayConfiguration.disclaimers,
            expiryMonthYear = onTheWayConfiguration.expiryMonthYear,
            cardPin = cardPin
        )
    }

    /**
     * No pin is passed here, so cardPin takes whatever default the configuration's constructor
     * gives it.
     */
    fun fromReplacementModel(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel): PrepaidCardActivateConfiguration {
        return PrepaidCardActivateConfiguration(
            cardId = replacementOnTheWayModel.cardId ?: "",
            provider = replacementOnTheWayModel.provider,
            availableActions = replacementOnTheWayModel.availableActions,
            disclaimers = replacementOnTheWayModel.disclaimers,
            expiryMonthYear = replacementOnTheWayModel.expiryMonthYear
        )
    }
}
