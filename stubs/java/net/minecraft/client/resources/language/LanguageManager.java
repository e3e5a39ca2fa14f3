// Stand-in for the host's (Minecraft's) class of this name: the selected language, en_us unless a run selects another.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class LanguageManager {
    private String selected = "en_us";

    public String m_264236_() {
        return selected;
    }

    public void setSelected(String code) {
        selected = code;
        Language.load(code);
    }
}
