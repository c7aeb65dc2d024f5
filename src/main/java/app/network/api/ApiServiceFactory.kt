/*
 * Builds the add-card network service. It copies the given client parameters with an error
 * processor built around AddCardErrorMapper, builds a Retrofit instance from that copy and asks it
 * for an AddCardApi implementation.
 */
package app.network.api

import app.cards.AddCardApi
import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardErrorMapper
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory

class ApiServiceFactory {
    fun createService(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): AddCardApi {
        val parametersWithErrorProcessor = networkClientParameters.copy(
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(AddCardErrorMapper()))
        )
        return RetrofitFactory.createRetrofit(parametersWithErrorProcessor).create(AddCardApi::class.java)
    }
}
