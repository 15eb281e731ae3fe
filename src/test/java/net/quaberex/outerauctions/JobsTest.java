/*
 * Runs scripted console sessions through Main.run against a temporary world and checks the printed
 * output; two tests drive MinecraftServer directly. MONEY, SELL and BUY are script fragments
 * joined in order. SELL lists 10 coins for a cost of 25, and BUY has buyer open the auction house,
 * click slot 0 and press Buy. Later check calls in one test reuse the same world folder, and
 * stateSurvivesRestart depends on that.
 */
package net.quaberex.outerauctions;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.io.*;
import java.nio.file.Path;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.quaberex.outerauctions.network.AuctionHouseMainGUISlotMessage;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JobsTest {
	/**
	 * Each player who joins after the purse is set starts with 100.
	 */
	static final String MONEY = "/setglobalpurse 100\njoin buyer\njoin seller\n";
	/**
	 * click 1 then click 0 moves the 10 withdrawn coins from menu slot 1 (inventory index 0) into
	 * the selling slot, menu slot 0, before the price 25 is typed.
	 */
	static final String SELL = MONEY + "seller /withdraw 10\nseller /ah\nseller press Sell\nseller click 1\nseller click 0\nseller type 25\nseller press Sell\n";
	static final String BUY = "buyer /ah\nbuyer click 0\nbuyer press Buy\n";
	@TempDir
	Path world;

	// Runs the lines on the console server; its output must hold the parts in order.
	void check(String lines, String... parts) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Main.run(world, new BufferedReader(new StringReader(lines)), new PrintStream(out));
		int from = 0;
		// Each search starts where the previous part was found, so the parts must appear in order;
		// a missing part sets from to -1 and the assertion fails.
		for (String part : parts)
			assertTrue((from = out.toString().indexOf(part, from)) >= 0, out::toString);
		// Matching rror: catches both Error: and error:.
		assertFalse(out.toString().contains("rror:") || out.toString().contains("unexpected"), out.toString());
	}

	@Test
	void claimsold() throws Exception {
		// The console's own /claimsold must print no error, and an unknown command is reported
		// under the player's name.
		check("join seller\nseller /claimsold\n/claimsold\nseller /nosuchcommand\nseller /ah\nseller look", "No gain. You didn't sell any item!", "[seller] Unknown or incomplete command",
				"screen: AuctionHouseMainGUI", "text: 0.0", "button: Up", "button: Down", "button: Sell");
	}

	@Test
	void slotMessageRoundTripAndChunkCheck() throws Exception {
		AuctionHouseMainGUISlotMessage message = new AuctionHouseMainGUISlotMessage(3, 1, 2, 3, 1, 7);
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		AuctionHouseMainGUISlotMessage.STREAM_CODEC.encode(buffer, message);
		assertEquals(message, AuctionHouseMainGUISlotMessage.STREAM_CODEC.decode(buffer));
		MinecraftServer server = new MinecraftServer(world, System.out);
		server.join("buyer");
		ServerPlayer buyer = server.getPlayerByName("buyer");
		server.commands.performPrefixedCommand(server.createCommandSourceStack(buyer), "/ah");
		// When the loop value passed twice is 100000 the main screen stays open, while at 0 the
		// buying screen opens; the five ticks let queued server work run before the title is
		// checked.
		for (int x : new int[] { 100000, 0 }) {
			AuctionHouseMainGUISlotMessage.handleSlotAction(buyer, 0, 1, 0, x, 64, x);
			for (int tick = 0; tick < 5; tick++)
				server.tick();
			assertEquals(x == 0 ? "AuctionHouseBuyingItemGUI" : "AuctionHouseMainGUI", buyer.client.screen.title.getString());
		}
	}

	@Test
	void pay() throws Exception {
		// Only the 30 goes through: buyer ends with 100 - 30 = 70 and seller with 100 + 30 = 130.
		check(MONEY + "buyer /pay seller 30\nbuyer /pay nobody 5\nbuyer /pay seller -5\nbuyer /pay seller 1000\nbuyer /ah\nbuyer look\nseller /ah\nseller look", "Ok!", "Invalid amount!", "Not enough money!", "text: 70.0", "text: 130.0");
	}

	@Test
	void withdraw() throws Exception {
		check(MONEY + "buyer /withdraw 20\nbuyer /withdraw 999\nbuyer look\nbuyer /ah\nbuyer look", "Ok!", "Amount is too high :c", "slot 0: Coin | Amount: 20.0", "text: 80.0");
	}

	@Test
	void operatorTools() throws Exception {
		// The first /givemoney fails before op; after it, 50 - 8 = 42, /setmoney gives 7 and
		// /clearmoney gives 0.
		check("join buyer\njoin seller\nbuyer /givemoney seller 5\nop buyer\nbuyer /givemoney seller 50\nseller /ah\nseller look\nbuyer /removemoney seller 8\nseller look\nbuyer /setmoney seller 7\nseller look\nbuyer /clearmoney seller\nseller look",
				"[buyer] Unknown or incomplete command", "text: 50.0", "text: 42.0", "text: 7.0", "text: 0.0");
	}

	@Test
	void globalPurseOnFirstJoinOnly() throws Exception {
		// buyer joins twice, but the purse is paid only on the first join, so the balance stays
		// 100.
		check(MONEY + "join buyer\nbuyer /ah\nbuyer look", "text: 100.0");
	}

	@Test
	void sell() throws Exception {
		check(SELL + "seller look\nseller press Sell\nseller press Sell\nseller type abc\nseller look\nseller close\nseller /ah\nseller look", "slot 0: Coin | Owner: seller | Cost: 25.0 | Amount: 10.0",
				"screen: AuctionHouseSellingItemGUI", "text: 0.0", "box: abc", "slot 0: Coin");
	}

	@Test
	void sellPressedTwiceListsOnce() throws Exception {
		MinecraftServer server = new MinecraftServer(world, System.out);
		// No ticks run after a Sell press, so the last two presses arrive together; the saved map
		// must still hold exactly one listing.
		for (String line : (SELL + "seller press Sell").split("\n")) {
			Main.act(server, line.split(" ", 3), System.out);
			for (int tick = 0; tick < 5 && !line.endsWith("Sell"); tick++)
				server.tick();
		}
		assertEquals(1, OuterauctionsModVariables.MapVariables.get(server.overworld()).ah_items.size());
	}

	@Test
	void buy() throws Exception {
		// At 20 the buyer cannot pay the cost of 25; at 100 the purchase leaves 75 and puts the 10
		// coins in inventory slot 0.
		check(SELL + "/setmoney buyer 20\n" + BUY + "buyer look\n/setmoney buyer 100\nbuyer click 0\nbuyer look\nbuyer press Buy\nbuyer look\nbuyer close\nbuyer look", "Not enough money!",
				"slot 0: Coin | Owner", "text: Owner: seller", "text: Cost: 25.0", "item: Coin", "text: 75.0", "text: Success", "inventory:", "slot 0: Coin | Amount: 10.0");
	}

	@Test
	void paging() throws Exception {
		String lines = "/setglobalpurse 1000\njoin seller\n";
		// No price is typed, so listings 1 to 41 cost 0. Page one shows 40 of them, with slot 39
		// holding amount 40, and page two shows only the 41st, so a second Down stays on page two.
		for (int i = 1; i <= 41; i++)
			lines += "seller /withdraw " + i + "\nseller /ah\nseller press Sell\nseller click 1\nseller click 0\nseller press Sell\n";
		check(lines + "seller look\nseller press Down\nseller look\nseller press Down\nseller look\nseller press Up\nseller look", "slot 39: Coin | Owner: seller | Cost: 0.0 | Amount: 40.0",
				"slot 0: Coin | Owner: seller | Cost: 0.0 | Amount: 41.0\nscreen", "Amount: 41.0\nscreen", "Amount: 1.0", "slot 39");
	}

	@Test
	void stateSurvivesRestart() throws Exception {
		check(SELL + "seller /withdraw 5\nseller /ah\nseller press Sell\nseller click 1\nseller click 0\nseller type 7\nseller press Sell\n" + BUY);
		// The second session reuses the world: seller withdrew 10 and 5 from 100, leaving 85, and
		// claiming the 25 from the sale gives 110; that claim is used up, so the third session
		// gains nothing.
		check("join seller\njoin newbie\nnewbie /ah\nnewbie look\nseller /claimsold\nseller /ah\nseller look", "text: 100.0", "Owner: seller | Cost: 7.0", "You earned 25.0 coins!", "text: 110.0");
		check("join seller\nseller /claimsold", "No gain.");
	}
}
