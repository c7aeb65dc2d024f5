package app.resources;

public final class ResourceIds {

    /**
     * Compile-time constants are inlined into callers, so changing them requires recompiling those
     * callers.
     */
    public final static int stringResourceId = 2131624043;
    public final static int colorResourceId  = 2131624384;
}
