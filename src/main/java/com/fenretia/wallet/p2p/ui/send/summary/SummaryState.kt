/*
 * Models each stage of a send flow's summary screen as a sealed hierarchy of states that can be
 * saved to and rebuilt from an Android Parcel with hand-written code. EmptyState stands alone.
 * SendStep and Confirm group the states that carry account, option, instrument, slip and event
 * ids, card fields and flags. Each state's writeToParcel writes its fields in a fixed order, and
 * its Creator reads them back in exactly that order, so any field added, removed or moved must
 * change both sides together.
 */
package com.fenretia.wallet.p2p.ui.send.summary

import android.os.Parcel
import android.os.Parcelable
import app.payment.auth.PaymentAuthResult

/**
 * Every concrete subclass exposes its own static CREATOR, because the platform looks that field up
 * on the concrete class it is restoring. A new state added without one cannot be read back from a
 * parcel.
 */
sealed class SummaryState : Parcelable {

    /**
     * EmptyState is a singleton, so restoring it hands back the same instance, and comparisons by
     * identity or equality still hold after a round trip.
     */
    object EmptyState : SummaryState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one placeholder int, so this state always occupies a fixed four bytes that
            // createFromParcel must consume.
            dest.writeInt(1)
        }

        class EmptyStateCreator : Parcelable.Creator<EmptyState> {
            override fun createFromParcel(parcel: Parcel): EmptyState {
                // Reads and discards the placeholder so the parcel's read position ends where
                // writeToParcel left it. The result is always the shared singleton, whatever the
                // int held.
                parcel.readInt()
                return EmptyState
            }

            /**
             * The platform calls newArray when it rebuilds typed arrays of this state. It only
             * needs a correctly typed array of the requested size, filled with nulls.
             */
            override fun newArray(size: Int): Array<EmptyState?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyState> = EmptyStateCreator()
    }

    sealed class SendStep : SummaryState() {
        /**
         * Preview and Send below have identical layouts, a single long account id. Only the class
         * the platform records alongside the data decides which Creator reads it.
         */
        data class Preview(val senderAccountId: Long) : SendStep() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(senderAccountId)
            }

            class PreviewCreator : Parcelable.Creator<Preview> {
                override fun createFromParcel(parcel: Parcel): Preview {
                    // Reads back the single long written by writeToParcel, so, for example, an id
                    // of 42 round-trips as Preview(42).
                    return Preview(parcel.readLong())
                }

                override fun newArray(size: Int): Array<Preview?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Preview> = PreviewCreator()
            }
        }

        data class Send(val senderAccountId: Long): SendStep() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(senderAccountId)
            }

            class SendCreator : Parcelable.Creator<Send> {
                override fun createFromParcel(parcel: Parcel): Send {
                    return Send(parcel.readLong())
                }

                override fun newArray(size: Int): Array<Send?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Send> = SendCreator()
            }
        }

        /**
         * This Loading is nested under SendStep and is a different class from Confirm.Loading
         * below. It carries only an instrument id, not an option id.
         */
        data class Loading(
            val paymentInstrumentId: String,
        ) : SendStep() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(paymentInstrumentId)
            }

            class LoadingCreator : Parcelable.Creator<Loading> {
                override fun createFromParcel(parcel: Parcel): Loading {
                    // The field is non-null, so the writer never stores a null string here. The !!
                    // throws only if the parcel does not match this layout.
                    return Loading(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Loading?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()
            }
        }

        /**
         * FinalizeSca lays out three required strings, then the nullable link, then the nullable
         * Boolean encoding, in that order.
         */
        data class FinalizeSca(
            val slipId: String,
            val eventId: String,
            val clientEventId: String,
            val link: String?,
            val isCrypto: Boolean?,
        ) : SendStep() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(slipId)
                dest.writeString(eventId)
                dest.writeString(clientEventId)
                // writeString accepts null, and the reader's plain readString restores that null,
                // which is why link carries no !! on the read side.
                dest.writeString(link)
                // A nullable Boolean is written as a presence flag (1) followed by its value, or a single 0 for null.
                dest.writeInt(isCrypto?.let {
                        dest.writeInt(1)
                        if (it) 1 else 0
                    } ?: 0
                )
            }

            class FinalizeScaCreator : Parcelable.Creator<FinalizeSca> {
                override fun createFromParcel(parcel: Parcel): FinalizeSca {
                    // Arguments are evaluated left to right, so the reads follow the write order.
                    // For the last field, a first int of 0 gives null and a second int is read
                    // only when the flag is non-zero; for example, [1, 0] gives false.
                    return FinalizeSca(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FinalizeSca?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<FinalizeSca> = FinalizeScaCreator()
            }
        }

        /**
         * FinalizeHighRisk places the nullable isCrypto between the slip id and the required
         * consent flag, so isCrypto takes one or two ints depending on its value.
         */
        data class FinalizeHighRisk(
            val slipId: String,
            val isCrypto: Boolean?,
            val isConsentAccepted: Boolean,
        ) : SendStep() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(slipId)
                dest.writeInt(isCrypto?.let {
                    dest.writeInt(1)
                    if (it) 1 else 0
                } ?: 0)
                // Consent is written after isCrypto, so its offset moves by four bytes depending
                // on whether isCrypto was null.
                dest.writeInt(if (isConsentAccepted) 1 else 0)
            }

            class FinalizeHighRiskCreator : Parcelable.Creator<FinalizeHighRisk> {
                override fun createFromParcel(parcel: Parcel): FinalizeHighRisk {
                    // The isCrypto expression consumes its flag, and its value if present, before
                    // the consent readInt runs. Reading consent first would misalign the stream
                    // whenever isCrypto is non-null.
                    return FinalizeHighRisk(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FinalizeHighRisk?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<FinalizeHighRisk> = FinalizeHighRiskCreator()
            }
        }
    }

    /**
     * Confirm groups the card-confirmation stages, and several of them repeat SendStep names with
     * different field layouts.
     */
    sealed class Confirm : SummaryState() {
        data class Loading(
            val paymentOptionId: String,
            val paymentInstrumentId: String,
        ) : Confirm() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The option id is written before the instrument id, and the Creator below assumes
                // that order. Both are required strings.
                dest.writeString(paymentOptionId)
                dest.writeString(paymentInstrumentId)
            }

            class LoadingCreator : Parcelable.Creator<Loading> {
                override fun createFromParcel(parcel: Parcel): Loading {
                    return Loading(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Loading?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()
            }
        }

        /**
         * Declaring paymentInstrumentId abstract lets code holding either Idle or Collecting read
         * it without knowing which of the two it has.
         */
        sealed class ConfirmCardInput : Confirm() {
            abstract val paymentInstrumentId: String

            /**
             * Idle holds six required strings, a PaymentAuthResult and one Boolean, written in the
             * order they are declared.
             */
            data class Idle(
                val paymentOptionId: String,
                override val paymentInstrumentId: String,
                val num: String,
                val expiry: String,
                val type: String,
                val bin: String,
                val deviceFingerprintData: PaymentAuthResult,
                val shouldAskForGamingPurpose: Boolean,
            ) : ConfirmCardInput() {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(paymentOptionId)
                    dest.writeString(paymentInstrumentId)
                    dest.writeString(num)
                    dest.writeString(expiry)
                    dest.writeString(type)
                    dest.writeString(bin)
                    // writeParcelable needs PaymentAuthResult to be Parcelable. It records the
                    // object's class along with its content, so the read side can find that
                    // class's Creator.
                    dest.writeParcelable(deviceFingerprintData, flags)
                    dest.writeInt(if (shouldAskForGamingPurpose) 1 else 0)
                }

                class IdleCreator : Parcelable.Creator<Idle> {
                    override fun createFromParcel(parcel: Parcel): Idle {
                        // The class loader of Idle is passed so the platform can resolve the
                        // PaymentAuthResult class named in the parcel. The !! matches the non-null
                        // field.
                        return Idle(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable(Idle::class.java.classLoader)!!,
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Idle?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField val CREATOR: Parcelable.Creator<Idle> = IdleCreator()
                }
            }

            /**
             * Collecting repeats Idle's layout and appends the nullable hasUploadGamingPurpose
             * flag and a nullable cvv, so an Idle parcel is a prefix of a Collecting one.
             */
            data class Collecting(
                val paymentOptionId: String,
                override val paymentInstrumentId: String,
                val num: String,
                val expiry: String,
                val type: String,
                val bin: String,
                val deviceFingerprintData: PaymentAuthResult,
                val shouldAskForGamingPurpose: Boolean,
                val hasUploadGamingPurpose: Boolean?,
                val cvv: String?,
            ) : ConfirmCardInput() {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(paymentOptionId)
                    dest.writeString(paymentInstrumentId)
                    dest.writeString(num)
                    dest.writeString(expiry)
                    dest.writeString(type)
                    dest.writeString(bin)
                    dest.writeParcelable(deviceFingerprintData, flags)
                    dest.writeInt(if (shouldAskForGamingPurpose) 1 else 0)
                    // Uses the same presence-flag encoding as isCrypto, so a set flag costs two
                    // ints and null costs one.
                    dest.writeInt(hasUploadGamingPurpose?.let {
                        dest.writeInt(1)
                        if (it) 1 else 0
                    } ?: 0)
                    // cvv is written last and may be null. The Creator reads it with a plain
                    // readString, without !!.
                    dest.writeString(cvv)
                }

                class CollectingCreator : Parcelable.Creator<Collecting> {
                    override fun createFromParcel(parcel: Parcel): Collecting {
                        // The mixed read follows the write order exactly: six strings, the
                        // parcelable, the required Boolean, the flagged optional Boolean, then the
                        // optional cvv.
                        return Collecting(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable(Collecting::class.java.classLoader)!!,
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Collecting?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField val CREATOR: Parcelable.Creator<Collecting> = CollectingCreator()
                }
            }
        }

        /**
         * This FinalizeSca adds cvv and deviceFingerprintId between link and isCrypto, so its
         * parcel cannot be read by SendStep.FinalizeSca's Creator or the reverse.
         */
        data class FinalizeSca(
            val slipId: String,
            val eventId: String,
            val clientEventId: String,
            val link: String?,
            val cvv: String,
            val deviceFingerprintId: String?,
            val isCrypto: Boolean?,
        ) : Confirm() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(slipId)
                dest.writeString(eventId)
                dest.writeString(clientEventId)
                dest.writeString(link)
                // cvv is required here even though Collecting allows it to be null, so a
                // Confirm.FinalizeSca must be built with a non-null value.
                dest.writeString(cvv)
                dest.writeString(deviceFingerprintId)
                dest.writeInt(isCrypto?.let {
                    dest.writeInt(1)
                    if (it) 1 else 0
                } ?: 0)
            }

            class FinalizeScaCreator : Parcelable.Creator<FinalizeSca> {
                override fun createFromParcel(parcel: Parcel): FinalizeSca {
                    // The nullable positions, link and deviceFingerprintId, are read without !!,
                    // while the required ones fail fast if the parcel holds null there.
                    return FinalizeSca(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FinalizeSca?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<FinalizeSca> = FinalizeScaCreator()
            }
        }

        /**
         * S3d stores the slip id, a required cvv and an optional authentication id, in that order.
         */
        data class S3d(
            val slipId: String,
            val cvv: String,
            val authenticationId: String?,
        ) : Confirm() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(slipId)
                dest.writeString(cvv)
                // authenticationId may be null. writeString and readString preserve that null
                // through the round trip.
                dest.writeString(authenticationId)
            }

            class S3dCreator : Parcelable.Creator<S3d> {
                override fun createFromParcel(parcel: Parcel): S3d {
                    return S3d(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<S3d?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<S3d> = S3dCreator()
            }
        }

        /**
         * Unlike the other states, Send puts its nullable Boolean in the middle of the layout, so
         * every field after it shifts by one int depending on its presence.
         */
        data class Send(
            val paymentOptionId: String,
            val paymentInstrumentId: String,
            val hasUploadGamingPurpose: Boolean?,
            val cvv: String,
            val deviceFingerprintId: String?,
        ) : Confirm() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(paymentOptionId)
                dest.writeString(paymentInstrumentId)
                // Written before cvv, so the reader must fully decode this flag and its value
                // before reading the strings that follow.
                dest.writeInt(hasUploadGamingPurpose?.let {
                    dest.writeInt(1)
                    if (it) 1 else 0
                } ?: 0)
                dest.writeString(cvv)
                dest.writeString(deviceFingerprintId)
            }

            class SendCreator : Parcelable.Creator<Send> {
                override fun createFromParcel(parcel: Parcel): Send {
                    // The reads run in order: option id, instrument id, the flagged
                    // hasUploadGamingPurpose, the required cvv, then the optional
                    // deviceFingerprintId.
                    return Send(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Send?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Send> = SendCreator()
            }
        }

        /**
         * Confirm.FinalizeHighRisk extends the SendStep version with cvv and deviceFingerprintId,
         * placed between isCrypto and the consent flag.
         */
        data class FinalizeHighRisk(
            val slipId: String,
            val isCrypto: Boolean?,
            val cvv: String,
            val deviceFingerprintId: String?,
            val isConsentAccepted: Boolean,
        ) : Confirm() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(slipId)
                dest.writeInt(isCrypto?.let {
                        dest.writeInt(1)
                        if (it) 1 else 0
                    } ?: 0
                )
                dest.writeString(cvv)
                dest.writeString(deviceFingerprintId)
                // The consent flag is always a single int, 1 or 0, because the field is non-null
                // and needs no presence marker.
                dest.writeInt(if (isConsentAccepted) 1 else 0)
            }

            class FinalizeHighRiskCreator : Parcelable.Creator<FinalizeHighRisk> {
                override fun createFromParcel(parcel: Parcel): FinalizeHighRisk {
                    // As in the SendStep version, the isCrypto read may consume one or two ints.
                    // The strings and the consent flag must be read after it to stay aligned.
                    return FinalizeHighRisk(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FinalizeHighRisk?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<FinalizeHighRisk> = FinalizeHighRiskCreator()
            }
        }
    }
}
