// Stand-in for the host's (Minecraft's) class of this name: an entity with health, attributes, effects, equipment and an item in use.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Attributes and effects are kept in insertion-ordered maps, and health starts at the max health
 * base value.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    @Nullable
    private InteractionHand usedHand;
    public boolean swinging;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        addAttribute(Attributes.f_22276_);
        addAttribute(Attributes.f_22279_);
        health = getMaxHealth();
    }

    protected void addAttribute(Attribute attribute) {
        attributes.put(attribute, new AttributeInstance(attribute));
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    // Health

    public float getMaxHealth() {
        // Reads only the base value, so modifiers have no effect here, unlike the host's attribute
        // value.
        return (float) attributes.get(Attributes.f_22276_).getBaseValue();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    // Effects

    /** A new effect is kept when the entity has none of its kind, or when it is stronger or longer than the one it has. */
    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces the stored instance whole, without the host's immunity check, events or merge;
        // a weaker but longer effect is dropped here, where the host keeps it hidden under the
        // stronger one.
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && (effect.m_19564_() < old.m_19564_()
                || effect.m_19564_() == old.m_19564_() && effect.m_19557_() <= old.m_19557_())) {
            return false;
        }
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    // Equipment

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(slotOf(hand));
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(slotOf(hand), stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    @Nullable
    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_6674_(InteractionHand hand) {
        swinging = true;
        m_9236_().record("swing " + hand + " of " + this);
    }

    public void m_21190_(InteractionHand hand) {
        m_9236_().record("item break in " + hand + " of " + this);
    }
}
