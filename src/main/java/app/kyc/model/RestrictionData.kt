/*
 * Holds a snapshot of compliance restriction state, covering the restriction flag, resolution
 * action, KYC status, document types, case and form details, and implements Parcelable so it can
 * be written to and read back from a Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. Booleans are stored as 0 or 1 ints, and the nullable enum is
 * stored as a presence int followed by its name.
 */
package app.kyc.model

import android.os.Parcel
import android.os.Parcelable
import compliance.ComplianceAction
import kyc3.KycDocumentType
import kyc3.KycStatus

data class RestrictionData(
    val hasActiveRestrictions: Boolean = false,
    val resolution: ComplianceAction? = null,
    val kycStatus: KycStatus? = null,
    val documentTypes: List<KycDocumentType> = listOf(),
    val isDocInProgress: Boolean = false,
    val caseId: String? = null,
    val isProcessableWithKycService: Boolean = false,
    val eoaFormName: String? = null
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; any change to one side must be
     * made to the other.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this(
        0 != source.readInt(),
        if (0 == source.readInt()) null else
            ComplianceAction.valueOf(source.readString()!!),
        source.readParcelable<KycStatus?>(RestrictionData::class.java.classLoader),
        // Count followed by one parcelable per document type
        List(source.readInt()) {
            source.readParcelable<KycDocumentType?>(RestrictionData::class.java.classLoader)
        } as List<KycDocumentType>,
        0 != source.readInt(),
        source.readString(),
        0 != source.readInt(),
        source.readString()
    ) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (hasActiveRestrictions) 1 else 0))
        // A 0 marker means a null resolution. A 1 marker is followed by the constant name, which
        // the reader passes to valueOf, so a name unknown to ComplianceAction throws when read.
        if (resolution == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(resolution.name)
        }
        writeParcelable(kycStatus, flags)
        // The size is written first so the reader builds a list of exactly that many entries; for
        // an empty list it writes 0 and no items.
        writeInt(documentTypes.size)
        for (documentType in documentTypes) {
            writeParcelable(documentType, flags)
        }
        writeInt((if (isDocInProgress) 1 else 0))
        writeString(caseId)
        writeInt((if (isProcessableWithKycService) 1 else 0))
        writeString(eoaFormName)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<RestrictionData> = object : Parcelable.Creator<RestrictionData> {
            override fun createFromParcel(source: Parcel): RestrictionData = RestrictionData(source)
            override fun newArray(size: Int): Array<RestrictionData?> = arrayOfNulls(size)
        }
    }
}
