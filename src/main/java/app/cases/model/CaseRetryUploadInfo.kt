/*
 * Pairs a case id with its list of failed files.
 */
package app.cases.model

import java.io.File

data class MyCaseRetryUploadInfo(val caseId: String, val failedFiles: List<File>)
