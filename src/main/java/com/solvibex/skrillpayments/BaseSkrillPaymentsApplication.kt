/*
 * Resolves app-wide dependencies from a Hilt entry point and starts analytics, crash reporting,
 * monitoring, lifecycle listeners and receivers for the whole process. A subclass calls
 * initialize(), which first fills every lateinit field from ActivationDependencies and then runs
 * initializeApp's fixed sequence of setup steps. Device profiling starts on two paths: a
 * connectivity receiver starts it once a usable network appears, and authentication callbacks
 * restart it before each login screen. Flags from FeatureConfig decide whether AppDynamics, Rx
 * error handling, Crashlytics collection and Adjust debug logging are switched on.
 */
package com.solvibex.skrillpayments

import activityresult.runIfTrue
import app.dependencies.ActivationDependencies
import app.lifecycle.DeviceProfileObserver
import app.lifecycle.ForegroundObserver
import app.navigation.Navigator
import app.recaptcha.RecaptchaEnterprise
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvibex.skrillpayments.v2.ui.launcher.AppLauncher
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.ui.credentialsexpired.CredentialsExpiredReceiverAndroidHelper
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.obrovia.ObroViaConfiguratorAndroidHelper
import com.fenretia.wallet.customerfeedback.CustomerFeedbackConfigurator
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdateActivity
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceActivity
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceLifecycleListener
import com.fenretia.wallet.deposit.ui.DepositSessionManager
import com.fenretia.wallet.helpcenter.ui.chat.util.ChatbotConfigurator
import com.fenretia.wallet.userprofile.domain.UserProfileDataStore
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import app.featureflags.FeatureClient
import featureflags.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import dagger.hilt.EntryPoints
import navigation2.FeatureConfig
import session.SessionStorage
import io.reactivex.exceptions.UndeliverableException

/**
 * Base application that resolves the app-wide dependencies and sets up SDKs and lifecycle listeners.
 */
abstract class BaseSkrillPaymentsApplication : Application() {

    /**
     * Every lateinit field below is assigned only in initEntryPoints, and reading one before
     * initialize() runs throws UninitializedPropertyAccessException.
     */
    private lateinit var entryPointAccessor: ActivationDependencies
    private lateinit var installationIdProvider: InstallationIdProvider
    private lateinit var threatMetrixLifecycleListener: DeviceProfileObserver
    private lateinit var authenticationLifecycleListener: AuthenticationLifecycleListener

    private lateinit var depositSessionManager: DepositSessionManager
    private lateinit var dashboardFlow: Navigator
    private lateinit var deviceProfileRepo: DeviceProfileAndroidHelper
    private lateinit var remoteConfigRepo: ActivationRemoteConfig

    private lateinit var sessionStorage: SessionStorage

    private lateinit var inAppUpdateLifecycleListener: AppLauncher
    private lateinit var maintenanceLifecycleListener: MaintenanceLifecycleListener

    private lateinit var optimizelyManager: FeatureFlags
    private lateinit var obroViaConfigurator: ObroViaConfiguratorAndroidHelper
    private lateinit var userProfileDataStore: UserProfileDataStore
    private lateinit var appLifecycleOwner: ForegroundObserver
    private lateinit var customerFeedbackConfigurator: CustomerFeedbackConfigurator
    private lateinit var chatbotConfigurator: ChatbotConfigurator
    private lateinit var recaptchaEnterprise: RecaptchaEnterprise

    private lateinit var featureConfig: FeatureConfig

    /**
     * Created with the instance, unlike the lateinit fields, and registered with
     * LocalBroadcastManager in initializeApp for the action in credentialsExpiredFilter, so it
     * only receives broadcasts sent within this process.
     */
    private val credentialsExpiredHelper = CredentialsExpiredReceiverAndroidHelper()
    private val credentialsExpiredFilter = IntentFilter("com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED")

    private fun initRecaptchaEnterprise() {
        recaptchaEnterprise.initializeRecaptchaClient()
    }

