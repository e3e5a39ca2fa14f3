// Stand-in for the host's (Minecraft's) interface of this name: a text, literal or translated, with a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    /** The text as the player reads it: translated in the selected language, with its siblings. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    /** Written and read as JSON, the form an item's custom name takes in its NBT. */
    class Serializer {
        public static String toJson(Component component) {
            return write(component).toString();
        }

        private static JsonObject write(Component component) {
            MutableComponent c = (MutableComponent) component;
            JsonObject json = new JsonObject();
            if (c.getKey() == null) {
                json.addProperty("text", c.getText());
            } else {
                json.addProperty("translate", c.getKey());
                JsonArray with = new JsonArray();
                for (Object arg : c.getArgs()) {
                    if (arg instanceof Component argument) {
                        with.add(write(argument));
                    } else {
                        with.add(String.valueOf(arg));
                    }
                }
                json.add("with", with);
            }
            Style style = c.getStyle();
            // Colour is written as a JSON number here; the game writes a colour name or a #RRGGBB
            // string.
            if (style.color() != null) json.addProperty("color", style.color());
            if (style.bold() != null) json.addProperty("bold", style.bold());
            if (style.italic() != null) json.addProperty("italic", style.italic());
            JsonArray extra = new JsonArray();
            c.getSiblings().forEach(sibling -> extra.add(write(sibling)));
            // Writes "extra", and "with" above, even when empty; the game leaves them out then.
            json.add("extra", extra);
            return json;
        }

        public static MutableComponent fromJson(String json) {
            return read(JsonParser.parseString(json).getAsJsonObject());
        }

        private static MutableComponent read(JsonObject json) {
            MutableComponent c;
            if (json.has("translate")) {
                List<Object> args = new java.util.ArrayList<>();
                // A missing "with" or "extra" makes reading fail here, though the game reads both
                // as optional.
                for (JsonElement arg : json.getAsJsonArray("with")) {
                    args.add(arg.isJsonObject() ? read(arg.getAsJsonObject()) : arg.getAsString());
                }
                c = m_237110_(json.get("translate").getAsString(), args.toArray());
            } else {
                c = m_237113_(json.get("text").getAsString());
            }
            Style style = new Style(json.has("color") ? json.get("color").getAsInt() : null,
                    json.has("bold") ? json.get("bold").getAsBoolean() : null,
                    json.has("italic") ? json.get("italic").getAsBoolean() : null);
            c.m_130938_(s -> style);
            json.getAsJsonArray("extra").forEach(sibling -> c.m_7220_(read(sibling.getAsJsonObject())));
            return c;
        }
    }
}
