/*
 * Creates a new DateFormatter on each get() call from a stateless singleton factory reached
 * through getInstance(), so no formatter is reused between calls.
 */
package app.factory;

import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory<DateFormatter> {
    private static final DateFormatterFactory INSTANCE = new DateFormatterFactory();

    public static DateFormatterFactory getInstance() {
        return INSTANCE;
    }

    public static DateFormatter newInstance() {
        return new DateFormatter();
    }

    @Override
    public DateFormatter get() {
        return newInstance();
    }
}
