package util.enums

/**
 * Creates the enum entries list backed by [entries].
 */
internal fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> = EnumEntriesList(entries)
