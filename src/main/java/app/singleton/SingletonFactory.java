/*
 * Supplies KycUseCase objects for Dagger: a single shared factory from a lazily loaded holder
 * class, and a new KycUseCase built on each get() call.
 */
package app.singleton;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<KycUseCase> {
    public static SingletonFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static KycUseCase newInstance() {
        return new KycUseCase();
    }

    @Override public KycUseCase get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final SingletonFactory instance = new SingletonFactory();
    }
}
