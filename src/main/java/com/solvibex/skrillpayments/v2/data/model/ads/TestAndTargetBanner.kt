/*
 * Holds one banner's image and link, with optional campaign, experience, location and id details.
 */
package com.solvibex.skrillpayments.v2.data.model.ads

data class TestAndTargetBanner(
    val img: String,
    val url: String,
    val campaignName: String?,
    val experienceName: String?,
    val mboxLocation: String?,
    val campaignId: Int?
)
