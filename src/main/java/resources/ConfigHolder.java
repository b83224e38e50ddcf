package resources;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    private ConfigHolder() {}

    /**
     * Called on start and on every tab switch. Nothing in the app sets up a config yet, so there is
     * nothing to do.
     */
    public static void ensureConfig() {
    }

    /**
     * This always returns null, so callers must handle a missing default.
     */
    public final ConfigValue defaultValue() {
        return null;
    }
}
