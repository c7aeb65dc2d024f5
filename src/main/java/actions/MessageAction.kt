/*
 * Defines the closed set of actions a message can trigger, each one Parcelable so it can travel
 * inside an Intent or Bundle. The singleton objects carry no data and write only a marker int. The
 * data classes carry a single URL string as their whole payload. Each subtype has its own CREATOR
 * and writes no type tag of its own, so a reader must already know which CREATOR to call, or use
 * Parcel.writeParcelable, which records the class name ahead of the payload.
 */
package actions

import android.os.Parcel
import android.os.Parcelable

// Singleton actions write a marker int that is read back and skipped when restoring.
sealed class MessageAction : Parcelable {

    /**
     * Restoring returns this same object rather than a copy, so identity checks and exhaustive
     * `when` branches over MessageAction still match after a round trip.
     */
    object SingletonActionA : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionA> = object : Parcelable.Creator<SingletonActionA> {
            override fun createFromParcel(parcel: Parcel): SingletonActionA {
                // The value is discarded, but reading it moves the parcel position past the single
                // int written by writeToParcel, so anything read after this action starts at the
                // right offset.
                parcel.readInt()
                return SingletonActionA
            }
            // Returns an all-null array of the requested size for the framework to fill; it is
            // never populated here.
            override fun newArray(size: Int): Array<SingletonActionA?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * Exactly one int is written so that createFromParcel has exactly one value to consume;
         * the value 1 is not checked on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Same marker-int round trip as SingletonActionA; restoring always yields this one instance.
     */
    object SingletonActionB : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionB> = object : Parcelable.Creator<SingletonActionB> {
            override fun createFromParcel(parcel: Parcel): SingletonActionB {
                // Must stay paired with the single writeInt below; reading more or fewer values
                // would shift every later field in the same parcel.
                parcel.readInt()
                return SingletonActionB
            }
            override fun newArray(size: Int): Array<SingletonActionB?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionC : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionC> = object : Parcelable.Creator<SingletonActionC> {
            override fun createFromParcel(parcel: Parcel): SingletonActionC {
                parcel.readInt()
                return SingletonActionC
            }
            override fun newArray(size: Int): Array<SingletonActionC?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Same pattern as the other singletons; any change to what writeToParcel writes needs the
     * matching change in createFromParcel.
     */
    object SingletonActionD : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionD> = object : Parcelable.Creator<SingletonActionD> {
            override fun createFromParcel(parcel: Parcel): SingletonActionD {
                parcel.readInt()
                return SingletonActionD
            }
            override fun newArray(size: Int): Array<SingletonActionD?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionE : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionE> = object : Parcelable.Creator<SingletonActionE> {
            override fun createFromParcel(parcel: Parcel): SingletonActionE {
                parcel.readInt()
                return SingletonActionE
            }
            override fun newArray(size: Int): Array<SingletonActionE?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionF : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionF> = object : Parcelable.Creator<SingletonActionF> {
            override fun createFromParcel(parcel: Parcel): SingletonActionF {
                parcel.readInt()
                return SingletonActionF
            }
            override fun newArray(size: Int): Array<SingletonActionF?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionG : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionG> = object : Parcelable.Creator<SingletonActionG> {
            override fun createFromParcel(parcel: Parcel): SingletonActionG {
                parcel.readInt()
                return SingletonActionG
            }
            override fun newArray(size: Int): Array<SingletonActionG?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionH : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionH> = object : Parcelable.Creator<SingletonActionH> {
            override fun createFromParcel(parcel: Parcel): SingletonActionH {
                parcel.readInt()
                return SingletonActionH
            }
            override fun newArray(size: Int): Array<SingletonActionH?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionI : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionI> = object : Parcelable.Creator<SingletonActionI> {
            override fun createFromParcel(parcel: Parcel): SingletonActionI {
                parcel.readInt()
                return SingletonActionI
            }
            override fun newArray(size: Int): Array<SingletonActionI?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * The URL is nullable: Parcel.writeString accepts null and readString returns null for it, so
     * a null URL survives the round trip unchanged.
     */
    data class NavigateToRewards(val url: String?) : MessageAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NavigateToRewards> = object : Parcelable.Creator<NavigateToRewards> {
                // There is no !! here, so a null string in the parcel is restored as a null URL
                // instead of throwing.
                override fun createFromParcel(parcel: Parcel) = NavigateToRewards(parcel.readString())
                override fun newArray(size: Int): Array<NavigateToRewards?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * The URL is the only value written, so no marker int is needed; being a data class,
         * equality after restoring compares the URL.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }

    object SingletonActionK : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionK> = object : Parcelable.Creator<SingletonActionK> {
            override fun createFromParcel(parcel: Parcel): SingletonActionK {
                parcel.readInt()
                return SingletonActionK
            }
            override fun newArray(size: Int): Array<SingletonActionK?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionL : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionL> = object : Parcelable.Creator<SingletonActionL> {
            override fun createFromParcel(parcel: Parcel): SingletonActionL {
                parcel.readInt()
                return SingletonActionL
            }
            override fun newArray(size: Int): Array<SingletonActionL?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    object SingletonActionM : MessageAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonActionM> = object : Parcelable.Creator<SingletonActionM> {
            override fun createFromParcel(parcel: Parcel): SingletonActionM {
                parcel.readInt()
                return SingletonActionM
            }
            override fun newArray(size: Int): Array<SingletonActionM?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * The URL is non-null, and the read side enforces this with !!.
     */
    data class OpenBrowser(val url: String) : MessageAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenBrowser> = object : Parcelable.Creator<OpenBrowser> {
                // If the string at this position is null, !! throws NullPointerException during
                // unparcelling.
                override fun createFromParcel(parcel: Parcel) = OpenBrowser(parcel.readString()!!)
                override fun newArray(size: Int): Array<OpenBrowser?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * One string is written, and it is matched by the single readString in the CREATOR above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }

    /**
     * Same one-string layout as OpenBrowser; the two are told apart only by which CREATOR reads
     * them.
     */
    data class OpenWebView(val url: String) : MessageAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenWebView> = object : Parcelable.Creator<OpenWebView> {
                // Throws NullPointerException if the parcel holds a null string here.
                override fun createFromParcel(parcel: Parcel) = OpenWebView(parcel.readString()!!)
                override fun newArray(size: Int): Array<OpenWebView?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }

    /**
     * Same non-null one-string layout as OpenWebView.
     */
    data class OpenWebViewSession(val url: String) : MessageAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenWebViewSession> = object : Parcelable.Creator<OpenWebViewSession> {
                // Throws NullPointerException on a null string, as with the other non-null URL
                // actions.
                override fun createFromParcel(parcel: Parcel) = OpenWebViewSession(parcel.readString()!!)
                override fun newArray(size: Int): Array<OpenWebViewSession?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }
}
