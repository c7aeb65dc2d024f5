/*
 * Describes a send-back action on transaction details: recipient email, optional name, currency
 * and optional amount, plus label, icon and enabled state. Hand-written equals, hashCode and
 * toString cover all seven properties, and writeToParcel and CREATOR move them through a Parcel in
 * one fixed order.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.ComponentResources
import java.math.BigDecimal
import resources2.StringIds

class SendBackAction(
    override val email: String,
    override val name: String?,
    override val currency: String,
    override val amount: BigDecimal? = null,
    @StringRes override val labelResId: Int = StringIds.sendBackLabel,
    @DrawableRes override val iconResId: Int = ComponentResources.drawable.ic_ui_send_message,
    override val isEnabled: Boolean = true
) : RepeatAction(), Parcelable {

    override fun describeContents() = 0

    /**
     * Amount uses BigDecimal equality, which also compares scale, so amounts of 1.0 and 1.00 make
     * two actions unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendBackAction) return false

        if (email != other.email) return false
        if (name != other.name) return false
        if (currency != other.currency) return false
        if (amount != other.amount) return false
        if (labelResId != other.labelResId) return false
        if (iconResId != other.iconResId) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Folds the same seven fields that equals compares with the 31 multiplier, using 0 for a null
     * name or amount, so equal actions hash equally.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + labelResId.hashCode()
        result = 31 * result + iconResId.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendBackAction(email=$email, name=$name, currency=$currency, amount=$amount, labelResId=$labelResId, iconResId=$iconResId, isEnabled=$isEnabled)"
    }

    /**
     * Field order here must match the reads in createFromParcel. Amount goes as a Serializable so
     * that null survives, and isEnabled goes as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(currency)
        parcel.writeSerializable(amount)
        parcel.writeInt(labelResId)
        parcel.writeInt(iconResId)
        parcel.writeInt(if (isEnabled) {1} else {0})
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendBackAction> {
            override fun createFromParcel(parcel: Parcel): SendBackAction {
                // Email and currency were written non-null, hence the !!, while name stays
                // nullable. Any nonzero int reads back as enabled, so a written 1 gives true.
                return SendBackAction(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<SendBackAction?> = arrayOfNulls(size)
        }
    }
}
