package pipeline

import app.render.RenderItem
import app.texture.TextureLoader
import render.SketchProcessor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The editor's render pipeline: its root inputs, rendered on each [render] while rendering is on
 * ([commit] turns it on, [clear] pauses it).
 */
class EditHistory {
    private val roots = CopyOnWriteArrayList<RenderItem>()

    @Volatile
    private var rendering = false

    fun add(item: RenderItem) {
        roots.add(item)
    }

    fun remove(item: RenderItem?) {
        roots.remove(item)
    }

    fun commit() {
        rendering = true
    }

    fun clear() {
        rendering = false
    }

    fun render() {
        if (!rendering) return
        try {
            for (root in roots) {
                (root as? SketchProcessor)?.render()
            }
        } finally {
            TextureLoader.endFrame()
        }
    }
}
