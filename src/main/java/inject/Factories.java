package inject;

/**
 * Checks used by the static create methods of the DI factories.
 */
public final class Factories {

    private Factories() {
    }

    /**
     * Returns the value a module method provided; a module must not provide null.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
