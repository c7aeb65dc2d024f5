/*
 * Prepares the text shown for a case: its subject line and a subcategory label. formatSubject asks
 * the injected IssueMapper whether the case parses to an issue. Only if it does is the subject cut
 * at the first " - " and trimmed; otherwise the subject is returned unchanged.
 * getSubcategoryLabelRes looks up a string resource id in a fixed table and falls back to one
 * default id for any id the table lacks.
 */
package app.cases.mapper

import androidx.annotation.StringRes
import app.helpcenter4.MyCase
import app.resourceids.ContactUsStrings

class CaseSubjectMapper(
    private val issueMapper: IssueMapper
) {

    // The subject is shortened only when the case maps to a known issue
    fun formatSubject(myCase: MyCase): String =
        issueMapper.parseIssue(myCase)
            ?.let { trimSubject(myCase.subject) }
            ?: myCase.subject

    /**
     * Lookup is by exact key. An id missing from the table yields ContactUsStrings.O, so the
     * result is never null.
     */
    fun getSubcategoryLabelRes(@StringRes subcategoryId: Int) =
        subcategoryIdMap[subcategoryId] ?: ContactUsStrings.O

    /**
     * Keeps everything before the first separator. With no separator, substringBefore returns the
     * whole string. Example: "Card blocked - ref 42 " becomes "Card blocked".
     */
    fun trimSubject(subject: String): String =
        subject.substringBefore(TRIM_CHAR_SEQUENCE).trim()

    private companion object {
        const val TRIM_CHAR_SEQUENCE = " - "

        // Keys and values are both string resource ids, built once with the companion. If a key
        // were listed twice, hashMapOf would keep only its last pair.
        val subcategoryIdMap = hashMapOf(
            ContactUsStrings.x to app.resourceids.ContactUsStrings.b,
            ContactUsStrings.H to app.resourceids.ContactUsStrings.A0,
            ContactUsStrings.T to app.resourceids.ContactUsStrings.D1,
            ContactUsStrings.U to app.resourceids.ContactUsStrings.E1,
            ContactUsStrings.D to app.resourceids.ContactUsStrings.Z,
            ContactUsStrings.F to app.resourceids.ContactUsStrings.d0,
            ContactUsStrings.G to app.resourceids.ContactUsStrings.v0,
            ContactUsStrings.P to app.resourceids.ContactUsStrings.v1,
            ContactUsStrings.R to app.resourceids.ContactUsStrings.n,
            ContactUsStrings.V to app.resourceids.ContactUsStrings.F1,
            ContactUsStrings.A to app.resourceids.ContactUsStrings.W,
            ContactUsStrings.J to app.resourceids.ContactUsStrings.B1,
            ContactUsStrings.z to app.resourceids.ContactUsStrings.f,
            ContactUsStrings.C to app.resourceids.ContactUsStrings.Y,
            ContactUsStrings.I to app.resourceids.ContactUsStrings.B0,
            ContactUsStrings.B to app.resourceids.ContactUsStrings.X,
            ContactUsStrings.K to app.resourceids.ContactUsStrings.u1,
            ContactUsStrings.y to app.resourceids.ContactUsStrings.c,
            ContactUsStrings.E to app.resourceids.ContactUsStrings.a0,
            ContactUsStrings.M to app.resourceids.ContactUsStrings.w1,
            ContactUsStrings.C1 to app.resourceids.ContactUsStrings.A1
        )
    }
}
