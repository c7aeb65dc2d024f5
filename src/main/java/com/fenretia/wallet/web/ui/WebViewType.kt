/*
 * Whether a page opens with a session; Parcelable for intent extras.
 */
package com.fenretia.wallet.web.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WebViewType : Parcelable {
    NO_SESSION,
    WITH_SESSION
}
