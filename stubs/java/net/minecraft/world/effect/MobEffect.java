// Stand-in for the host's (Minecraft's) class of this name: a status effect with its numeric id and category.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each effect puts itself in a static map under the id it was built with, so m_19453_ answers from
 * that map, where the host asks its registry.
 */
public class MobEffect {
    private static final Map<Integer, MobEffect> BY_ID = new HashMap<>();
    private final int id;
    private final MobEffectCategory category;

    public MobEffect(int id, MobEffectCategory category) {
        this.id = id;
        this.category = category;
        BY_ID.put(id, this);
    }

    @Nullable
    public static MobEffect m_19453_(int id) {
        return BY_ID.get(id);
    }

    public int getId() {
        return id;
    }

    public Component m_19482_() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return Component.m_237115_("effect." + key.getNamespace() + "." + key.m_135815_());
    }

    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this));
    }
}
