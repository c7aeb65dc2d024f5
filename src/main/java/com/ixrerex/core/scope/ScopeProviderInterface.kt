package com.ixrerex.core.scope

import com.ixrerex.core.Injected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Pairs each thread's scope with its dispatcher. runOnMain and postOnMain return a Job so callers
 * can cancel the lambda. fork() returns another provider, and cancelAll() cancels this provider's
 * scopes.
 */
@Injected
public interface ScopeProviderInterface {

  /**
   * Scope for work on a background thread.
   */
  public val backgroundScope: CoroutineScope

  /**
   * Coroutine dispatcher for background work.
   */
  public val backgroundDispatcher: CoroutineDispatcher

  /**
   * Scope for IO work.
   */
  public val ioScope: CoroutineScope

  /**
   * Coroutine dispatcher for IO work.
   */
  public val ioDispatcher: CoroutineDispatcher

  /**
   * Scope on the android main thread.
   */
  public val mainScope: CoroutineScope

  /**
   * Coroutine dispatcher on the android main thread.
   */
  public val mainDispatcher: CoroutineDispatcher

  /**
   * Scope on the android main thread using the immediate dispatcher.
   */
  public val mainImmediateScope: CoroutineScope

  /**
   * Immediate coroutine dispatcher on the android main thread.
   */
  public val mainImmediateDispatcher: CoroutineDispatcher

  /**
   * Runs a suspendable lambda on the android main thread.
   */
  public fun runOnMain(func: suspend () -> Unit): Job

  /**
   * Posts a suspendable lambda to the android main thread.
   */
  public fun postOnMain(func: suspend () -> Unit): Job

  /**
   * Forks a new provider.
   */
  public fun fork(): ScopeProviderInterface

  /**
   * Cancels the provider's scopes.
   */
  public fun cancelAll()
}
