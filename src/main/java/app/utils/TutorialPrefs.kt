/*
 * Records whether each of six editing tutorials (box, brush, eraser, lasso, object and text) has
 * been shown. Each flag is stored as a boolean in the private preferences file
 * object_remover_prefs. Each getter and setter pair shares one key, and every method looks the
 * preferences up from the given Context.
 */
package app.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

object TutorialPrefs {
    /**
     * A key that was never written reads as false, so a tutorial counts as unseen until its setter
     * stores true. The other five getters follow the same rule.
     */
    fun isBoxTutorialShown(context: Context): Boolean {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        return prefs.getBoolean("tutorial_box_shown", false)
    }

    fun isBrushTutorialShown(context: Context): Boolean {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        return prefs.getBoolean("tutorial_brush_shown", false)
    }

    fun isEraserTutorialShown(context: Context): Boolean {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        return prefs.getBoolean("tutorial_eraser_shown", false)
    }

    fun isLassoTutorialShown(context: Context): Boolean {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        return prefs.getBoolean("tutorial_lasso_shown", false)
    }

    fun isObjectTutorialShown(context: Context): Boolean {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        return prefs.getBoolean("tutorial_object_shown", false)
    }

    fun isTextTutorialShown(context: Context): Boolean {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        return prefs.getBoolean("tutorial_text_shown", false)
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after sees the new value, but a failed write is not reported to the
     * caller.
     */
    fun setBoxTutorialShown(context: Context, shown: Boolean) {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        prefs.edit().putBoolean("tutorial_box_shown", shown).apply()
    }

    fun setBrushTutorialShown(context: Context, shown: Boolean) {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        prefs.edit().putBoolean("tutorial_brush_shown", shown).apply()
    }

    fun setEraserTutorialShown(context: Context, shown: Boolean) {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        prefs.edit().putBoolean("tutorial_eraser_shown", shown).apply()
    }

    fun setLassoTutorialShown(context: Context, shown: Boolean) {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        prefs.edit().putBoolean("tutorial_lasso_shown", shown).apply()
    }

    fun setObjectTutorialShown(context: Context, shown: Boolean) {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        prefs.edit().putBoolean("tutorial_object_shown", shown).apply()
    }

    /**
     * Passing false makes isTextTutorialShown report the tutorial as unseen again, and the other
     * setters do the same for their own keys.
     */
    fun setTextTutorialShown(context: Context, shown: Boolean) {
        val prefs = context.getSharedPreferences("object_remover_prefs", MODE_PRIVATE)
        prefs.edit().putBoolean("tutorial_text_shown", shown).apply()
    }

}
