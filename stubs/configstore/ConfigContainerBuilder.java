package configstore;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a {@link ConfigContainer} (part of the Remote Config replacement). */
public final class ConfigContainerBuilder {

    public JSONObject configs = new JSONObject();

    /** Takes a copy of the values, so later changes to {@link #configs} don't reach the container. */
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
