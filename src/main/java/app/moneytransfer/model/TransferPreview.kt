/*
 * Holds a transfer quote and moves it through an Android Parcel: the amounts, the exchange rate,
 * the sender and recipient limits, the block flags, the payment options, the delivery times and
 * the optional announcements. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR delegates to that constructor. BigDecimal values go
 * through Java serialization. Booleans are stored as ints. Each list is stored as a count followed
 * by its elements. The announcements list also carries a leading presence flag.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TransferPreview(
    val senderAmount: BigDecimal,
    val feeAmount: BigDecimal,
    val totalAmount: BigDecimal,
    val recipientAmount: BigDecimal,
    val fxRate: BigDecimal,
    val timestamp: String,

    // Sender amount validation fields
    val maxSenderAmount: BigDecimal,
    val minSenderAmount: BigDecimal,

    // Recipient amount validation fields
    val maxRecipientAmount: BigDecimal?,
    val minRecipientAmount: BigDecimal,

    val blockSend: Boolean, // Prevent sending
    val blockReceive: Boolean, // Prevent receiving

    val paymentOptions: List<PaymentOption>,

    val deliveryTimes: DeliveryTime,
    val announcements: List<Announcement>?
) : Parcelable {
    /**
     * Constructor arguments run left to right, so each read must match the write order in
     * writeToParcel. Adding a field means changing both places at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString() as String,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<PaymentOption>().apply {
            // The count is read once, then that many options follow. A count of 0 gives an empty
            // mutable list.
            repeat(parcel.readInt()) {
                add(PaymentOption.CREATOR.createFromParcel(parcel))
            }
        },
        DeliveryTime.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else
            mutableListOf<Announcement>().apply {
                // This inner count is read only after the presence flag was 1. That ordering
                // mirrors the else branch of writeToParcel.
                repeat(parcel.readInt()) {
                    add(Announcement.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(senderAmount)
        parcel.writeSerializable(feeAmount)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(recipientAmount)
        parcel.writeSerializable(fxRate)
        parcel.writeString(timestamp)
        parcel.writeSerializable(maxSenderAmount)
        parcel.writeSerializable(minSenderAmount)
        // This is the only nullable amount. A null is written as a null serializable and read back
        // as null, which the BigDecimal? cast accepts.
        parcel.writeSerializable(maxRecipientAmount)
        parcel.writeSerializable(minRecipientAmount)
        // Written as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (blockSend) 1 else 0)
        parcel.writeInt(if (blockReceive) 1 else 0)
        // The element count is written before the elements so the reader can size its loop.
        parcel.writeInt(paymentOptions.count())
        paymentOptions.forEach { it.writeToParcel(parcel, flags) }
        deliveryTimes.writeToParcel(parcel, flags)
        // The flag keeps null apart from empty. null writes just 0, while an empty list writes 1
        // then 0, and each reads back as it was written.
        if (announcements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(announcements.count())
            announcements.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Preview(senderAmount=$senderAmount, feeAmount=$feeAmount, totalAmount=$totalAmount" +
            ", recipientAmount=$recipientAmount, fxRate=$fxRate, timestamp=$timestamp" +
            ", maxSenderAmount=$maxSenderAmount, minSenderAmount=$minSenderAmount" +
            ", maxRecipientAmount=$maxRecipientAmount, minRecipientAmount=$minRecipientAmount" +
            ", blockSend=$blockSend, blockReceive=$blockReceive, paymentOptions=$paymentOptions" +
            ", deliveryTimes=$deliveryTimes, announcements=$announcements)"
    }

    companion object CREATOR : Parcelable.Creator<TransferPreview> {
        override fun createFromParcel(parcel: Parcel): TransferPreview {
            // All parsing happens in the secondary constructor, which consumes the parcel in write
            // order.
            return TransferPreview(parcel)
        }

        override fun newArray(size: Int): Array<TransferPreview?> {
            return arrayOfNulls(size)
        }
    }
}
