/*
 * Lists the compliance steps and makes each one Parcelable. writeToParcel writes only the
 * constant's name as a string, and createFromParcel looks that name up again with valueOf.
 */
package app.compliance

import android.os.Parcel
import android.os.Parcelable

enum class  ComplianceStep : Parcelable {
    RISK_DISCLOSURE,
    INVESTOR_STATEMENT,
    INVESTOR_STATEMENT_DECLARATION,
    CRYPTO_ACADEMY,
    APPROPRIATENESS_ASSESSMENT,
    COOL_OFF_PERIOD,
    ASSESSMENT_COMPLETED_CONFIRMATION,
    ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT,
    SUBMIT_TAX_ID,
    KYC_VERIFICATION,
    CRYPTO_CONSENT,
    TAX_ID_COUNTRY_SELECT,
    TAX_ID_FIRST_RESIDENCE,
    TAX_ID_SECOND_RESIDENCE,
    RECEIVED_INFORMATION_ACKNOWLEDGEMENT,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ComplianceStep> {
        /**
         * valueOf throws for a name that matches no constant, and the !! throws on a null string;
         * a bad name does not fall back to UNKNOWN.
         */
        override fun createFromParcel(parcel: Parcel): ComplianceStep =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ComplianceStep?> = arrayOfNulls(size)

    }
}
