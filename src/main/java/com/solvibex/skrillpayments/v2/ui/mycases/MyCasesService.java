/*
 * Uploads a batch of files, given as content URIs, through FileUploader under a parent id, and
 * shows one foreground notification for the whole batch. launch sends a start intent.
 * onStartCommand reads the parent id and URIs from any intent that has an action, then starts,
 * stops or retries; the notification's buttons send those same intents back. uploadUris is shared
 * state: each finished upload removes its URI, so a retry built after a failure lists only
 * unfinished files.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.m.e.g.FileUploader;
import com.solvibex.skrillpayments.v2.notifications.NotificationChannelType;
import com.fenretia.wallet.utils.UriFileResolver;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import javax.inject.Inject;

public class MyCasesService extends Service implements HasAndroidInjector {

    /**
     * Stop, OK and retry come from notification buttons; stop and OK take the same path in
     * onStartCommand.
     */
    private static final String ACTION_START_SERVICE = "ACTION_START_SERVICE";
    private static final String ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE";
    private static final String ACTION_RETRY_SERVICE = "ACTION_RETRY_SERVICE";
    private static final String ACTION_OK_SERVICE = "ACTION_OK_SERVICE";

    /**
     * Every intent, from launch or from a button, carries both extras, and onStartCommand reads
     * them before the action.
     */
    private static final String EXTRA_PARENT_ID = "extra_parent_id";
    private static final String EXTRA_URIS = "extra_uris";

    /**
     * One id for every post, so each progress, success or failure notification replaces the
     * foreground one.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Both fields are replaced on each command that has an action, and the action buttons capture
     * the current uploadUris.
     */
    private String parentId;
    private List<Uri> uploadUris;

    public static void launch(@NonNull Activity activity, @NonNull String parentId, @NonNull Uri[] uris) {
        Intent intent = new Intent(activity, MyCasesService.class);
        intent.setAction(ACTION_START_SERVICE);
        intent.putExtra(EXTRA_PARENT_ID, parentId);
        // The Uri array is stored as a Parcelable array, so onStartCommand reads it with
        // getParcelableArrayExtra and casts each element.
        intent.putExtra(EXTRA_URIS, uris);

        activity.startService(intent);
    }

    /**
     * Holds the running upload chain; clearing it stops a later completion or failure callback
     * from reposting a notification.
     */
    @NonNull
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    @Inject
    DispatchingAndroidInjector<Object> injector;
    @Inject
    FileUploader fileUploader;

    @Nullable
    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so fileUploader is set before any command is
        // handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, is ignored and leaves the fields unchanged.
        if (intent != null && intent.getAction() != null) {
            parentId = intent.getStringExtra(EXTRA_PARENT_ID);

            uploadUris = new ArrayList<>();
            Parcelable[] uriParcelables = intent.getParcelableArrayExtra(EXTRA_URIS);
            for (Parcelable uriParcelable : uriParcelables) {
                uploadUris.add((Uri) uriParcelable);
            }

            switch (intent.getAction()) {
                case ACTION_START_SERVICE:
                    // On Android 8 and later the channel must exist before startForeground posts
                    // on it.
                    createNotificationChannel();
                    UploadNotification notification = new UploadNotification(this, parentId, uploadUris);
                    notification.setText(getString(R.string.my_cases_uploading_files))
                            .setProgress(0)
                            .addStopAction();
                    // The service enters the foreground with a 0% notification before the upload
                    // begins.
                    startForeground(NOTIFICATION_ID, notification.build());
                    startUploading();
                    break;
                case ACTION_STOP_SERVICE:
                case ACTION_OK_SERVICE:
                    stopUploads();
                    break;
                case ACTION_RETRY_SERVICE:
                    // Retry skips the channel and startForeground steps and uploads the URIs
                    // carried by the retry intent.
                    startUploading();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void stopUploads() {
        // Clearing first disposes the chain; the notification is then removed and the service
        // stops itself.
        disposables.clear();
        stopForeground(true);
        stopSelf();
    }

    private void startUploading() {
        // One counter is shared by every item, so progress counts bytes across all files. A retry
        // gets a new counter measured against the remaining files only.
        AtomicLong uploadedBytes = new AtomicLong();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            UploadNotification notification = new UploadNotification(this, parentId, uploadUris);
            notification.setText(getString(R.string.my_cases_uploading_files))
                    .setProgress(0)
                    .addStopAction();
            notificationManager.notify(NOTIFICATION_ID, notification.build());
        }
        // URIs are resolved to files on the IO scheduler and collected into a list, so the batch
        // total is known before any upload starts. flatMapCompletable subscribes to every upload
        // with no concurrency limit, so files may upload in parallel. It completes when all of
        // them finish, and the first error cancels the rest and reaches showUploadFailed on the
        // main thread.
        disposables.add(
                Single.just(uploadUris)
                        .flatMapPublisher(Flowable::fromIterable)
                        .map(uri -> createUploadItem(uploadedBytes, uri))
                        .toList()
                        .map(MyCasesService::assignTotalBytes)
                        .flatMapPublisher(Flowable::fromIterable)
                        .flatMapCompletable(uploadItem -> uploadItem(notificationManager, uploadItem))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> showUploadCompleted(notificationManager),
                                throwable -> showUploadFailed(notificationManager, throwable)
                        )
        );
    }

    // Every item gets the combined size of all files, so progress is shown for the whole batch.
    static List<UploadItem> assignTotalBytes(List<UploadItem> uploadItems) throws Exception {
        // Example: files of 300 and 700 bytes give every item totalBytes 1000; files whose length
        // reads as 0 add nothing.
        long totalBytes = 0L;
        for (UploadItem uploadItem : uploadItems) {
            totalBytes += uploadItem.file.length();
        }
        for (UploadItem uploadItem : uploadItems) {
            uploadItem.totalBytes = totalBytes;
        }
        return uploadItems;
    }

    private CompletableSource uploadItem(NotificationManager notificationManager, UploadItem uploadItem) throws Exception {
        // Each reported value is added to the shared counter, so it counts as bytes sent since the
        // last report; the URI leaves uploadUris only after its upload completes.
        return fileUploader.upload(parentId, uploadItem.file, uploadedBytes -> updateProgress(uploadItem, notificationManager, uploadedBytes))
                .doOnComplete(() -> removeUpload(uploadItem));
    }

    private void showUploadCompleted(NotificationManager notificationManager) throws Exception {
        // Without setProgress there is no progress bar, and OK sends ACTION_OK_SERVICE to stop the
        // service.
        if (notificationManager != null) {
            UploadNotification notification = new UploadNotification(this, parentId, uploadUris);
            notification.setText(getString(R.string.my_cases_upload_completed))
                    .addOkAction();
            notificationManager.notify(NOTIFICATION_ID, notification.build());
        }
    }

    private void showUploadFailed(NotificationManager notificationManager, Throwable throwable) throws Exception {
        // This is built after the failure, so the retry and cancel intents capture only the URIs
        // whose uploads had not completed.
        if (notificationManager != null) {
            UploadNotification notification = new UploadNotification(this, parentId, uploadUris);
            notification.setText(getString(R.string.my_cases_upload_failed))
                    .addStopAction()
                    .addRetryAction();
            notificationManager.notify(NOTIFICATION_ID, notification.build());
        }
    }

    private UploadItem createUploadItem(AtomicLong uploadedBytes, Uri uri) throws Exception {
        // This runs inside the map step, so an exception thrown while resolving fails the whole
        // chain.
        return new UploadItem(uri, UriFileResolver.resolveFile(this, uri), uploadedBytes);
    }

    private void updateProgress(UploadItem uploadItem, NotificationManager notificationManager, long uploadedBytes) {
        // Example: with totalBytes 1000 and reports of 250 then 300, the counter goes to 250 then
        // 550, and the bar shows 25 then 55. Multiplying before dividing keeps the integer
        // percentage from truncating to 0.
        long uploaded = uploadItem.uploadedBytes.addAndGet(uploadedBytes);
        long progress = (uploaded * 100) / uploadItem.totalBytes;

        if (notificationManager != null) {
            UploadNotification notification = new UploadNotification(this, parentId, uploadUris);
            notification.setText(getString(R.string.my_cases_uploading_file, uploadItem.file.getName()))
                    .setProgress((int) progress)
                    .addStopAction();
            notificationManager.notify(NOTIFICATION_ID, notification.build());
        }
    }

    private void removeUpload(UploadItem uploadItem) throws Exception {
        // List.remove(Object) drops only the first equal URI, so a URI listed twice needs two
        // completions.
        uploadUris.remove(uploadItem.uri);
    }

    private void createNotificationChannel() {
        // Channels exist only from Android 8, and recreating an existing channel with the same
        // values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelType channelType = NotificationChannelType.LEGACY;
            NotificationChannel channel = new NotificationChannel(
                    channelType.getChannelId(),
                    getString(channelType.getNameRes()),
                    channelType.getImportance()
            );
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Per-file state for one run: the URI is kept for removal, and totalBytes is filled in later
     * by assignTotalBytes.
     */
    private static class UploadItem {
        private final Uri uri;
        private final File file;
        private final AtomicLong uploadedBytes;
        private long totalBytes;

        UploadItem(Uri uri, File file, AtomicLong uploadedBytes) {
            this.uri = uri;
            this.file = file;
            this.uploadedBytes = uploadedBytes;
        }
    }

    /**
     * Fluent wrapper over NotificationCompat.Builder in which each setter returns this and build()
     * comes last. Buttons capture parentId and an array of uris at the moment they are added.
     */
    public static class UploadNotification {
        private final Context context;
        private final String parentId;
        private final List<Uri> uris;
        private NotificationCompat.Builder builder;

        UploadNotification(@NonNull Context context, @NonNull String parentId, @NonNull List<Uri> uris) {
            this.context = context;
            this.parentId = parentId;
            this.uris = uris;
            this.builder = new NotificationCompat.Builder(context, NotificationChannelType.LEGACY.getChannelId())
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(PendingIntent.getActivity(context, 0,
                            new Intent().setPackage(context.getPackageName()),
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        }

        /**
         * Builds the button for all three actions. They share request code 0, but PendingIntent
         * matching compares actions, so each action gets its own PendingIntent;
         * FLAG_UPDATE_CURRENT refreshes its extras.
         */
        private NotificationCompat.Action createStopAction(@NonNull String action, @NonNull String label) {
            Intent retryIntent = new Intent(context, MyCasesService.class);
            retryIntent.setAction(action);
            retryIntent.putExtra(EXTRA_PARENT_ID, parentId);
            retryIntent.putExtra(EXTRA_URIS, this.uris.toArray(new Parcelable[0]));
            PendingIntent pi = PendingIntent.getService(context, 0, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            return new NotificationCompat.Action(0, label, pi);
        }

        Notification build() {
            return builder.build();
        }

        UploadNotification addStopAction() {
            builder = builder.addAction(createStopAction(ACTION_STOP_SERVICE, context.getString(R.string.cancel)));
            return this;
        }

        UploadNotification setText(@NonNull String text) {
            // The same text goes into BigTextStyle so a long message can expand instead of being
            // cut off.
            builder = this.builder.setContentText(text)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            return this;
        }

        UploadNotification addOkAction() {
            builder = builder.addAction(createStopAction(ACTION_OK_SERVICE, context.getString(R.string.ok)));
            return this;
        }

        UploadNotification setProgress(int progress) {
            // Determinate bar with a maximum of 100, so callers pass a percentage from 0 to 100.
            builder = this.builder.setProgress(100, progress, false);
            return this;
        }

        UploadNotification addRetryAction() {
            builder = builder.addAction(createStopAction(ACTION_RETRY_SERVICE, context.getString(R.string.retry)));
            return this;
        }
    }
}
