/*
 * Defines the five flavors a food can carry, each with a lowercase key that FlavoringHandler
 * stores in item NBT and later maps back through valueOf after upper-casing. Each flavor also has
 * a display color, Chinese and English prefixes and full names used for renamed items and chat
 * messages, and a MobEffect returned by getCureEffect.
 */
package com.ZLW.z.simple_flavor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public enum FlavorType {
    SWEET("sweet", 0xFF69B4, "甜", "甜味", "Sweet", "Sweet Flavor", MobEffects.f_19615_),
    SOUR("sour", 0x98FB98, "酸", "酸味", "Sour", "Sour Flavor", MobEffects.f_19610_),
    BITTER("bitter", 0x8B7BB5, "苦", "苦味", "Bitter", "Bitter Flavor", MobEffects.f_19604_),
    SPICY("spicy", 0xFF4500, "辣", "辣味", "Spicy", "Spicy Flavor", MobEffects.f_19597_),
    SALTY("salty", 0x87CEEB, "咸", "咸味", "Salty", "Salty Flavor", MobEffects.f_19612_);

    /**
     * Key stored in item NBT; it must equal the constant's name in lowercase, since
     * FlavoringHandler.getFlavorTypeSafe recovers the constant with toUpperCase and valueOf.
     */
    private final String name;
    /**
     * Plain 24-bit RGB value with no alpha byte.
     */
    private final int color;
    /**
     * Single-character Chinese prefix, joined to the item name without a space, while the English
     * prefix gets a trailing space added by FlavoringHandler.
     */
    private final String chinesePrefix;
    private final String chineseFullName;
    private final String englishPrefix;
    private final String englishFullName;
    private final MobEffect cureEffect;

    FlavorType(String name, int color, String chinesePrefix, String chineseFullName,
               String englishPrefix, String englishFullName, MobEffect cureEffect) {
        this.name = name;
        this.color = color;
        this.chinesePrefix = chinesePrefix;
        this.chineseFullName = chineseFullName;
        this.englishPrefix = englishPrefix;
        this.englishFullName = englishFullName;
        this.cureEffect = cureEffect;
    }

    public String getName() { return name; }
    public int getColor() { return color; }
    public String getChinesePrefix() { return chinesePrefix; }
    public String getChineseFullName() { return chineseFullName; }
    public String getEnglishPrefix() { return englishPrefix; }
    public String getEnglishFullName() { return englishFullName; }
    public MobEffect getCureEffect() { return cureEffect; }
}
