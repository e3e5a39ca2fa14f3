// Stand-in for the host's (Minecraft's) class of this name: the vanilla blocks the project and its runs use, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block()); // AIR
    /**
     * Fire is a plain block with no properties here. Minecraft's fire block carries an age and one
     * property for each side it can burn on.
     */
    public static final Block f_50083_ = register("fire", new Block()); // FIRE
    public static final Block f_50084_ = register("soul_fire", new Block()); // SOUL_FIRE
    public static final Block f_50493_ = register("dirt", new Block()); // DIRT
    /**
     * The dead fans and dead plants are plain blocks here. In Minecraft they are instances of the
     * coral base classes that the living fans and plants also extend, so type checks on those base
     * classes differ.
     */
    public static final Block f_50547_ = register("dead_tube_coral_fan", new Block(BlockStateProperties.f_61362_)); // DEAD_TUBE_CORAL_FAN
    public static final Block f_50548_ = register("dead_brain_coral_fan", new Block(BlockStateProperties.f_61362_)); // DEAD_BRAIN_CORAL_FAN
    public static final Block f_50549_ = register("dead_bubble_coral_fan", new Block(BlockStateProperties.f_61362_)); // DEAD_BUBBLE_CORAL_FAN
    public static final Block f_50550_ = register("dead_fire_coral_fan", new Block(BlockStateProperties.f_61362_)); // DEAD_FIRE_CORAL_FAN
    public static final Block f_50551_ = register("dead_horn_coral_fan", new Block(BlockStateProperties.f_61362_)); // DEAD_HORN_CORAL_FAN
    public static final Block f_50552_ = register("tube_coral_fan", new CoralFanBlock(BlockStateProperties.f_61362_)); // TUBE_CORAL_FAN
    public static final Block f_50553_ = register("brain_coral_fan", new CoralFanBlock(BlockStateProperties.f_61362_)); // BRAIN_CORAL_FAN
    public static final Block f_50554_ = register("bubble_coral_fan", new CoralFanBlock(BlockStateProperties.f_61362_)); // BUBBLE_CORAL_FAN
    public static final Block f_50555_ = register("fire_coral_fan", new CoralFanBlock(BlockStateProperties.f_61362_)); // FIRE_CORAL_FAN
    public static final Block f_50556_ = register("horn_coral_fan", new CoralFanBlock(BlockStateProperties.f_61362_)); // HORN_CORAL_FAN
    public static final Block f_50579_ = register("dead_tube_coral_block", new Block()); // DEAD_TUBE_CORAL_BLOCK
    public static final Block f_50580_ = register("dead_brain_coral_block", new Block()); // DEAD_BRAIN_CORAL_BLOCK
    public static final Block f_50581_ = register("dead_bubble_coral_block", new Block()); // DEAD_BUBBLE_CORAL_BLOCK
    public static final Block f_50582_ = register("dead_fire_coral_block", new Block()); // DEAD_FIRE_CORAL_BLOCK
    public static final Block f_50583_ = register("dead_horn_coral_block", new Block()); // DEAD_HORN_CORAL_BLOCK
    public static final Block f_50584_ = register("tube_coral_block", new CoralBlock()); // TUBE_CORAL_BLOCK
    public static final Block f_50585_ = register("brain_coral_block", new CoralBlock()); // BRAIN_CORAL_BLOCK
    public static final Block f_50586_ = register("bubble_coral_block", new CoralBlock()); // BUBBLE_CORAL_BLOCK
    public static final Block f_50587_ = register("fire_coral_block", new CoralBlock()); // FIRE_CORAL_BLOCK
    public static final Block f_50588_ = register("horn_coral_block", new CoralBlock()); // HORN_CORAL_BLOCK
    public static final Block f_50589_ = register("dead_tube_coral", new Block(BlockStateProperties.f_61362_)); // DEAD_TUBE_CORAL
    public static final Block f_50590_ = register("dead_brain_coral", new Block(BlockStateProperties.f_61362_)); // DEAD_BRAIN_CORAL
    public static final Block f_50591_ = register("dead_bubble_coral", new Block(BlockStateProperties.f_61362_)); // DEAD_BUBBLE_CORAL
    public static final Block f_50592_ = register("dead_fire_coral", new Block(BlockStateProperties.f_61362_)); // DEAD_FIRE_CORAL
    public static final Block f_50593_ = register("dead_horn_coral", new Block(BlockStateProperties.f_61362_)); // DEAD_HORN_CORAL
    public static final Block f_50594_ = register("tube_coral", new CoralPlantBlock(BlockStateProperties.f_61362_)); // TUBE_CORAL
    public static final Block f_50595_ = register("brain_coral", new CoralPlantBlock(BlockStateProperties.f_61362_)); // BRAIN_CORAL
    public static final Block f_50596_ = register("bubble_coral", new CoralPlantBlock(BlockStateProperties.f_61362_)); // BUBBLE_CORAL
    public static final Block f_50597_ = register("fire_coral", new CoralPlantBlock(BlockStateProperties.f_61362_)); // FIRE_CORAL
    public static final Block f_50598_ = register("horn_coral", new CoralPlantBlock(BlockStateProperties.f_61362_)); // HORN_CORAL

    // Host-side blocks that only runs and tests use
    public static final Block STONE = register("stone", new Block());
    /**
     * Deepslate, the oak log, wheat, suspicious sand and the candle have no properties here. In
     * the game they carry states such as the log axis, crop age, dusting progress and candle count
     * and lit.
     */
    public static final Block DEEPSLATE = register("deepslate", new Block());
    public static final Block OAK_LOG = register("oak_log", new Block());
    public static final Block WHEAT = register("wheat", new Block());
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new BrushableBlock());
    public static final Block CANDLE = register("candle", new CandleBlock());

    static {
        // Tag contents are fixed here at class load. In the game, tags are filled from data pack
        // files.
        BlockTags.f_13061_.add(STONE, DEEPSLATE);
        BlockTags.f_13073_.add(WHEAT);
        BlockTags.f_13106_.add(OAK_LOG);
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
