/*
 * Moshi converter that reads a case status string into CaseStatus, falling back to
 * CaseStatus.UNKNOWN whenever no constant matches the normalized text.
 */
package com.fenretia.wallet.helpcenter.data.network.converter

import com.squareup.moshi.FromJson
import app.helpcenter4.CaseStatus

class MyCasesJsonConverters {
    @FromJson
    fun caseStatusFromJson(json: String) =
        try {
            // Splits on runs of non-word characters, joins with underscores and uppercases, so "in
            // progress" becomes "IN_PROGRESS"; a leading separator yields a leading underscore.
            CaseStatus.valueOf(json.split("\\W+".toRegex()).joinToString("_").uppercase())
        } catch (e: IllegalArgumentException) {
            CaseStatus.UNKNOWN
        }
}
