/*
 * Pairs one image and link with optional campaign and experience details.
 */
package app.banner.model

data class TestAndTargetBanner(
        val img: String,
        val url: String,
        val campaignName: String?,
        val experienceName: String?,
        val mboxLocation: String?,
        val campaignId: Int?
)
