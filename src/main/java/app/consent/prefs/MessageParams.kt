/*
 * Wraps a string-to-string map in one of three parcelable kinds, Reminder, Prefill or Email, so
 * callers can tell them apart by type while each carries the same kind of map. Each kind writes
 * the entry count and then every key and value in turn, and its creator reads the count back and
 * rebuilds the map in that order. Because the parent is sealed, a when over MessageParams can
 * cover all three kinds.
 */
package app.consent.prefs

import android.os.Parcel
import android.os.Parcelable

sealed class MessageParams(open val params: Map<String, String>) : Parcelable {
    data class Reminder(override val params: Map<String, String>) : MessageParams(params) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many key/value pairs follow; an
            // empty map writes only 0.
            dest.writeInt(params.size)
            params.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        companion object CREATOR : Parcelable.Creator<Reminder> {
            // Entries are kept in parcel order and stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Reminder {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // The key is read before the value, matching the write order; a duplicate key
                    // in the parcel overwrites the earlier entry, so the map can end up with fewer
                    // entries than size.
                    map[parcel.readString()] = parcel.readString()
                }
                return Reminder(map as Map<String, String>)
            }

            override fun newArray(size: Int): Array<Reminder?> = arrayOfNulls(size)
        }
    }

    data class Prefill(override val params: Map<String, String>) : MessageParams(params) {
        override fun describeContents() = 0
        /**
         * Uses the same layout as Reminder: the count, then alternating key and value strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(params.size)
            params.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        companion object CREATOR : Parcelable.Creator<Prefill> {
            // Entries are kept in parcel order and stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Prefill {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    map[parcel.readString()] = parcel.readString()
                }
                return Prefill(map as Map<String, String>)
            }

            override fun newArray(size: Int): Array<Prefill?> = arrayOfNulls(size)
        }
    }

    /**
     * The parcel bytes carry no tag for the kind, and all three kinds use the same layout, so the
     * caller must pick the matching creator when reading.
     */
    data class Email(override val params: Map<String, String>) : MessageParams(params) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(params.size)
            params.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        companion object CREATOR : Parcelable.Creator<Email> {
            // Entries are kept in parcel order and stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Email {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    map[parcel.readString()] = parcel.readString()
                }
                return Email(map as Map<String, String>)
            }

            override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
        }
    }
}
