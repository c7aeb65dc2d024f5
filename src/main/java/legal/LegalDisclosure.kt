/*
 * Models the legal documents the app can refer to as a sealed family of Parcelable value types,
 * each wrapping one document-type enum from its own category. Every subclass writes its enum
 * constant's name into the Parcel first and reads it back with valueOf, so the stored form depends
 * on constant names, not positions. Only GeneralDisclosure and RegistrationDisclosure also carry a
 * country id, written second and read back in the same order. Each subclass supplies its own
 * CREATOR companion, which the Android framework uses to rebuild instances, and its own short
 * toString label.
 */
package legal

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a `when` over a LegalDisclosure can be exhaustive without an else branch, so
 * adding a subclass forces every such `when` to handle it.
 */
sealed class LegalDisclosure : Parcelable {

    /**
     * Each single-enum subclass below follows this same pattern. For example,
     * AchDisclosure(PRIVACY_POLICY) is parcelled as the string "PRIVACY_POLICY" and rebuilt from
     * it.
     */
    data class AchDisclosure(val type: AchDocumentType) : LegalDisclosure() {
        /**
         * Zero means the parcel holds no file descriptors, which is true because only strings are
         * written.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // Writing the name rather than the ordinal means reordering the enum's constants
                // keeps old parcels readable, but renaming a constant makes valueOf fail on data
                // written before the rename.
                writeString(type.name)
            }
        }

        /**
         * Replaces the data-class default, so AchDisclosure(TERMS) prints as "ACH(type=TERMS)"
         * rather than "AchDisclosure(type=TERMS)".
         */
        override fun toString(): String = "ACH(type=$type)"

