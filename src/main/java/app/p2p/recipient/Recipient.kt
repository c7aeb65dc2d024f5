/*
 * Holds a payment recipient and its optional amount, message and purpose. Display strings are
 * derived lazily from name and contact. Parceling writes the fields in a fixed sequence that
 * createFromParcel reads back in the same order.
 */
package app.p2p.recipient

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.api.model.Name
import java.math.BigDecimal
import java.util.Locale

data class Recipient(
    val contact: Contact,
    val name: Name = Name(),
    val currency: Currency,
    val isSelectedManually: Boolean = false,
    val photoUri: Uri? = null,
    val amount: BigDecimal? = null,
    val message: String? = null,
    val transactionPurpose: TransactionPurposeTranslated? = null,
) : Parcelable {

    /**
     * Each lazy value is computed on first access and then reused for the life of the instance.
     */
    val initials: String by lazy { computeInitials() }

    val displayName: String by lazy { computeDisplayName() }

    val contactSubtitle: String by lazy { computeSubtitle() }

    // Without name initials, a non-phone contact falls back to its first letter
    private fun computeInitials(): String =
        name.initials().ifEmpty {
            if (contact.type == Contact.ContactType.MOBILE_NUMBER) {
                ""
            } else {
                contact.value.trim().firstOrNull()?.uppercase(Locale.ROOT) ?: ""
            }
        }

    /**
     * The contact appears as subtitle only when the full name is the display name, so the same
     * text is not shown twice.
     */
    private fun computeSubtitle(): String =
        if (name.fullName().isNotEmpty()) contact.value else ""

    private fun computeDisplayName(): String =
        name.fullName().ifEmpty { contact.value }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly. Any reordering misaligns every read
     * that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contact.writeToParcel(parcel, flags)
        name.writeToParcel(parcel, flags)
        parcel.writeParcelable(currency, flags)
        parcel.writeInt(if (isSelectedManually) 1 else 0)
        parcel.writeParcelable(photoUri, flags)
        parcel.writeSerializable(amount)
        parcel.writeString(message)
        // A 1 or 0 presence marker precedes the optional purpose, so the reader knows whether to
        // parse it.
        transactionPurpose?.let {
            parcel.writeInt(1)
            transactionPurpose.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Recipient> {
        override fun createFromParcel(parcel: Parcel): Recipient = Recipient(
            contact = Contact.createFromParcel(parcel),
            name = Name.CREATOR.createFromParcel(parcel),
            currency = parcel.readParcelable<Currency>(Recipient::class.java.classLoader)!!,
            isSelectedManually = parcel.readInt() != 0,
            photoUri = parcel.readParcelable(Recipient::class.java.classLoader),
            amount = parcel.readSerializable() as BigDecimal?,
            message = parcel.readString(),
            transactionPurpose = when (parcel.readInt()) {
                // Any nonzero marker means a purpose follows.
                0 -> null
                else -> TransactionPurposeTranslated.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<Recipient?> = arrayOfNulls(size)
    }
}
