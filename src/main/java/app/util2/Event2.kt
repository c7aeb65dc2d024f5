/*
 * Wraps a value for one-time delivery: the first getContentIfNotHandled call returns it and sets
 * isHandled, and later calls return null.
 */
package app.util2

internal class Event2<out T>(private val value: T) {
    private var isHandled = false

    /**
     * If value itself is null, even the first call returns null, which looks the same as an
     * already handled event.
     */
    fun getContentIfNotHandled(): T? = if (isHandled) {
        null
    } else {
        isHandled = true
        value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event2<*>

        if (value != other.value) return false
        // Because isHandled takes part in equality and hashing, the same event compares
        // differently before and after it is consumed.
        if (isHandled != other.isHandled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + isHandled.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(value=$value, isHandled=$isHandled)"
    }
}
