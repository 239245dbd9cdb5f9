/*
 * Gives one device id per process. It returns the cached value if there is one, otherwise the id
 * held in EntitlementStore. Failing both, it makes a new id from a random UUID in dashed form with
 * a two-digit checksum appended, then saves it to the store.
 */
package app.subscription

import android.content.Context
import java.util.Locale
import java.util.UUID

internal object DeviceIdGenerator {

    private val lock = Any()

    @Volatile
    private var cachedDeviceId: String? = null

    fun getDeviceId(context: Context): String {
        // The cache is checked once without the lock and again inside it, so concurrent first
        // callers share one id; the volatile field makes the write visible to them.
        return cachedDeviceId ?: synchronized(lock) {
            cachedDeviceId ?: run {
                val storeId = EntitlementStore.getInstance(context).getStoredDeviceId()
                if (storeId != null) {
                    cachedDeviceId = storeId
                    storeId
                } else {
                    val newId = generateDeviceId()
                    cachedDeviceId = newId
                    EntitlementStore.getInstance(context).saveDeviceId(newId)
                    newId
                }
            }
        }
    }

    private fun generateDeviceId(): String {
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val formattedUuid = formatUuid(uuid)
        val checksum = computeChecksum(formattedUuid)
        return "$formattedUuid$checksum"
    }

    private fun formatUuid(uuid: String): String {
        return "${uuid.substring(0, 8)}-${uuid.substring(8, 12)}-${uuid.substring(12, 16)}-${uuid.substring(16, 20)}-${uuid.substring(20)}"
    }

    private fun computeChecksum(input: String): String {
        // Dashes are skipped; each hex digit counts once at even positions of the dashed string
        // and twice at odd ones, e.g. "a1" gives 10+2=12, then the sum mod 100 is zero-padded.
        val sum = input.indices.fold(0) { acc, i ->
            val digit = input[i].digitToIntOrNull(16) ?: -1
            if (digit != -1) acc + (digit * if (i % 2 == 0) 1 else 2) else acc
        }
        return String.format(Locale.ENGLISH, "%02d", sum % 100)
    }
}