    /**
     * Installs a process-wide RxJava error handler only when the flag allows it; otherwise RxJava
     * keeps its default, which rethrows undeliverable errors to the thread's uncaught-exception
     * handler.
     */
    private fun setUpErrorHandler() {
        if (!featureConfig.isRxErrorHandlingEnabled()) {
            return
        }

        val onError = fun(throwable: Throwable?) {
            var unwrapped = throwable ?: return // Guard against null

            // Unwrap UndeliverableException if necessary
            if (unwrapped is UndeliverableException) {
                // For example, an UndeliverableException whose cause is an IOException becomes
                // that IOException and is dropped below, and one with no cause is dropped here
                // without being recorded.
                unwrapped = unwrapped.cause ?: return
            }

            // Network and interruption errors count as expected and are not reported, while every
            // other throwable is sent to Crashlytics instead of reaching the thread's
            // uncaught-exception handler.
            when (unwrapped) {
                is IOException -> return
                is InterruptedException -> return
                else -> {
                    // Record all other unexpected errors to Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(unwrapped)
                }
            }
        }
        // Replaces any handler set earlier, for every Rx stream in the process.
        RxJavaPlugins.setErrorHandler(onError)
    }


    /**
     * Only SecurityException is caught, so any other exception from the connectivity calls still
     * propagates to the caller.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            // Returns true only when an active network has Wi-Fi, cellular, Ethernet or Bluetooth
            // transport; a missing service, no active network, no capabilities or any other
            // transport all give false.
            connectivityManager.activeNetwork?.let { activeNetwork ->
                connectivityManager.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
                return false
            }
            return false
        } catch (e: SecurityException) {
            // Raised when network state cannot be queried, and treated as offline.
            return false
        }
    }


    // Starts device profiling once a network connection is available and profiling has not started yet
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = isNetworkAvailable(applicationContext)

            // The isStarted check keeps repeated connectivity broadcasts from restarting profiling
            // that is already running, and the four arguments are read from remote config on each
            // attempt.
            if (isConnected && !deviceProfileRepo.isStarted) {
                deviceProfileRepo.startProfiling(
                    remoteConfigRepo.getTmxRetryCount(),
                    remoteConfigRepo.getTmxTimeoutSeconds(),
                    remoteConfigRepo.isTmxCustomFingerprintUrlEnabled(),
                    remoteConfigRepo.getTmxScreenOffTimeoutSeconds()
                )
            }
        }
    }
    private fun registerConnectivityReceiver() {
        // Registered on the application and not unregistered in this class, so it keeps receiving
        // connectivity changes for the life of the process.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Reads the stored theme in a coroutine on the main dispatcher and hands it to AppCompat as
     * the default night mode; it needs initialize() to have set userProfileDataStore first, and
     * the returned Job lets a caller wait or cancel.
     */
    protected fun setUpUserTheme(): Job = MainScope().launch {
        val userNightMode = userProfileDataStore.getTheme()
        AppCompatDelegate.setDefaultNightMode(userNightMode)
    }

    private fun initAdjust() {
        // Any build that is not flagged as production reports to the sandbox environment.
        val environment = if (featureConfig.isProduction()) "production" else "sandbox"
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)
        // Debug logging is turned on only when the flag is true; otherwise Adjust keeps its
        // default log level.
        featureConfig.isAdjustDebugEnabled().runIfTrue {
            config.setLogLevel(LogLevel.DEBUG)
        }
        Adjust.onCreate(config)

        // Adjust is created first, and these callbacks then pass every later activity pause and
        // resume to it.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * initializeApp calls this only when the compile-time instrumentation check flag is on, and
     * the builder gets that same flag value.
     */
    private fun initAppDynamics() {
        val config = AgentConfiguration.builder()
                .withContext(applicationContext)
                .withAppKey("YOUR_APPDYNAMICS_APP_KEY")
                .withCollectorURL("https://fra-col.eum-appdynamics.com")
                .withCompileTimeInstrumentationCheck(featureConfig.isCompileTimeInstrumentationCheckEnabled())
                .build()

        Instrumentation.start(config)

        // The same installation id becomes the Crashlytics user id in initCrashlytics, so reports
        // from both tools can be matched to one install.
        Instrumentation.setUserData("InstallationId", installationIdProvider.getInstallationId())
    }

