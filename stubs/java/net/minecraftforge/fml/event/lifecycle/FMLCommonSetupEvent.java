// Stand-in for the host's (Forge's) class of this name: posted on the mod bus once the mod is loaded.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
