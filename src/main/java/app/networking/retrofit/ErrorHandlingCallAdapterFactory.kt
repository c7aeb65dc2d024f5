package app.networking.retrofit

import com.fenretia.wallet.networking.ErrorProcessor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Retrofit CallAdapter.Factory that wraps every Call<T> (also the Call behind a suspend function)
 * in an [ErrorHandlingCallAdapter], so each error passes through [errorProcessor]. Other return
 * types are left to the next factory.
 */
internal class ErrorHandlingCallAdapterFactory(
    private val errorProcessor: ErrorProcessor
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        return ErrorHandlingCallAdapter<Any, Any>(getParameterUpperBound(0, returnType), errorProcessor)
    }
}
