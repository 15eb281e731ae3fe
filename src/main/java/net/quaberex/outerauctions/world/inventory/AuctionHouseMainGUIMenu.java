/*
 * Menu for the main auction-house screen: a 40-slot container shown as 8 columns by 5 rows, with
 * no player inventory slots. Nothing can be placed into a slot. Taking a stack out on the client
 * sends an AuctionHouseMainGUISlotMessage to the server, carrying the slot index, the menu's x, y,
 * z and the values 1 and 0. getSlots gives the slots keyed by index, read-only.
 */
package net.quaberex.outerauctions.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.AuctionHouseMainGUISlotMessage;
import net.neoforged.neoforge.network.PacketDistributor;

public class AuctionHouseMainGUIMenu extends AbstractContainerMenu implements OuterauctionsModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final SimpleContainer internal = new SimpleContainer(40);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public AuctionHouseMainGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(OuterauctionsModMenus.AUCTION_HOUSE_MAIN_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		for (int i = 0; i < 40; i++) {
			// Copied to a final local so that each anonymous slot keeps its own index.
			final int slot = i;
			// Slot 13 is in column 13 % 8 = 5 and row 13 / 8 = 1, so it sits at (98, 26).
			this.customSlots.put(slot, this.addSlot(new Slot(internal, slot, 8 + slot % 8 * 18, 8 + slot / 8 * 18) {
				@Override
				public void onTake(Player entity, ItemStack stack) {
					super.onTake(entity, stack);
					// Only the client sends, so one take gives one message even though the
					// server's copy of the menu also runs onTake.
					if (world.isClientSide())
						PacketDistributor.sendToServer(new AuctionHouseMainGUISlotMessage(slot, x, y, z, 1, 0));
				}

				@Override
				public boolean mayPlace(ItemStack stack) {
					return false;
				}
			}));
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}
}
