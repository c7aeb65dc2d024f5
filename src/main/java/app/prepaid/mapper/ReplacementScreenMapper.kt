package app.prepaid.mapper

import action.containsMobileNumber
import prepaid.apply.ApplyStep
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementInformationResponse
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper

/**
 * A class responsible for mapping the replacement information response to the replacement screen model.
 *
 * @property eligibilityMapper The mapper responsible for mapping eligibility information.
 * @property deliveryAddressMapper The mapper responsible for mapping delivery address information.
 * @property feesMapper The mapper responsible for mapping fees information.
 */
class ReplacementScreenMapper(
    private val eligibilityMapper: EligibilityMapper,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val feesMapper: PrepaidCardFeeMapper,
    private val validationFieldsMapper: DisclosureBuilder
) {

    /**
     * Maps the replacement information response to the replacement screen model.
     *
     * @param cardId The ID of the card.
     * @param program The program associated with the card.
     * @param replacementInformation The replacement information response.
     * @param configurationUiModel The configuration UI model for the card.
     * @return The replacement screen model.
     */
    fun toReplacementScreenModel(
        cardId: String,
        program: String,
        replacementInformation: PrepaidCardReplacementInformationResponse,
        configurationUiModel: PrepaidCardConfigurationUiModel,
    ): PrepaidCardReplacementInformationConfiguration {
        // The second argument is passed as null here, and only the response's delivery address is
        // given to the mapper.
        val deliveryAddress =
            deliveryAddressMapper.fromPrimaryAddress(replacementInformation.deliveryAddress, null)
        // A response without address validations gives an empty map, so the configuration always
        // carries a map and never null.
        val validations = replacementInformation.addressValidations?.let {
            deliveryAddressMapper.mapAddressValidations(it)
        } ?: emptyMap()
        // The same fees list feeds both the application fee used for eligibility and the fee items
        // below.
        val eligibility = eligibilityMapper.toEligibilityModel(
            replacementInformation.replacementEligibilityChecklist,
            feesMapper.findCardApplicationFee(replacementInformation.fees),
        )
        val feeItems = feesMapper.toFeeItems(replacementInformation.fees)
        // The card configuration is copied with the overlay image set to 0 and the overlay text,
        // expiry date, PAN and CVV cleared, so the replacement screen shows none of these from the
        // current card.
        return PrepaidCardReplacementInformationConfiguration(
            cardId = cardId,
            program = program,
            deliveryAddress = deliveryAddress,
            addressValidations = validations,
            eligibilityUiModel = eligibility,
            fees = feeItems,
            phoneNumber = replacementInformation.phoneNumber,
            configurationUiModel = configurationUiModel.copy(
                overlayImageRes = 0,
                overlayText = null,
                expiryDate = null,
                cardPan = null,
                cvv = null,
            ),
            disclaimers = replacementInformation.disclaimers,
            validationFields = buildValidationFields(replacementInformation.run {
                // The mobile number field is shown only when the eligibility checklist items
                // contain a mobile number entry.
                replacementEligibilityChecklist.requiredActions.containsMobileNumber()
            })
        )
    }


    /**
     * Only the mobile number flag varies. The first argument is always null and the third always
     * false.
     */
    private fun buildValidationFields(shouldShowMobileNumber: Boolean): List<ApplyStep> =
        validationFieldsMapper.buildDisclosures(null, shouldShowMobileNumber, false)

}
