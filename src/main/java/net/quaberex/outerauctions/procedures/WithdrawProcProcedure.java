/*
 * Converts purse money into a coin item for the command sender, and a negative amount is refused.
 * If the purse covers the amount, a coin stack is tagged with the amount in its custom data. The
 * purse is then reduced, the player variables are marked for sync and a single coin is handed to
 * the player. A purse that is too small gets its own message.
 */
package net.quaberex.outerauctions.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.quaberex.outerauctions.init.OuterauctionsModItems;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WithdrawProcProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		if (DoubleArgumentType.getDouble(arguments, "amount") < 0) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Invalid amount!"), false);
		} else if ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse >= DoubleArgumentType.getDouble(arguments, "amount")) {
			item = new ItemStack(OuterauctionsModItems.COIN.get()).copy();
			String tagName = "amount";
			double tagValue = DoubleArgumentType.getDouble(arguments, "amount");
			CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putDouble(tagName, tagValue));
			{
				OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.purse = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse - DoubleArgumentType.getDouble(arguments, "amount");
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (item).copy();
				_setstack.setCount(1);
				// The count is forced to 1, so the whole amount travels in one coin's tag.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Ok!"), false);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Amount is too high :c"), false);
		}
	}
}