        /**
         * The companion must be named CREATOR because Android's Parcel looks up a static field of
         * that name on the class when unparcelling. A companion named this way provides that
         * field.
         */
        companion object CREATOR : Parcelable.Creator<AchDisclosure> {
            /**
             * The `!!` throws NullPointerException if the parcel holds a null string. valueOf
             * throws IllegalArgumentException for a name that matches no constant.
             */
            override fun createFromParcel(parcel: Parcel): AchDisclosure = AchDisclosure(AchDocumentType.valueOf(parcel.readString()!!))
            /**
             * Used by the framework to size arrays of this type. Slots start null and are filled
             * by createFromParcel.
             */
            override fun newArray(size: Int): Array<AchDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * The consent category currently has a single document type, so every instance wraps
     * BIOMETRIC_CONSENT_PRIVACY_NOTICE.
     */
    data class ConsentDisclosure(val type: ConsentDocumentType): LegalDisclosure() {
        override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "Consent(type=$type)"

        companion object CREATOR : Parcelable.Creator<ConsentDisclosure> {
            override fun createFromParcel(parcel: Parcel): ConsentDisclosure = ConsentDisclosure(
                ConsentDocumentType.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int): Array<ConsentDisclosure?> = arrayOfNulls(size)
        }
    }



    /**
     * The crypto category distinguishes the terms from the trading-risk statement.
     */
    data class CryptoDisclosure(val type: CryptoDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "Crypto(type=$type)"

        companion object CREATOR : Parcelable.Creator<CryptoDisclosure> {
            override fun createFromParcel(parcel: Parcel): CryptoDisclosure = CryptoDisclosure(CryptoDocumentType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<CryptoDisclosure?> = arrayOfNulls(size)
        }
    }

    data class EftDisclosure(val type: EftDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "EFT(type=$type)"

        companion object CREATOR : Parcelable.Creator<EftDisclosure> {
            override fun createFromParcel(parcel: Parcel): EftDisclosure = EftDisclosure(EftDocumentType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<EftDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * VelneNorDocumentType has one constant, so every instance of this class holds PRIVACY_POLICY.
     */
    data class VelneNorDisclosure(val type: VelneNorDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "VelneNor(type=$type)"

        companion object CREATOR : Parcelable.Creator<VelneNorDisclosure> {
            override fun createFromParcel(parcel: Parcel): VelneNorDisclosure = VelneNorDisclosure(VelneNorDocumentType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<VelneNorDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * The only subclass whose second field may be null. A null countryId survives the round trip
     * because writeString accepts null and readString returns it.
     */
    data class GeneralDisclosure(val type: GeneralDocumentType, val countryId: String?) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
                // The country id is written after the type name, and createFromParcel must read
                // the two in the same order. Swapping them would feed the country id to valueOf.
                writeString(countryId)
            }
        }

        /**
         * A missing country prints as "General(type=TERMS, countryId=null)".
         */
        override fun toString(): String = "General(type=$type, countryId=$countryId)"

        companion object CREATOR : Parcelable.Creator<GeneralDisclosure> {
            override fun createFromParcel(parcel: Parcel): GeneralDisclosure {
                // The second readString has no `!!`, matching the nullable countryId field.
                return GeneralDisclosure(
                        GeneralDocumentType.valueOf(parcel.readString()!!),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GeneralDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * Levels, limits, loyalty and paysafecash each have exactly one document type, so their
     * instances differ only by class.
     */
    data class LevelsDisclosure(val type: LevelsDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "Levels(type=$type)"

        companion object CREATOR : Parcelable.Creator<LevelsDisclosure> {
            override fun createFromParcel(parcel: Parcel): LevelsDisclosure = LevelsDisclosure(LevelsDocumentType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<LevelsDisclosure?> = arrayOfNulls(size)
        }
    }

    data class LimitsDisclosure(val type: LimitsDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "Limits(type=$type)"

        companion object CREATOR : Parcelable.Creator<LimitsDisclosure> {
            override fun createFromParcel(parcel: Parcel): LimitsDisclosure =
                    LimitsDisclosure(LimitsDocumentType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<LimitsDisclosure?> = arrayOfNulls(size)
        }
    }

    data class LoyaltyDisclosure(val type: LoyaltyDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "Loyalty(type=$type)"

        companion object CREATOR : Parcelable.Creator<LoyaltyDisclosure> {
            override fun createFromParcel(parcel: Parcel): LoyaltyDisclosure =
                    LoyaltyDisclosure(LoyaltyDocumentType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<LoyaltyDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * Money-transfer documents include separate terms for RAF and promotions alongside the main
     * terms and privacy notice.
     */
    data class MoneyTransferDisclosure(val type: MoneyTransferDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "MoneyTransfer(type=$type)"

        companion object CREATOR : Parcelable.Creator<MoneyTransferDisclosure> {
            override fun createFromParcel(parcel: Parcel): MoneyTransferDisclosure =
                    MoneyTransferDisclosure(MoneyTransferDocumentType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<MoneyTransferDisclosure?> = arrayOfNulls(size)
        }
    }

    data class PaysafecashDisclosure(val type: PaysafecashDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "Paysafecash(type=$type)"

        companion object CREATOR : Parcelable.Creator<PaysafecashDisclosure> {
            override fun createFromParcel(parcel: Parcel): PaysafecashDisclosure =
                    PaysafecashDisclosure(PaysafecashDocumentType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<PaysafecashDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike GeneralDisclosure, countryId here is non-null, so the parcel is expected to always
     * carry a country string after the type name.
     */
    data class RegistrationDisclosure(val type: RegistrationDocumentType, val countryId: String) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
                // Written second, after the type name. The creator below reads in the same order.
                writeString(countryId)
            }
        }

        override fun toString(): String = "Registration(type=$type, countryId=$countryId)"

        companion object CREATOR : Parcelable.Creator<RegistrationDisclosure> {
            override fun createFromParcel(parcel: Parcel): RegistrationDisclosure {
                return RegistrationDisclosure(
                        RegistrationDocumentType.valueOf(parcel.readString()!!),
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RegistrationDisclosure?> = arrayOfNulls(size)
        }
    }

    /**
     * Tax reports have one document type, TAX_REPORT_TERMS.
     */
    data class TaxReportsDisclosure(val type: TaxReportsDocumentType) : LegalDisclosure() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type.name)
            }
        }

        override fun toString(): String = "TaxReports(type=$type)"

        companion object CREATOR : Parcelable.Creator<TaxReportsDisclosure> {
            override fun createFromParcel(parcel: Parcel): TaxReportsDisclosure =
                    TaxReportsDisclosure(TaxReportsDocumentType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<TaxReportsDisclosure?> = arrayOfNulls(size)
        }
    }
}

/**
 * Its constant names are what ConsentDisclosure writes into a Parcel, so renaming one breaks
 * reading parcels written before the change.
 */
enum class ConsentDocumentType {
    BIOMETRIC_CONSENT_PRIVACY_NOTICE,
 }

// Enums
enum class AchDocumentType { TERMS, PRIVACY_POLICY }

/**
 * The same constant name, such as TERMS, appears in several enums. The disclosure subclass, not
 * the name alone, decides which category a document belongs to.
 */
enum class CryptoDocumentType { TERMS, TRADING_RISK_STATEMENT }

enum class EftDocumentType { TERMS, PRIVACY_POLICY }

enum class VelneNorDocumentType { PRIVACY_POLICY }

/**
 * The widest category. Its entries are paired with an optional country id in GeneralDisclosure.
 */
enum class GeneralDocumentType { TERMS, PRIVACY_POLICY, COOKIE_POLICY, PERSONAL_DATA_REQUESTS, END_USER_LICENSE_AGREEMENT }

enum class LevelsDocumentType { VIP_HELP }

enum class LimitsDocumentType { INCREASE_LIMITS_INFO }

enum class LoyaltyDocumentType { TERMS }

/**
 * Constant names here become parcel strings, so RAF_TERMS and PROMO_TERMS must keep their exact
 * spelling to stay readable.
 */
enum class MoneyTransferDocumentType { TERMS, RAF_TERMS, PROMO_TERMS, PRIVACY_NOTICE }

enum class PaysafecashDocumentType { PAYMENT_POINTS }

/**
 * Paired with a required country id in RegistrationDisclosure. PRIVACY_NOTICE and
 * COMPREHENSIVE_PRIVACY_NOTICE are distinct constants and are parcelled under different names.
 */
enum class RegistrationDocumentType { TERMS, PRIVACY_POLICY, FEES, COMPREHENSIVE_PRIVACY_NOTICE, PRIVACY_NOTICE }

enum class TaxReportsDocumentType { TAX_REPORT_TERMS }
