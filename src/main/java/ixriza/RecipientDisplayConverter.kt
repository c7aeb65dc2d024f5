/*
 * Stores either a single RecipientDisplay or a list of them as JSON text, with one Moshi adapter
 * for each shape; Room uses the pair whose types match the column's field.
 */
package ixriza

import androidx.room.TypeConverter
import com.fenretia.wallet.moneytransfer.data.network.model.RecipientDisplay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.Types
import java.io.IOException

class RecipientDisplayConverter {

    private val recipientClass: Type = Types.getRawType(RecipientDisplay::class.java)
    private val recipientAdapter: JsonAdapter<RecipientDisplay> =
        Moshi.Builder().build().adapter(recipientClass)

    /**
     * The list adapter comes from its own Moshi instance, so the two adapters share no state.
     */
    private val listType = Types.newParameterizedType(List::class.java, RecipientDisplay::class.java)
    private val listAdapter: JsonAdapter<List<RecipientDisplay>> =
        Moshi.Builder().build().adapter(listType)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): RecipientDisplay? {
        return stringValue?.let { recipientAdapter.fromJson(it) }
    }

    @TypeConverter
    @Throws(IOException::class)
    fun listFromJsonString(stringValue: String?): List<RecipientDisplay> {
        // As with the single-value reader, malformed JSON throws, but a null column or JSON null
        // yields an empty list, while listToJsonString returns null for a null list.
        return stringValue?.let { listAdapter.fromJson(it) } ?: emptyList()
    }

    @TypeConverter
    fun listToJsonString(value: List<RecipientDisplay>?): String? {
        return value?.let { listAdapter.toJson(it) }
    }

    @TypeConverter
    fun toJsonString(value: RecipientDisplay?): String? {
        return value?.let { recipientAdapter.toJson(it) }
    }
}
