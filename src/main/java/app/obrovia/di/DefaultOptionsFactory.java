package app.obrovia.di;

import dagger.internal.Factory;

/**
 * One shared factory, created lazily on first getInstance() by the holder class. get() still
 * returns a new DefaultOptions every call.
 */
public final class DefaultOptionsFactory implements Factory<DefaultOptions> {
    private static final class InstanceHolder {
        static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory();
    }

    public static DefaultOptionsFactory getInstance() {
        return DefaultOptionsFactory.InstanceHolder.INSTANCE;
    }

    public static DefaultOptions createInstance() { return new DefaultOptions(); }

    @Override
    public DefaultOptions get() {
        return createInstance();
    }
}
