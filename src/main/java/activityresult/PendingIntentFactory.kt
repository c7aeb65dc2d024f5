/*
 * Creates activity PendingIntents that are always immutable, whatever flags the caller passes.
 */
package activityresult

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import annotations.MethodMarker

/**
 * The result is null when getActivity returns null, for example with FLAG_NO_CREATE and no
 * matching existing intent.
 */
object PendingIntentFactory {
    /** Creates an immutable PendingIntent for a new activity */
    @MethodMarker
    @JvmStatic
    fun createActivityPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int,
    ): PendingIntent? =
        PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            flags or PendingIntent.FLAG_IMMUTABLE,
        )
}
