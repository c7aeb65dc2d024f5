/*
 * Builds a delivery address configuration from one of two sources: the apply info model, or a
 * billing address configuration plus the billing address UI model. Both copy the same shared
 * fields one for one and replace null delivery address fields with an empty list.
 */
package app.prepaid.mapper

import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import app.prepaidcard.PrepaidCardBillingAddressUiModel
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration

class BillingModelMapper {

    /**
     * Copies only the shared fields; personalInfoModel and billingAddressModel are not passed, so
     * they take the constructor's default values.
     */
    fun toBillingModel(applyInfoModel: PrepaidCardApplyInfoModel) = PrepaidCardDeliveryAddressConfiguration(
        cardCurrency = applyInfoModel.cardCurrency,
        programName = applyInfoModel.programName,
        disclaimers = applyInfoModel.disclaimers,
        deliveryAddressFields = applyInfoModel.deliveryAddressFields ?: emptyList(),
        prepaidCardEligibilityUiModel = applyInfoModel.prepaidCardEligibilityUiModel,
        configurationUiModel = applyInfoModel.configurationUiModel,
        fees = applyInfoModel.fees,
        provider = applyInfoModel.provider,
        tnc = applyInfoModel.tnc,
        primaryAddress = applyInfoModel.primaryAddress,
        addressValidations = applyInfoModel.addressValidations,
        eDisclosure = applyInfoModel.eDisclosure,
        cardType = applyInfoModel.cardType,
        personalDataSharingUrl = applyInfoModel.personalDataSharingUrl
    )

    /**
     * Same mapping as toBillingModel, but it also carries the configuration's personal info and
     * the given billing address model; because fields are copied by hand, a new shared field has
     * to be added in both methods to keep them consistent.
     */
    fun createBillingModel(
        billingAddressConfig: PrepaidCardBillingAddressConfiguration,
        billingAddressModel: PrepaidCardBillingAddressUiModel
    ) = PrepaidCardDeliveryAddressConfiguration(
        cardCurrency = billingAddressConfig.cardCurrency,
        programName = billingAddressConfig.programName,
        disclaimers = billingAddressConfig.disclaimers,
        deliveryAddressFields = billingAddressConfig.deliveryAddressFields ?: emptyList(),
        prepaidCardEligibilityUiModel = billingAddressConfig.prepaidCardEligibilityUiModel,
        configurationUiModel = billingAddressConfig.configurationUiModel,
        fees = billingAddressConfig.fees,
        provider = billingAddressConfig.provider,
        tnc = billingAddressConfig.tnc,
        primaryAddress = billingAddressConfig.primaryAddress,
        addressValidations = billingAddressConfig.addressValidations,
        eDisclosure = billingAddressConfig.eDisclosure,
        cardType = billingAddressConfig.cardType,
        personalDataSharingUrl = billingAddressConfig.personalDataSharingUrl,
        personalInfoModel = billingAddressConfig.personalInfoModel,
        billingAddressModel = billingAddressModel
    )
}
