/*
 * Groups a case id, a success count and attachment results.
 */
package app.helpcenter4

data class MyCaseTransaction(val successCount: Int, val attachments: List<MyCaseAttachment>, val caseId: String)
