/*
 * Immutable pairing of a value with a time and its TimeUnit, compared and hashed on all three
 * parts.
 */
package rx.scheduler;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    final T value;

    final long time;

    final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only unit is checked for null; a null value is allowed, and equals and hashCode both
        // handle it.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed)o;
            // Units are not normalized: Timed(x, 5, SECONDS) and Timed(x, 5000, MILLISECONDS) are
            // unequal.
            return ObjectHelper.equals(value, v.value)
                    && time == v.time
                    && ObjectHelper.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed["
                + "time=" + time
                + ", unit=" + unit
                + ", value=" + value
                + "]";
    }
}
