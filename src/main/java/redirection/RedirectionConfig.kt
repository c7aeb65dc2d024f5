/*
 * Holds a response id, a payment option, an instant-transfer flag and an optional redirection, and
 * converts them to and from a Parcel. createFromParcel reads the fields in the same order
 * writeToParcel writes them.
 */
package redirection

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.deposit.domain.repository.model.Redirection
import deposit6.OptionType

data class RedirectionConfig(
    val responseId: String,
    val paymentOption: OptionType,
    val isInstantBankTransfer: Boolean,
    val redirection: Redirection?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(responseId)
            // writeParcelable records the option's class so readParcelable can rebuild it with
            // this class's loader; the !! there assumes a non-null option was written.
            writeParcelable(paymentOption, flags)
            // The boolean is written as 1 or 0, and on read any non-zero value becomes true.
            writeInt(if (isInstantBankTransfer) 1 else 0)
            // The 0/1 flag shows whether a Redirection follows; it is written without a class
            // name, so reading calls Redirection.CREATOR directly rather than readParcelable.
            if (redirection == null) {
                writeInt(0)
            } else {
                writeInt(1)
                redirection.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedirectionConfig> = object : Parcelable.Creator<RedirectionConfig> {
            override fun createFromParcel(parcel: Parcel): RedirectionConfig {
                return with(parcel) {
                    RedirectionConfig(
                        responseId = readString()!!,
                        paymentOption = readParcelable(RedirectionConfig::class.java.classLoader)!!,
                        isInstantBankTransfer = readInt() != 0,
                        redirection = if (readInt() == 0) null else {
                            Redirection.CREATOR.createFromParcel(parcel)
                        },
                    )
                }
            }

            override fun newArray(size: Int): Array<RedirectionConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
