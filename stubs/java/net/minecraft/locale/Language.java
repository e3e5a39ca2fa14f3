// Stand-in for the host's (Minecraft's) class of this name: the translations of the selected language, over en_us.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;

public class Language {
    /** The namespaces whose assets/NAMESPACE/lang files are read; the loader adds each mod's id. */
    public static final Set<String> NAMESPACES = new LinkedHashSet<>(Set.of("minecraft"));
    /**
     * Only %s and %% match here, so %d and other letters stay in the text; the game matches any
     * letter and shows the translation unformatted for letters other than s.
     */
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Language instance;
    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    public static Language getInstance() {
        if (instance == null) {
            load("en_us");
        }
        return instance;
    }

    /** Reads en_us, then overlays the selected language. */
    public static void load(String selected) {
        Map<String, String> translations = new HashMap<>();
        for (String code : new LinkedHashSet<>(java.util.List.of("en_us", selected))) {
            for (String namespace : NAMESPACES) {
                try {
                    for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/" + code + ".json"))) {
                        try (InputStream in = url.openStream()) {
                            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                                translations.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read language " + code, e);
                }
            }
        }
        instance = new Language(translations);
    }

    public boolean has(String key) {
        return translations.containsKey(key);
    }

    /** An unknown key stands for itself, as in the game; %s and %1$s take the arguments in turn or by number. */
    public String format(String key, Object[] args) {
        Matcher matcher = FORMAT.matcher(translations.getOrDefault(key, key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String replacement;
            if (matcher.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                // A number past the last argument gives an empty string here; the game throws and
                // shows the whole translation unformatted.
                Object arg = index < args.length ? args[index] : "";
                replacement = arg instanceof Component component ? component.getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
