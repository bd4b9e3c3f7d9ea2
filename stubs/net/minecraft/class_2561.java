// Stand-in for Minecraft's Text (class_2561), not the game's code: chat text, its factories and its JSON form.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;
import java.util.ArrayList;
import java.util.List;

public interface class_2561 extends Message {
    class_2583 method_10866();

    List<class_2561> method_10855();

    class_5250 method_27661();

    /** True when this text is the other one or has it among its siblings, at any depth. */
    default boolean method_44745(class_2561 other) {
        return equals(other) || method_10855().stream().anyMatch(s -> s.method_44745(other));
    }

    /**
     * A null string is passed on unchanged here; the game's Text.of gives the empty text for null.
     */
    static class_2561 method_30163(String text) {
        return method_43470(text);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new ArrayList<>(), class_2583.field_24360);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args, new ArrayList<>(), class_2583.field_24360);
    }

    class class_2562 {
        public static String method_10867(class_2561 text) {
            return json(text).toString();
        }

        /** Reads what method_10867 writes (or a bare JSON string). */
        public static class_5250 method_10877(String json) {
            return text(JsonParser.parseString(json));
        }

        private static class_5250 text(JsonElement json) {
            // Any non-object, arrays included, is read as a plain string here; the game's
            // serializer reads an array as its first text with the rest appended as siblings.
            if (!json.isJsonObject()) {
                return method_43470(json.getAsString());
            }
            JsonObject o = json.getAsJsonObject();
            class_5250 t;
            if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) {
                    o.getAsJsonArray("with").forEach(a -> args.add(a.isJsonObject() ? text(a) : a.getAsString()));
                }
                t = method_43469(o.get("translate").getAsString(), args.toArray());
            } else {
                t = method_43470(o.has("text") ? o.get("text").getAsString() : "");
            }
            for (class_124 f : class_124.values()) {
                if (f.method_532() == null && o.has(f.name) && o.get(f.name).getAsBoolean()) {
                    t.method_27692(f);
                }
            }
            if (o.has("color")) {
                String color = o.get("color").getAsString();
                for (class_124 f : class_124.values()) {
                    if (f.name.equals(color)) {
                        t.method_27692(f);
                    }
                }
                if (color.startsWith("#")) {
                    t.method_10862(t.method_10866().method_27703(class_5251.method_27717(Integer.parseInt(color.substring(1), 16))));
                }
            }
            if (o.has("extra")) {
                o.getAsJsonArray("extra").forEach(e -> t.method_10852(text(e)));
            }
            return t;
        }

        /**
         * Writes only text or translate, colour, modifiers and extra; the game's serializer also
         * writes click and hover events, insertion and font.
         */
        private static JsonObject json(class_2561 text) {
            JsonObject o = new JsonObject();
            class_5250 t = (class_5250) text;
            if (t.args == null) {
                o.addProperty("text", t.content);
            } else {
                o.addProperty("translate", t.content);
                if (t.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : t.args) {
                        with.add(arg instanceof class_2561 a ? json(a) : new JsonPrimitive(String.valueOf(arg)));
                    }
                    o.add("with", with);
                }
            }
            class_2583 style = t.method_10866();
            if (style.color != null) {
                o.addProperty("color", style.color.method_27721());
            }
            style.modifiers.forEach(m -> o.addProperty(m.name, true));
            if (!t.method_10855().isEmpty()) {
                JsonArray extra = new JsonArray();
                t.method_10855().forEach(s -> extra.add(json(s)));
                o.add("extra", extra);
            }
            return o;
        }
    }
}
