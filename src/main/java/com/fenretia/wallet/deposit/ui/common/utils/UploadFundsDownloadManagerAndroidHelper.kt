/*
 * Downloads a file through the system DownloadManager into the public Downloads folder and shows a
 * toast when that download finishes. startDownload enqueues the request and stores its id, and the
 * receiver compares each completion broadcast against that id. registerDownloadReceiver must run
 * before the download completes for the toast to appear, and unregisterDownloadReceiver must be
 * paired with it.
 */
package com.fenretia.wallet.deposit.ui.common.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.Date
import java.util.Locale
import resources.StringIds

class UploadFundsDownloadManagerAndroidHelper(
    private val context: Context,
    private val paymentOption: String,
) {

    /**
     * Holds -1 until a download is enqueued. Only the latest id is kept, so an earlier download
     * still running when a new one starts finishes without a toast.
     */
    private var downloadId: Long = -1L

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent gives null here, which never equals the stored Long.
            val receivedDownloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (receivedDownloadId == downloadId) {
                Toast.makeText(context, StringIds.pt_upload_funds_program_airline_download_confirmation, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun startDownload(url: String, @StringRes titleDescription: Int) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Any "pdf" substring in the URL, including in the host or query, selects pdf; every other
        // URL is saved as pkpass.
        val fileType = if (url.contains("pdf")) "pdf" else "pkpass"
        // The name is the payment option, then the current epoch milliseconds, then the extension,
        // so downloads started in different milliseconds get different names.
        val fileName = "$paymentOption${Date().time}.$fileType"
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(
                context.getString(
                    StringIds.pt_upload_funds_program_airline_download_title,
                    fileType.uppercase(Locale.getDefault()),
                ),
            )
            .setDescription(context.getString(titleDescription, fileName))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        downloadId = downloadManager.enqueue(request)
    }

    fun registerDownloadReceiver() {
        ContextCompat.registerReceiver(
            context,
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    fun unregisterDownloadReceiver() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this only after registerDownloadReceiver.
        context.unregisterReceiver(downloadReceiver)
    }
}
