/*
 * Runs an Android foreground service that uploads a list of content URIs to MyCasesRepository
 * under one parent id. It shows a single notification that moves from uploading, through per-file
 * progress, to completed or failed. The companion start() sends the first intent, and the
 * notification's buttons send every later one. Those button intents carry the parent id and the
 * URIs not yet uploaded back into onStartCommand, which loads them into fields and then starts,
 * retries or stops. uploadFiles removes each URI once its file is sent, so a retry resends only
 * the files still outstanding.
 */
package com.fenretia.wallet.contactus.ui.mycases

import ac0.AndroidInjection
import ac0.AndroidInjector
import ac0.DispatchingAndroidInjector
import ac0.HasAndroidInjector
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.fenretia.wallet.gui.utils.getFileFromUri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import lf.R
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import t50.NotificationsSharedApi
import wf.MyCasesRepository
import z90.PendingIntentHelper

internal class UploadServiceAndroidHelper : LifecycleService(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var myCasesRepository: MyCasesRepository

    @Inject
    lateinit var notificationsSharedApi: NotificationsSharedApi

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Overwritten by every intent that has an action. The notification builders read it, so it
     * must be set before any notification is built.
     */
    private lateinit var parentId: String

    /**
     * Mutable because uploadFiles removes each finished URI, which shrinks what later
     * notifications and retries carry.
     */
    private lateinit var uris: MutableList<Uri>

    override fun onCreate() {
        // Must run before any intent is handled, because the injected lateinit fields throw if
        // they are read while unset.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one with no action, leaves the fields untouched and only reaches
        // super.
        intent?.action?.let { action ->

            parentId = intent.getStringExtra(EXTRA_PARENT_ID)
                ?: error("Mandatory extra missing. Did you use start() method to start the service?")

            // Each parcelable is cast to Uri, so any element of another type throws
            // ClassCastException.
            uris = intent.getParcelableArrayExtra(EXTRA_URIS)
                ?.map { it as Uri }
                ?.toMutableList()
                ?: error("Mandatory extra missing. Did you use start() method to start the service?")

            when (action) {

                // Only the first start promotes the service to foreground. A retry just re-posts
                // under the same notification id.
                ACTION_START_SERVICE -> {
                    notificationsSharedApi.markUploadStarted()
                    startForeground(NOTIFICATION_ID, uploadingNotification())
                    uploadFiles()
                }

                ACTION_RETRY_SERVICE -> uploadFiles()

                // Cancel can arrive mid-upload. Stopping the service then ends lifecycleScope,
                // which cancels the running upload coroutine.
                ACTION_OK_SERVICE, ACTION_STOP_SERVICE -> stop()
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun stop() {
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        stopSelf()
    }

    /**
     * If no NotificationManager is returned, the safe cast gives null and neither the notification
     * nor the upload runs.
     */
    private fun uploadFiles() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {

            notify(NOTIFICATION_ID, uploadingNotification())

            lifecycleScope.launch {
                runCatching {
                    // All URIs are resolved to files before any upload begins, so a resolution
                    // failure goes straight to the failed notification.
                    val fileDatas = uris.map { FileData(it, getFileFromUri(it)) }
                    val allFilesSize = fileDatas.sumOf { it.file.length() }
                    val uploadedBytes = AtomicLong()

                    // Files upload one after another, and the first failure stops the loop. Each
                    // callback value is added to one counter shared across files. For example,
                    // with files of 300 and 700 bytes and the first one done, a report of 250
                    // gives 100 * 550 / 1000 = 55.
                    fileDatas.forEach { fileData ->
                        // Progress is reported over the bytes of all files together
                        val onProgress = { bytesUploaded: Long ->
                            val totalUploadProgress =
                                100 * uploadedBytes.addAndGet(bytesUploaded) / allFilesSize
                            notify(
                                NOTIFICATION_ID,
                                progressNotification(fileData, totalUploadProgress)
                            )
                        }
                        myCasesRepository.uploadFile(
                            parentId = parentId,
                            file = fileData.file,
                            onProgress = onProgress
                        )
                        // Runs only after a successful upload, so the retry button on a failed
                        // notification lists just the unsent files.
                        uris.remove(fileData.uri)
                    }
                }.onSuccess {
                    // The service stays in the foreground until the user presses OK.
                    notify(NOTIFICATION_ID, completedNotification())
                }.onFailure {
                    // Rethrowing cancellation keeps a cancel or shutdown from posting the failed
                    // notification.
                    if (it is CancellationException) throw it
                    notify(NOTIFICATION_ID, failedNotification())
                }
            }
        }
    }

    /**
     * Built from the current fields, so each button's intent reflects the URIs still pending when
     * the notification is made.
     */
    private fun uploadingNotification() =
        NotificationBuilder(this, notificationsSharedApi.channelId(), parentId, uris)
            .setText(getString(R.string.contact_us_uploading_files))
            .setProgress(0)
            .addCancelAction()
            .build()

    private fun progressNotification(
        fileData: FileData,
        progress: Long
    ) = NotificationBuilder(this, notificationsSharedApi.channelId(), parentId, uris)
        .setText(getString(R.string.contact_us_uploading_file, fileData.file.name))
        .setProgress(progress.toInt())
        .addCancelAction()
        .build()

    private fun completedNotification() =
        NotificationBuilder(this, notificationsSharedApi.channelId(), parentId, uris)
            .setText(getString(R.string.contact_us_upload_completed))
            .addOkAction()
            .build()

    private fun failedNotification() =
        NotificationBuilder(this, notificationsSharedApi.channelId(), parentId, uris)
            .setText(getString(R.string.contact_us_upload_failed))
            .addCancelAction()
            .addRetryAction()
            .build()

    companion object {
        // Every notification shares this id, so each notify replaces the one before it.
        private const val NOTIFICATION_ID = 1

        private const val ACTION_START_SERVICE = "ACTION_START_SERVICE"
        private const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
        private const val ACTION_OK_SERVICE = "ACTION_OK_SERVICE"
        private const val ACTION_RETRY_SERVICE = "ACTION_RETRY_SERVICE"

        private const val EXTRA_PARENT_ID = "EXTRA_PARENT_ID"
        private const val EXTRA_URIS = "EXTRA_URIS"

        // Entry point: the intent sets ACTION_START_SERVICE together with both extras that
        // onStartCommand requires.
        fun start(activity: Activity, parentId: String, uris: Array<Uri>) {
            Intent(activity, UploadServiceAndroidHelper::class.java)
                .apply {
                    action = ACTION_START_SERVICE
                    putExtra(EXTRA_PARENT_ID, parentId)
                    putExtra(EXTRA_URIS, uris)
                }.let { activity.startService(it) }
        }
    }

    /**
     * Fluent wrapper whose setters return the same instance through apply, so the calls chain
     * until build().
     */
    private class NotificationBuilder(
        private val context: Context,
        channelId: String,
        private val parentId: String,
        private val uris: List<Uri>
    ) {

        private val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_upload)
            .setContentIntent(PendingIntentHelper.getActivity(context, 0, Intent(), 0))

        /**
         * Each button targets this service with its own action plus the parent id and URI list it
         * was given. The PendingIntent is requested with FLAG_UPDATE_CURRENT.
         */
        private fun createAction(action: String, title: String) =
            Intent(context, UploadServiceAndroidHelper::class.java)
                .apply {
                    this.action = action
                    putExtra(EXTRA_PARENT_ID, parentId)
                    putExtra(EXTRA_URIS, uris.toTypedArray())
                }
                .let {
                    PendingIntentHelper.getService(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                .let { pendingIntent ->
                    NotificationCompat.Action(0, title, pendingIntent)
                }

        fun build(): Notification = builder.build()

        fun addCancelAction() = apply {
            builder.addAction(createAction(ACTION_STOP_SERVICE, context.getString(R.string.cancel)))
        }

        fun setText(text: String) = apply {
            builder
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }

        fun addOkAction() = apply {
            builder.addAction(createAction(ACTION_OK_SERVICE, context.getString(R.string.ok)))
        }

        fun setProgress(progress: Int) = apply {
            // Determinate bar with a maximum of 100, matching the percentage computed in
            // uploadFiles.
            builder.setProgress(100, progress, false)
        }

        fun addRetryAction() = apply {
            builder.addAction(
                createAction(
                    ACTION_RETRY_SERVICE,
                    context.getString(R.string.contact_us_retry)
                )
            )
        }
    }

    /**
     * Keeps the original URI next to its resolved file, so the exact URI can be removed from uris
     * after its upload.
     */
    private data class FileData(
        val uri: Uri,
        val file: File
    )
}
