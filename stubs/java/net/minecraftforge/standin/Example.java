// Stand-in for the host (the game) playing one scene: it starts the mod as Forge does, then a player brushes a stone block.
package net.minecraftforge.standin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Posts the right-click event by hand; in the game an uncancelled click goes on to block use and
 * the item's useOn, which this scene leaves out.
 */
public class Example {
    public static void main(String[] args) {
        ModLoader.start();

        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_6034_(10, 65, -5);
        level.m_7967_(player);
        BlockPos pos = new BlockPos(10, 64, -3);
        level.m_7731_(pos, Blocks.STONE.m_49966_(), 3);
        ItemStack brush = new ItemStack(Items.f_271356_);
        player.m_21008_(InteractionHand.MAIN_HAND, brush);

        System.out.println("brush durability before: " + (brush.m_41776_() - brush.getDamageValue()) + "/" + brush.m_41776_());
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos);
        MinecraftForge.EVENT_BUS.post(click);
        System.out.println("right click on stone: cancelled " + click.isCanceled() + ", result " + click.getCancellationResult());
        System.out.println("brush durability after: " + (brush.m_41776_() - brush.getDamageValue()) + "/" + brush.m_41776_());
    }
}
