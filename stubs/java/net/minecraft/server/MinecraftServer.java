// Stand-in for the host's (Minecraft's) class of this name: the levels, the player list and the queue of tasks run at the next tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(levels);

    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    public void runTasks() {
        List<TickTask> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(TickTask::run);
    }
}