    /**
     * Registers the listener with the application, then supplies the callbacks that decide where
     * each authentication event leads.
     */
    private fun setUpAuthenticationListener() = with(authenticationLifecycleListener) {
        register(this@BaseSkrillPaymentsApplication)
        setCallbacks(
            object : AuthenticationLifecycleListener.AuthenticationCallbacks {
                // Each login route here restarts device profiling with the current remote config
                // values before opening a screen, and unlike the connectivity receiver it does not
                // check isStarted first.
                override fun onPasswordRequired(activity: Activity) {
                    deviceProfileRepo.startProfiling(
                        remoteConfigRepo.getTmxRetryCount(),
                        remoteConfigRepo.getTmxTimeoutSeconds(),
                        remoteConfigRepo.isTmxCustomFingerprintUrlEnabled(),
                        remoteConfigRepo.getTmxScreenOffTimeoutSeconds()
                    )
                    // Opens the password screen in a new task, filled in with the email kept in
                    // session storage.
                    PasswordLoginActivity.startNewTaskWithEmail(
                        this@BaseSkrillPaymentsApplication,
                        sessionStorage.email
                    )
                }

                override fun onPinResume(activity: Activity) {
                    deviceProfileRepo.startProfiling(
                        remoteConfigRepo.getTmxRetryCount(),
                        remoteConfigRepo.getTmxTimeoutSeconds(),
                        remoteConfigRepo.isTmxCustomFingerprintUrlEnabled(),
                        remoteConfigRepo.getTmxScreenOffTimeoutSeconds()
                    )
                    // Launched from the current activity rather than from the application.
                    activity.startActivity(Intent(activity, AccountLoginActivity::class.java))
                }

                override fun onReset() {
                    deviceProfileRepo.startProfiling(
                        remoteConfigRepo.getTmxRetryCount(),
                        remoteConfigRepo.getTmxTimeoutSeconds(),
                        remoteConfigRepo.isTmxCustomFingerprintUrlEnabled(),
                        remoteConfigRepo.getTmxScreenOffTimeoutSeconds()
                    )
                    // Started from the application context, because onReset receives no activity.
                    AccountLoginActivity.startFresh(this@BaseSkrillPaymentsApplication)
                }

                override fun onOpenDashboard(activity: Activity) {
                    // Opening the dashboard only navigates to the terms page and leaves profiling
                    // alone.
                    dashboardFlow.openTermsPage(activity)
                }
            }
        )
    }

    private fun initChatbot() {
        chatbotConfigurator.initialize(applicationContext)
    }

