/*
 * Declares one compile-time int constant, named as a layout resource identifier.
 */
package app.resources;

public final class ResourceIds {
    public static final int layoutId = 2131492972;
}
