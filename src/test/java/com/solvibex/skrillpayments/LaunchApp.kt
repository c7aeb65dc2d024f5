package com.solvibex.skrillpayments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import walletstub.WalletStubServer

/**
 * The start command: boots the app's Application (from the manifest) and its launcher activity in
 * Robolectric, with the wallet server's stand-in running on the port the build's setting names, follows
 * the screens the launcher opens, and prints each screen's views with their texts.
 * Not a test (the name does not end in Test): run it with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    companion object {
        private lateinit var server: WalletStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        check(intent.component!!.className == LauncherActivity::class.java.name) { "launcher is ${intent.component}" }
        prepareHost()
        // the launcher routes once its splash animation has run (startApp), then the screen it opened is shown
        val opened = startApp()
        println("=== the launcher opened: $opened")
        val next = opened.firstOrNull() ?: return
        val activity = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity::class.java)).setup().get()
        settle()
        show(activity)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun show(activity: Activity) {
        println("=== ${activity.javaClass.name} (${activity.application.javaClass.simpleName}) ===")
        dump(activity.window.decorView, "")
    }

    private fun dump(v: View, indent: String) {
        val id = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val hidden = if (v.visibility != View.VISIBLE) " (hidden)" else ""
        println("$indent${v.javaClass.simpleName}$id$text$hidden")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
