/*
 * Holds a prepaid card's status, eligibility, delivery and provider data, filled from JSON through
 * a Moshi-generated adapter and passed between Android components as a Parcelable. The eligibility
 * helpers compare eligibilityStatus with the companion string constants. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Nullable non-string values
 * are preceded by a presence flag. The nested migratedCard is written and read by the same two
 * methods.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar
import parcel.annotation.ParcelModel as ParcelableModel

@JsonClass(generateAdapter = true)
@ParcelableModel
data class PrepaidCardStatusResponse(
    @Json(name = "skrillcardStatus") var prepaidCardStatus: PrepaidCardStatus? = PrepaidCardStatus.UNKNOWN,

    @Json(name = "applicationStatus")
    @ApplicationStatus var applicationStatus: String? = null,

    @EligibilityStatus
    @Json(name = "eligibilityStatus") var eligibilityStatus: String? = null,

    @Json(name = "daysToDeliver") var daysToDeliver: Int? = null,

    @Json(name = "createdDate") var createdDate: Calendar? = null,

    @Json(name = "deliveryDate") var deliveryDate: Calendar? = null,

    @Provider
    @Json(name = "provider") var provider: PrepaidCardProvider? = PrepaidCardProvider.UNKNOWN,

    @Json(name = "program")
    var program: String? = null,

    @Json(name = "migrated") var isMigrated: Boolean? = false,

    @Json(name = "scheme") var scheme: String? = null,

    @Json(name = "config") var config: PrepaidCardConfig? = null,

    @Json(name = "migratedCard") var migratedCard: PrepaidCardStatusResponse? = null
) : Parcelable {

    fun hasSkrillCard(): Boolean {
        return HAS_SKRILLCARD == eligibilityStatus
    }

    fun hasApplication(): Boolean {
        return HAS_APPLICATION == eligibilityStatus
    }

    fun isEligible(): Boolean {
        // True only for ELIGIBLE, HAS_SKRILLCARD or HAS_APPLICATION. A null status or any other
        // string, such as NOT_ELIGIBLE, gives false, and the constant on the left keeps the
        // comparison null-safe.
        return ELIGIBLE == eligibilityStatus || HAS_SKRILLCARD == eligibilityStatus || HAS_APPLICATION == eligibilityStatus
    }

    /**
     * These markers have SOURCE retention, so they do not check or limit the values the fields get
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Provider

    @Retention(AnnotationRetention.SOURCE)
    annotation class ApplicationStatus

    @Retention(AnnotationRetention.SOURCE)
    annotation class EligibilityStatus

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Writes 1 and then the enum name, or just 0 for null. On reading, valueOf throws if the
        // name is not a constant of the reading side's enum.
        if (prepaidCardStatus != null) {
            dest.writeInt(1)
            dest.writeString(prepaidCardStatus!!.name)
        } else {
            dest.writeInt(0)
        }

        // writeString accepts null itself, so these strings need no presence flag.
        dest.writeString(applicationStatus)
        dest.writeString(eligibilityStatus)

        if (daysToDeliver != null) {
            dest.writeInt(1)
            dest.writeInt(daysToDeliver!!)
        } else {
            dest.writeInt(0)
        }
        // Each Calendar is written as a Serializable, and null is allowed here.
        dest.writeSerializable(createdDate)
        dest.writeSerializable(deliveryDate)

        if (provider != null) {
            dest.writeInt(1)
            dest.writeString(provider!!.name)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(program)

        if (isMigrated != null) {
            dest.writeInt(1)
            // The flag and value keep null, false and true apart: true writes 1,1, false writes
            // 1,0, and null writes a single 0.
            dest.writeInt(if (isMigrated!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(scheme)

        if (config != null) {
            dest.writeInt(1)
            // The config is read back by PrepaidCardConfig.CREATOR, so its own write and read
            // order must match too.
            config!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (migratedCard != null) {
            dest.writeInt(1)
            // The nested response is written inline by this same method, so a chain of migrated
            // cards is written to its full depth.
            migratedCard!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PrepaidCardStatusResponse> {
        /**
         * Kotlin evaluates these named arguments in source order, so each readInt or readString
         * consumes exactly the value written at the same position in writeToParcel. Reordering
         * either side breaks decoding.
         */
        override fun createFromParcel(`in`: Parcel): PrepaidCardStatusResponse {
            return PrepaidCardStatusResponse(
                prepaidCardStatus = if (`in`.readInt() != 0) PrepaidCardStatus.valueOf(`in`.readString()!!) else null,

                applicationStatus = `in`.readString(),

                eligibilityStatus = `in`.readString(),

                daysToDeliver = if (`in`.readInt() != 0) `in`.readInt() else null,

                createdDate = `in`.readSerializable() as Calendar?,

                deliveryDate = `in`.readSerializable() as Calendar?,

                provider = if (`in`.readInt() != 0) PrepaidCardProvider.valueOf(`in`.readString()!!) else null,

                program = `in`.readString(),

                isMigrated = if (`in`.readInt() != 0) `in`.readInt() != 0 else null,

                scheme = `in`.readString(),

                config = if (`in`.readInt() != 0) PrepaidCardConfig.CREATOR.createFromParcel(`in`) else null,

                migratedCard = if (`in`.readInt() != 0) CREATOR.createFromParcel(`in`) else null

            )
        }

        override fun newArray(size: Int): Array<PrepaidCardStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val RESPONSE_RECEIVED = "RESPONSE_RECEIVED"
        const val HAS_SKRILLCARD = "HAS_SKRILLCARD"
        const val HAS_APPLICATION = "HAS_APPLICATION"
        const val ELIGIBLE = "ELIGIBLE"
        const val NO_ACTIVE_APPLICATION = "NO_ACTIVE_APPLICATION"
        const val NOT_ELIGIBLE = "NOT_ELIGIBLE"

        const val FIS = "FIS"
        const val GLLO = "GLLO"
        const val GPS = "GPS"

        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardStatusResponse> = Creator()
    }
}
