/*
 * Converts data collected in the apply flow into the next step's configuration and into the
 * billing address request model. toBillingAddressConfiguration carries the personal info step's
 * configuration forward with the entered personal info attached, and
 * PrepaidCardFormMapper.toBillingAddressForm later reads that configuration back.
 * toBillingAddressRequest copies the entered address fields into the request type.
 */
package app.prepaid.mapper

import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import app.prepaidcard.PrepaidCardBillingAddressUiModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoUiModel
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardBillingAddressRequest

class PrepaidCardRequestMapper {
    /**
     * Every field is copied as is except two. personalInfoModel is taken from the user's input.
     * For billingAddressFields, null becomes an empty list, so the billing configuration always
     * holds a list.
     */
    fun toBillingAddressConfiguration(personalInfoConfig: PrepaidCardPersonalInfoConfiguration, personalInfoModel: PrepaidCardPersonalInfoUiModel): PrepaidCardBillingAddressConfiguration {
        return PrepaidCardBillingAddressConfiguration(
            cardCurrency = personalInfoConfig.cardCurrency,
            programName = personalInfoConfig.programName,
            disclaimers = personalInfoConfig.disclaimers,
            personalInfoModel = personalInfoModel,
            billingAddressFields = personalInfoConfig.billingAddressFields ?: emptyList(),
            deliveryAddressFields = personalInfoConfig.deliveryAddressFields,
            prepaidCardEligibilityUiModel = personalInfoConfig.prepaidCardEligibilityUiModel,
            configurationUiModel = personalInfoConfig.configurationUiModel,
            fees = personalInfoConfig.fees,
            provider = personalInfoConfig.provider,
            tnc = personalInfoConfig.tnc,
            primaryAddress = personalInfoConfig.primaryAddress,
            addressValidations = personalInfoConfig.addressValidations,
            eDisclosure = personalInfoConfig.eDisclosure,
            cardType = personalInfoConfig.cardType,
            personalDataSharingUrl = personalInfoConfig.personalDataSharingUrl
        )
    }

    /**
     * Copies the eight address fields one-to-one with no trimming or checking, so each value
     * reaches the request exactly as entered.
     */
    fun toBillingAddressRequest(billingAddressUiModel: PrepaidCardBillingAddressUiModel): PrepaidCardBillingAddressRequest {
        return PrepaidCardBillingAddressRequest(
            postalCode = billingAddressUiModel.postalCode,
            streetNumber = billingAddressUiModel.streetNumber,
            streetName = billingAddressUiModel.streetName,
            neighborhood = billingAddressUiModel.neighborhood,
            city = billingAddressUiModel.city,
            region = billingAddressUiModel.region,
            apartment = billingAddressUiModel.apartment,
            floor = billingAddressUiModel.floor,
        )
    }
}
