/*
 * Dagger factory with one shared instance, kept in a lazily loaded holder class, that builds a new
 * SurveyMapper on each get() or create() call.
 */
package app.di2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<SurveyMapper>  {

    private static final class SingletonHolder {
        static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static SurveyMapper create() {
        return new SurveyMapper();
    }

    @Override
    public SurveyMapper get() {
        return create();
    }
}
