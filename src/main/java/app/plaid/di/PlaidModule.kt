/*
 * Supplies Dagger bindings for the Plaid API client and the manual verification launcher. The API
 * client is built by RetrofitFactory from the shared network parameters plus a Moshi metadata
 * converter. The launcher wraps the activity's companion object, which this module also provides.
 */
package app.plaid.di

import app.launcher.ResultLauncherFactory
import app.plaid.api.PlaidApi
import app.plaid.launcher.PlaidLauncher
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.plaid.data.network.moshi.PlaidMetadataJsonConverter
import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Plaid related external dependencies.
 */
@Module
@DisableInstallInCheck
class PlaidModule {

    /**
     * The copy leaves the injected parameters unchanged and adds the metadata converter after the
     * existing converters.
     */
    @Provides
    fun providePlaidApi(
        networkClientParameters: NetworkClientParameters,
        moshi: Moshi
    ): PlaidApi = RetrofitFactory.createRetrofit(
        networkClientParameters.copy(converters = networkClientParameters.converters + listOf(PlaidMetadataJsonConverter(moshi)))
    ).create(PlaidApi::class.java)

    @Provides
    fun provideManualVerificationNavigator(plaidManualVerificationActivityCompanion: PlaidManualVerificationActivity.Companion): ResultLauncherFactory =
        PlaidLauncher(plaidManualVerificationActivityCompanion)

    /**
     * Returns the companion object itself, which provideManualVerificationNavigator then receives.
     */
    @Provides
    fun getManualVerificationCompanion(): PlaidManualVerificationActivity.Companion = PlaidManualVerificationActivity
}
