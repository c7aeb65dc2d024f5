/*
 * Room type converters that store a FormInfo as JSON text and read it back, both through one Moshi
 * adapter built once for each converter instance.
 */
package converters

import androidx.room.TypeConverter

import com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo
import com.squareup.moshi.Moshi

/**
 * Converts help center form meta info between string and room entity.
 * */
class FormInfoConverter {
    private val moshi = Moshi.Builder().build()
    private val formInfoAdapter = moshi.adapter(FormInfo::class.java)

    @TypeConverter
    fun serialize(formInfo: FormInfo?): String = formInfoAdapter.toJson(formInfo)

    @TypeConverter
    fun deserialize(data: String?): FormInfo? {
        // A null column gives null without calling the adapter, while malformed JSON makes Moshi
        // throw.
        return data?.let { safeData ->
            formInfoAdapter.fromJson(safeData)
        }
    }
}
