/*
 * Menu behind the buying screen, holding no slots: only the opening player, that player's level
 * and the block coordinates read from the opening buffer. stillValid always returns true, so the
 * menu stays open however far the player moves; shift-clicking moves nothing, and getSlots gives
 * an empty immutable map.
 */
package net.quaberex.outerauctions.world.inventory;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;

public class AuctionHouseBuyingItemGUIMenu extends AbstractContainerMenu implements OuterauctionsModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public AuctionHouseBuyingItemGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(OuterauctionsModMenus.AUCTION_HOUSE_BUYING_ITEM_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opening procedures write exactly one BlockPos, so this single read takes all of the
		// extra data.
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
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
		return Map.of();
	}
}
