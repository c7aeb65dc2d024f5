/*
 * Answers feature-flag queries for the FeatureClient interface from the Optimizely decision of a
 * shared user context, and falls back to bundled FeatureConfigs defaults whenever Optimizely gives
 * no decision. initialize() sets up an anonymous context keyed by email with client info and
 * unauthenticated attributes, and refresh() replaces it with one keyed by the hashed user id with
 * customer attributes. Every flag and variable getter goes through getFeatureConfig, which reads
 * userContext.state. Until a context is set, every lookup resolves from defaults and logs errors.
 * Each miss is reported to the crash tracker rather than thrown.
 */
package com.fenretia.wallet.taldaria.domain

import analytics.Logger2 as Logger
import android.content.Context
import androidx.annotation.VisibleForTesting
import app.auth.AccountVerifier
import app.client.ClientInfoProvider
import app.client.FeatureConfigs
import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider
import com.fenretia.wallet.taldaria.domain.util.OptimizelyFactoryAndroidHelper
import com.fenretia.wallet.taldaria.domain.util.OptimizelyFactoryAndroidHelper.ClientState
import com.optimizely.ab.optimizelydecision.OptimizelyDecision
import app.featureflags.Feature
import app.featureflags.FeatureClient
import user.context.UserContextStateHolder

/**
 * Lets tests inject the factory, the defaults source and the context holder, which the public
 * constructor otherwise builds itself.
 */
