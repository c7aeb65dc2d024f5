/*
 * Drives the prepaid-card delivery options screen by choosing the express or standard delivery fee
 * from an option's fee list and turning it into view calls through applyOnView.
 * showDeliveryOptions renders the configuration first and then the fee row, carrier logo and phone
 * line via showFees. A positive fee is formatted inside a coroutine after looking up the
 * currency's decimal places, while a zero fee uses fixed text at once. Continuing fetches apply
 * information for the program and either shows an express delivery deposit screen or navigates to
 * review. A phone number is stored by copying the option with an updated shipping-and-handling
 * fee.
 */
package com.fenretia.wallet.prepaid.ui.deliveryoptions

import action.containsExpressDeliveryDeposit
import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.auth3.ModelProvider
import app.cards3.FeeType
import app.cards3.ShippingCarrier
import app.payment2.findFeeByType
import app.prepaid.input.PhoneNumberResult
import app.prepaid.mapper.DepositInfoFactory
import app.prepaidcard.PrepaidCardDeliveryOption2
import app.prepaidcard.PrepaidCardFeeConfiguration
import activityresult.formatCurrency
import session.CurrencyRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositScreenType
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardReviewAndDetailsMapper
import prepaidresources.PrepaidDrawables
import prepaidresources.PrepaidStrings
import java.math.BigDecimal

/**
 * All constructor dependencies are read-only, and the presenter keeps no screen state of its own
 * in the shown code, so every call depends only on the option and express flag passed in.
 */
