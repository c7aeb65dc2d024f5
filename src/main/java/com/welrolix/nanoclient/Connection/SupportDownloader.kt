/*
 * Fetches a URI's bytes by running SupportHttpTask inside an IO coroutine, optionally turns them
 * into T with the given decoder, then hands either the parsed result or the connection error to
 * the listener. Both outcomes are delivered on the main dispatcher.
 */
package com.welrolix.nanoclient.Connection

import android.net.Uri
import com.welrolix.nanoclient.exception.NRConnectionException
import com.welrolix.nanoclient.network.OnDataResponse
import com.welrolix.nanoclient.network.SupportHttpResponseByte
import com.welrolix.nanoclient.network.SupportHttpTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SupportDownloader {

    companion object {
        fun <T> download(uri: Uri, mListener: OnDataResponse<T>, decoder: ((ByteArray) -> T)? = null) {
            GlobalScope.launch(Dispatchers.IO) {
                SupportHttpTask(uri, object : SupportHttpResponseByte{
                    override fun success(response: ByteArray) {
                        // Without a decoder, parsedObject is null, so onSuccess receives null
                        // rather than the raw bytes.
                        val parsedObject = decoder?.invoke(response)
                        // Listener callbacks are posted to the main dispatcher so they can update
                        // UI.
                        GlobalScope.launch (Dispatchers.Main) {
                            mListener.onSuccess(parsedObject)
                        }
                    }

                    override fun error(e: NRConnectionException) {
                        GlobalScope.launch (Dispatchers.Main){
                            mListener.onError(e)
                        }
                    }

                }).execute()
            }
        }
    }

}
