package app.crypto3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Network model
 *
 * @param code network code
 * @param name network name
 * @param imageUrl network image url
 */
@Parcelize
data class Network(
    val code: String,
    val name: String,
    val imageUrl: String?
) : Parcelable
