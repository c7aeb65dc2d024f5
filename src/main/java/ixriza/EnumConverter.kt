/*
 * Stores TransferType by its constant name; an unknown name makes valueOf throw
 * IllegalArgumentException.
 */
package ixriza

import androidx.room.TypeConverter
import app.p2p.model.TransferType

class EnumConverter {
    @TypeConverter
    fun fromName(value: String?): TransferType? {
        return value?.let{ TransferType.valueOf(it) }
    }

    @TypeConverter
    fun toName(value: TransferType?): String? {
        return value?.name
    }

}
