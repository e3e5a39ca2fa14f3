// Stand-in for the host's (Minecraft's) class of this name: the vanilla sounds the project and its runs use.
package net.minecraft.sounds;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11769_ = of("item.bottle.empty"); // BOTTLE_EMPTY
    public static final SoundEvent f_11772_ = of("block.brewing_stand.brew"); // BREWING_STAND_BREW
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup"); // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_12553_ = of("entity.witch.throw"); // WITCH_THROW
    public static final SoundEvent f_144178_ = of("item.honeycomb.wax_on"); // HONEYCOMB_WAX_ON
    public static final List<Holder.Reference<SoundEvent>> f_215702_ = IntStream.range(0, 8) // GOAT_HORN_SOUND_VARIANTS
            .mapToObj(i -> new Holder.Reference<>(of("item.goat_horn.sound." + i))).toList();
    public static final SoundEvent f_276624_ = of("item.brush.brushing.generic"); // BRUSH_GENERIC

    // Host-side sounds of the stand-in's mobs
    public static final SoundEvent COW_AMBIENT = of("entity.cow.ambient");
    public static final SoundEvent HORSE_AMBIENT = of("entity.horse.ambient");
    public static final SoundEvent HORSE_SADDLE = of("entity.horse.saddle");
    public static final SoundEvent WITCH_AMBIENT = of("entity.witch.ambient");

    private static SoundEvent of(String path) {
        return new SoundEvent(new ResourceLocation(path));
    }
}
