package resources;

/** A config value; ConfigHolder has none to give yet. */
public final class ConfigValue {
}
