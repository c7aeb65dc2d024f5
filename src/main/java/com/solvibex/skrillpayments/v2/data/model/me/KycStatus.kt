/*
 * Holds a user's KYC verification state and carries it between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, with each list preceded by its size
 * and each boolean as an int. Creator.createFromParcel reads them back in that same order, so any
 * field added, removed or reordered must change both methods together.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import android.os.Parcel
import android.os.Parcelable
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixQuestion
import kyc3.KycDocumentType
import parcel.annotation.ParcelModel

@ParcelModel
data class KycStatus(
    val idVerification: String,
    val addressVerification: String,
    val mroifVerification: String,
    val mobileGeolocation: String,
    val documentTypes: MutableList<KycDocumentType>,
    val questions: MutableList<QuariRixQuestion>,
    val isRemittanceOnlyCustomer: Boolean,
    val requiredRemittanceVerification: String,
    val idMeritAvailable: Boolean,
    val biometricConsentEnabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycStatus> = Creator()
    }

    class Creator : Parcelable.Creator<KycStatus> {
        /**
         * Each `!!` on readString throws if that slot holds a null. The String properties are
         * non-null, so a parcel written by writeToParcel reads back without hitting it.
         */
        override fun createFromParcel(parcel: Parcel) = KycStatus(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            MutableList(parcel.readInt()) { KycDocumentType.CREATOR.createFromParcel(parcel) },
            MutableList(parcel.readInt()) { QuariRixQuestion.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<KycStatus?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.idVerification)
        parcel.writeString(this.addressVerification)
        parcel.writeString(this.mroifVerification)
        parcel.writeString(this.mobileGeolocation)
        parcel.writeInt(this.documentTypes.size)
        // Elements are written inline with no per-item null marker, matching the reader's
        // count-driven loop.
        for (item in this.documentTypes) item.writeToParcel(parcel, 0)
        parcel.writeInt(this.questions.size)
        for (item in this.questions) item.writeToParcel(parcel, 0)
        // Booleans are stored as 1 for true and 0 for false; the reader treats any non-zero int as
        // true.
        parcel.writeInt(if (this.isRemittanceOnlyCustomer) 1 else 0)
        parcel.writeString(this.requiredRemittanceVerification)
        parcel.writeInt(if (this.idMeritAvailable) 1 else 0)
        parcel.writeInt(if (this.biometricConsentEnabled) 1 else 0)
    }
}
