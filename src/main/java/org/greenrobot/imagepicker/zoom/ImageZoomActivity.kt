/*
 * Shows the image at a Uri in a data-bound layout, entered through a shared element transition.
 * onCreate reads the Uri, names the image view after it, postpones the enter transition and starts
 * a Glide load whose listener resumes the transition on success or failure, so it is not held back
 * by a failed load. onSaveInstanceState stores the Uri under the same key createIntent uses.
 */
package org.greenrobot.imagepicker.zoom

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import databinding.ZoomActivityBinding
import imagepicker.R

/**
 * Activity that displays a zoomable image. It is entered with a shared element transition, which is
 * postponed until the image has been loaded.
 */
class ImageZoomActivity : AppCompatActivity() {
    private lateinit var uri: Uri
    private lateinit var binding: ZoomActivityBinding

    private fun loadUri(savedInstanceState: Bundle?) {
        // Saved state is read before intent extras, so after recreation the Uri comes from
        // onSaveInstanceState.
        val bundle = savedInstanceState ?: intent.extras
        val uri = bundle?.getParcelable<Uri>(EXTRA_URI)

        if (uri == null) {
            finish()
        } else {
            this.uri = uri
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadUri(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mn_ip_activity_zoom_out)

        val targetItem = binding.imageView
        // The shared element is matched by this name, the Uri string.
        ViewCompat.setTransitionName(targetItem, uri.toString())

        // Delays the enter animation until the image is loaded, so the transition animates the
        // loaded picture rather than an empty view.
        supportPostponeEnterTransition()

        loadImage { this.supportStartPostponedEnterTransition() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(EXTRA_URI, uri)
        super.onSaveInstanceState(outState)
    }

    private fun loadImage(onComplete: () -> Unit) {
        val listener = ZoomLoadListener(onComplete)

        Glide.with(this)
            .load(uri)
            .apply(RequestOptions().dontTransform())
            .listener(listener)
            .into(binding.imageView)
    }

    // Runs the callback once loading has finished, whether it succeeded or failed
    private class ZoomLoadListener(val onComplete: () -> Unit) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onComplete.invoke()
            // Returning false lets Glide go on with its normal failure handling on the target.
            return false
        }

        override fun onResourceReady(
            drawable: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            onComplete.invoke()
            // Returning false lets Glide still set the drawable on the image view.
            return false
        }
    }

    companion object {
        private const val EXTRA_URI = "EXTRA_URI"

        fun createIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(context, ImageZoomActivity::class.java)
            intent.putExtra(ImageZoomActivity.EXTRA_URI, uri)
            return intent
        }
    }
}
