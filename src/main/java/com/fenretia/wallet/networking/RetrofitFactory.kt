/*
 * Turns a parameter set into a new Retrofit-backed NetworkClient on each call.
 */
package com.fenretia.wallet.networking

import app.networking.retrofit.RetrofitNetworkClient

object RetrofitFactory {

  fun createRetrofit(parameters: NetworkClient.NetworkClientParameters): NetworkClient {
    return RetrofitNetworkClient(parameters)
  }
}
