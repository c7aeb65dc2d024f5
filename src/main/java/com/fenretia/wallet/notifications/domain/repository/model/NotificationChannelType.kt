/*
 * Lists the notification channels. Each entry has an id, a string resource for its name, an
 * importance and a lockscreen visibility.
 */
package com.fenretia.wallet.notifications.domain.repository.model

import android.app.Notification
import android.app.NotificationManager
import androidx.annotation.StringRes
import notifications.strings.ResourceIds

/**
 * Importance defaults to DEFAULT and visibility to PUBLIC unless an entry sets them itself.
 */
enum class NotificationChannelType(
    val id: String,
    @StringRes
    val nameResId: Int,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    val lockscreenVisibility: Int = Notification.VISIBILITY_PUBLIC,
) {
    /**
     * This entry and PROMO_CALENDAR raise importance to HIGH; all four entries keep public
     * lockscreen visibility.
     */
    LEGACY(
        id = "skrill_id_1",
        nameResId = ResourceIds.legacyChannelName,
        importance = NotificationManager.IMPORTANCE_HIGH,
    ),
    PROMO_CALENDAR(
        id = "promo_calendar_id",
        nameResId = ResourceIds.rentaNexChannelName,
        importance = NotificationManager.IMPORTANCE_HIGH,
    ),
    /** The crypto price alerts' and crypto exchanges' channels (their processors name them). */
    CRYPTO_ALERT(id = "crypto_alert_id", nameResId = ResourceIds.cryptoAlertChannelName),
    CRYPTO_EXCHANGE(id = "crypto_exchange_id", nameResId = ResourceIds.cryptoExchangeChannelName),
}
