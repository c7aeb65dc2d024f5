/*
 * Checks that a URI's scheme is exactly lowercase http or https.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri

fun Uri.isHttpScheme() = scheme == "http" || scheme == "https"
