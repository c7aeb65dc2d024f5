package app.activation.repository

import activation.api.PinApi
import com.fenretia.wallet.activation.data.network.model.PinRetrievalResponse
import com.fenretia.wallet.activation.data.network.model.SetPinResponse

class PinRepository(private val service: PinApi) {

    /**
     * A session token is requested and the response returned only with biometrics. Otherwise the
     * call's result is dropped and null comes back.
     */
    suspend fun setPin(pin: String, useBiometrics: Boolean): SetPinResponse? {
        if (!useBiometrics) {
            service.setPin(pin, returnSessionToken = false)
            return null
        }
        return service.setPinForResponse(pin, returnSessionToken =  true)
    }

    /**
     * Same split as setPin.
     */
    suspend fun pinExchange(pin:String, useBiometrics: Boolean): SetPinResponse?{
        if (!useBiometrics) {
            service.exchangePin(pin, returnSessionToken = false)
            return null
        }
        return service.exchangePinForResponse(pin,  returnSessionToken =  true)
    }

    suspend fun retrievePin(): PinRetrievalResponse{
        return service.retrievePin()
    }
}
