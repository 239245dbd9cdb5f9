package util.enums

/**
 * List of an enum class's constants in declaration order.
 */
interface EnumEntries<E : Enum<E>> : List<E>

/**
 * Static entry point for Java enums: `EnumEntriesFactory.create(values())`.
 */
object EnumEntriesFactory {
    @JvmStatic
    fun <E : Enum<E>> create(entries: Array<E>): EnumEntries<E> = enumEntries(entries)
}
