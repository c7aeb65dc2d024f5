/*
 * Holds the fields of a create-case form, including the selected transaction and attached file
 * Uris, and makes them Parcelable so the form survives being passed between Android components.
 * writeToParcel and the private Parcel constructor must handle the fields in exactly the same
 * order, and they use an int flag in front of each nullable nested value. equals and hashCode
 * compare every field by hand. Because all fields are var, the hash changes whenever a field is
 * reassigned.
 */
package app.helpcenter4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import java.math.BigDecimal

class CreateCaseFormData(
    var category: String? = null,
    var subcategory: String? = null,
    var message: String? = null,
    var selectedTransaction: MyCaseTransactionHistoryModel? = null,
    var depositOption: String? = null,
    var transactionDate: String? = null,
    var transactionAmount: BigDecimal? = null,
    var transactionCurrency: EvraRel? = null,
    var selectedFiles: List<Uri>? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Moving or adding a field on one
     * side only shifts every later read onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        category = parcel.readString(),
        subcategory = parcel.readString(),
        message = parcel.readString(),
        selectedTransaction = if (parcel.readInt() == 0) {
            null
        } else {
            MyCaseTransactionHistoryModel.CREATOR.createFromParcel(parcel)
        },
        depositOption = parcel.readString(),
        transactionDate = parcel.readString(),
        transactionAmount = parcel.readSerializable() as BigDecimal?,
        transactionCurrency = parcel.readParcelable(CreateCaseFormData::class.java.classLoader),
        selectedFiles = if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<Uri?>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(parcel.readParcelable(CreateCaseFormData::class.java.classLoader))
                }
            } as List<Uri>
        }
    )

    /**
     * The field order here is the wire format that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(subcategory)
        parcel.writeString(message)
        if (selectedTransaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The transaction is written inline with no class header, which is why the reader
            // calls its CREATOR rather than readParcelable.
            selectedTransaction?.writeToParcel(parcel, flags)
        }
        parcel.writeString(depositOption)
        parcel.writeString(transactionDate)
        parcel.writeSerializable(transactionAmount)
        parcel.writeParcelable(transactionCurrency, flags)

        // A null list writes only 0. An empty list writes 1 then 0, so null and empty stay
        // distinct after a round trip.
        if (selectedFiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedFiles!!.size)
            selectedFiles!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All nine fields take part. BigDecimal equality includes scale, so amounts of 1.0 and 1.00
     * make two forms unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateCaseFormData) return false

        if (category != other.category) return false
        if (subcategory != other.subcategory) return false
        if (message != other.message) return false
        if (selectedTransaction != other.selectedTransaction) return false
        if (depositOption != other.depositOption) return false
        if (transactionDate != other.transactionDate) return false
        if (transactionAmount != other.transactionAmount) return false
        if (transactionCurrency != other.transactionCurrency) return false
        if (selectedFiles != other.selectedFiles) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme over the same fields as equals, with each null field
     * contributing 0.
     */
    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (subcategory?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (selectedTransaction?.hashCode() ?: 0)
        result = 31 * result + (depositOption?.hashCode() ?: 0)
        result = 31 * result + (transactionDate?.hashCode() ?: 0)
        result = 31 * result + (transactionAmount?.hashCode() ?: 0)
        result = 31 * result + (transactionCurrency?.hashCode() ?: 0)
        result = 31 * result + (selectedFiles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateCase(category=$category, subcategory=$subcategory, " +
            "message=$message, selectedTransaction=$selectedTransaction, " +
            "depositOption=$depositOption, " +
            "transactionDate=$transactionDate, transactionAmount=$transactionAmount, " +
            "transactionCurrency=$transactionCurrency, selectedFiles=$selectedFiles)"
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * recreate Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<CreateCaseFormData> {
        override fun createFromParcel(parcel: Parcel): CreateCaseFormData =
            CreateCaseFormData(parcel)

        override fun newArray(size: Int): Array<CreateCaseFormData?> =
            arrayOfNulls(size)
    }
}
