/*
 * Bundles what a review-and-details step shows: the delivery address, fees, currency, PIN,
 * program, delivery choice, disclaimers and optional billing and personal info. It moves all of
 * this through a Parcel. writeToParcel writes the address first, then the strings, then each
 * optional object behind a 1/0 presence marker and the disclaimers behind a count.
 * createFromParcel reads that layout back in the same order. Only the delivery address and
 * programName are required; every other field defaults to null or an empty list.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.cards3.DeliveryType
import app.cards3.DisclaimerType

data class ReviewAndDetailsConfiguration(
    val deliveryAddressUiModel: PrepaidCardDeliveryAddress,
    val phoneNumber: String? = null,
    val formattedCardFee: String? = null,
    val cardCurrency: String? = null,
    val cardPin: String? = null,
    val programName: String,
    val deliveryOptionText: String? = null,
    val formattedDeliveryFee: String? = null,
    val formattedTotalFee: String? = null,
    val deliveryOption: DeliveryType? = null,
    val disclaimers: List<DisclaimerType> = listOf(),
    val billingAddress: PrepaidCardBillingAddressUiModel? = null,
    val personalInfo: PrepaidCardPersonalInfoUiModel? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The address has no presence marker because the field is non-null, so the reader always
        // parses it first.
        deliveryAddressUiModel.writeToParcel(dest, flags)
        // Nullable strings need no marker, because writeString records a null and readString
        // returns it.
        dest.writeString(phoneNumber)
        dest.writeString(formattedCardFee)
        dest.writeString(cardCurrency)
        dest.writeString(cardPin)
        dest.writeString(programName)
        dest.writeString(deliveryOptionText)
        dest.writeString(formattedDeliveryFee)
        dest.writeString(formattedTotalFee)
        // This is a presence marker: 0 means no delivery option follows, and 1 means its fields
        // come next. For example, a null option adds only the int 0, and the next value read is
        // the disclaimer count.
        if (deliveryOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryOption.writeToParcel(dest, flags)
        }
        // Writes a count prefix, then each disclaimer. An empty list writes only 0.
        dest.writeInt(disclaimers.size)
        disclaimers.forEach {
            it.writeToParcel(dest, flags)
        }
        // Billing and personal info use the same 1/0 marker scheme. The condition here is written
        // the other way round, but the stored values match.
        if (billingAddress != null) {
            dest.writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (personalInfo != null) {
            dest.writeInt(1)
            personalInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewAndDetailsConfiguration> =
            ReviewAndDetailsConfigurationCreator()
    }

    class ReviewAndDetailsConfigurationCreator: Parcelable.Creator<ReviewAndDetailsConfiguration> {
        override fun createFromParcel(parcel: Parcel): ReviewAndDetailsConfiguration {
            val prepaidAddress  = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel)
            val phoneNumber = parcel.readString()
            val formattedCardFee = parcel.readString()
            val cardCurrency = parcel.readString()
            val cardPin = parcel.readString()
            val programName = parcel.readString()
            val deliveryOptionText = parcel.readString()
            val formattedDeliveryFee = parcel.readString()
            val formattedTotalFee = parcel.readString()
            // A nonzero marker means a DeliveryType was written. Consuming it here keeps the read
            // position aligned for the disclaimer count that follows.
            val deliveryOption = when (parcel.readInt() != 0) {
                true -> DeliveryType.CREATOR.createFromParcel(parcel)
                false -> null
            }
            val disclaimersSize = parcel.readInt()
            val disclaimers = ArrayList<DisclaimerType>(disclaimersSize)
            for (i in 0 until disclaimersSize) {
                disclaimers.add(DisclaimerType.CREATOR.createFromParcel(parcel))
            }

            // The test is inverted compared with its neighbours, but 0 still maps to null and 1 to
            // a parsed billing address.
            val billingAddress = when (parcel.readInt() == 0) {
                true -> null
                false -> PrepaidCardBillingAddressUiModel.CREATOR.createFromParcel(parcel)
            }

            val personalInfo = when (parcel.readInt() != 0) {
                true -> PrepaidCardPersonalInfoUiModel.CREATOR.createFromParcel(parcel)
                false -> null
            }

            // programName throws if a null was read back. All other strings and objects are passed
            // on as read, nulls included.
            return ReviewAndDetailsConfiguration(
                deliveryAddressUiModel = prepaidAddress,
                phoneNumber = phoneNumber,
                formattedCardFee = formattedCardFee,
                cardCurrency = cardCurrency,
                cardPin = cardPin,
                programName = programName!!,
                deliveryOptionText = deliveryOptionText,
                formattedDeliveryFee = formattedDeliveryFee,
                formattedTotalFee = formattedTotalFee,
                deliveryOption = deliveryOption,
                disclaimers = disclaimers,
                billingAddress = billingAddress,
                personalInfo = personalInfo
            )
        }

        override fun newArray(size: Int): Array<ReviewAndDetailsConfiguration?> = arrayOfNulls(size)

    }
}
