package com.fenretia.wallet.networking.internal

import androidx.test.espresso.IdlingResource
import okhttp3.OkHttpClient

/**
 * A resource which makes Espresso aware of requests that are active in the OkHttp client.
 */
public class OkHttp3IdlingResource(
  private val name: String,
  client: OkHttpClient
) : IdlingResource {

  override fun getName(): String = name

  /**
   * Volatile because OkHttp's dispatcher threads read it while Espresso registers the callback
   * from another thread.
   */
  @Volatile
  private var callback: IdlingResource.ResourceCallback? = null

  private val dispatcher = client.dispatcher.apply {
      // This replaces any idle callback already set on the client's dispatcher.
      idleCallback = Runnable { callback?.onTransitionToIdle() }
  }

  override fun isIdleNow(): Boolean = dispatcher.runningCallsCount() == 0

  override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
    this.callback = callback
  }

  public companion object
}
