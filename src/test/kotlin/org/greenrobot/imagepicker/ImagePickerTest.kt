/*
 * Drives the image picker through the ImagePicker builder entry point, with a Robolectric host
 * activity and media rows served by a provider registered under the MediaStore authority. Each
 * test first configures a request on the builder, then openPicker or an explicit launch takes the
 * activity intent the request started and runs it. Grid taps go through tapTile, which idles after
 * each one, and results come back through the callbacks the test passed to the builder. Camera
 * capture is checked by feeding a result to CameraCaptureActivity through its shadow.
 */
package org.greenrobot.imagepicker

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pj.changebackground.collagemaker.R
import org.greenrobot.imagepicker.builder.ImagePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

/**
 * The picker through its entry point: MediaStore content comes from a fake "media" provider with
 * three pictures; the camera is the run's (its result is given back by hand).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickerTest {

    /** Three pictures, newest first, in two buckets. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true

        /**
         * Query arguments are ignored, so every request gets the same three rows: ids 11, 12 and
         * 13.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
            cursor.addRow(arrayOf<Any>(11L, "Camera", "image/jpeg"))
            cursor.addRow(arrayOf<Any>(12L, "Downloads", "image/png"))
            cursor.addRow(arrayOf<Any>(13L, "Camera", "image/jpeg"))
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private lateinit var app: Application
    private lateinit var host: Activity

    /**
     * Builds the URI the picker is expected to report for a row: the external images content URI
     * with the row id appended as the last path segment.
     */
    private fun mediaUri(id: Long): Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // The provider and permissions are in place before the host activity exists, so the
        // picker's first query already finds the rows.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun openPicker(): ImagePickerActivity {
        // Waits up to five seconds for the activity the ImagePicker call started, launches it, and
        // polls until the grid holds at least the three pictures.
        val intent = AppRun.awaitStartedActivity(5_000)!!
        val picker = AppRun.launch(intent) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        AppRun.waitUntil("the pictures") { grid.adapter!!.itemCount >= 3 }
        AppRun.idle()
        return picker
    }

    private fun tapTile(picker: ImagePickerActivity, position: Int) {
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.idle()
    }

    @Test
    fun picksOneImageFromTheGallery() {
        var picked: Uri? = null
        ImagePicker.with(host).galleryOnly().setCropEnabled(false).pickFromGallery { picked = it }

        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        // No camera tile in a gallery-only run: the three pictures, newest first.
        assertEquals(3, grid.adapter!!.itemCount)
        // With no camera tile, positions map straight onto rows, so position 1 is id 12. A single
        // pick delivers it and finishes the picker at once.
        tapTile(picker, 1)

        assertEquals(mediaUri(12), picked)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun picksSeveralImagesWithinTheCountLimits() {
        var result: List<Uri>? = null
        ImagePicker.with(host).builder()
            .setShowCamera(true)
            .setMaxCount(2, R.string.mn_ip_max_count)
            .setMinCount(2, R.string.mn_ip_min_count)
            .onResult { result = it }

        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        val strip = picker.findViewById<RecyclerView>(R.id.selectedMediaList)!!
        // Camera tile first, then the pictures.
        assertEquals(4, grid.adapter!!.itemCount)

        // Position 3 is id 13. With one picture chosen and a minimum of two, Done only shows the
        // min-count toast and delivers nothing.
        tapTile(picker, 3)
        picker.findViewById<TextView>(R.id.doneButton)!!.performClick()
        assertEquals(app.getString(R.string.mn_ip_min_count), ShadowToast.getTextOfLatestToast())
        assertNull(result)

        // Position 1 (id 11) makes two choices. Position 2 (id 12) would make three, above the
        // maximum of two, so it is refused with the max-count toast and the strip keeps two items.
        // The badge on id 11 reads 2 because it was chosen second.
        tapTile(picker, 1)
        tapTile(picker, 2)
        assertEquals(app.getString(R.string.mn_ip_max_count), ShadowToast.getTextOfLatestToast())
        assertEquals(2, strip.adapter!!.itemCount)
        val badge = grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.selectionNumberView)!!
        assertEquals("2", badge.text.toString())

        // Removing the first choice from the strip frees a place for another picture.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        AppRun.idle()
        assertEquals(1, strip.adapter!!.itemCount)
        tapTile(picker, 2)
        assertFalse(picker.isFinishing)

        picker.findViewById<TextView>(R.id.doneButton)!!.performClick()
        // Results come back in the order the pictures were chosen: id 11 before id 12.
        assertEquals(listOf(mediaUri(11), mediaUri(12)), result)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun capturesAPhotoWithTheCamera() {
        var captured: Uri? = null
        ImagePicker.with(host).captureFromCamera { captured = it }

        // captureFromCamera starts CameraCaptureActivity, which in turn starts
        // ACTION_IMAGE_CAPTURE for a result.
        val camera = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as CameraCaptureActivity
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI must use the authority made of the app's package name followed by
        // .fileprovider.
        assertEquals(app.packageName + ".fileprovider", output.authority)
        assertNull(captured)

        // The result is RESULT_OK with an empty intent, so the captured URI must be the
        // EXTRA_OUTPUT URI handed out earlier, not anything from the result data.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppRun.idle()

        assertEquals(output, captured)
        assertTrue(camera.isFinishing)
    }
}
