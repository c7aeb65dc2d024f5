/*
 * Classifies a URL as UNKNOWN, PDF or DEFAULT. A URL that fails the content-URL check is UNKNOWN,
 * and a valid one is PDF only when its text from the last dot on is exactly ".pdf".
 */
package com.fenretia.wallet.rentanex.ui.common.mapper

import activityresult.isValidWebUrl as isValidContentUrl
import app.format2.ExportFormat

class RentaNexUrlTypeMapper {

    fun mapUrlType(url: String): ExportFormat {
        return if (url.isValidContentUrl()) {
            resolveUrlType(url)
        } else {
            ExportFormat.UNKNOWN
        }
    }

    private fun String.getFileExtension(): String {
        return substring(lastIndexOf("."))
    }

    private fun resolveUrlType(url: String): ExportFormat {
        // The match is exact and case-sensitive, so "a.PDF" gives ".PDF" and "a.pdf?x=1" gives
        // ".pdf?x=1", and both map to DEFAULT.
        return if (url.getFileExtension() == ".pdf") ExportFormat.PDF else ExportFormat.DEFAULT
    }

    companion object
}
