/*
 * Assembles the PrepaidCardApplyInfoModel that drives the prepaid card apply flow. It is built
 * either from the server's apply-information response or from the configuration carried by a later
 * step plus the data the user just entered. toCardApplyForm does the first build, delegating
 * addresses, eligibility, fees, field states and disclosures to the injected mappers. The other
 * three methods copy the carried configuration and swap in the step's new input. Every path
 * recomputes the disclosure steps through DisclosureBuilder, so they always reflect the current
 * eDisclosure and required actions.
 */
package app.prepaid.mapper

import action.containsMobileNumber
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import app.prepaidcard.PrepaidCardBillingAddressUiModel
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoUiModel
import app.prepaidcard.StartedScreen
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyInformationResponse
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper

class PrepaidCardFormMapper(
    private val prepaidCardEligibilityMapper: EligibilityMapper,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val feesConfigurationMapper: PrepaidCardFeeMapper,
    private val fieldStateMapper: PrepaidCardFieldMapper,
    private val addressFieldsMapper: AddressFieldMapper,
    private val applyValidationFieldsMapper: DisclosureBuilder
) {
    /**
     * The eligibility checklist, legal consent urls, fees and delivery options are read with plain
     * dot access, so they are non-nullable in the response. Personal info, the billing and
     * delivery address sections and the address validations are optional. countryCode is used only
     * by the personal info field mapper.
     */
    fun toCardApplyForm(
        prepaidCardInfoResponse: PrepaidCardApplyInformationResponse,
        programName: String,
        provider: LocationSource,
        configurationUiModel: PrepaidCardConfigurationUiModel,
        cardType: CardFormat,
        countryCode: String
    ): PrepaidCardApplyInfoModel {
        // The application fee found in the response's fees goes to the eligibility mapper, so the
        // eligibility model and the fee list read the same fees. cardCurrency takes the first
        // supported currency, and first() throws NoSuchElementException if that list is empty.
        // Missing address validations become an empty map. Billing fields always go through
        // toAddressFields, even when the input is null, while delivery fields stay null when the
        // response has no delivery section. Disclosures use the default, which always includes the
        // terms opt-in step.
        return PrepaidCardApplyInfoModel(
            primaryAddress = deliveryAddressMapper.fromDeliveryAddress(prepaidCardInfoResponse.primaryAddress, null),
            prepaidCardEligibilityUiModel = prepaidCardEligibilityMapper.toEligibilityModel(
                prepaidCardInfoResponse.skrillcardEligibilityChecklistResponse,
                feesConfigurationMapper.findCardApplicationFee(prepaidCardInfoResponse.fees)
            ),
            cardCurrency = prepaidCardInfoResponse.supportedCurrencies.first(),
            addressValidations = prepaidCardInfoResponse.addressValidations?.let {
                // Reached only when the response carries validations, and the result then takes
                // the place of the empty-map fallback.
                deliveryAddressMapper.mapAddressValidations(it)
            } ?: emptyMap(),
            programName = programName,
            tnc = prepaidCardInfoResponse.legalConsentUrls.tnc,
            eDisclosure = prepaidCardInfoResponse.legalConsentUrls.eDisclosure,
            provider = provider,
            configurationUiModel = configurationUiModel,
            fees = feesConfigurationMapper.toFeeItems(
                fees = prepaidCardInfoResponse.fees,
                deliveryOptions = prepaidCardInfoResponse.deliveryOptions
            ),
            disclaimers = prepaidCardInfoResponse.disclaimers,
            personalInfoFields = fieldStateMapper.toFieldStates(prepaidCardInfoResponse.personalInfo?.fields, countryCode),
            billingAddressFields = addressFieldsMapper.toAddressFields(prepaidCardInfoResponse.billingAddress?.fields),
            deliveryAddressFields = prepaidCardInfoResponse.deliveryAddress?.fields?.let { addressFieldsMapper.toAddressFields(it) },
            applyValidationFields = applyValidationFieldsMapper.buildDisclosures(
                eDisclosure = prepaidCardInfoResponse.legalConsentUrls.eDisclosure,
                shouldShowMobileNumber = prepaidCardInfoResponse.skrillcardEligibilityChecklistResponse.requiredActions.containsMobileNumber()
            ),
            cardType = cardType,
            personalDataSharingUrl = prepaidCardInfoResponse.personalDataSharingUrl
        )
    }

    /**
     * Copies the billing configuration and attaches the entered billing address. It sets
     * startedScreen to Summary, which no other method here sets. addressValidations,
     * personalInfoFields and billingAddressFields are not passed, so the model's constructor
     * defaults apply to them.
     */
    fun toBillingAddressForm(billingAddressConfig: PrepaidCardBillingAddressConfiguration, billingAddressUiModel: PrepaidCardBillingAddressUiModel): PrepaidCardApplyInfoModel {
        return PrepaidCardApplyInfoModel(
            primaryAddress = billingAddressConfig.primaryAddress,
            prepaidCardEligibilityUiModel = billingAddressConfig.prepaidCardEligibilityUiModel,
            cardCurrency = billingAddressConfig.cardCurrency,
            programName = billingAddressConfig.programName,
            tnc = billingAddressConfig.tnc,
            eDisclosure = billingAddressConfig.eDisclosure,
            provider = billingAddressConfig.provider,
            configurationUiModel = billingAddressConfig.configurationUiModel,
            fees = billingAddressConfig.fees,
            disclaimers = billingAddressConfig.disclaimers,
            personalInfoModel = billingAddressConfig.personalInfoModel,
            deliveryAddressFields = billingAddressConfig.deliveryAddressFields,
            billingAddressUiModel = billingAddressUiModel,
            applyValidationFields = applyValidationFieldsMapper.buildDisclosures(
                eDisclosure = billingAddressConfig.eDisclosure,
                shouldShowMobileNumber = billingAddressConfig.prepaidCardEligibilityUiModel.requiredActions.containsMobileNumber()
            ),
            cardType = billingAddressConfig.cardType,
            startedScreen = StartedScreen.Summary,
            personalDataSharingUrl = billingAddressConfig.personalDataSharingUrl
        )
    }

    /**
     * Copies the personal info configuration and attaches the personal info model, which may be
     * null and is then stored as null. billingAddressUiModel, startedScreen, addressValidations
     * and the field lists are not passed, so the constructor defaults apply.
     */
    fun toPersonalInfoForm(personalInfoConfig: PrepaidCardPersonalInfoConfiguration, personalInfoUiModel: PrepaidCardPersonalInfoUiModel?): PrepaidCardApplyInfoModel {
        return PrepaidCardApplyInfoModel(
            primaryAddress = personalInfoConfig.primaryAddress,
            prepaidCardEligibilityUiModel = personalInfoConfig.prepaidCardEligibilityUiModel,
            cardCurrency = personalInfoConfig.cardCurrency,
            programName = personalInfoConfig.programName,
            tnc = personalInfoConfig.tnc,
            eDisclosure = personalInfoConfig.eDisclosure,
            provider = personalInfoConfig.provider,
            configurationUiModel = personalInfoConfig.configurationUiModel,
            fees = personalInfoConfig.fees,
            disclaimers = personalInfoConfig.disclaimers,
            personalInfoModel = personalInfoUiModel,
            deliveryAddressFields = personalInfoConfig.deliveryAddressFields,
            applyValidationFields = applyValidationFieldsMapper.buildDisclosures(
                eDisclosure = personalInfoConfig.eDisclosure,
                shouldShowMobileNumber = personalInfoConfig.prepaidCardEligibilityUiModel.requiredActions.containsMobileNumber()
            ),
            cardType = personalInfoConfig.cardType,
            personalDataSharingUrl = personalInfoConfig.personalDataSharingUrl
        )
    }

    /**
     * Unlike the other rebuilds, this one rebuilds primaryAddress from the delivery address passed
     * in instead of copying it, using the same mapper call as toCardApplyForm.
     * billingAddressUiModel is taken from the configuration's billingAddressModel, so a billing
     * address entered earlier is kept through this step.
     */
    fun toDeliveryAddressForm(deliveryAddressConfiguration: PrepaidCardDeliveryAddressConfiguration, deliveryAddress: DeliveryAddress): PrepaidCardApplyInfoModel {
        return PrepaidCardApplyInfoModel(
            primaryAddress = deliveryAddressMapper.fromDeliveryAddress(deliveryAddress, null),
            prepaidCardEligibilityUiModel = deliveryAddressConfiguration.prepaidCardEligibilityUiModel,
            cardCurrency = deliveryAddressConfiguration.cardCurrency,
            programName = deliveryAddressConfiguration.programName,
            tnc = deliveryAddressConfiguration.tnc,
            eDisclosure = deliveryAddressConfiguration.eDisclosure,
            provider = deliveryAddressConfiguration.provider,
            configurationUiModel = deliveryAddressConfiguration.configurationUiModel,
            fees = deliveryAddressConfiguration.fees,
            disclaimers = deliveryAddressConfiguration.disclaimers,
            personalInfoModel = deliveryAddressConfiguration.personalInfoModel,
            deliveryAddressFields = deliveryAddressConfiguration.deliveryAddressFields,
            billingAddressUiModel = deliveryAddressConfiguration.billingAddressModel,
            applyValidationFields = applyValidationFieldsMapper.buildDisclosures(
                eDisclosure = deliveryAddressConfiguration.eDisclosure,
                shouldShowMobileNumber = deliveryAddressConfiguration.prepaidCardEligibilityUiModel.requiredActions.containsMobileNumber()
            ),
            cardType = deliveryAddressConfiguration.cardType,
            personalDataSharingUrl = deliveryAddressConfiguration.personalDataSharingUrl
        )
    }
}
