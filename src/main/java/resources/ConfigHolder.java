package resources;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    private ConfigHolder() {}

    /**
     * This always returns null, so callers must handle a missing default.
     */
    public final ConfigValue defaultValue() {
        return null;
    }
}
