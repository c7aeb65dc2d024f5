/*
 * Creates a new SafeBrowsingHelper on each get() call from a stateless singleton factory, so no
 * helper instance is shared between calls.
 */
package app.factory;

import dagger.internal.Factory;

public final class SimpleObjectFactory implements Factory<SafeBrowsingHelper> {
    private static final SimpleObjectFactory INSTANCE = new SimpleObjectFactory();

    public static SimpleObjectFactory getInstance() {
        return INSTANCE;
    }

    public static SafeBrowsingHelper newInstance() {
        return new SafeBrowsingHelper();
    }

    @Override
    public SafeBrowsingHelper get() {
        return newInstance();
    }
}
