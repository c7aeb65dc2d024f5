package com.solvibex.skrillpayments.v2.ui.launcher

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.Manifest
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import com.airbnb.lottie.LottieTask
import app.di3.AppComponent
import app.feedback.di.CustomerFeedbackInjector
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import obrovia.di.ObroViaInjector
import unnamed.KycInjector
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdateActivity
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceActivity
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.BaseSkrillPaymentsApplication
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.time.Duration
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the real Application and launcher against the wallet server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherRoutingTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun firstStartOpensOnboarding() {
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
    }

    @Test
    fun startAfterOnboardingWithoutStoredAccountOpensPasswordLogin() {
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
    }

    @Test
    fun startWithStoredDefaultAccountOpensAccountLogin() {
        // an account stored on this device and made the default one, as the first login does
        val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            component.accountDao.insertAccount("demo@wallet.test", false)
            component.customerSharedPreferences.defaultAccountId = component.userAccountRepository.getAllUserAccounts().single().id!!
        }
        assertEquals(listOf(AccountLoginActivity::class.java.name), startApp())
    }
}

/**
 * From the app's start: the server reports maintenance when the app process starts, and the maintenance screen
 * opens. A class of its own: the process lifecycle starts once per test JVM.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceStartTest {

    companion object {
        private lateinit var server: WalletStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
            server.setStatus("MAINTENANCE")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreen() {
        prepareHost()
        val opened = startApp { MaintenanceActivity::class.java.name in it }
        assertTrue(opened.toString(), MaintenanceActivity::class.java.name in opened)
    }
}

/** The server no longer accepts this app's client id when the process starts, and the forced update opens. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateStartTest {

    companion object {
        private lateinit var server: WalletStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
            server.setStatus("FORCE_UPDATE")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun invalidClientOpensTheForcedUpdateScreen() {
        prepareHost()
        val opened = startApp { ForceUpdateActivity::class.java.name in it }
        assertTrue(opened.toString(), ForceUpdateActivity::class.java.name in opened)
    }
}

/** Sets up what a phone has before the launcher starts and Robolectric does not. */
internal fun prepareHost() {
    // a test JVM runs many tests, a phone's process one start: the SDKs' injectors keep their components (and what
    // those hold, such as a registration under way) in statics that a new process starts without
    listOf(ObroViaInjector::class.java to "component", CustomerFeedbackInjector::class.java to "component", KycInjector::class.java to "cachedComponent")
        .forEach { (injector, field) -> injector.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
    // and the flags of a maintenance or forced-update screen shown, which only that screen's end clears
    listOf(MaintenanceActivity::class.java to "isMaintenanceActive", ForceUpdateActivity::class.java to "isForceUpdateActive")
        .forEach { (screen, field) -> screen.getDeclaredField(field).apply { isAccessible = true }.set(null, false) }
    // the feedback SDK's shared instance keeps the first config it was given (the earlier app's session): a new one, set up
    // as this app's start does
    CustomerFeedbackSdk.clearInstance()
    // the local broadcast manager is a static holding the first app's context, which its receivers then get: a new one,
    // with this app's credentials-expired receiver registered on it as the app's start does
    val app = RuntimeEnvironment.getApplication()
    LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    fun appField(name: String) = BaseSkrillPaymentsApplication::class.java.getDeclaredField(name).apply { isAccessible = true }.get(app)
    LocalBroadcastManager.getInstance(app).registerReceiver(
        appField("credentialsExpiredHelper") as BroadcastReceiver, appField("credentialsExpiredFilter") as IntentFilter
    )
    ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent).customerFeedbackConfigurator.initialize()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // what the androidx-startup provider does on a device (process lifecycle), which Robolectric does not run
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    // the splash animation is read on the test thread, so it is ready when the launcher's window shows
    LottieTask.EXECUTOR = Executor { it.run() }
    // the phone is online: its active network reaches the internet (Robolectric's reports no capabilities)
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    )
}

/** Starts the launcher and returns the screens opened until [done] holds or 10 s have passed. */
internal fun startApp(done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
    val opened = mutableListOf<String>()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    // the window manager reports the launcher's window visible, as a phone's does; Robolectric's leaves it hidden,
    // so its views would never draw and the splash animation, whose end starts the routing, would never run
    launcher.window.decorView.parent.let { root ->
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
    }
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100) // the splash animation runs on the real clock, the start chain also on background threads
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { opened += it.component!!.className }
        if (done(opened)) return opened
    }
    return opened
}
