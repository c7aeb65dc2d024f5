package com.solvibex.skrillpayments.v2.ui.launcher

import android.Manifest
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceActivity
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * Jobs 1 and 2 from the app's start: the real Application and launcher against the wallet server's stand-in.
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
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the launcher and returns the screens opened until [done] holds or 10 s have passed. */
    private fun startApp(done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50) // the start chain also runs on background threads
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

    @Test
    fun maintenanceOpensTheMaintenanceScreen() {
        server.setStatus("MAINTENANCE")
        val opened = startApp { MaintenanceActivity::class.java.name in it }
        assertTrue(opened.toString(), MaintenanceActivity::class.java.name in opened)
    }
}
