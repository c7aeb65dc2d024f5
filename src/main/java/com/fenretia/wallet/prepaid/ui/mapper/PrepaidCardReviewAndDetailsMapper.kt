/*
 * Builds the prepaid card review screen from a delivery option. toReviewAndDetails runs first: it
 * uses the express or standard choice to pick fees, texts and the delivery type, and stores them
 * in a ReviewAndDetailsConfiguration. That configuration then feeds two outputs. buildReviewItems
 * turns it into labelled display rows, and toApplyPhysicalRequest turns it into the physical card
 * application request. Address, personal info and billing address conversions are handed to the
 * injected mappers. Labels are read from Resources on each call.
 */
package com.fenretia.wallet.prepaid.ui.mapper

import activityresult.formatCurrencyWithCode
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.cards3.DeliveryType
import app.cards3.DisclaimerType
import app.cards3.FeeType
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyPhysicalRequest
import app.prepaid.mapper.ApplyInfoMapper
import app.prepaid.mapper.PrepaidCardRequestMapper
import app.prepaid.mapper.formatAddress
import app.payment2.findFeeByType
import app.payment2.formatFeeAmount
import app.prepaidcard.PrepaidCardDeliveryOption2 as PrepaidCardDeliveryOption
import app.prepaidcard.ReviewAndDetailsConfiguration
import resources.ResourceIds
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class PrepaidCardReviewAndDetailsMapper(
    private val resources: Resources,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val billingAddressMapper: PrepaidCardRequestMapper,
    private val personalInfoMapper: ApplyInfoMapper
) {

    /**
     * Rows always keep the order address, phone, delivery option, currency. Each optional row
     * comes from a zero- or one-element array spread into listOf, so a null value drops its row.
     * For example, a null phone and a null delivery text with currency "EUR" give two rows:
     * address and currency.
     */
    fun buildReviewItems(reviewAndDetails: ReviewAndDetailsConfiguration): List<GarteTorUiModel> {
        return listOf(
            GarteTorUiModel(
                id = DELIVERY_ADDRESS_ID,
                label = resources.getString(ResourceIds.deliveryAddressLabel),
                text = reviewAndDetails.deliveryAddressUiModel.formatAddress(),
            ),
            *buildPhoneNumberItem(reviewAndDetails.phoneNumber),
            *buildDeliveryOptionItem(reviewAndDetails.deliveryOptionText),
            *buildCurrencyItem(
                reviewAndDetails.cardCurrency,
                reviewAndDetails.disclaimers.hasFxConversion,
            ),
        )
    }

    /**
     * The currency comes from the caller, not from reviewAndDetails.cardCurrency. When personal
     * info or billing address is null in the configuration, it stays null in the request and its
     * mapper is not called.
     */
    fun toApplyPhysicalRequest(currency: String, reviewAndDetails: ReviewAndDetailsConfiguration): PrepaidCardApplyPhysicalRequest {
        return PrepaidCardApplyPhysicalRequest(
            currency = currency,
            address = deliveryAddressMapper.toDeliveryAddress(reviewAndDetails.deliveryAddressUiModel),
            cardPin = reviewAndDetails.cardPin,
            phoneNumber = reviewAndDetails.phoneNumber,
            programName = reviewAndDetails.programName,
            deliveryOption = reviewAndDetails.deliveryOption,
            personalInfo = reviewAndDetails.personalInfo?.let { personalInfoMapper.toPersonalInfoRequest(it) },
            billingAddress = reviewAndDetails.billingAddress?.let { billingAddressMapper.toBillingAddressRequest(it) },
        )
    }

    /**
     * The isExpressDelivery flag decides the phone, delivery text, delivery fee, total fee and
     * delivery type. The card application fee and the disclaimers are copied whatever the delivery
     * choice.
     */
    fun toReviewAndDetails(deliveryOptionsConfig: PrepaidCardDeliveryOption, isExpressDelivery: Boolean): ReviewAndDetailsConfiguration {
        return ReviewAndDetailsConfiguration(
            deliveryAddressUiModel = deliveryOptionsConfig.deliveryAddressUiModel,
            phoneNumber = getShippingFeeLabel(isExpressDelivery, deliveryOptionsConfig),
            formattedCardFee = deliveryOptionsConfig.fees.formatFeeAmount(FeeType.CARD_APPLICATION_FEE),
            cardCurrency = deliveryOptionsConfig.cardCurrency,
            cardPin = deliveryOptionsConfig.cardPin,
            programName = deliveryOptionsConfig.programName,
            deliveryOptionText = getDeliveryFeeText(isExpressDelivery, deliveryOptionsConfig),
            formattedDeliveryFee = getShippingFeeAmount(isExpressDelivery, deliveryOptionsConfig),
            formattedTotalFee = getTotalFeeText(isExpressDelivery, deliveryOptionsConfig),
            deliveryOption = getDeliveryType(isExpressDelivery),
            disclaimers = deliveryOptionsConfig.disclaimers,
        )
    }

    /**
     * Returns an array so buildReviewItems can spread it. A null text gives an empty array and no
     * row.
     */
    private fun buildDeliveryOptionItem(text: String?): Array<GarteTorUiModel> {
        return text?.let {
            arrayOf(
                GarteTorUiModel(
                    id = DELIVERY_OPTION_ID,
                    label = resources.getString(ResourceIds.deliveryOptionLabel),
                    text = it,
                )
            )
        } ?: emptyArray()
    }

    private fun getDeliveryType(isExpressDelivery: Boolean): DeliveryType =
        if (isExpressDelivery) DeliveryType.EXPRESS else DeliveryType.STANDARD

    /**
     * The FX disclaimer appears as the row's subText only when the disclaimer list contains
     * FX_CONVERSION. With no currency, the row is left out even if that disclaimer is present.
     */
    private fun buildCurrencyItem(currency: String?, shouldShowFxDisclaimer: Boolean): Array<GarteTorUiModel> {
        return currency?.let {
            arrayOf(
                GarteTorUiModel(
                    id = CARD_CURRENCY_ID,
                    label = resources.getString(ResourceIds.cardCurrencyLabel),
                    text = it,
                    subText = getFxDisclaimerText(shouldShowFxDisclaimer),
                )
            )
        } ?: emptyArray()
    }

    /**
     * Works like the other optional row builders: a null number gives an empty array, so no phone
     * row is shown.
     */
    private fun buildPhoneNumberItem(number: String?): Array<GarteTorUiModel> {
        return number?.let {
            arrayOf(
                GarteTorUiModel(
                    id = PHONE_NUMBER_ID,
                    label = resources.getString(ResourceIds.phoneNumberLabel),
                    text = it,
                )
            )
        } ?: emptyArray()
    }

    private fun getFxDisclaimerText(shouldShowFxDisclaimer: Boolean) = if (shouldShowFxDisclaimer) {
        resources.getString(ResourceIds.fxDisclaimer)
    } else {
        null
    }

    /**
     * Only express delivery yields a value. It comes from the shipping-and-handling fee entry and
     * is null when that fee is not in the list.
     */
    private fun getShippingFeeLabel(
        isExpressDelivery: Boolean,
        model: PrepaidCardDeliveryOption,
    ): String? {
        return if (isExpressDelivery) {
            model.fees.findFeeByType(FeeType.SHIPPING_AND_HANDLING_FEE)?.phoneNumber
        } else {
            null
        }
    }

    /**
     * Express uses the shipping-and-handling fee's delivery date. Standard uses the standard
     * delivery fee's date. If the chosen fee type is missing, the result is null and
     * buildReviewItems shows no delivery option row.
     */
    private fun getDeliveryFeeText(
        isExpressDelivery: Boolean,
        model: PrepaidCardDeliveryOption,
    ): String? {
        return if (isExpressDelivery) {
            model.fees.findFeeByType(FeeType.SHIPPING_AND_HANDLING_FEE)?.let {
                resources.getString(ResourceIds.expressDeliveryFee, it.formattedDeliveryDate)
            }
        } else {
            model.fees.findFeeByType(FeeType.STANDARD_DELIVERY_FEE)?.let {
                resources.getString(ResourceIds.standardDeliveryFee, it.formattedDeliveryDate)
            }
        }
    }

    /**
     * Standard delivery has no separate shipping amount, so this is null unless the choice is
     * express.
     */
    private fun getShippingFeeAmount(
        isExpressDelivery: Boolean,
        model: PrepaidCardDeliveryOption,
    ): String? {
        return if (isExpressDelivery) {
            model.fees.formatFeeAmount(FeeType.SHIPPING_AND_HANDLING_FEE)
        } else {
            null
        }
    }

    // Shipping fee plus card application fee, formatted in the shipping fee's currency.
    private fun getTotalFeeText(
        isExpressDelivery: Boolean,
        model: PrepaidCardDeliveryOption,
    ): String? {
        return if (isExpressDelivery) {
            val shippingFee = model.fees.findFeeByType(FeeType.SHIPPING_AND_HANDLING_FEE)
            val cardFee = model.fees.findFeeByType(FeeType.CARD_APPLICATION_FEE)
            // Both fees must be present, otherwise the total is null. For example, a shipping fee
            // of 5 and a card fee of 10 format as 15 with two decimal places.
            if (shippingFee != null && cardFee != null) {
                formatCurrencyWithCode(
                    shippingFee.feeAmount.plus(cardFee.feeAmount),
                    currency = shippingFee.feeCurrency,
                    decimalPlaces = 2,
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Decides whether the currency row gets the FX disclaimer as its subText.
     */
    private val List<DisclaimerType>.hasFxConversion: Boolean
        get() = contains(DisclaimerType.FX_CONVERSION)

    /**
     * Row ids that let the list and tests tell the rows apart. They are constant strings, so
     * renaming one changes what tests match.
     */
    companion object {
        @VisibleForTesting
        const val DELIVERY_ADDRESS_ID = "DELIVERY_ADDRESS_ID"

        @VisibleForTesting
        const val CARD_CURRENCY_ID = "CARD_CURRENCY_ID"

        @VisibleForTesting
        const val PHONE_NUMBER_ID = "PHONE_NUMBER_ID"

        @VisibleForTesting
        const val DELIVERY_OPTION_ID = "DELIVERY_OPTION_ID"
    }
}
