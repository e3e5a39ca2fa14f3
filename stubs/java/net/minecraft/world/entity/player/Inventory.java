// Stand-in for the host's (Minecraft's) class of this name: 36 slots with a selected hotbar slot, four armour slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public final ItemStack[] armor = new ItemStack[4];
    public final ItemStack[] offhand = {ItemStack.f_41583_};
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
        Arrays.fill(armor, ItemStack.f_41583_);
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    public ItemStack m_36052_(int index) {
        return armor[index];
    }

    /** Merges into stacks of the same item and tag, then fills empty slots; what fits is taken from the stack. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack) && slot.m_41613_() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                slot.grow(moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }

    public int countItem(net.minecraft.world.item.Item item) {
        return Arrays.stream(items).filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum()
                + (offhand[0].m_150930_(item) ? offhand[0].m_41613_() : 0);
    }
}
