/*
 * Converts the delivery and payment method keys of a country or of payment options into UI models
 * with a label, an icon and a type. Raw String keys are screened first by enum valueOf and the
 * companion's supported sets, and payment keys also by the router's PresentationMode. Because of
 * this screening, the later parse calls in the list builders only see names that parse, and
 * unknown keys are dropped rather than thrown. Labels are StringIds resolved through Resources,
 * except that mobile and card deliveries show the operator name. The find methods pick from an
 * already built list by key and take the first entry when the key is null.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel
import android.content.res.Resources
import app.moneytransfer.model.MoneyTransferCountry
import app.moneytransfer.model.PaymentOption
import app.moneytransfer.payments.PaymentMethodRouter
import app.p2p.model.PaymentInstrumentType
import app.p2p.model.PaymentMethod
import app.p2p.model.PaymentMethodType
import app.p2p.model.PresentationMode
import app.resources4.StringIds
import app.transfer.ui.TransferStatusMapper
import com.fenretia.wallet.gui.components.ComponentResources

class TransferMethodsMapper(
    private val moneyTransferEligibilityResolver: PaymentMethodRouter,
    private val resources: Resources,
    private val deliveryMethodStatusUiMapper: TransferStatusMapper
) {

    /**
     * Only NONE disables a method; native and web-view routes both count as enabled. The when has
     * no else, so a new PresentationMode constant must be handled here before this compiles.
     */
    private fun isPaymentMethodEnabled(paymentMethod: PaymentMethodType): Boolean {
        return when (moneyTransferEligibilityResolver.routeFor(paymentMethod)) {
            PresentationMode.NONE -> false
            PresentationMode.NATIVE -> true
            PresentationMode.WEB_VIEW -> true
        }
    }

    private fun isDeliveryMethodKeyValid(key: String): Boolean {
        // valueOf needs the exact constant name: "BANK" passes, while "bank" or an unknown key
        // throws and becomes false.
        return try {
            val method = PaymentInstrumentType.valueOf(key)
            // The exhaustive three-branch whens below show BANK, CARD and MOBILE are every
            // constant, so this set check rejects nothing that parsed.
            method in supportedDeliveryMethods
        } catch (_: IllegalArgumentException) {
            false
        }
    }

    private fun isPaymentMethodKeyEnabled(key: String): Boolean {
        return try {
            val method = PaymentMethodType.valueOf(key)
            // The exhaustive label when below shows seven constants, but the supported set lists
            // six, so ACH is rejected whatever the router says. && short-circuits, so the router
            // is only asked about supported types.
            method in supportedPaymentMethods && isPaymentMethodEnabled(method)
        } catch (_: IllegalArgumentException) {
            false
        }
    }

    private fun getDeliveryMethodIcon(deliveryMethod: PaymentInstrumentType) =
        when (deliveryMethod) {
            PaymentInstrumentType.BANK -> ComponentResources.drawable.ic_ui_bank
            PaymentInstrumentType.MOBILE -> ComponentResources.drawable.ic_ui_phone
            PaymentInstrumentType.CARD -> ComponentResources.drawable.ic_ui_card
        }

    private fun getPaymentMethodIcon(paymentMethod: PaymentMethodType) =
        when (paymentMethod) {
            PaymentMethodType.CREDIT_CARD,
            PaymentMethodType.DEBIT_CARD -> ComponentResources.drawable.ic_ui_card
            PaymentMethodType.ACH,
            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.SOFORT,
            PaymentMethodType.BANKWIRE -> ComponentResources.drawable.ic_ui_bank
            PaymentMethodType.PAYSAFECASH -> ComponentResources.drawable.ic_ui_cash
        }

    /**
     * MOBILE and CARD share one id; getDeliveryMethodUiModels compares against it to show the
     * operator name instead.
     */
    private fun getDeliveryMethodLabel(deliveryMethod: PaymentInstrumentType) = when (deliveryMethod) {
        PaymentInstrumentType.BANK -> StringIds.deliveryMethodBank
        PaymentInstrumentType.MOBILE, PaymentInstrumentType.CARD -> StringIds.deliveryMethodOperator
    }

    /**
     * Covers every constant, ACH included, even though the key filters here drop ACH.
     */
    fun getPaymentMethodLabel(moneyTransferPaymentMethod: PaymentMethodType) = when (moneyTransferPaymentMethod) {
        PaymentMethodType.CREDIT_CARD -> StringIds.paymentMethodCreditCard
        PaymentMethodType.DEBIT_CARD -> StringIds.paymentMethodDebitCard
        PaymentMethodType.ACH -> StringIds.paymentMethodAch
        PaymentMethodType.INSTANT_BANK_TRANSFER -> StringIds.paymentMethodInstantBankTransfer
        PaymentMethodType.SOFORT -> StringIds.paymentMethodSofort
        PaymentMethodType.PAYSAFECASH -> StringIds.paymentMethodPaysafecash
        PaymentMethodType.BANKWIRE -> StringIds.paymentMethodBankwire
    }

    /**
     * Throws IllegalArgumentException on an unknown name. The list builders call it only after a
     * key check, but the find methods call it on the caller's key directly.
     */
    private fun parseDeliveryMethod(key: String): PaymentInstrumentType {
        return PaymentInstrumentType.valueOf(key)
    }

    private fun parsePaymentMethod(key: String): PaymentMethodType {
        return PaymentMethodType.valueOf(key)
    }

    // Delivery Methods
    fun getDeliveryMethodUiModels(recipientCountry: MoneyTransferCountry): List<DeliveryMethodUiModel> {
        // checkNotNull throws IllegalStateException when the country has no delivery-method list.
        // An empty list gives an empty result, and the order of the country's methods is kept.
        return checkNotNull(recipientCountry.deliveryMethods)
            .filter { isDeliveryMethodKeyValid(it.type) }
            .map { method ->
                val deliveryMethod = parseDeliveryMethod(method.type)
                // A missing operator name becomes an empty string, which is then both the stored
                // name and the visible label of mobile and card rows.
                val deliveryMethodName = method.operatorName.orEmpty()
                val labelResource = getDeliveryMethodLabel(deliveryMethod)
                // Mobile and card deliveries are labelled with the operator name
                val deliveryMethodLabel =
                    if (labelResource == StringIds.deliveryMethodOperator) deliveryMethodName
                    else resources.getString(labelResource)

                val icon = getDeliveryMethodIcon(deliveryMethod)

                // The name property is passed on as a raw string, not as localized text.
                val processingTime = method.processingTime.name
                // The status text is built from the method's status together with the whole
                // recipient country.
                val processingStatus = deliveryMethodStatusUiMapper.buildStatusMessage(method.status, recipientCountry)

                DeliveryMethodUiModel(
                    deliveryMethodLabel,
                    icon,
                    deliveryMethod,
                    deliveryMethodName,
                    processingTime,
                    processingStatus
                )
            }
            .toMutableList()
    }

    /**
     * Built from the type alone, with no operator name, processing time or status. MOBILE and CARD
     * therefore get the generic operator string as their label, not a name.
     */
    fun toDeliveryMethodUiModel(deliveryMethod: PaymentInstrumentType): DeliveryMethodUiModel {

        val name = resources.getString(getDeliveryMethodLabel(deliveryMethod))
        val icon = getDeliveryMethodIcon(deliveryMethod)

        return DeliveryMethodUiModel(
            name,
            icon,
            deliveryMethod
        )
    }

    fun findDeliveryMethodUiModel(
        deliveryMethodKey: String?,
        uiModels: List<DeliveryMethodUiModel>
    ): DeliveryMethodUiModel {
        // A key that does not parse throws IllegalArgumentException, and a key with no matching
        // model throws NoSuchElementException rather than falling back. A null key takes the first
        // model, which throws on an empty list.
        return if (deliveryMethodKey != null) {
            uiModels.first { parseDeliveryMethod(deliveryMethodKey) == it.type }
        } else {
            uiModels[0]
        }
    }

    // Payment options list
    fun getPaymentMethodsFromOptions(paymentOptions: Collection<PaymentOption>): List<PaymentMethod> {
        // Keeps each option whose type passes the key check, pairs the parsed type with the
        // option's feeAmount, and preserves input order.
        return paymentOptions.filter { isPaymentMethodKeyEnabled(it.type) }
            .map { PaymentMethod(parsePaymentMethod(it.type), it.feeAmount) }
    }

    /**
     * Same screening as above for bare key strings; these models carry no fee or currency.
     */
    fun getPayWithPaymentMethods(payWithMethods: Collection<String>): List<PaymentMethodUiModel> {
        return payWithMethods.filter { isPaymentMethodKeyEnabled(it) }
            .map { method ->
                val paymentMethod = parsePaymentMethod(method)

                val name = resources.getString(getPaymentMethodLabel(paymentMethod))
                val icon = getPaymentMethodIcon(paymentMethod)
                PaymentMethodUiModel(
                    name,
                    icon,
                    paymentMethod
                )
            }
    }

    fun getPaymentMethodUiModels(
        paymentMethods: Collection<PaymentMethod>,
        currency: String
    ): List<PaymentMethodUiModel> {
        // Filters on type.value, so a method is kept only when that string parses back through
        // valueOf to a supported, routed type. Fee and currency are copied into each model.
        return paymentMethods
            .filter { isPaymentMethodKeyEnabled(it.type.value) }
            .map { PaymentMethodUiModel(resources.getString(getPaymentMethodLabel(it.type)), getPaymentMethodIcon(it.type), it.type, it.fee, currency) }
    }

    /**
     * Like toDeliveryMethodUiModel, this builds a model from the type alone, without a fee or
     * currency.
     */
    fun toPaymentMethodUiModel(paymentMethod: PaymentMethodType): PaymentMethodUiModel {

        val name = resources.getString(getPaymentMethodLabel(paymentMethod))
        val icon = getPaymentMethodIcon(paymentMethod)

        return PaymentMethodUiModel(
            name,
            icon,
            paymentMethod
        )
    }

    fun findPaymentMethodUiModel(
        paymentMethodKey: String?,
        uiModels: List<PaymentMethodUiModel>
    ): PaymentMethodUiModel {
        // A null key, or a key matching no model, falls back to the first model, and an empty list
        // then throws IndexOutOfBoundsException. Parsing runs inside the search lambda, so a bad
        // key throws only when the list is non-empty. Example: with models [DEBIT_CARD, SOFORT],
        // key "SOFORT" returns the second, and key "ACH" returns DEBIT_CARD.
        return paymentMethodKey?.let { key ->
            uiModels.firstOrNull { parsePaymentMethod(key) == it.type }
        } ?: uiModels[0]
    }

    companion object {

        /**
         * These sets are shared by all instances and checked by the key filters above.
         */
        private val supportedDeliveryMethods = setOf(
            PaymentInstrumentType.BANK,
            PaymentInstrumentType.CARD,
            PaymentInstrumentType.MOBILE
        )

        private val supportedPaymentMethods = setOf(
            PaymentMethodType.DEBIT_CARD,
            PaymentMethodType.CREDIT_CARD,
            PaymentMethodType.SOFORT,
            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.PAYSAFECASH,
            PaymentMethodType.BANKWIRE
        )
    }
}
