/*
 * Runs each filter's CPU path on tiny generated bitmaps, with exact pixel checks. A Source pushes
 * a bitmap as a frame, the filter under test renders it, and a Sink reads the resulting texture
 * back as a bitmap. The group tests render each stage on its own, feeding every output into the
 * next, and require the group's single pass to match pixel for pixel. A last test runs the bitmap
 * sketch filters 0 to 5 through ImageFilters and checks only the output size.
 */
package org.greenrobot.photosketch

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import app.adjust.GammaFilter
import app.adjust.RgbCurveFilter
import app.blend.BlendFilter
import app.blend.MultiplyFilter
import app.effect.HighlightFilter
import app.effect.SharpenFilter
import app.effect.ToneFilter
import app.effect.VignetteFilter
import app.filter.FilterPreset
import app.filter.SaturationContrastFilter
import app.filter.ToneCurveGroup
import app.filter.VignetteGroup
import app.gpu.GlFilter
import app.imagefilter.ImageFilters
import app.render.RenderItem
import app.render.RenderTarget
import app.texture.TextureLoader
import helper.ActivityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The filters' CPU rules on small made-up bitmaps, and the groups chaining their filters as built. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class SketchFilterRulesTest {

    /**
     * Exposes RenderItem's deliver so a test can push a bitmap in as a frame; the true flag is
     * passed on as given.
     */
    private class Source : RenderItem() {
        fun push(bitmap: Bitmap) = deliver(TextureLoader.frame(bitmap), true)
    }

    /**
     * Terminal target that keeps only the latest pass's texture as a bitmap; out stays null until
     * a pass reaches it.
     */
    private class Sink : RenderTarget {
        var out: Bitmap? = null
        override fun drawPass(texture: Int, source: RenderItem?, lastPass: Boolean) {
            out = TextureLoader.getBitmap(texture)
        }
    }

    /**
     * ARGB_8888 bitmap filled pixel by pixel from the callback, which receives x then y.
     */
    private fun bitmap(w: Int, h: Int, color: (Int, Int) -> Int): Bitmap {
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        for (x in 0 until w) for (y in 0 until h) b.setPixel(x, y, color(x, y))
        return b
    }

    private fun grey(v: Int) = Color.rgb(v, v, v)

    /** Pushes one frame through the filter (a single filter or a whole group). */
    private fun render(filter: GlFilter, input: Bitmap): Bitmap {
        // The source and sink are wired before the push, because a push before addTarget has
        // nowhere to go.
        val source = Source()
        val sink = Sink()
        source.addTarget(filter)
        filter.addTarget(sink)
        source.push(input)
        // Ends the frame after the push; the sink must already hold the output, and the !! fails
        // the test otherwise.
        TextureLoader.endFrame()
        return sink.out!!
    }

    /**
     * The expected bitmap's size drives the loop, so actual must be at least as large; the message
     * names the first differing pixel.
     */
    private fun assertSamePixels(expected: Bitmap, actual: Bitmap) {
        for (x in 0 until expected.width) for (y in 0 until expected.height) {
            assertEquals("pixel $x,$y", expected.getPixel(x, y), actual.getPixel(x, y))
        }
    }

    @Test
    fun pixelFiltersFollowTheirFormulas() {
        // Gamma 2 on grey 128: (128/255)² × 255 ≈ 64.3, which rounds to 64.
        assertEquals(grey(64), render(GammaFilter(2f), bitmap(1, 1) { _, _ -> grey(128) }).getPixel(0, 0))

        // GlowGroup's curve: up to 122 goes to black, from 123 to white.
        val points = arrayOf(Point(122, 0), Point(123, 255), Point(255, 255))
        val threshold = render(RgbCurveFilter(points, points, points, points), bitmap(2, 1) { x, _ -> grey(122 + x) })
        assertEquals(Color.BLACK, threshold.getPixel(0, 0))
        assertEquals(Color.WHITE, threshold.getPixel(1, 0))

        // Two tone levels: 100 falls in the lower half and becomes black, 200 falls in the upper
        // half and becomes white.
        val posterized = render(ToneFilter(2), bitmap(2, 1) { x, _ -> grey(if (x == 0) 100 else 200) })
        assertEquals(Color.BLACK, posterized.getPixel(0, 0))
        assertEquals(Color.WHITE, posterized.getPixel(1, 0))

        // Saturation 0 (KEY_GAMMA 0) leaves the luminance grey: 0.2125 × 255 for pure red.
        val chain = SaturationContrastFilter().apply { setParameter(FilterPreset.KEY_GAMMA, 0f) }
        assertEquals(grey(54), render(chain, bitmap(1, 1) { _, _ -> Color.RED }).getPixel(0, 0))

        // The vignette keeps the centre; at strength 2 a 3x3 corner pixel (t = 4/9) keeps 5/9.
        val vignette = render(VignetteFilter(2f), bitmap(3, 3) { _, _ -> Color.WHITE })
        assertEquals(Color.WHITE, vignette.getPixel(1, 1))
        // 255 × 5/9 ≈ 141.7, which rounds to grey 142.
        assertEquals(grey(142), vignette.getPixel(0, 0))
    }

    @Test
    fun aTwoInputBlendWaitsForBothInputs() {
        val a = Source()
        val b = Source()
        // Multiply works per channel: red (255,0,0) times grey 128 gives 255×128/255 = 128 for red
        // and 0 for the rest.
        val multiply = MultiplyFilter()
        a.addTarget(multiply)
        b.addTarget(multiply)
        multiply.setInput(a, 0)
        multiply.setInput(b, 1)
        val sink = Sink()
        multiply.addTarget(sink)

        a.push(bitmap(1, 1) { _, _ -> Color.RED })
        // After only input 0 has arrived, nothing has reached the sink yet.
        assertEquals(null, sink.out)
        b.push(bitmap(1, 1) { _, _ -> grey(128) })
        assertEquals(Color.rgb(128, 0, 0), sink.out!!.getPixel(0, 0))
    }

    @Test
    fun groupsChainTheirFiltersInOrder() {
        // The gradient varies every channel but blue: red runs 0..210 over x and green runs 0..200
        // over y, so a reordered or skipped stage changes pixels.
        val photo = bitmap(8, 6) { x, y -> Color.rgb(30 * x, 40 * y, 128) }

        // VignetteGroup: chain, then sharpen (0.35, 0.5, 4), then vignette 2.0.
        val serial = render(VignetteFilter(2f), render(SharpenFilter(0.35f, 0.5f, 4f), render(SaturationContrastFilter(), photo)))
        assertSamePixels(serial, render(VignetteGroup(null), photo))

        // ToneCurveGroup(true): highlight and gamma 1.4 side by side, combined by BlendFilter.
        val blend = BlendFilter()
        val first = Source()
        val second = Source()
        first.addTarget(blend)
        second.addTarget(blend)
        blend.setInput(first, 0)
        blend.setInput(second, 1)
        val sink = Sink()
        blend.addTarget(sink)
        // Both branches are rendered from the same photo before either is pushed; the blend fires
        // only once the second input arrives.
        val highlight = render(HighlightFilter(), photo)
        val gamma = render(GammaFilter(1.4f), photo)
        first.push(highlight)
        second.push(gamma)
        assertSamePixels(sink.out!!, render(ToneCurveGroup(true), photo))
    }

    @Test
    fun theBitmapSketchFiltersKeepThePhotosSizeAndOrientation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The left half is red and the right half is blue, on a 60×40 landscape bitmap.
        val photo = bitmap(60, 40) { x, _ -> if (x < 30) Color.RED else Color.BLUE }
        // Clears the ImageFilters cache, so the loop does not start from entries left behind by
        // another test.
        ImageFilters.clearCache()
        for (id in 0..5) {
            val result = ImageFilters.applyFilter(activity, ActivityHelper(activity, activity), photo, id)
            assertNotNull("filter $id", result)
            // Only width and height are compared; a rotated result would fail here as 40 to 60.
            assertEquals("filter $id", 60 to 40, result!!.width to result.height)
        }
    }
}
