/*
 * Writes a Logcat table comparing fetched Firebase Remote Config values with local defaults. The
 * constructor sizes the columns from the fetched keys and values. logDiff sorts all keys into four
 * groups: local only, changed, remote only and unchanged. Each group is written as rows and closed
 * by a dashed separator.
 */
package app.ads

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as RemoteConfigValue

class RemoteConfigDiffLogger(
    private val rcAll: Map<String, RemoteConfigValue>,
    private val defaultsMap: Map<String, Any>,
) {
    companion object {
        private const val COLUMN_DATA_RC_KEY = "RC KEY"
        private const val COLUMN_DATA_LOCAL = "LOCAL"
        private const val COLUMN_DATA_REMOTE = "REMOTE"
    }

    private val output = StringBuilder()
    /**
     * maxOf throws on an empty map, so rcAll needs at least one entry. Widths are minimums: longer
     * default values or header labels widen their row instead of being cut.
     */
    private val maxColumnLengthRcKey = rcAll.keys.maxOf { it.length }
    private val maxColumnLengthValue = rcAll.values.maxOf { it.asString().length }
    private val rowFormat = "| %-${maxColumnLengthRcKey}s | %-${maxColumnLengthValue}s | %-${maxColumnLengthValue}s |"

    fun logDiff() {
        // Keys whose value source equals 2.
        val remoteInDatabaseOnly = rcAll.filterValues { it.source == 2 }.keys
        // Every key, from either map, that is outside the source-2 set counts as local only.
        val localOnly = (
                rcAll.keys + defaultsMap.keys
            )
            .subtract(remoteInDatabaseOnly)
            .toList()

        val remoteOnly = remoteInDatabaseOnly
            .subtract(defaultsMap.keys)
            .toList()

        // What remains are source-2 keys that also have a default.
        val notChanged = (
                rcAll.keys + defaultsMap.keys
                )
            .subtract(localOnly)
            .subtract(remoteOnly)
            .toList()

        // Compares string forms, so a default of 5 and a remote "5" count as unchanged.
        val changed = notChanged.filter {
            rcAll[it]?.asString() != defaultsMap[it]?.toString()
        }.toList()

        val noChangedSubTemp = notChanged.subtract(changed).toList()

        appendHeader()

        appendRows(localOnly, defaultsMap, emptyMap())
        appendSeparator()

        appendRows(changed, defaultsMap, rcAll)
        appendSeparator()

        appendRows(remoteOnly, emptyMap(), rcAll)
        appendSeparator()

        appendRows(noChangedSubTemp, defaultsMap, rcAll)
        appendSeparator()

        Log.d("QW_RemoteConfig", output.toString())
    }

    private fun appendHeader() {
        // The header's spaces become dashes. With a key width of 6, "| RC KEY |" turns into
        // "|-RC-KEY-|".
        appendLine(
            String.format(
                rowFormat,
                COLUMN_DATA_RC_KEY,
                COLUMN_DATA_LOCAL,
                COLUMN_DATA_REMOTE
            )
                .replace(" ", "-")
        )
    }

    private fun appendSeparator() {
        appendLine(
            String.format(
                rowFormat,
                "",
                "",
                ""
            )
                .replace(" ", "-")
        )
    }

    private fun appendRows(
        keys: List<String>,
        default: Map<String, Any>,
        remote: Map<String, RemoteConfigValue>
    ) {
        // A key absent from a map gets a blank cell, which is how the one-sided groups leave a
        // column empty.
        keys.forEach { key ->
            appendLine(
                String.format(
                    rowFormat,
                    key,
                    default[key] ?: "",
                    remote[key]?.asString() ?: ""
                )
            )
        }
    }

    private fun appendLine(line: String) {
        output.append(line)
        output.append('\n')
    }
}
