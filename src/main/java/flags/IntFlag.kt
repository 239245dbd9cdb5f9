/*
 * Holds integer constants in a companion; of returns its argument unchanged, and isSame compares
 * two ints by value.
 */
package flags

abstract class IntFlag {
	companion object {
		val FIRST = of(1)
		val SECOND = of(2)
		private val DEFAULT = FIRST
		private val ALIAS = SECOND
		private val THIRD = of(3)
		/**
		 * ALTERNATE resolves through DEFAULT to FIRST, so it holds 1.
		 */
		private val ALTERNATE = DEFAULT

		@JvmStatic
		fun of(value: Int): Int {
			return value
		}

		@JvmStatic
		fun isSame(a: Int, b: Int): Boolean {
			return a == b
		}
	}
}
