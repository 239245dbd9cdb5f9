package render

/** The editor's name for a render graph node ([app.render.RenderItem]). */
typealias RenderItem = app.render.RenderItem
