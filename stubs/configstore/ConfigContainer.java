package configstore;

import org.json.JSONObject;

/** A set of Remote Config values (part of the Remote Config replacement). */
public final class ConfigContainer {

    public final JSONObject configs;

    ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
