/*
 * Builds the payment and fee objects by hand. Each provide method constructs a new object on every
 * call and returns it behind an interface type, so callers depend only on those interfaces. No
 * state is kept between calls, and the methods can be called in any order.
 */
package crypto.di

import android.content.res.Resources
import app.carddetails.CardDetailsNavigatorImpl
import com.fenretia.wallet.alvivo.data.network.mapper.PaymentOptionFeeMapperImpl
import com.fenretia.wallet.alvivo.data.network.mapper.PreviewPaymentFeeMapperImpl
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import fee.mapping.CardDetailsFragmentFactory
import fee.mapping.FeeConfigurationMapper
import fee.mapping.FeeFormatter
import fee.mapping.PreviewFeeConfigurationMapper
import fees.format.FeeTextFormatter
import payment.instrument.api.PaymentInstrumentApi

class PaymentsModule {
    fun provideFeeSource(): CardDetailsFragmentFactory {
        return CardDetailsNavigatorImpl()
    }

    fun provideApi(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): PaymentInstrumentApi {
        // Each call creates a new Retrofit instance from the given parameters and builds the API
        // proxy from it, so two calls give two independent clients.
        return RetrofitFactory.createRetrofit(networkClientParameters).create(PaymentInstrumentApi::class.java)
    }


    fun providePaymentOptionFeeMapper(): FeeConfigurationMapper {
        return PaymentOptionFeeMapperImpl()
    }

    fun provideResourceProvider(resources: Resources): FeeFormatter {
        return FeeTextFormatter(resources)
    }

    fun providePreviewFeeMapper(): PreviewFeeConfigurationMapper {
        return PreviewPaymentFeeMapperImpl()
    }
}
