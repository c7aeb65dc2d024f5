/*
 * Groups the collaborators that request interceptors draw on: token, device profile, usage events,
 * installation id, version labels, locale tag and crash logging. It only holds these references
 * and has no behaviour of its own.
 */
package networking

import analytics.Logger2
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.business.events.UsageEventTracker
import session.LocalizedLabels

data class InterceptorConfig(
    val tokenProvider: TokenProvider,
    val deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
    val usageEventTracker: UsageEventTracker,
    val installationIdProvider: InstallationIdProvider,
    val versionHeadersProvider: LocalizedLabels,
    val appLocaleProviderAndroidHelper: LocaleTagProvider,
    val crashTracker: Logger2,
)
