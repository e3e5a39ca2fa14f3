// Stand-in for the host's (Minecraft's) class of this name: a text's colour, bold and italic flags.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public record Style(@Nullable Integer color, @Nullable Boolean bold, @Nullable Boolean italic) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style m_131155_(@Nullable Boolean italic) {
        return new Style(color, bold, italic);
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb, bold, italic);
    }

    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case BOLD -> new Style(color, true, italic);
            case ITALIC -> new Style(color, bold, true);
            case RESET -> EMPTY;
            default -> format.isColor() ? new Style(format.getColor(), bold, italic) : this;
        };
    }
}
