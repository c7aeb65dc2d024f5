/*
 * Carries four values: an optional deep-link configuration, a flag telling whether that link was
 * already consumed, an optional navigation item and a finishing flag.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

data class DashboardInitConfig(
    val deepLinkConfig: UriDeepLinkConfiguration?,
    val isDeepLinkConsumed: Boolean,
    val navigationItem: DashboardNavigation?,
    val isFinishing: Boolean
)
