// NeoForge stand-in.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
public record AttachmentType<T>(Supplier<T> defaultValue) {
	public static <S extends net.neoforged.neoforge.common.util.INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) { return new Builder<>(new AttachmentType<>(defaultValue)); }
	public Object create() { return defaultValue.get(); }
	public record Builder<T>(AttachmentType<T> build) {
		/**
		 * Records nothing; NeoForge copies the data on death.
		 */
		public Builder<T> copyOnDeath() { return this; }
	}
}
