/*
 * Wraps PinApi so that the biometrics flag decides between calls that discard the server reply and
 * calls that return it, with the secure device id included.
 */
package app.activation.repository

import activation.api.PinApi
import com.fenretia.wallet.activation.data.network.model.PinRetrievalResponse
import com.fenretia.wallet.activation.data.network.model.SetPinResponse

class PinRepository(private val service: PinApi) {

    suspend fun setPin(pin: String, useBiometrics: Boolean): SetPinResponse? {
        // Without biometrics the reply is not needed, so null is returned once the call completes.
        if (!useBiometrics) {
            service.setPin(pin, includeSecureDeviceId = false)
            return null
        }
        return service.setPinForResponse(pin, includeSecureDeviceId =  true)
    }

    suspend fun pinExchange(pin:String, useBiometrics: Boolean): SetPinResponse?{
        if (!useBiometrics) {
            service.exchangePin(pin, includeSecureDeviceId = false)
            return null
        }
        return service.exchangePinForResponse(pin,  includeSecureDeviceId =  true)
    }

    suspend fun retrievePin(): PinRetrievalResponse{
        return service.retrievePin()
    }
}
