package app.factory;

import ur.d;

/**
 * One shared INSTANCE; every get() returns a new DateFormatter object.
 */
public final class DateFormatterFactory implements d<DateFormatter> {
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
