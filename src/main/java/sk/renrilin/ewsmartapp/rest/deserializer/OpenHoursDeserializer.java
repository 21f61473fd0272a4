/*
 * Builds OpenHours from a JSON object by reading it as a map of string keys to string values and
 * wrapping that map. Both REST providers register it on their Gson instances.
 */
package sk.renrilin.ewsmartapp.rest.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.OpenHours;

public class OpenHoursDeserializer implements JsonDeserializer<OpenHours> {

    @Override
    public OpenHours deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime
        // so the context can build the right map.
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        // Delegates to Gson's own map handling; for example, {"a":"b"} becomes a map with one
        // entry, a to b.
        Map<String, String> openHours = context.deserialize(json, type);

        return new OpenHours(openHours);
    }
}
