/*
 * Result of creating a file: either the created File or the IOException that prevented it.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.util

import java.io.File
import java.io.IOException

internal sealed class FileCreationResult {
    data class Success(val file: File): FileCreationResult()
    data class Failure(val exception: IOException): FileCreationResult()
}
