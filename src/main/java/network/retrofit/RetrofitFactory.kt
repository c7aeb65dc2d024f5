package network.retrofit

import app.apierror.ApiErrorHandler
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Interface for creating a retrofit instance
 */
interface RetrofitFactory {

	/**
	 * Method to get instance of retrofit builder
	 * @param errorTranslators - List of apiErrorHandler
	 * @param timeoutInSeconds - Optional timeout for api call.
	 * @return retrofit builder instance
	 */
	fun getRetrofitBuilder(errorTranslators: List<ApiErrorHandler<out Throwable>> = emptyList(), timeoutInSeconds: Int = 10): Retrofit.Builder

	/**
	 * Method to create a retrofit instance
	 * @param converterFactory - Converter factory used for network response parsing into dataclasses
	 * @param errorTranslators - List of apiErrorHandler
	 * @param timeoutInSeconds - Optional timeout for api call.
	 * @return retrofit instance
	 */
	fun createRetrofitInstance(converterFactory: Converter.Factory, errorTranslators: List<ApiErrorHandler<out Throwable>> = emptyList(), timeoutInSeconds: Int = 10): Retrofit

	// The name modules call it by.
	fun createRetrofit(converterFactory: Converter.Factory, errorTranslators: List<ApiErrorHandler<out Throwable>> = emptyList(), timeoutInSeconds: Int = 10): Retrofit =
		createRetrofitInstance(converterFactory, errorTranslators, timeoutInSeconds)
}
