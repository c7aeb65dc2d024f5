/*
 * Builds a new LimitsAndVerificationView with no arguments on each get() call; the one static
 * INSTANCE holds no state, so every caller gets a separate view object.
 */
package app.factory;

import dagger.internal.Factory;

public final class LimitsAndVerificationViewFactory implements Factory<LimitsAndVerificationView> {
    private static final LimitsAndVerificationViewFactory INSTANCE = new LimitsAndVerificationViewFactory();

    public static LimitsAndVerificationViewFactory getInstance() {
        return INSTANCE;
    }

    public static LimitsAndVerificationView newInstance() {
        return new LimitsAndVerificationView();
    }

    @Override
    public LimitsAndVerificationView get() {
        return newInstance();
    }
}
