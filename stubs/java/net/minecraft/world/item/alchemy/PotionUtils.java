// Stand-in for the host's (Minecraft's) class of this name: reads and writes a potion and custom effects in an item's tag.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // This stub always writes the Potion key, even for the empty potion; Minecraft instead
        // removes that key from the tag when the potion is the empty one.
        stack.m_41784_().m_128359_("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }

    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (!effects.isEmpty()) {
            ListTag list = new ListTag();
            effects.forEach(effect -> list.add(effect.m_19555_(new CompoundTag())));
            stack.m_41784_().m_128365_("CustomPotionEffects", list);
        }
        return stack;
    }

    public static List<MobEffectInstance> m_43571_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            ListTag list = tag.m_128437_("CustomPotionEffects", 10);
            for (int i = 0; i < list.size(); i++) {
                effects.add(MobEffectInstance.load(list.m_128728_(i)));
            }
        }
        return effects;
    }

    /** No tag, or an unknown name, is the empty potion. */
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        Potion potion = tag == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.m_128461_("Potion").isEmpty() ? "empty" : tag.m_128461_("Potion")));
        return potion == null ? Potions.f_43598_ : potion;
    }
}
