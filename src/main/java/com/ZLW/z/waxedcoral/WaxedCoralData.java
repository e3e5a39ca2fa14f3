/*
 * Stores the marked coral positions of one level as SavedData named "waxed_coral_positions". get
 * fetches or creates the instance from the level's data storage. load rebuilds the set from a list
 * of x/y/z compounds, and m_7176_ writes that same shape back. Changes made through addWaxed and
 * removeWaxed call m_77762_ so the set gets saved.
 */
package com.ZLW.z.waxedcoral;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class WaxedCoralData extends SavedData {
    private static final String DATA_NAME = "waxed_coral_positions";
    /**
     * Each position appears at most once; BlockPos equality is by coordinates, so a fresh BlockPos
     * with the same x, y and z matches.
     */
    private final Set<BlockPos> waxedCorals = new HashSet<>();

    public boolean isWaxed(BlockPos pos) {
        return waxedCorals.contains(pos);
    }

    /**
     * m_77762_ runs only when the set actually changed, so adding a present position or removing
     * an absent one marks nothing.
     */
    public void addWaxed(BlockPos pos) {
        if (waxedCorals.add(pos)) {
            m_77762_();
        }
    }

    public void removeWaxed(BlockPos pos) {
        if (waxedCorals.remove(pos)) {
            m_77762_();
        }
    }

    @Nonnull
    @Override
    public CompoundTag m_7176_(@Nonnull CompoundTag tag) {
        ListTag list = new ListTag();
        for (BlockPos pos : waxedCorals) {
            CompoundTag posTag = new CompoundTag();
            posTag.m_128405_("x", pos.m_123341_());
            posTag.m_128405_("y", pos.m_123342_());
            posTag.m_128405_("z", pos.m_123343_());
            list.add(posTag);
        }
        tag.m_128365_("waxed_corals", list);
        return tag;
    }

    @Nonnull
    public static WaxedCoralData load(@Nonnull CompoundTag tag) {
        WaxedCoralData data = new WaxedCoralData();
        // Type 10 is the NBT compound tag id, so only compound entries under "waxed_corals" are
        // read back.
        ListTag list = tag.m_128437_("waxed_corals", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag posTag = list.m_128728_(i);
            data.waxedCorals.add(new BlockPos(
                    posTag.m_128451_("x"),
                    posTag.m_128451_("y"),
                    posTag.m_128451_("z")
            ));
        }
        return data;
    }

    @Nonnull
    public static WaxedCoralData get(@Nonnull ServerLevel level) {
        // When nothing is saved under DATA_NAME, the constructor reference supplies an empty
        // instance instead of load.
        return level.m_8895_().m_164861_(
                WaxedCoralData::load,
                WaxedCoralData::new,
                DATA_NAME
        );
    }
}
