/*
 * Declares read-only access to eighteen collaborators that activation code receives through one
 * object, from navigation and app launching to feature flags, session storage and remote
 * configuration. Each member is a val without a setter, so callers can only read them, and whether
 * an implementation builds a value on each access or keeps one instance is up to that
 * implementation. The interface holds no behaviour or state of its own, and adding a member forces
 * every implementer to supply it.
 */
package app.dependencies

import app.lifecycle.DeviceProfileObserver
import app.lifecycle.ForegroundObserver
import app.navigation.Navigator
import app.recaptcha.RecaptchaEnterprise
import com.solvibex.skrillpayments.v2.ui.launcher.AppLauncher
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener
import com.fenretia.wallet.activation.ui.obrovia.ObroViaConfiguratorAndroidHelper
import com.fenretia.wallet.customerfeedback.CustomerFeedbackConfigurator
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceLifecycleListener
import com.fenretia.wallet.deposit.ui.DepositSessionManager
import com.fenretia.wallet.helpcenter.ui.chat.util.ChatbotConfigurator
import com.fenretia.wallet.userprofile.domain.UserProfileDataStore
import featureflags.FeatureFlags
import navigation2.FeatureConfig
import session.SessionStorage

/**
 * Some property names differ from their types: maintenanceChecker is typed
 * MaintenanceLifecycleListener and obroViaConfigurator is typed ObroViaConfiguratorAndroidHelper.
 */
interface ActivationDependencies {
    val navigator: Navigator
    val chatbotConfigurator: ChatbotConfigurator
    val appLauncher: AppLauncher
    val customerFeedbackConfigurator: CustomerFeedbackConfigurator
    val authenticationLifecycleListener: AuthenticationLifecycleListener
    val obroViaConfigurator: ObroViaConfiguratorAndroidHelper
    val installationIdProvider: InstallationIdProvider
    val deviceProfileHelper: DeviceProfileAndroidHelper
    val maintenanceChecker: MaintenanceLifecycleListener
    val activationRemoteConfig: ActivationRemoteConfig
    val depositSessionManager: DepositSessionManager
    val userProfileDataStore: UserProfileDataStore
    val featureFlags: FeatureFlags
    val recaptchaEnterprise: RecaptchaEnterprise
    val deviceProfileObserver: DeviceProfileObserver
    val foregroundObserver: ForegroundObserver
    val sessionStorage: SessionStorage
    val featureConfig: FeatureConfig
}