class PrepaidCardDeliveryOptionsPresenter(
    presenterFacade: ModelProvider,
    private val currencyRepository: CurrencyRepository,
    private val resources: Resources,
    private val prepaidRepository: PrepaidCardRepository,
    private val reviewAndDetailsMapper: PrepaidCardReviewAndDetailsMapper,
    private val actionConfigurationMapper: DepositInfoFactory
) : BasePresenter<PrepaidCardDeliveryOptionsView>(presenterFacade),
    PrepaidCardDeliveryOptionsContract {

    override fun onPhoneNumberResult(result: PhoneNumberResult) {
        // Only a successful pick reaches the view, and it is shown both as the displayed number
        // and as the selected number; cancellation and failure leave the screen as it was.
        when (result) {
            is PhoneNumberResult.Success -> {
                applyOnView {
                    showPhoneNumber(result.phoneNumber)
                    showSelectedPhoneNumber(result.phoneNumber)
                }
            }

            PhoneNumberResult.Cancelled,
            PhoneNumberResult.Failed,
            -> {
                return
            }
        }
    }

    override fun showFees(
        fees: List<PrepaidCardFeeConfiguration>,
        isExpressDelivery: Boolean
    ) {
        // If the list has no fee of the needed type, nothing is rendered, not even the phone line
        // or the no-express-fee state.
        findDeliveryFee(isExpressDelivery, fees)?.let { deliveryFee ->
            val title = resources.getString(
                PrepaidStrings.deliveryDateFormat,
                deliveryFee.formattedDeliveryDate
            )
            val subtitle = getDeliveryCompanyName(deliveryFee.company)
            val drawable = getDeliveryCompanyDrawable(deliveryFee.company)
            // Strictly positive amounts take the currency-aware path whatever the carrier; zero
            // and negative amounts show the fixed zero-fee text. E.g. 0.00 gives the zero text,
            // 9.99 goes to handleDeliveryMethodDhl.
            if (deliveryFee.feeAmount > BigDecimal.ZERO) {
                handleDeliveryMethodDhl(
                    amount = deliveryFee.feeAmount,
                    currencyId = deliveryFee.feeCurrency,
                    deliveryTitle = title,
                    company = subtitle,
                    drawable = drawable,
                )
            } else {
                applyOnView {
                    val deliveryFee = resources.getString(PrepaidStrings.zeroFeeText)
                    showDeliveryFee(title, subtitle, deliveryFee, drawable)
                }
            }
            // This runs right after the coroutine is launched, not when it finishes, so the phone
            // line may reach the view before the formatted fee does.
            showExpressDeliveryFee(deliveryFee, isExpressDelivery)
        }
    }

    /**
     * Express maps to the shipping-and-handling fee and standard to the standard delivery fee; the
     * result is null when no fee of that type is found.
     */
    private fun findDeliveryFee(
        isExpressDelivery: Boolean,
        fees: List<PrepaidCardFeeConfiguration>
    ) = if (isExpressDelivery) {
        fees.findFeeByType(FeeType.SHIPPING_AND_HANDLING_FEE)
    } else {
        fees.findFeeByType(FeeType.STANDARD_DELIVERY_FEE)
    }

    override fun showDeliveryOptions(deliveryOptionsConfig: PrepaidCardDeliveryOption2, isExpressDelivery: Boolean) {
        // The configuration is pushed before the fees, so the fee row is drawn onto an already
        // configured screen.
        applyOnView { showConfiguration(deliveryOptionsConfig.configurationUiModel) }
        showFees(deliveryOptionsConfig.fees, isExpressDelivery)
    }

    override fun onContinueButtonClick(deliveryOptionsConfig: PrepaidCardDeliveryOption2, isExpressDelivery: Boolean) {
        // Progress is shown before the network call; the review branch hides it, and the deposit
        // branch hides it once deposit info is shown.
        applyOnView { showProgress() }
        launchWithErrorHandling {
            val response = prepaidRepository.getApplyInformation(deliveryOptionsConfig.programName)
            val containsExpressDelivery = response.skrillcardEligibilityChecklistResponse.requiredActions
                .containsExpressDeliveryDeposit()
            // Deposit info appears only when express was chosen and the required actions include
            // an express delivery deposit. Every other combination goes straight to review, e.g.
            // express without that action, or standard even when the action is present.
            if (isExpressDelivery && containsExpressDelivery) {
                showDeliveryDepositInfo(deliveryOptionsConfig)
            } else {
                applyOnView {
                    hideProgress()
                    navigateToReview(
                        reviewAndDetailsConfig = reviewAndDetailsMapper.toReviewAndDetails(
                            deliveryOptionsConfig = deliveryOptionsConfig,
                            isExpressDelivery = isExpressDelivery,
                        ),
                    )
                }
            }
        }
    }

    override fun onPhoneNumberChanged(fullPhoneNumber: String) {
        // E.g. "+1 5550100" gives prefix "1" and number part "5550100".
        applyOnView { showMobileNumber(getPhonePrefix(fullPhoneNumber), getPhoneNumberPart(fullPhoneNumber)) }
    }

    override fun withDeliveryPhoneNumber(
        deliveryOptionsConfig: PrepaidCardDeliveryOption2,
        phoneNumber: String
    ): PrepaidCardDeliveryOption2 {
        // Always targets the express (shipping-and-handling) fee, whatever delivery is currently
        // chosen; without such a fee the option comes back unchanged.
        val deliveryFee = findDeliveryFee(true, deliveryOptionsConfig.fees) ?: return deliveryOptionsConfig
        val updatedDeliveryFee = deliveryFee.copy(phoneNumber = phoneNumber)
        // The option is copied rather than modified, so the caller must use the returned value to
        // keep the number.
        return deliveryOptionsConfig.copy(fees = replaceDeliveryFee(updatedDeliveryFee, deliveryOptionsConfig.fees))
    }

    private fun replaceDeliveryFee(
        updatedDeliveryFee: PrepaidCardFeeConfiguration,
        fees: List<PrepaidCardFeeConfiguration>
    ) = fees.map {
        // Every shipping-and-handling entry becomes the same updated fee; all other fees keep
        // their position and are returned as they were.
        when(it.feeType) {
            FeeType.SHIPPING_AND_HANDLING_FEE -> updatedDeliveryFee
            else -> it
        }
    }.toList()

    // Skips the leading character and keeps everything up to the first space.
    private fun getPhonePrefix(fullMobileNumber: String): String =
        fullMobileNumber.substring(1, fullMobileNumber.indexOf(' '))

    /**
     * Keeps only the text after the last space, so "+1 555 0100" yields "0100".
     */
    private fun getPhoneNumberPart(fullMobileNumber: String): String =
        fullMobileNumber.substringAfterLast(' ')

    /**
     * The when has no else branch, so adding a carrier value forces a new branch here and in the
     * drawable lookup.
     */
    private fun getDeliveryCompanyName(company: ShippingCarrier) = when (company) {
        ShippingCarrier.DHL -> resources.getString(PrepaidStrings.dhlCompanyName)
        ShippingCarrier.UNKNOWN -> resources.getString(PrepaidStrings.unknownCompanyName)
    }

    @DrawableRes
    private fun getDeliveryCompanyDrawable(company: ShippingCarrier) = when (company) {
        ShippingCarrier.DHL -> PrepaidDrawables.dhlLogo
        ShippingCarrier.UNKNOWN -> ComponentResources.drawable.ic_il_prepaid_card
    }

    private fun showExpressDeliveryFee(deliveryFee: PrepaidCardFeeConfiguration, isExpressDelivery: Boolean) {
        val mobileNumber = deliveryFee.phoneNumber
        // The number is shown only for express delivery with a number already stored on the fee;
        // express without a number shows the no-express-fee state, just as standard does.
        if (isExpressDelivery && mobileNumber != null) {
            applyOnView { showPhoneNumber(mobileNumber) }
        } else {
            applyOnView { showNoExpressFee() }
        }
    }

    private fun handleDeliveryMethodDhl(
        amount: BigDecimal,
        currencyId: String,
        deliveryTitle: String,
        company: String,
        @DrawableRes drawable: Int
    ) {
        launchCoroutine {
            // A failed lookup or a currency with no decimal places setting gives null, which is
            // passed on to formatCurrency, so the fee is still shown.
            val decimalPlaces = runCatching {
                currencyRepository.getCurrencyById(currencyId)?.decimalPlaces
            }.getOrNull()

            showDeliveryFeeWithAmount(
                amount = amount,
                currencyId = currencyId,
                deliveryTitle = deliveryTitle,
                company = company,
                drawable = drawable,
                decimalPlaces = decimalPlaces,
            )
        }
    }

    private fun showDeliveryFeeWithAmount(
        amount: BigDecimal,
        currencyId: String,
        deliveryTitle: String,
        company: String,
        @DrawableRes drawable: Int,
        decimalPlaces: Int? = null,
    ) {
        // The amount is formatted for its currency first and then placed into the localized fee
        // amount text.
        val deliveryFee = resources.getString(
            PrepaidStrings.deliveryFeeAmountFormat,
            amount.formatCurrency(currencyId, decimalPlaces = decimalPlaces),
        )
        applyOnView {
            showDeliveryFee(deliveryTitle, company, deliveryFee, drawable)
        }
    }

    private fun showDeliveryDepositInfo(deliveryOptionsConfig: PrepaidCardDeliveryOption2) {
        // Uses the express fee because this path runs only for express delivery; if that fee is
        // missing, neither the deposit info nor the hiding of progress happens.
        findDeliveryFee(true, deliveryOptionsConfig.fees)?.let { deliveryFee ->
            val depositInfo = actionConfigurationMapper.createDepositInfoSecondary(
                fee = deliveryFee,
                cardId = "",
                screenType = DepositScreenType.ManualDeposit
            )
            applyOnView {
                hideProgress()
                showDepositInfo(depositInfo)
            }
        }
    }

    companion object
}
