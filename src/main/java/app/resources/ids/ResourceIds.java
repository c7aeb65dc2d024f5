package app.resources.ids;

/**
 * Two int resource ids; secondId is exactly firstId plus one.
 */
public final class ResourceIds {

    public static final int firstId = 2132086091;
    public static final int secondId = 2132086092;

}