class OptimizelyTaldaRia @VisibleForTesting internal constructor(
    private val optimizelyFactory: OptimizelyFactoryAndroidHelper,
    private val activationSharedApi: AccountVerifier,
    private val customerAttributesProvider: CustomerAttributesProvider,
    private val anonymousAttributesProvider: ClientInfoProvider,
    private val crashTracker: Logger,
    private val defaultValuesProvider: FeatureConfigs,
    private val userContext: UserContextStateHolder,
) : FeatureClient {

    /**
     * Production entry point, which creates the factory from the Android context and starts with
     * fresh defaults and an empty context holder.
     */
    constructor(
        context: Context,
        activationSharedApi: AccountVerifier,
        customerAttributesProvider: CustomerAttributesProvider,
        anonymousAttributesProvider: ClientInfoProvider,
        crashTracker: Logger,
    ) : this(
        optimizelyFactory = OptimizelyFactoryAndroidHelper(context, crashTracker),
        activationSharedApi = activationSharedApi,
        customerAttributesProvider = customerAttributesProvider,
        anonymousAttributesProvider = anonymousAttributesProvider,
        crashTracker = crashTracker,
        defaultValuesProvider = FeatureConfigs(),
        userContext = UserContextStateHolder()
    )

    // Features whose absence from the Optimizely configuration is not reported
    private val activationConfigKeys = listOf(
        "activation_tmx_config",
        "activation_session_expiration_warning_config",
    )

    /**
     * Declared on a nullable receiver so that the result of state?.decide can be passed directly:
     * a null decision, such as before initialize, counts as missing just like one without a
     * variation key.
     */
    private fun OptimizelyDecision?.isMissingDecision(): Boolean {
        return this?.variationKey == null
    }

    /**
     * The exception type records the factory's client state at the moment of the miss, so crash
     * reports can separate flags missing because the client was uninitialized or invalid from
     * flags absent in a valid configuration.
     */
    private fun reportMissingFlagException() {
        crashTracker.logError(
            when (optimizelyFactory.clientState) {
                ClientState.UNINITIALIZED -> MissingFlagForUninitializedOptimizelyClientException()
                ClientState.INVALID -> MissingFlagForInvalidOptimizelyClientException()
                ClientState.VALID -> MissingFlagForValidOptimizelyClientException()
            }
        )
    }

    private fun reportError(text: String) {
        crashTracker.logError(IllegalStateException(text))
    }

    /**
     * Last resort when the bundled defaults lack the feature: the feature is treated as disabled
     * and the gap is reported.
     */
    private fun fallbackForMissingDefault(featureKey: String) = Feature(enabled = false).also {
        reportError("Missing default value for feature $featureKey")
    }

    override suspend fun initialize() {
        // Called without forceCreate, unlike refresh.
        val client = optimizelyFactory.createClient()

        userContext.state = client.createUserContext(
            activationSharedApi.getEmail(),
            anonymousAttributesProvider.clientInfo +
                customerAttributesProvider.provideUnauthenticatedCustomerAttributes()
        )
    }

    override fun isFeatureEnabled(featureKey: String): Boolean {
        return getFeatureConfig(featureKey).enabled
    }

    override fun getBooleanVariable(
        featureKey: String,
        variableKey: String
    ): Boolean {
        val fallbackValue = false
        val featureConfig = getFeatureConfig(featureKey)

        // The Optimizely value is used only for an enabled feature. For example, an enabled
        // feature whose variable holds the string "true" fails the Boolean cast, logs one error
        // and then consults the defaults.
        if (featureConfig.enabled) {
            val optimizelyValue = featureConfig
                .variables!!.get(variableKey) as? Boolean
            if (optimizelyValue != null) {
                return optimizelyValue
            } else {
                reportError("Variable $variableKey for feature $featureKey is not found in Optimizely configuration. Falling back to default value")
            }
        }

        // If the defaults also lack the variable, false is returned and a second error is logged,
        // so one lookup can produce two reports.
        return defaultValuesProvider.getFeatureConfig(featureKey)?.variables?.get(variableKey) as? Boolean
            ?: fallbackValue.also {
                reportError("Variable $variableKey for feature $featureKey is missing default value. Falling back to $fallbackValue")
            }
    }

    override fun getIntVariable(
        featureKey: String,
        variableKey: String
    ): Int {
        val fallbackValue = 0
        val featureConfig = getFeatureConfig(featureKey)

        // Same resolution order as getBooleanVariable, written as a single expression, so the
        // defaults lookup is repeated in both branches.
        return if (featureConfig.enabled) {
            val optimizelyValue = featureConfig
                .variables!!.get(variableKey) as? Int
            if (optimizelyValue != null) {
                optimizelyValue
            } else {
                reportError("Variable $variableKey for feature $featureKey is not found in Optimizely configuration. Falling back to default value")
                defaultValuesProvider.getFeatureConfig(featureKey)?.variables?.get(variableKey) as? Int
                    ?: fallbackValue.also {
                        reportError("Variable $variableKey for feature $featureKey is missing default value. Falling back to $fallbackValue")
                    }
            }
        } else {
            defaultValuesProvider.getFeatureConfig(featureKey)?.variables?.get(variableKey) as? Int
                ?: fallbackValue.also {
                    reportError("Variable $variableKey for feature $featureKey is missing default value. Falling back to $fallbackValue")
                }
        }
    }

    override fun getStringVariable(
        featureKey: String,
        variableKey: String
    ): String {
        val featureConfig = getFeatureConfig(featureKey)

        // Same order again, with an empty string as the final fallback.
        if (featureConfig.enabled) {
            (featureConfig.variables!![variableKey] as? String)?.let {
                return it
            }
            reportError("Variable $variableKey for feature $featureKey is not found in Optimizely configuration. Falling back to default value")
        }

        return defaultValuesProvider.getFeatureConfig(featureKey)?.variables?.get(variableKey) as? String
            ?: "".also {
                reportError("Variable $variableKey for feature $featureKey is missing default value. Falling back to ")
            }
    }

    /**
     * A missing decision logs a "not found" error and a state-tagged exception, except for the
     * keys in activationConfigKeys, which fall back to defaults silently. Otherwise the Feature is
     * built from the decision's enabled flag, variation key and variables map.
     */
    fun getFeatureConfig(featureKey: String): Feature {
        val optimizelyDecision = userContext.state?.decide(featureKey)
        return if (optimizelyDecision.isMissingDecision()) {
            if (featureKey !in activationConfigKeys) {
                reportError("Feature $featureKey is not found in Optimizely configuration. Falling back to default value")
                reportMissingFlagException()
            }
            defaultValuesProvider.getFeatureConfig(featureKey)
                ?: fallbackForMissingDefault(featureKey)
        } else with(optimizelyDecision!!) {
            Feature(
                enabled = enabled,
                variation = variationKey ?: error("Should never be null"),
                variables = variables.toMap() ?: emptyMap()
            )
        }
    }

    override suspend fun refresh() {
        // The customer id and attributes are fetched before a new client is requested with
        // forceCreate = true.
        val (hashedUserId, customerAttributes) = customerAttributesProvider.provideCustomerIdAndAttributes()

        val client = optimizelyFactory.createClient(forceCreate = true)

        userContext.state = client.createUserContext(
            hashedUserId,
            anonymousAttributesProvider.clientInfo +
                customerAttributes
        )
    }

    /**
     * Reports only whether a user context has been assigned by initialize or refresh, and not the
     * factory's client state.
     */
    override fun isInitialized(): Boolean {
        return userContext.state != null
    }

    companion object
}
