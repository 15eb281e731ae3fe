/*
 * Menu for the selling screen: one selling slot at menu index 0, followed by the player's 36
 * inventory slots at menu indices 1 to 36. Every change to the selling slot on the server stores a
 * copy of its stack as the player's selling_item and marks the variables for syncing. When the
 * menu closes on the server, whatever is left in the selling slot goes back to the player.
 */
package net.quaberex.outerauctions.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class AuctionHouseSellingItemGUIMenu extends AbstractContainerMenu implements OuterauctionsModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final SimpleContainer internal = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public AuctionHouseSellingItemGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(OuterauctionsModMenus.AUCTION_HOUSE_SELLING_ITEM_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		this.customSlots.put(0, this.addSlot(new Slot(internal, 0, 79, 20) {
			@Override
			public void setChanged() {
				super.setChanged();
				if (!world.isClientSide()) {
					OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
					// Copied so that later changes to the slot's stack do not alter the stored
					// variable.
					_vars.selling_item = getItem().copy();
					_vars.markSyncDirty();
				}
			}
		}));
		// Inventory index si sits at column si % 9 and row si / 9, so index 10 lands at (26, 102).
		for (int si = 0; si < 36; si++)
			this.addSlot(new Slot(inv, si, 8 + si % 9 * 18, 84 + si / 9 * 18));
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
	public void removed(Player playerIn) {
		super.removed(playerIn);
		if (playerIn instanceof ServerPlayer) {
			ItemStack stack = customSlots.get(0).getItem();
			// Emptied before the stack is handed back so it does not also stay in the slot; set
			// runs the setChanged override above, which resets selling_item to an empty copy.
			customSlots.get(0).set(ItemStack.EMPTY);
			ItemHandlerHelper.giveItemToPlayer(playerIn, stack);
		}
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}
}
