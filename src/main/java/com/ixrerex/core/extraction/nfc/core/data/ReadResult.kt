/*
 * Carries the outcome of one reader step: a ReadState, a Verdict that defaults to SUCCESSFUL, and
 * either a payload or a Throwable. It extends Throwable, so the same object can be thrown or
 * returned.
 */
package com.ixrerex.core.extraction.nfc.core.data

import java.io.Serializable

class ReadResult : Throwable, Serializable {

    var state = ReadState.INIT
    private var verdict = Verdict.SUCCESSFUL
    private var throwable: Throwable? = null

    private var data: Any? = null

    /**
     * The result starts as INIT with isSuccess already true.
     */
    constructor() : super()

    constructor(state: ReadState, verdict: Verdict) : super() {
        this.state = state
        this.verdict = verdict
    }

    constructor(state: ReadState) : super() {
        this.state = state
    }

    /**
     * A Throwable argument goes to throwable and leaves data null; any other value, including
     * null, goes to data.
     */
    constructor(state: ReadState, verdict: Verdict, data: Any?) : super() {

        this.state = state
        this.verdict = verdict

        when(data) {
            is Throwable -> this.throwable = data
            else -> this.data = data
        }
    }

    /**
     * Shares the payload and throwable references rather than copying them.
     */
    constructor(other: ReadResult) : super() {
        state = other.state
        verdict = other.verdict
        data = other.data
        throwable = other.throwable
    }

    val isSuccess: Boolean
        get() = verdict == Verdict.SUCCESSFUL

    val isError: Boolean
        get() = verdict == Verdict.ERROR

    val isFail: Boolean
        get() = verdict == Verdict.FAILED

    /**
     * Because of erasure, a wrong T fails at the caller's use site, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(): T? = data as T?

    fun <T> setData(data: T) {
        // Unlike the constructor, this stores even a Throwable as data.
        this.data = data
    }

    fun getVerdict(): Verdict = verdict

    fun getThrowable(): Throwable? = throwable

    fun setVerdict(verdict: Verdict) {
        // Passing no exception also clears any stored throwable.
        setVerdict(verdict,null)
    }

    fun setVerdict(failed: Verdict, ex: Throwable?) {
        verdict = failed
        throwable = ex
    }

    override fun toString(): String {
        return "$state -> $verdict"
    }

    fun toStringWithData(): String {
        val str = toString()

        return if (data != null) {
            str
                .plus("    ")
                .plus("(data: $data)")
        } else
            str
    }
}
