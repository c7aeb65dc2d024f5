package host

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinExchangeActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The screens started until one is, or [tenths] tenths of a second have passed (the app works on background threads).
 * Each of the app's own screens must resolve in its manifest, as a phone would have it (Robolectric opens any). */
internal fun waitForScreens(tenths: Int = 50): List<Intent> {
    val opened = mutableListOf<Intent>()
    val app = RuntimeEnvironment.getApplication()
    repeat(tenths) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { opened += it }
        opened.filter { it.component?.packageName == app.packageName }
            .forEach { checkNotNull(app.packageManager.resolveActivity(it, 0)) { "${it.component!!.className} is not in the app's manifest" } }
        if (opened.isNotEmpty()) return opened
    }
    return opened
}

/**
 * From the app's start to the dashboard, the way a user gets there: launcher, password login of the demo customer (or [email]'s),
 * biometrics "not now", the account's PIN on the keypad; returns the dashboard's controller, shown, with its first data
 * loaded. The screens the dashboard itself starts meanwhile are added to [opened].
 */
internal fun openDashboard(opened: MutableList<Intent> = mutableListOf(), email: String = "demo@wallet.test"): ActivityController<DashboardActivity> {
    prepareHost()
    LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
    check(startApp() == listOf(PasswordLoginActivity::class.java.name))
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, logIn(Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java), email)).setup()
    opened += waitForScreens(30)
    return dashboard
}

/** On the password login that [loginScreen] starts: the demo customer's (or [email]'s) e-mail and password, biometrics
 * "not now", the account's PIN on the keypad; returns the screen the PIN opens. */
internal fun logIn(loginScreen: Intent, email: String = "demo@wallet.test"): Intent {
    val login = Robolectric.buildActivity(PasswordLoginActivity::class.java, loginScreen).setup().get()
    login.findViewById<InputView>(R.id.firstInput).setText(email)
    login.findViewById<InputView>(R.id.ivPassword).setText("Passw0rd!")
    login.findViewById<View>(R.id.primaryButton).performClick()
    val setupIntent = waitForScreens().single()
    val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
    setup.findViewById<View>(R.id.ack_button).performClick()
    shadowOf(login).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
    val pin = Robolectric.buildActivity(PinExchangeActivity::class.java, waitForScreens().single()).setup().get()
    waitForScreens(20)
    // the keypad answers once the screen has handed it its presenter (on a busy machine, after more than 2 s)
    val keypad = generateSequence(pin.findViewById<View>(R.id.keyboard_cell_1).parent) { it.parent }.filterIsInstance<SecureKeyboardView>().first()
    val keypadPresenter = SecureKeyboardView::class.java.getDeclaredField("secureKeyboardClientPresenter").apply { isAccessible = true }
    repeat(80) { if (keypadPresenter.get(keypad) == null) waitForScreens(1) }
    listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
        .forEach { pin.findViewById<View>(it).performClick() }
    return waitForScreens().single()
}
