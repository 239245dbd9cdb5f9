package glfilter

/** The editor's name for a filter of the render graph ([app.gpu.GlFilter]). */
typealias GlFilter = app.gpu.GlFilter
