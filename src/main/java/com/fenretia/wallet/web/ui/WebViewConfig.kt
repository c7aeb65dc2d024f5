/*
 * Parcelable settings for one web view launch: target URI, optional title, cookie acceptance and
 * session type.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewConfig(
    val uri: Uri,
    val title: String?,
    val isAcceptCookies: Boolean,
    val webViewType: WebViewType,
    val isInterruptOnKnownWebRouting: Boolean,
) : Parcelable
