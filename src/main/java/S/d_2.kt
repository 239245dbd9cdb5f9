package S

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

/**
 * Persistent hash map: y (put) and z (remove) return a new map and leave this one unchanged.
 */
class d_2<K, V> private constructor(private val map: PersistentMap<K, V>) {
    val size: Int
        get() = map.size

    fun get(key: K): V? = map[key]

    fun containsKey(key: K): Boolean = map.containsKey(key)

    fun y(key: K, value: V): d_2<K, V> = d_2(map.put(key, value))

    fun z(key: K): d_2<K, V> = d_2(map.remove(key))

    companion object d {
        fun <K, V> a(): d_2<K, V> = d_2(persistentHashMapOf())
    }
}
