// Stand-in for the host's (Minecraft's) class of this name: the players in the server's levels.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerLevel> levels;

    public PlayerList(List<ServerLevel> levels) {
        this.levels = levels;
    }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        return levels.stream().flatMap(level -> level.m_6907_().stream())
                .filter(p -> p instanceof ServerPlayer && p.m_20148_().equals(uuid))
                .map(ServerPlayer.class::cast).findFirst().orElse(null);
    }
}
