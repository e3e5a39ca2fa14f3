// Stand-in for the host's (Minecraft's) class of this name: a living entity with hand and armour items, a target, look control and navigation.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Hand and armour items live in two arrays indexed by the slot's index; target, aggression, look
 * control and navigation are plain per-mob state.
 */
public abstract class Mob extends LivingEntity {
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final LookControl lookControl = new LookControl();
    private final PathNavigation navigation = new PathNavigation();
    @Nullable
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot.isArmor() ? armorItems[slot.getIndex()] : handItems[slot.getIndex()];
    }

    /**
     * Only stores the stack; the host also runs its equip handling.
     */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        (slot.isArmor() ? armorItems : handItems)[slot.getIndex()] = stack;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    /** As under Forge, a LivingChangeTargetEvent is posted first; cancelled, the target stays as it was. */
    public void m_6710_(@Nullable LivingEntity newTarget) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, newTarget);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            target = event.getNewTarget();
        }
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean isAggressive() {
        return aggressive;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}
