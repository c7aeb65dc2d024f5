/*
 * Dagger bindings for the prepaid card feature. These cover a Retrofit PrepaidCardApi built from
 * the shared network parameters, the prepaid withdrawal option bound as a RentaNexSource, and a
 * Google Pay TapAndPayClient.
 */
package prepaid.di

import android.content.Context
import app.prepaid.api.PrepaidCardApi
import app.prepaidcard2.PrepaidCardEligibilityChecker
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory.createRetrofit as buildRetrofit
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.prepaid.data.network.converter.PrepaidCardJsonConverters
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardErrorTranslator
import com.squareup.moshi.Moshi
import analytics.Logger2
import dagger.Module
import dagger.Provides
import paymentoptions.PrepaidCardFlowInteractor
import paymentoptions.PrepaidCardWithdrawalOption
import rentanex.datasource.RentaNexSource

@Module
internal class PrepaidCardModule {

    @Provides
    fun providePrepaidCardApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory,
        crashTracker: Logger2,
        moshi: Moshi
    ): PrepaidCardApi {
        // Copies the shared parameters so that other consumers are unchanged. The prepaid JSON
        // converters are added after the existing ones, and the error processor is replaced with
        // one built from the prepaid error translator.
        val copy = networkClientParameters.copy(
            converters = networkClientParameters.converters + listOf(PrepaidCardJsonConverters(crashTracker)),
            errorProcessor = errorProcessorFactory.createErrorProcessor(
                listOf(PrepaidCardErrorTranslator(moshi))
            )
        )
        // Retrofit creates an implementation of the PrepaidCardApi interface from the adjusted
        // parameters.
        return buildRetrofit(copy).create(PrepaidCardApi::class.java)
    }

    /**
     * Exposes the prepaid withdrawal option wherever a RentaNexSource is injected.
     */
    @Provides
    fun providePrepaidCardEligibilityFlow(
        flowInteractor: PrepaidCardFlowInteractor,
        isPrepaidCardEligible: PrepaidCardEligibilityChecker
    ): RentaNexSource = PrepaidCardWithdrawalOption(flowInteractor, isPrepaidCardEligible)


    /**
     * The client is obtained from the Play services TapAndPay entry point for the injected
     * context.
     */
    @Provides
    fun provideTapAndPayClient(context: Context): TapAndPayClient = TapAndPay.getClient(context)
}
