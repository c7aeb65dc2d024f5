/*
 * ORs FLAG_IMMUTABLE into whatever flags the caller passes before building an activity
 * PendingIntent, so callers need not add that flag themselves.
 */
package app.util2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import annotations.MethodMarker

internal object PendingIntentFactory {
    @JvmStatic
    @MethodMarker
    internal fun createActivityPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent = PendingIntent
        .getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
}
