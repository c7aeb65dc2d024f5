package com.fenretia.wallet.moneytransfer.ui.calculator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.p2p.model.PaymentInstrumentType

/**
 * This data class defines the properties of Delivery methods.
 *
 * @param title - the name of the delivery method.
 * @param icon - the icon of the delivery method
 * @param type - the type of delivery method.
 * @param operatorName - the name of the supported operator.
 * @param processingTime - the time needed to process delivery for the current method.
 * @param status - the status of current delivery method.
 */
@Parcelize
data class MoneyTransferDeliveryMethodUiModel(
    override val title: String,
    override val icon: Int,
    val type: PaymentInstrumentType,
    val operatorName: String = "",
    val processingTime: String = "",
    val status: DeliveryStatus = DeliveryStatus.Enabled
) : MethodItem, Comparable<MoneyTransferDeliveryMethodUiModel>, Parcelable {

    /**
     * Compares two methods according to their status.
     */
    override fun compareTo(other: MoneyTransferDeliveryMethodUiModel): Int =
        (status is DeliveryStatus.Disabled).compareTo(other.status is DeliveryStatus.Disabled)

    /**
     * Defines the current delivery method as enabled or disabled.
     */
    sealed class DeliveryStatus : Parcelable {
        // Both statuses are parcelable so status can travel inside the parcelable model. compareTo
        // puts Enabled before Disabled because false sorts before true.
        @Parcelize
        data object Enabled : DeliveryStatus()

        // compareTo checks only the type, so any two Disabled methods rank equal whatever their
        // errorMessage.
        @Parcelize
        data class Disabled(val errorMessage: String) : DeliveryStatus()
    }
}