    /**
     * Relies on initEntryPoints having filled every field, and nothing here stops a second call
     * from registering the listeners, receivers and Adjust callbacks again.
     */
    private fun initializeApp() {
        if (featureConfig.isCompileTimeInstrumentationCheckEnabled()) {
            initAppDynamics()
        }
        threatMetrixLifecycleListener.register()
        setUpAuthenticationListener()
        initDepositSessionManager()
        setUpInAppUpdate()
        setUpMaintenance()
        initOptimizely()
        registerConnectivityReceiver()
        initCrashlytics()
        initRecaptchaEnterprise()
        // Sends in-process broadcasts for the credentials-expired action to the helper, and this
        // class never unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            credentialsExpiredHelper,
            credentialsExpiredFilter
        )
        initAdjust()
        // The Rx handler goes in only after the earlier steps, so Rx errors raised before this
        // point still get RxJava's default handling.
        setUpErrorHandler()
        initChatbot()
        setUpObroVia()
        observeProcessLifecycle()
        initCustomerFeedback()
        // Passing true makes attributes from SplashStyle_Wallet override any already set in the
        // application context's theme.
        applicationContext.theme.applyStyle(R.style.SplashStyle_Wallet, true)
    }

    private fun initCustomerFeedback() {
        customerFeedbackConfigurator.initialize()
    }

    /**
     * Looks up the ActivationDependencies entry point from the application context and copies each
     * dependency into its field; this must finish before any setup step touches those fields.
     */
    private fun initEntryPoints() {
        entryPointAccessor = EntryPoints.get(
            applicationContext,
            ActivationDependencies::class.java
        )
        installationIdProvider = entryPointAccessor.installationIdProvider
        threatMetrixLifecycleListener = entryPointAccessor.deviceProfileObserver
        authenticationLifecycleListener = entryPointAccessor.authenticationLifecycleListener
        depositSessionManager = entryPointAccessor.depositSessionManager
        dashboardFlow = entryPointAccessor.navigator
        deviceProfileRepo = entryPointAccessor.deviceProfileHelper
        remoteConfigRepo = entryPointAccessor.activationRemoteConfig
        sessionStorage = entryPointAccessor.sessionStorage
        inAppUpdateLifecycleListener = entryPointAccessor.appLauncher
        maintenanceLifecycleListener = entryPointAccessor.maintenanceChecker
        optimizelyManager = entryPointAccessor.featureFlags
        obroViaConfigurator = entryPointAccessor.obroViaConfigurator
        userProfileDataStore = entryPointAccessor.userProfileDataStore
        appLifecycleOwner = entryPointAccessor.foregroundObserver
        customerFeedbackConfigurator = entryPointAccessor.customerFeedbackConfigurator
        chatbotConfigurator = entryPointAccessor.chatbotConfigurator
        // Most steps in initializeApp read featureConfig, starting with its very first check.
        featureConfig = entryPointAccessor.featureConfig
        recaptchaEnterprise = entryPointAccessor.recaptchaEnterprise
    }

    private fun initDepositSessionManager() {
        depositSessionManager.register(this)
    }

    private fun initCrashlytics() {
        // Collection is switched on or off from the flag before the user id is attached.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(featureConfig.isCrashlyticsEnabled())
        FirebaseCrashlytics.getInstance().setUserId(installationIdProvider.getInstallationId())

        FirebaseApp.initializeApp(this)
    }

    /**
     * Both screens are started from the application context, because the maintenance callback
     * receives no activity.
     */
    private fun setUpMaintenance() = with(maintenanceLifecycleListener) {
        register()
        callback = (
            object : MaintenanceLifecycleListener.MaintenanceCallback {
                override fun onMaintenance() {
                    MaintenanceActivity.start(this@BaseSkrillPaymentsApplication)
                }

                override fun onForceUpdate() {
                    ForceUpdateActivity.start(this@BaseSkrillPaymentsApplication)
                }
            }
        )
    }

    private fun setUpInAppUpdate() {
        inAppUpdateLifecycleListener.registerLifecycle(this@BaseSkrillPaymentsApplication)
    }

    private fun observeProcessLifecycle() {
        // Adds the foreground observer to the process lifecycle, which reports when the app as a
        // whole moves between foreground and background, not each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleOwner)
    }


    private fun setUpObroVia() {
        obroViaConfigurator.initialize()
    }

    private fun initOptimizely() {
        // The feature client delivered to this callback is passed on to onOptimizelyReady.
        optimizelyManager.initialize(this, null) {
            onOptimizelyReady(it)
        }
    }

    private fun onOptimizelyReady(it: FeatureClient) {
    }

    /**
     * Not called from onCreate here; a subclass must call it after super.onCreate(), and it
     * resolves dependencies before any setup step runs.
     */
    fun initialize() {
        initEntryPoints()
        initializeApp()
    }

    override fun onCreate() {
        // Turned on before super.onCreate, so the setting is already in place before anything
        // later loads vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate()
    }

    companion object
}
