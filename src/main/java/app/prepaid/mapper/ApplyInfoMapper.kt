/*
 * Converts prepaid card application data in both directions: toApplyUi turns an apply-info model
 * into the configuration that drives the personal-info form, and toPersonalInfoRequest turns the
 * entered values back into the network request body. The class holds no state, so either method
 * may be called on its own.
 */
package app.prepaid.mapper

import action.containsBillingAddress
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoUiModel
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPersonalInfoRequest

class ApplyInfoMapper {

    /**
     * Copies most fields straight across, with two exceptions. A null personalInfoFields becomes
     * an empty list, so the form always gets a list. shouldShowBillingAddress is derived from the
     * eligibility model's required actions, and that same eligibility model is also passed through
     * whole.
     */
    fun toApplyUi(applyInfoModel: PrepaidCardApplyInfoModel): PrepaidCardPersonalInfoConfiguration {
        return PrepaidCardPersonalInfoConfiguration(
            cardCurrency = applyInfoModel.cardCurrency,
            programName = applyInfoModel.programName,
            disclaimers = applyInfoModel.disclaimers,
            personalInfoFields = applyInfoModel.personalInfoFields.orEmpty(),
            billingAddressFields = applyInfoModel.billingAddressFields,
            deliveryAddressFields = applyInfoModel.deliveryAddressFields,
            shouldShowBillingAddress = applyInfoModel.prepaidCardEligibilityUiModel.requiredActions.containsBillingAddress(),
            prepaidCardEligibilityUiModel = applyInfoModel.prepaidCardEligibilityUiModel,
            configurationUiModel = applyInfoModel.configurationUiModel,
            fees = applyInfoModel.fees,
            provider = applyInfoModel.provider,
            tnc = applyInfoModel.tnc,
            primaryAddress = applyInfoModel.primaryAddress,
            eDisclosure = applyInfoModel.eDisclosure,
            addressValidations = applyInfoModel.addressValidations,
            cardType = applyInfoModel.cardType,
            personalDataSharingUrl = applyInfoModel.personalDataSharingUrl
        )
    }

    /**
     * A field-for-field copy with no validation or defaulting, so a null or blank value in the UI
     * model is carried into the request as it is.
     */
    fun toPersonalInfoRequest(personalInfoUiModel: PrepaidCardPersonalInfoUiModel): PrepaidCardPersonalInfoRequest {
        return PrepaidCardPersonalInfoRequest(
            centralProvidentFund = personalInfoUiModel.centralProvidentFund,
            mothersName = personalInfoUiModel.mothersName,
            nationality = personalInfoUiModel.nationality,
            monthlyIncome = personalInfoUiModel.monthlyIncome,
            politicallyExposedPerson = personalInfoUiModel.politicallyExposedPerson,
            dni = personalInfoUiModel.dni,
            occupation = personalInfoUiModel.occupation,
            maritalStatus = personalInfoUiModel.maritalStatus,
            phoneNumber = personalInfoUiModel.phoneNumber,
            isObligatedPerson = personalInfoUiModel.isObligatedPerson
        )
    }
}
