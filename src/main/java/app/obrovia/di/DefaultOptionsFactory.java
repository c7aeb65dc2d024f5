/*
 * Factory whose get() builds a new StepContextToMapMapper on every call, with no dependencies and
 * no caching.
 */
package app.obrovia.di;

import app.stepcontext.StepContextToMapMapper;

import dagger.internal.Factory;

public final class DefaultOptionsFactory implements Factory<StepContextToMapMapper> {
    /**
     * The holder class delays creating the one shared factory until getInstance first loads it,
     * and the JVM's class initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory();
    }

    public static DefaultOptionsFactory getInstance() {
        return DefaultOptionsFactory.InstanceHolder.INSTANCE;
    }

    public static StepContextToMapMapper createInstance() { return new StepContextToMapMapper(); }

    @Override
    public StepContextToMapMapper get() {
        return createInstance();
    }
}
