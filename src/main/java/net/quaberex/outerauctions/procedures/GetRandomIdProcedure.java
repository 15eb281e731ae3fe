/*
 * Builds an id string of "i" followed by 100 random doubles between 1 and 10, each drawn from a
 * freshly created RandomSource.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class GetRandomIdProcedure {
	public static String execute() {
		String ret = "i";
		for (int index0 = 0; index0 < 100; index0++) {
			ret = ret + "" + Mth.nextDouble(RandomSource.create(), 1, 10);
		}
		return ret;
	}
}
