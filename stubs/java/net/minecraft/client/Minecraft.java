// Stand-in for the host's (Minecraft's) class of this name: the client, here only its language manager.
package net.minecraft.client;

import net.minecraft.client.resources.language.LanguageManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final LanguageManager languageManager = new LanguageManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public LanguageManager m_91102_() {
        return languageManager;
    }
}
