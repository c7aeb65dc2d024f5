package com.solvibex.skrillpayments.v2.ui.launcher

import android.Manifest
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import com.airbnb.lottie.LottieTask
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * Job 1 from the app's start: the real Application and launcher against the wallet server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherRoutingTest {

    private lateinit var server: WalletStubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // what the androidx-startup provider does on a device (process lifecycle), which Robolectric does not run
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // the splash animation is read on the test thread, so it is ready when the launcher's window shows
        LottieTask.EXECUTOR = Executor { it.run() }
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the launcher and returns the screens opened until [done] holds or 10 s have passed. */
    private fun startApp(done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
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
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { opened += it.component!!.className }
            if (done(opened)) return opened
        }
        return opened
    }

    @Test
    fun firstStartOpensOnboarding() {
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
    }

    @Test
    fun startAfterOnboardingWithoutStoredAccountOpensPasswordLogin() {
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app)).isOnboardingShown = true
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp())
    }
}
