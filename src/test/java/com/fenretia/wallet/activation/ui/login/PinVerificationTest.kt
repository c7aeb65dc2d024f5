/*
 * Checks that turning on biometric login in the profile asks for the app PIN first, under
 * Robolectric against a WalletStubServer and a device set up by hand. setUp makes the shadowed
 * BiometricManager report a strong biometric that can authenticate. It also registers
 * DeviceKeyStore as the AndroidKeyStore provider, whose AES keys live in one static map. The
 * FingerprintSensor shadow answers BiometricPrompt.authenticate with an immediate success.
 * turnOnBiometricLogin walks through the switch, the biometrics setup and the PIN screen, passing
 * each screen's result back to the profile by hand; tearDown removes the provider and stops the
 * server.
 */
package com.fenretia.wallet.activation.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.Executor
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import walletstub.WalletStubServer

/**
 * From the app's start: turning on biometric login in the account menu asks for the app PIN first
 * (PinVerificationActivity); a wrong PIN is refused and the switch stays off, the customer's PIN lets the
 * fingerprint be registered and biometric login goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PinVerificationTest.FingerprintSensor::class])
class PinVerificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Integer.getInteger falls back to 0 when the wallet.stub.port system property is missing
        // or is not a number.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // the device: a strong fingerprint enrolled, and its key store
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // Security.addProvider appends the provider last, so it only serves lookups that name
        // AndroidKeyStore or that no earlier provider can answer.
        Security.addProvider(DeviceKeyStore())
    }

    @After
    fun tearDown() {
        // Security.addProvider ignores a provider whose name is already installed, so removing it
        // here lets the next setUp install a fresh one.
        Security.removeProvider("AndroidKeyStore")
        server.stop()
    }

    /**
     * On [profile], the biometric login switch turned on, biometrics "use" and the [pin] keys on the PIN screen's keypad; [answer]
     * looks at the PIN screen, then its result goes back to [profile].
     */
    private fun turnOnBiometricLogin(profile: UserProfileActivity, pin: List<Int>, answer: (PinVerificationActivity) -> Unit) {
        // The switch sits inside the row specialRow1, so it is looked up within that row and not
        // across the whole screen.
        profile.findViewById<View>(R.id.specialRow1).findViewById<CompoundButton>(R.id.switchView).performClick()
        val setupIntent = waitForScreens().single()
        assertEquals(BiometricsSetupActivity::class.java.name, setupIntent.component!!.className)
        val setup = Robolectric.buildActivity(BiometricsSetupActivity::class.java, setupIntent).setup().get()
        // Tapping the checkbox inside the acknowledge button is this test's "use" choice on the
        // biometrics setup screen.
        setup.findViewById<View>(R.id.acknowledge_button).findViewById<View>(R.id.checkbox_button).performClick()
        shadowOf(profile).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        val pinIntent = waitForScreens().single()
        assertEquals(PinVerificationActivity::class.java.name, pinIntent.component!!.className)
        val screen = Robolectric.buildActivity(PinVerificationActivity::class.java, pinIntent).setup().get()
        // pin holds keypad view ids, not digits; each cell is tapped once, in list order.
        pin.forEach { screen.findViewById<View>(it).performClick() }
        waitForScreens(30)
        answer(screen)
        waitForScreens(10)
        assertTrue(screen.isFinishing)
        // The PIN screen's result code and intent go back to profile under the same intent that
        // started it, which is how the switch learns the outcome.
        shadowOf(profile).receiveResult(pinIntent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitForScreens(10)
    }

    @Test
    fun biometricLoginNeedsThePin() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // The switch is looked up once and kept, so both attempts below check the state of the
        // same view.
        val biometricLogin = profile.findViewById<View>(R.id.specialRow1).findViewById<CompoundButton>(R.id.switchView)
        val me = server.customer("demo@wallet.test")

        // a wrong PIN: refused by the server, the screen closes canceled, the switch is off again
        turnOnBiometricLogin(profile, List(6) { R.id.keyboard_cell_1 }) { wrong ->
            assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /me/pin/set") })
            val refused = wrong.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
            (refused.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(Activity.RESULT_CANCELED, shadowOf(wrong).resultCode)
        }
        assertFalse(biometricLogin.isChecked)
        // The refused attempt must leave the customer's stored PIN unchanged on the server.
        assertEquals("123456", me.pin)

        // the customer's PIN: the fingerprint is registered, the screen closes OK, the switch is on
        turnOnBiometricLogin(profile, PIN_123456) { right -> assertEquals(Activity.RESULT_OK, shadowOf(right).resultCode) }
        assertTrue(biometricLogin.isChecked)
    }

    /**
     * The keypad cells that enter the demo customer's PIN, for tests that need the correct PIN.
     */
    companion object {
        /** The demo customer's PIN on the keypad. */
        val PIN_123456 = listOf(
            R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6
        )
    }

    /** The fingerprint sensor: the customer's finger is accepted at once. */
    @Implements(BiometricPrompt::class)
    class FingerprintSensor {
        @Implementation
        protected fun authenticate(
            crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor,
            callback: BiometricPrompt.AuthenticationCallback
        ) = executor.execute {
            // Success is posted through the caller's executor and carries the caller's own crypto
            // object, so the app gets back the cipher it passed in.
            callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
        }
    }

    /** The device's key store ("AndroidKeyStore"): AES keys made and kept in memory under their alias. */
    class DeviceKeyStore : Provider("AndroidKeyStore", "1", "device key store") {
        /**
         * Registers both engine classes by name. The JCA creates them by reflection with their
         * no-argument constructors, and gives a new instance on each getInstance call.
         */
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            /**
             * Keys come from the companion map shared with Generator; the password is ignored, and
             * an unknown alias gives null.
             */
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            /**
             * No certificates are kept, so chain and certificate lookups return null.
             */
            override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String?): Certificate? = null
            /**
             * The date returned is the time of this call, not the time the entry was made.
             */
            override fun engineGetCreationDate(alias: String?) = Date()
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
                keys[alias] = key
            }
            /**
             * Raw key bytes and certificate entries are not supported; both overloads throw.
             */
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
            override fun engineDeleteEntry(alias: String) {
                keys.remove(alias)
            }
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineContainsAlias(alias: String) = alias in keys
            override fun engineSize() = keys.size
            /**
             * Every entry in the map is a key, so this matches engineContainsAlias.
             */
            override fun engineIsKeyEntry(alias: String) = alias in keys
            override fun engineIsCertificateEntry(alias: String?) = false
            override fun engineGetCertificateAlias(cert: Certificate?): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
            /**
             * Loading does nothing but must not fail, because callers have to call KeyStore.load
             * before any other KeyStore method.
             */
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        }

        class Generator : KeyGeneratorSpi() {
            /**
             * Set only by the engineInit overload that takes a KeyGenParameterSpec; the other init
             * overloads leave it unchanged.
             */
            private var alias = ""
            override fun engineInit(random: SecureRandom?) = Unit
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                // Any parameter spec other than a KeyGenParameterSpec makes this cast throw
                // ClassCastException.
                alias = (params as KeyGenParameterSpec).keystoreAlias
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            /**
             * Makes a random 128-bit AES key from 16 bytes and files it under the alias set last,
             * replacing any earlier key with that alias.
             */
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(16).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        companion object {
            /**
             * Static, so keys outlive each engine instance the JCA creates and are seen by every
             * Store and Generator.
             */
            val keys = HashMap<String, Key>()
        }
    }
}
