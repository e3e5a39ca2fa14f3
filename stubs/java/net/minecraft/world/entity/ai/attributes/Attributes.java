// Stand-in for the host's (Minecraft's) class of this name: the attributes the project sets.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("minecraft:generic.max_health", 20.0); // MAX_HEALTH
    public static final Attribute f_22279_ = new Attribute("minecraft:generic.movement_speed", 0.7); // MOVEMENT_SPEED
    public static final Attribute f_22288_ = new Attribute("minecraft:horse.jump_strength", 0.7); // JUMP_STRENGTH
}
