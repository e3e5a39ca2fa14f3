// Stand-in for the host's (Minecraft's) class of this name: an item, a count and an NBT tag.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Empty stacks report air and count zero, and damage, custom name and enchantments are all read
 * from and written to the tag.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** An unknown or missing id reads as air; the tag is kept either way, as in the game. */
    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id").isEmpty() ? "air" : saved.m_128461_("id")));
        ItemStack stack = new ItemStack(item == null ? Items.f_41852_ : item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) {
            stack.tag = saved.m_128469_("tag").copy();
        }
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag saved) {
        saved.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        saved.m_128405_("Count", count);
        if (tag != null) {
            saved.m_128365_("tag", tag.copy());
        }
        return saved;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    public void grow(int amount) {
        m_41764_(count + amount);
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    // Durability

    public boolean m_41763_() {
        // Unlike the game, an Unbreakable tag does not stop the stack from taking damage here.
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage();
    }

    public int getDamageValue() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void setDamageValue(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    /** Not in creative: adds the damage, and at the maximum calls onBroken and uses the stack up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || entity instanceof Player player && player.m_150110_().f_35937_ || !m_41763_()) {
            return;
        }
        // There is no Unbreaking roll, so each point of damage lands, where the game may skip
        // some.
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            setDamageValue(0);
        }
    }

    // Names

    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        if (display != null && display.m_128441_("Name")) {
            return Component.Serializer.fromJson(display.m_128461_("Name"));
        }
        return m_41720_().getName(this);
    }

    public ItemStack m_41714_(@Nullable Component name) {
        if (name == null) {
            m_41787_();
            return this;
        }
        CompoundTag display = m_41784_().m_128469_("display");
        display.m_128359_("Name", Component.Serializer.toJson(name));
        tag.m_128365_("display", display);
        return this;
    }

    /**
     * Leaves an empty tag in place, where the game resets it to null, so a renamed then reset
     * stack no longer matches an unnamed one in isSameItemSameTags.
     */
    public void m_41787_() {
        if (tag != null && tag.m_128441_("display")) {
            tag.m_128469_("display").m_128473_("Name");
            if (tag.m_128469_("display").isEmpty()) {
                tag.m_128473_("display");
            }
        }
    }

    // Enchantments, kept as the game keeps them: a list of {id, lvl} under "Enchantments"

    public void enchant(Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.getId());
        entry.m_128405_("lvl", level);
        ListTag list = m_41784_().m_128437_("Enchantments", 10);
        list.add(entry);
        tag.m_128365_("Enchantments", list);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        ListTag list = tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            if (list.m_128728_(i).m_128461_("id").equals(enchantment.getId())) {
                return list.m_128728_(i).m_128451_("lvl");
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
