package com.fenretia.wallet.networking

import app.networking.retrofit.RetrofitNetworkClient

object RetrofitFactory {

  /**
   * Every call builds a new client. Nothing is cached or shared between calls.
   */
  fun createClient(parameters: NetworkClient.Parameters): NetworkClient {
    return RetrofitNetworkClient(parameters)
  }
}
