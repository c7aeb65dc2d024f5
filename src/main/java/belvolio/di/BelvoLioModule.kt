/*
 * Wires the BelvoLio feature's objects together: the two companion objects are handed out as
 * values and then passed into the navigator returned as the FragmentLauncher. The feature-flag
 * client feeds a remote config, which, together with Android Resources, builds the ToggleItem
 * provider. Two network interfaces are produced by Retrofit from the same client parameters. The
 * class holds no fields, so each result depends only on the arguments passed in.
 */
package belvolio.di

import android.content.res.Resources
import analytics.api.AnalyticsApi
import analytics.api.AnalyticsConsentApi
import app.analytics.BelvoLioNavigatorImpl
import app.analytics.shared.FragmentLauncher
import app.analytics.shared.ToggleItem
import app.featureflags.FeatureClient
import belvolio.resources.BelvoLioProvider
import com.fenretia.wallet.belvolio.domain.BelvoLioRemoteConfig
import com.fenretia.wallet.belvolio.ui.BelvoLioActivity
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory

class BelvoLioModule {

    /**
     * Returns the companion object itself, and because a Kotlin companion is a singleton, every
     * call yields the same instance.
     */
    fun provideActivityCompanion(): BelvoLioActivity.Companion = BelvoLioActivity

    /**
     * Takes the values returned by provideHomeWidgetCompanion and provideActivityCompanion,
     * passing the widget companion first to match the navigator's constructor.
     */
    fun provideBelvoLioFacade(
        belvoLioHomeWidgetFragmentCompanion: BelvoLioHomeWidgetFragment.Companion,
        belvoLioActivityCompanion: BelvoLioActivity.Companion,
    ): FragmentLauncher = BelvoLioNavigatorImpl(belvoLioHomeWidgetFragmentCompanion, belvoLioActivityCompanion)

    fun provideHomeWidgetCompanion(): BelvoLioHomeWidgetFragment.Companion = BelvoLioHomeWidgetFragment

    /**
     * The return type is inferred as BelvoLioRemoteConfig, and provideBelvoLioFormatter consumes
     * this value.
     */
    fun provideBelvoLioRemoteConfig(
        taldaRiaFacade: FeatureClient,
    ) = BelvoLioRemoteConfig(taldaRiaFacade)

    fun provideBelvoLioFormatter(
        resources: Resources,
        belvoLioRemoteConfig: BelvoLioRemoteConfig,
    ): ToggleItem = BelvoLioProvider(resources, belvoLioRemoteConfig)

    /**
     * Retrofit generates an implementation of AnalyticsConsentApi, while provideBelvoLioConfigApi
     * calls createRetrofit again instead of sharing one instance.
     */
    fun provideBelvoLioApi(networkClientParameters: NetworkClient.NetworkClientParameters): AnalyticsConsentApi {
        return RetrofitFactory.createRetrofit(networkClientParameters).create(AnalyticsConsentApi::class.java)
    }

    fun provideBelvoLioConfigApi(networkClientParameters: NetworkClient.NetworkClientParameters): AnalyticsApi {
        return RetrofitFactory.createRetrofit(networkClientParameters).create(AnalyticsApi::class.java)
    }
}
