/*
 * Produces a new FeatureFlags object on each get() call from a stateless singleton factory, so
 * every caller receives its own instance.
 */
package app.factory;

import dagger.internal.Factory;

public final class FeatureFlagsFactory implements Factory<FeatureFlags> {
    private static final FeatureFlagsFactory INSTANCE = new FeatureFlagsFactory();

    public static FeatureFlagsFactory getInstance() {
        return INSTANCE;
    }

    public static FeatureFlags newInstance() {
        return new FeatureFlags();
    }

    @Override
    public FeatureFlags get() {
        return newInstance();
    }
}
