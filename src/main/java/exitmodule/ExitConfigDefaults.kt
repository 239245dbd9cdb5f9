package exitmodule

/**
 * Remote config defaults of the exit module: the exit dialog and its native ad are on unless the
 * remote config turns them off.
 */
object ExitConfigDefaults {
    fun getDefaults(): Map<String, Any> = mapOf(
        "exit_dialog_enabled" to true,
        "exit_dialog_native_enabled" to true
    )
}
