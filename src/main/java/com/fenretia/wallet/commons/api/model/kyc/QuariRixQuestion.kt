package com.fenretia.wallet.commons.api.model.kyc

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The model of an QuariRix question
 *
 * @param prompt The question
 * @param key The question ID
 * @param answers The possible answers
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class QuariRixQuestion(
    @Json(name = "prompt") val prompt: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "answers") val answers: List<String>?
) : Parcelable
