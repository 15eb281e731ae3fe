// NeoForge stand-in: one bus serves as the mod bus too.
package net.neoforged.neoforge.common;
public class NeoForge {
	public static net.neoforged.bus.api.IEventBus EVENT_BUS;
}
