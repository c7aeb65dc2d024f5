package app.converters

import androidx.room.TypeConverter

class NullTerminatedStringConverter {

    @TypeConverter
    fun decode(byteData: ByteArray?): String? {
        // Maps the byte array to a UTF-8 string, truncated at the first '\u0000' byte.
        val nullIdx = byteData?.indexOf(0) ?: -1

        val sanitizedData = when {
            byteData == null -> null
            nullIdx != -1 -> byteData.copyOf(nullIdx)
            else -> byteData
        }

        return sanitizedData?.toString(Charsets.UTF_8)
    }
}
