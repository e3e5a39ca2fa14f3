// Stand-in for the host's (Minecraft's) class of this name: the villager professions, registered under minecraft: ids.
package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only cleric and farmer exist here, each holding just its name.
 */
public class VillagerProfession {
    public static final VillagerProfession CLERIC = register("cleric");
    public static final VillagerProfession FARMER = register("farmer");

    private final String name;

    private VillagerProfession(String name) {
        this.name = name;
    }

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation(name), profession);
        return profession;
    }

    @Override
    public String toString() {
        return name;
    }
}
