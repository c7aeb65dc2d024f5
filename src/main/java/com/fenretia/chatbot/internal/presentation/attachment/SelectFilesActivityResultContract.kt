/*
 * Builds a system content-picker request limited to images and PDFs, and passes back the returned
 * intent only when the picker finished with RESULT_OK; any other result code yields null.
 */
package com.fenretia.chatbot.internal.presentation.attachment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class SelectFilesActivityResultContract : ActivityResultContract<Unit, Intent?>() {

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return if (resultCode != RESULT_OK) null else intent
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.action = Intent.ACTION_GET_CONTENT
        // The broad type lets the picker accept any file, and the MIME extra above does the
        // narrowing.
        intent.type = "*/*"

        return intent
    }

    companion object {
        private val mimeTypes = arrayOf(
            "image/*",
            "application/pdf",
        )
    }
}
