/*
 * Keeps string values in key-value storage under AES encryption, where the AES key lives in the
 * Android keystore and can only be used after a strong biometric prompt succeeds. showPrompt
 * encrypts a value and showPromptWithCallback decrypts one. Each goes through createCipher, which
 * loads or generates the single keystore key and initializes a cipher, then through authenticate,
 * which opens the prompt with that cipher. BiometricAuthCallback then hands the unlocked cipher
 * back to encryptValue or decryptValue. The ciphertext and its IV are stored together as JSON
 * under the caller's key, and the decrypt path needs that IV.
 */
package com.fenretia.wallet.security.biometrics

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import biometric.BiometricError
import biometric.ErrorCallback
import biometric.StringSuccessCallback
import biometric.VoidSuccessCallback
import app.storage2.KeyValueStorage
import com.fenretia.wallet.security.biometrics.data.db.BiometricEncryptedData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import biometricprompt.BiometricPromptUiModel
import cylanix.PromptAvailability
import cylanix.SecurePromptManager
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.InvalidKeyException
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Every storage key shares one keystore key under KEY_STORE_ALIAS, so deleting or replacing that
 * key makes every stored value unreadable.
 */
internal class GoogleBiometricsAndroidHelper(
    private val context: Context,
    private val storage: KeyValueStorage
) : SecurePromptManager {

    /**
     * Encryption and decryption must use the same charset, or the decrypted bytes will not turn
     * back into the original string.
     */
    private val charset = Charsets.UTF_8

    /**
     * Nothing is written here; the value is encrypted and stored only after the user passes the
     * prompt, in encryptValue.
     */
    override fun showPrompt(
        activity: FragmentActivity,
        promptUiModel: BiometricPromptUiModel,
        key: String,
        value: String,
        listener: VoidSuccessCallback
    ) {
        // Any exception thrown while building the cipher or showing the prompt is reported as
        // ERROR_PERMANENTLY_INVALID in onFailure.
        runCatching {
            val encryptCipher = createCipher(
                listener = listener,
                cipherMode = Cipher.ENCRYPT_MODE,
                key = key
            ) ?: run {
                // The stored value is dropped and a fresh cipher is tried once more
                storage.delete(key)
                // The retry can work because initCipher already deleted the keystore entry, so
                // this call generates a new key before initializing the cipher.
                val freshCipher = createCipher(
                    listener = listener,
                    cipherMode = Cipher.ENCRYPT_MODE,
                    key = key
                )
                if (freshCipher != null) {
                    authenticate(
                        activity = activity,
                        listener = listener,
                        key = key,
                        value = value,
                        promptUiModel = promptUiModel,
                        initializedCipher = freshCipher
                    )
                } else {
                    listener.onError(BiometricError.ERROR_PERMANENTLY_INVALID)
                }
                // This returns only from the runCatching lambda, so the authenticate call below is
                // skipped after a retry.
                return@runCatching
            }
            authenticate(
                activity = activity,
                listener = listener,
                key = key,
                value = value,
                promptUiModel = promptUiModel,
                initializedCipher = encryptCipher
            )
        }
            .onFailure {
                listener.onError(BiometricError.ERROR_PERMANENTLY_INVALID)
            }
    }

    /**
     * The value argument is empty because the callback decrypts and does not use it.
     */
    override fun showPromptWithCallback(
        activity: FragmentActivity,
        promptUiModel: BiometricPromptUiModel,
        key: String,
        listener: StringSuccessCallback
    ) {
        runCatching {
            val cipher = createCipher(
                listener = listener,
                cipherMode = Cipher.DECRYPT_MODE,
                key = key
            )
            // If initCipherWithIv could not initialize the cipher, it has already reported the
            // error and removed the keystore key, so the stored entry cannot be decrypted and is
            // dropped.
            if (cipher != null) {
                authenticate(
                    activity = activity,
                    listener = listener,
                    key = key,
                    value = "",
                    promptUiModel = promptUiModel,
                    initializedCipher = cipher
                )
            } else {
                storage.delete(key)
                return@runCatching
            }
        }
            .onFailure {
                listener.onError(BiometricError.ERROR_PERMANENTLY_INVALID)
            }
    }

    override fun hasStoredKey(key: String): Boolean {
        return storage.contains(key)
    }

    override fun deleteKey(key: String) {
        storage.delete(key)
    }

    /**
     * This differs from getAvailability, which does not exclude the OnePlus devices matched by
     * isLegacyOnePlus.
     */
    override fun isAvailable(): Boolean {
        return isBiometricEnrolled() && isLegacyOnePlus().not()
    }

    override fun getAvailability(): PromptAvailability {
        // Only BIOMETRIC_STRONG is checked, which matches a keystore key that needs authentication
        // before each use through a CryptoObject.
        return when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> PromptAvailability.CONFIGURED
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> PromptAvailability.NOT_CONFIGURED
            else -> PromptAvailability.UNAVAILABLE
        }
    }

    private fun authenticate(
        activity: FragmentActivity,
        listener: ErrorCallback,
        key: String,
        value: String,
        promptUiModel: BiometricPromptUiModel,
        initializedCipher: Cipher
    ) {
        // Callbacks run on the main executor, so the listener is called on the main thread.
        val biometricPrompt =
            BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(context),
                BiometricAuthCallback(
                    listener = listener,
                    helper = this,
                    key = key,
                    value = value
                )
            )
        // Passing the cipher as a CryptoObject lets the keystore allow it to be used once the user
        // has authenticated.
        biometricPrompt.authenticate(
            buildPromptInfo(promptUiModel),
            BiometricPrompt.CryptoObject(initializedCipher)
        )
    }

    /**
     * Maps prompt results to BiometricError codes and, on success, routes the unlocked cipher by
     * the listener's type.
     */
    private class BiometricAuthCallback(
        private val listener: ErrorCallback,
        private val helper: GoogleBiometricsAndroidHelper,
        private val key: String,
        private val value: String
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // User cancel, system cancel and the negative button all become
            // ERROR_DIALOG_DISMISSED, and lockout is kept apart from permanent lockout.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON
                -> {
                    listener.onError(BiometricError.ERROR_DIALOG_DISMISSED)
                }

                BiometricPrompt.ERROR_LOCKOUT -> {
                    listener.onError(BiometricError.ERROR_BIOMETRICS_LOCKED)
                }

                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    listener.onError(BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED)
                }

                else -> {
                    listener.onError(BiometricError.ERROR_GENERAL)
                }
            }
        }

        /**
         * This fires for each attempt that is not recognized while the prompt stays open, so a
         * listener can get ERROR_AUTH_FAILED several times and still get a later success.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            listener.onError(BiometricError.ERROR_AUTH_FAILED)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            val authenticatedCipher = result.cryptoObject?.cipher
            if (authenticatedCipher == null) {
                listener.onError(BiometricError.ERROR_GENERAL)
            } else {
                // VoidSuccessCallback is checked first. A listener that is neither type gets no
                // further call.
                when (listener) {
                    is VoidSuccessCallback -> {
                        helper.encryptValue(authenticatedCipher, key, value, listener)
                    }

                    is StringSuccessCallback -> {
                        helper.decryptValue(authenticatedCipher, key, listener)
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_STORE_ALIAS = "biometric_key_store_alias"
        private const val KEY_STORE_NAME = "AndroidKeyStore"
        /**
         * CBC needs the random IV chosen at encryption time to decrypt, which is why the IV is
         * stored next to the ciphertext.
         */
        private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    }

    private fun base64Decode(input: String): ByteArray {
        return Base64.decode(input, Base64.DEFAULT)
    }

    private fun base64Encode(input: ByteArray): String {
        // DEFAULT adds line breaks, and base64Decode with the same flag accepts them. For example,
        // a 16-byte IV becomes 24 characters plus a newline.
        return Base64.encodeToString(input, Base64.DEFAULT)
    }

    private fun isBiometricEnrolled(): Boolean {
        return BiometricManager.from(context).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Deleting the entry makes the next createCipher generate a new key. Failure is reported only
     * when a listener is given.
     */
    private fun deleteKeyStoreEntry(
        keyStore: KeyStore,
        listener: ErrorCallback?
    ) {
        try {
            keyStore.deleteEntry(KEY_STORE_ALIAS)
        } catch (keyException: KeyStoreException) {
            listener?.onError(BiometricError.ERROR_CANNOT_RECOVER_STATE)
        }
    }

    /**
     * Decrypt mode needs the IV saved by encryptValue. If initialization fails, the key has been
     * invalidated, so the keystore entry is removed and the caller gets null.
     */
    private fun initCipherWithIv(
        key: String,
        cipher: Cipher,
        cipherMode: Int,
        secretKey: SecretKey,
        keyStore: KeyStore,
        listener: ErrorCallback
    ): Cipher? {
        val encryptedData = getJsonAdapter().fromJson(storage.get(key))
        if (encryptedData != null) {
            try {
                cipher.init(
                    cipherMode,
                    secretKey,
                    IvParameterSpec(base64Decode(encryptedData.initializationVector))
                )
            } catch (invalidKeyException: InvalidKeyException) {
                deleteKeyStoreEntry(keyStore, listener)
                listener.onError(BiometricError.ERROR_PERMANENTLY_INVALID)
                return null
            }
        }
        return cipher
    }

    /**
     * Without an IV, encrypt-mode init lets the cipher pick a fresh random IV, which encryptValue
     * reads back after doFinal.
     */
    private fun initCipher(
        cipher: Cipher,
        cipherMode: Int,
        secretKey: SecretKey,
        keyStore: KeyStore,
        listener: ErrorCallback
    ): Cipher? {
        return try {
            cipher.init(cipherMode, secretKey)
            cipher
        } catch (invalidKeyException: InvalidKeyException) {
            deleteKeyStoreEntry(keyStore, listener)
            null
        }
    }

    /**
     * A negative button text is set because the prompt allows no device-credential fallback.
     * Pressing the button ends up as ERROR_DIALOG_DISMISSED.
     */
    private fun buildPromptInfo(uiModel: BiometricPromptUiModel): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(uiModel.title)
            .setSubtitle(uiModel.subtitle)
            .setNegativeButtonText(uiModel.negativeButtonText)
            .build()
    }

    /**
     * This returns null when initialization fails after the keystore key was deleted. Modes other
     * than encrypt and decrypt return the cipher uninitialized.
     */
    private fun createCipher(
        listener: ErrorCallback,
        cipherMode: Int,
        key: String
    ): Cipher? {
        // Passing null to load opens the Android keystore without a password or stream, as that
        // provider requires.
        val keyStore = KeyStore.getInstance(KEY_STORE_NAME).apply {
            load(null)
        }
        // generateKey on an AndroidKeyStore generator also saves the key under KEY_STORE_ALIAS, so
        // later calls find it through getSecretKey.
        val secretKey = getSecretKey(keyStore) ?: createKeyGenerator().generateKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        return when (cipherMode) {
            Cipher.ENCRYPT_MODE -> {
                initCipher(
                    cipher = cipher,
                    cipherMode = cipherMode,
                    secretKey = secretKey,
                    keyStore = keyStore,
                    listener = listener
                )
            }

            Cipher.DECRYPT_MODE -> {
                initCipherWithIv(
                    key = key,
                    cipher = cipher,
                    cipherMode = cipherMode,
                    secretKey = secretKey,
                    keyStore = keyStore,
                    listener = listener
                )
            }

            else -> {
                cipher
            }
        }
    }

    /**
     * A new Moshi instance is built on every call. The same adapter writes the JSON in
     * encryptValue and reads it in the decrypt paths.
     */
    private fun getJsonAdapter(): JsonAdapter<BiometricEncryptedData> {
        val moshi = Moshi.Builder().build()
        return moshi.adapter(BiometricEncryptedData::class.java)
    }

    /**
     * When the key cannot be read, the entry is removed and null is returned, so createCipher
     * makes a new key. Any other exception is rethrown to the caller.
     */
    private fun getSecretKey(keyStore: KeyStore): SecretKey? {
        return try {
            keyStore.getKey(KEY_STORE_ALIAS, null) as SecretKey?
        } catch (exception: Exception) {
            when (exception) {
                is UnrecoverableKeyException,
                is NoSuchAlgorithmException,
                is KeyStoreException
                -> {
                    deleteKeyStoreEntry(keyStore, null)
                    null
                }

                else -> {
                    throw exception
                }
            }
        }
    }

    /**
     * Only the listed crypto failures are treated as stored data that cannot be recovered: the
     * entry is deleted and ERROR_PERMANENTLY_INVALID is reported. Any other throwable is rethrown.
     */
    private fun handleCryptoError(
        throwable: Throwable,
        listener: ErrorCallback,
        key: String
    ) {
        when (throwable) {
            is IllegalBlockSizeException,
            is BadPaddingException,
            is AEADBadTagException,
            is KeyStoreException
            -> {
                storage.delete(key)
                listener.onError(BiometricError.ERROR_PERMANENTLY_INVALID)
            }

            else -> throw throwable
        }
    }

    // OnePlus devices up to Android 10 are treated as not supporting the prompt
    private fun isLegacyOnePlus(): Boolean {
        // Q is API 29. Brand "OnePlus" on API 29 gives true, and on API 30 gives false.
        return Build.BRAND.equals("oneplus", ignoreCase = true) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
    }

    /**
     * setUserAuthenticationRequired(true) means the key works only through a cipher unlocked by
     * the biometric prompt. Block mode and padding must match TRANSFORMATION.
     */
    private fun createKeyGenerator(): KeyGenerator {
        val parameterSpec = KeyGenParameterSpec.Builder(
            KEY_STORE_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            KEY_STORE_NAME
        )
        keyGenerator.init(parameterSpec)
        return keyGenerator
    }

    private fun decryptValue(
        cipher: Cipher,
        key: String,
        listener: StringSuccessCallback
    ) {
        try {
            val encryptedData = getJsonAdapter().fromJson(storage.get(key))
            // If no payload is parsed, onSuccess gets an empty string and no error is reported.
            val decryptedValue = encryptedData?.let { payload ->
                cipher.doFinal(base64Decode(payload.value))
                    .toString(charset)
            }.orEmpty()
            listener.onSuccess(decryptedValue)
        } catch (throwable: Throwable) {
            handleCryptoError(throwable, listener, key)
        }
    }

    /**
     * Example: "abc" is 3 UTF-8 bytes, and PKCS7 pads it to one 16-byte block, so the stored
     * ciphertext is 16 bytes before Base64.
     */
    private fun encryptValue(
        cipher: Cipher,
        key: String,
        value: String,
        listener: VoidSuccessCallback
    ) {
        try {
            val cipherText = base64Encode(
                cipher.doFinal(value.toByteArray(charset))
            )
            // cipher.iv is the IV chosen by the cipher during init, and it must be saved or the
            // value can never be decrypted.
            val iv = base64Encode(cipher.iv)
            val encryptedData = BiometricEncryptedData(cipherText, iv)
            val serializedData = getJsonAdapter().toJson(encryptedData)
            // This replaces any earlier entry under the same key, and success is reported only
            // after the write.
            storage[key] = serializedData
            listener.onSuccess()
        } catch (throwable: Throwable) {
            handleCryptoError(throwable, listener, key)
        }
    }
}
