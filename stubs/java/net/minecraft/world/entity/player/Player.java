// Stand-in for the host's (Minecraft's) class of this name: a player with an inventory, abilities, item cooldowns and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Shown messages are stored and recorded by the level rather than sent.
 */
public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>("minecraft:player", 0.6f, 1.8f);
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns(() -> m_9236_().m_46467_());
    public final List<String> messages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** Creative mode, which lets the player build instantly. */
    public void setCreative(boolean creative) {
        abilities.f_35937_ = creative;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand[0];
            default -> inventory.armor[slot.getIndex()];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items[inventory.selected] = stack;
            case OFFHAND -> inventory.offhand[0] = stack;
            default -> inventory.armor[slot.getIndex()] = stack;
        }
    }

    /** Throws the stack on the ground in front of the player. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // Ignores includeThrowerName and gives the entity no throw motion, unlike the game, which
        // tosses it forward.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        entity.m_32010_(40);
        m_9236_().m_7967_(entity);
        return entity;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
        m_9236_().record("message to " + name + (actionBar ? " (action bar): " : ": ") + message.getString());
    }

    @Override
    public String toString() {
        return "player " + name;
    }
}
