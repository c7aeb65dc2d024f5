/*
 * Holds a user's KYC state and writes it to a Parcel by hand. writeToParcel and createFromParcel
 * must stay in lockstep: fields go in and come out in the same order, booleans travel as 1/0 ints,
 * and each list is preceded by its size. The provider enum travels by its constant name, and only
 * the form name may be null.
 */
package kyc3

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import kotlinx.parcelize.parcelableCreator

data class KycStatus(
    val userIsFunded: Boolean,
    val complianceDetails: String,
    val idVerification: String,
    val addressVerification: String,
    val mroifVerification: String,
    val mobileGeolocation: String,
    val addressDocumentTypes: List<KycDocumentType>,
    val questions: List<QuariRixQuestion>,
    val isRemittanceOnlyCustomer: Boolean,
    val requiredRemittanceVerification: String,
    val kycVerificationProvider: KycVerificationProvider,
    val complianceDetailsFormName: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encoded as 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt(if (userIsFunded) 1 else 0)
        dest.writeString(complianceDetails)
        dest.writeString(idVerification)
        dest.writeString(addressVerification)
        dest.writeString(mroifVerification)
        dest.writeString(mobileGeolocation)
        // The count tells the reader how many entries follow. For example, two document types
        // write 2 and then two string pairs.
        dest.writeInt(addressDocumentTypes.size)
        addressDocumentTypes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(questions.size)
        questions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (isRemittanceOnlyCustomer) 1 else 0)
        dest.writeString(requiredRemittanceVerification)
        // Written by name so valueOf can restore it. A name that matches no constant makes valueOf
        // throw.
        dest.writeString(kycVerificationProvider.name)
        // writeString accepts null, so this is the one field read back without !!.
        dest.writeString(complianceDetailsFormName)
    }

    companion object CREATOR : Parcelable.Creator<KycStatus> {

        override fun createFromParcel(parcel: Parcel): KycStatus {
            val userIsFunded = parcel.readInt() != 0
            val complianceDetails = parcel.readString()!!
            val idVerification = parcel.readString()!!
            val addressVerification = parcel.readString()!!
            val mroifVerification = parcel.readString()!!
            val mobileGeolocation = parcel.readString()!!

            val addressDocumentTypesSize = parcel.readInt()
            // Presized to the written count so the list needs no regrowth while filling.
            val addresslistType = ArrayList<KycDocumentType>(addressDocumentTypesSize)
            for (i in 0 until addressDocumentTypesSize) {
                addresslistType.add(KycDocumentType.createFromParcel(parcel))
            }

            val questionsSize = parcel.readInt()
            val questions = ArrayList<QuariRixQuestion>(questionsSize)
            for (i in 0 until questionsSize) {
                questions.add(parcelableCreator<QuariRixQuestion>().createFromParcel(parcel))
            }

            val isRemittance = parcel.readInt() != 0
            val requiredRemittanceVerification = parcel.readString()!!
            // Fails if the stored name no longer matches a KycVerificationProvider constant.
            val kycVerificationProvider = KycVerificationProvider.valueOf(parcel.readString()!!)
            val complianceDetailsFormName = parcel.readString()

            return KycStatus(
                userIsFunded,
                complianceDetails,
                idVerification,
                addressVerification,
                mroifVerification,
                mobileGeolocation,
                addresslistType,
                questions,
                isRemittance,
                requiredRemittanceVerification,
                kycVerificationProvider,
                complianceDetailsFormName
            )
        }

        override fun newArray(size: Int): Array<KycStatus?> {
            return arrayOfNulls(size)
        }
    }
}
