/*
 * Builds Retrofit API clients and a preload action from injected dependencies. Each method is a
 * stateless factory. Both API clients start from the same NetworkClientParameters, and only the
 * WidgetsApi client has its parameters extended.
 */
package dashboard.widgets.di

import analytics.Logger2
import app.preload.PreloadStarter
import app.navigation.SuspendAction
import app.network.api2.ApplicationStatusApi
import app.network.api2.WidgetsApi
import com.fenretia.wallet.dashboard.data.network.converter.WidgetsJsonConverter
import com.fenretia.wallet.dashboard.data.network.error.WidgetErrorTranslator
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import dashboard.interactor.PreloadedDataHelper

class WidgetsModule {

    /**
     * The given parameters are used unchanged to create an ApplicationStatusApi client.
     */
    fun provideWidgetsApi(networkClientParameters: NetworkClientParameters): ApplicationStatusApi {
        return RetrofitFactory.createRetrofit(networkClientParameters).create(ApplicationStatusApi::class.java)
    }

    /**
     * The helper is wrapped in a PreloadStarter and returned as a SuspendAction.
     */
    fun providePreloadedDataRepository(preloadedDataHelper: PreloadedDataHelper): SuspendAction {
        return PreloadStarter(preloadedDataHelper)
    }

    fun provideWidgetsApiWithErrorHandling(
        networkClientParameters: NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory,
        crashTracker: Logger2
    ): WidgetsApi {
        // A copy of the parameters is made, so the shared instance is left unchanged. The copy
        // appends a WidgetsJsonConverter, which is given the crash logger, after the existing
        // converters. It also replaces the error processor with one built around
        // WidgetErrorTranslator, so only WidgetsApi gets this parsing and error translation.
        return RetrofitFactory.createRetrofit(
            networkClientParameters.copy(
                converters = networkClientParameters.converters + WidgetsJsonConverter(crashTracker),
                errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(WidgetErrorTranslator()))
            )
        ).create(WidgetsApi::class.java)
    }
}
