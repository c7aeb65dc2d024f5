/*
 * Reads the referrer string from ReferralLinkProvider and turns it into UTM fields.
 * getReferralLinkParams fills a ReferralLinkParams from each recognised key=value piece.
 * getReferralContent returns only the utm_content value, and only if it holds a non-digit. Both
 * read the referrer again on every call and treat a null referrer as no data.
 */
package com.solvibex.skrillpayments.v2.ui.registration

/**
 * Repository to interact with [AdditionalDetailsContract]
 */
class ReferralLinkProviderRepository(
    private val referralLinkProvider: ReferralLinkProvider,
) {

    fun getReferralLinkParams(): ReferralLinkParams {
        val referralInfo = referralLinkProvider.referrer
        return if (referralInfo != null) {
            parseReferralInfo(referralInfo)
        } else {
            ReferralLinkParams()
        }
    }

    fun getReferralContent(): String? {
        val referralInfo = referralLinkProvider.referrer
        return if (referralInfo != null) extractUtmContent(referralInfo) else null
    }

    /**
     * String is expected in following format:
     * utm_source=test1&utm_target=test2&utm_campaign=test3&utm_content=test4 ( order does not matter )
     */
    private fun parseReferralInfo(rawReferralInfo: String): ReferralLinkParams {
        val referralLinkParams = ReferralLinkParams()
        // A string under three characters cannot hold a key=value pair, so the default params come
        // back unchanged.
        if (rawReferralInfo.length < 3) return referralLinkParams
        // Pieces are applied in order, so a repeated key keeps its last value, and unknown keys
        // are skipped.
        rawReferralInfo.split("&").onEach { param ->
            applyUtmParameter(param, referralLinkParams)
        }
        return referralLinkParams
    }

    private fun extractUtmContent(rawReferralInfo: String): String? {
        if (rawReferralInfo.length < 3) return null
        val content = rawReferralInfo.split("&").firstOrNull { it.contains("utm_content=") }
        val utmContent = extractParamValue(content)
        // Only values with at least one non-digit pass: "ab12" is kept, while "12345", an empty
        // value or a missing key give null.
        return utmContent.takeIf { it.matches(Regex(".*\\D+.*")) }
    }

    private fun applyUtmParameter(pair: String?, referralLinkParams: ReferralLinkParams): Unit? =
        when {
            // The first matching key wins, and contains lets the key sit anywhere in the piece.
            pair?.contains("utm_content=") == true ->
                referralLinkParams.run { utmContent = extractParamValue(pair) }
            pair?.contains("utm_source=") == true ->
                referralLinkParams.run { utmSource = extractParamValue(pair) }
            pair?.contains("utm_medium=") == true ->
                referralLinkParams.run { utmMedium = extractParamValue(pair) }
            pair?.contains("utm_campaign=") == true ->
                referralLinkParams.run { utmCampaign = extractParamValue(pair) }
            pair?.contains("utm_term=") == true ->
                referralLinkParams.run { utmTerm = extractParamValue(pair) }
            else -> null
        }

    private fun extractParamValue(pair: String?): String {
        // Takes the text between the first and second '=', so "utm_source=a=b" gives "a"; a
        // missing value or a piece under three characters gives an empty string.
        val content = pair?.trim()?.split("=")?.getOrNull(1)?.takeIf { pair.length >= 3 }
        return content.orEmpty()
    }

    companion object
}
