// Stand-in for the host's (Minecraft's) class of this name: a horse that can be tamed, owned and saddled.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Keeps tamed, saddled and owner in plain fields rather than the game's synced entity data, and
 * saddling plays its sound only when given a source.
 */
public abstract class AbstractHorse extends Animal implements Saddleable {
    private boolean tamed;
    private boolean saddled;
    @Nullable
    private UUID owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        addAttribute(Attributes.f_22288_);
    }

    public void m_30651_(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isTamed() {
        return tamed;
    }

    public void m_30586_(@Nullable UUID owner) {
        this.owner = owner;
    }

    @Nullable
    public UUID m_30615_() {
        return owner;
    }

    @Override
    public void readSaved(Entity saved) {
        super.readSaved(saved);
        owner = ((AbstractHorse) saved).owner;
    }

    @Override
    public void m_5853_(@Nullable SoundSource source) {
        saddled = true;
        if (source != null) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.HORSE_SADDLE, source, 0.5f, 1.0f);
        }
    }

    @Override
    public boolean isSaddled() {
        return saddled;
    }
}
