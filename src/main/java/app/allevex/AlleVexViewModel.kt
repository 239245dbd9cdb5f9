/*
 * Drives a screen where the user picks images, chooses a transition or a filter from a sliding
 * options panel, and picks and trims an MP3 track. Chosen filters, transitions, image paths and
 * the trimmed audio are all handed to fragment.demoPresenter. Both binding and fragment are
 * lateinit, so they must be assigned before any method here runs. Audio goes from loadAudio, which
 * checks the type, reads the duration and wires the range seek bar to startPosition and
 * endPosition, to trimAudio, which builds an FFmpeg stream-copy command from those bounds and runs
 * it on a worker thread. onTrimFinished then posts back to the main looper, where
 * showTrimmedResult restores the layout.
 */
package app.allevex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.PermissionRequester
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.innovattic.rangeseekbar.RangeSeekBar
import effect.FilterItem
import effect.FilterType
import effect.TransitionItem
import java.io.File
import java.util.concurrent.TimeUnit
import movie.MovieTransition
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.videomaker.SelectImagesFragment
import ui.binding.SelectImagesBinding
import util.ConsentListeners
import util.FileUtils
import util.RealPathUtil

// ViewModel behind SelectImagesFragment: transition and filter options, image picking and audio trimming
class AlleVexViewModel : ViewModel() {
    lateinit var binding: SelectImagesBinding
    lateinit var fragment: SelectImagesFragment

    /**
     * Set to true in onUrisLoaded once picked images are stored, and set back to false by
     * clearBusy, the callback that checkPermissions gives to ConsentListeners.check.
     */
    val busy = MutableLiveData(false)

    /**
     * Starts as an empty list rather than null, so the !! in collectPaths holds even before any
     * pick; each ImagePicker result replaces the whole list.
     */
    private val selectedImages = MutableLiveData<List<Uri>>(emptyList())

    /**
     * Set by showOptions. dismissOptions hides the panel only while this is true and then clears
     * it, whereas picking a filter or a transition hides the panel without clearing it.
     */
    private var optionsVisible = false

    /**
     * Seven transitions shown by showTransitionOptions; every entry has the same icon, so entries
     * differ only by name and type.
     */
    private val transitions = listOf(
        TransitionItem(R.drawable.vm_ic_movie_transfer, "LeftRight", MovieTransition.Type.HORIZONTAL_TRANS),
        TransitionItem(R.drawable.vm_ic_movie_transfer, "UpDown", MovieTransition.Type.VERTICAL_TRANS),
        TransitionItem(R.drawable.vm_ic_movie_transfer, "Window", MovieTransition.Type.WINDOW),
        TransitionItem(R.drawable.vm_ic_movie_transfer, "Gradient", MovieTransition.Type.GRADIENT),
        TransitionItem(R.drawable.vm_ic_movie_transfer, "Translation", MovieTransition.Type.SCALE_TRANS),
        TransitionItem(R.drawable.vm_ic_movie_transfer, "Thaw", MovieTransition.Type.THAW),
        TransitionItem(R.drawable.vm_ic_movie_transfer, "Scale", MovieTransition.Type.SCALE)
    )

    /**
     * Trim bounds in milliseconds, the unit of the seek bar values, set by the seek bar listener
     * or the public setters. loadAudio resets endPosition to the track length but leaves
     * startPosition unchanged.
     */
    private var startPosition: Int = 0
    private var endPosition: Int = 0
    /**
     * Resolved from the picked uri before the type check, so it stays set even when the file is
     * then rejected; trimAudio uses it as FFmpeg's input.
     */
    private var audioPath: String? = null

    /**
     * Ten filters listed by showFilterOptions, the first being the NONE entry.
     */
    private val filters: List<FilterItem> = listOf(
        FilterItem(R.drawable.vm_filter_default, "None", FilterType.NONE),
        FilterItem(R.drawable.vm_gray, "BlackWhite", FilterType.GRAY),
        FilterItem(R.drawable.vm_kuwahara, "Watercolour", FilterType.KUWAHARA),
        FilterItem(R.drawable.vm_snow, "Snow", FilterType.SNOW),
        FilterItem(R.drawable.vm_l1, "Lut_1", FilterType.LUT1),
        FilterItem(R.drawable.vm_cameo, "Cameo", FilterType.CAMEO),
        FilterItem(R.drawable.vm_l2, "Lut_2", FilterType.LUT2),
        FilterItem(R.drawable.vm_l3, "Lut_3", FilterType.LUT3),
        FilterItem(R.drawable.vm_l4, "Lut_4", FilterType.LUT4),
        FilterItem(R.drawable.vm_l5, "Lut_5", FilterType.LUT5)
    )

    /**
     * Runs as the callback that scheduleRefresh passes to fragment.runWithRewardAd; it adds no
     * delay of its own.
     */
    private fun refreshAfterDelay() {
        fragment.demoPresenter.refresh()
    }

    /**
     * Posted to the main looper after a failed or cancelled trim, because views may only be
     * changed on the main thread.
     */
    private fun hideProgress() {
        binding.loadingBinding._rootView.visibility = View.GONE
    }

    /**
     * Both ends are shown as mm:ss through formatTime, e.g. 0 and 185000 ms give 00:00 and 03:05.
     */
    private fun showRange(start: Int, end: Int) {
        binding.rangeStartText.text = formatTime(start.toLong())
        binding.rangeEndText.text = formatTime(end.toLong())
    }

    private fun scheduleRefresh() {
        fragment.runWithRewardAd(::refreshAfterDelay)
    }

    private fun clearBusy() {
        busy.value = false
    }

    private fun onFilterPicked(filterItem: FilterItem) {
        selectFilter(filterItem)
    }

    /**
     * Applies the filter, then slides the panel away; optionsVisible is left as it was.
     */
    private fun selectFilter(filterItem: FilterItem) {
        fragment.demoPresenter.setFilter(filterItem)
        val rvCloseActions = binding.optionsContainer
        hideOptions(rvCloseActions)
    }

    private fun onTransitionPicked(transition: TransitionItem) {
        selectTransition(transition)
    }

    // Handle transition selection
    private fun selectTransition(transition: TransitionItem) {
        fragment.demoPresenter.setTransition(transition)
        val rvCloseActions = binding.optionsContainer
        hideOptions(rvCloseActions)
    }

    private fun updateRange(start: Int, end: Int) {
        showRange(start, end)
    }

    /**
     * Called with ImagePicker's result. The list is stored before busy changes, so anything
     * reacting to busy already finds the new images in selectedImages.
     */
    private fun onUrisLoaded(uris: List<Uri>) {
        selectedImages.value = uris
        busy.value = true
    }

    /**
     * FFmpeg.execute blocks until the command ends and returns its code, so this runs on a worker
     * thread. Success, cancel and every other code each end with the loading view hidden.
     */
    private fun onTrimFinished(commandArray: Array<String?>, vm: AlleVexViewModel, outPath: String) {
        val rc = FFmpeg.execute(commandArray)

        if (rc == Config.RETURN_CODE_SUCCESS) {
            Log.i(Config.TAG, "Command execution completed successfully.")
            Handler(Looper.getMainLooper()).post {
                // The screen may have closed while the command ran; its music is not set then.
                if (vm.fragment.view == null) return@post
                // Restores the main layout and passes the cut file to the presenter before the
                // loading view is hidden.
                vm.showTrimmedResult(outPath)
                vm.binding.loadingBinding._rootView.visibility = View.GONE
            }

        } else {
            if (rc != Config.RETURN_CODE_CANCEL) {
                // Every branch posts its view changes to the main looper, since the command runs
                // on a worker thread.
                Handler(Looper.getMainLooper()).post { hideProgress() }
                Log.i(Config.TAG, String.format("Command execution failed with rc=%d and the output below.", rc))
                // Logs FFmpeg's captured output from the failed run at INFO level.
                Config.printLastCommandOutput(Log.INFO)
            } else {
                Handler(Looper.getMainLooper()).post { hideProgress() }
                Log.i(Config.TAG, "Command execution cancelled by user.")
            }
        }
    }

    // Handle Filter Options
    fun showFilterOptions() {
        // Only one of the two lists is shown at a time. Each call builds a fresh adapter wired to
        // onFilterPicked.
        binding.transfersList.visibility = View.GONE
        binding.filtersList.visibility = View.VISIBLE
        val options = FilterOptionAdapter(filters, onItemClicked = ::onFilterPicked)
        binding.filtersList.adapter = options
        val container = binding.optionsContainer
        showOptions(container)
    }

    fun dismissOptions() {
        // The guard keeps a repeated call from replaying the hide animation.
        if (optionsVisible) {
            optionsVisible = false
            hideOptions(binding.optionsContainer)
        }
    }

    fun onTrimRequested() {
        fragment.openMusicPicker()
    }

    /**
     * Passes scheduleRefresh to PermissionRequester.requestWriteStorage as its callback.
     */
    fun onStart() {
        PermissionRequester.requestWriteStorage(::scheduleRefresh)
    }

    fun checkPermissions() {
        ConsentListeners.check(fragment, ::clearBusy)
    }

    fun showTransitionOptions() {
        binding.transfersList.visibility = View.VISIBLE
        binding.filtersList.visibility = View.GONE
        val options = TransitionOptionAdapter(transitions, onItemClicked = ::onTransitionPicked)
        binding.transfersList.adapter = options
        val container = binding.optionsContainer
        showOptions(container)
    }

    /**
     * Lets the fragment set the trim bounds directly, in the same milliseconds as the seek bar.
     */
    fun setEndPosition(end: Int) {
        this.endPosition = end
    }

    fun setStartPosition(start: Int) {
        this.startPosition = start
    }

    fun loadAudio(uri: Uri) {
        // The screen switches to the trim layout before validation, which is why a rejected file
        // has to call resetLayout to switch it back.
        binding.optionsContainer.visibility = View.GONE
        binding.extraLayout.visibility = View.INVISIBLE
        binding.alleVexLayout.visibility = View.VISIBLE
        binding.audioConfirmLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.INVISIBLE

        try {
            audioPath = RealPathUtil.getRealPath(fragment.requireContext(), uri)
            val mimeType = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(fragment.requireContext().contentResolver.getType(uri))

            // Compares the extension that MimeTypeMap gives for the content type. An unknown type
            // yields null and is rejected like any non-mp3 file.
            if (mimeType != "mp3") {
                Toast.makeText(
                    binding.root.context,
                    binding.root.context.getString(R.string.vm_only_mp3_accepted),
                    Toast.LENGTH_SHORT
                ).show()
                resetLayout()
                return
            }

            // Get the duration of the MP3 file using MediaMetadataRetriever
            val mediaMetadataRetriever = MediaMetadataRetriever()
            // The duration comes back in milliseconds. If it is null, the range text, the seek bar
            // max and endPosition all keep their old values.
            mediaMetadataRetriever.setDataSource(fragment.context, uri)
            val durationStr =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // A non-numeric duration throws NumberFormatException, which the catch below logs and
            // swallows.
            val length: Int? = durationStr?.let { Integer.parseInt(it) }

            if (length != null) {
                showRange(0, length)
            }

            durationStr?.let {
                binding.rangeSeekBar.max = Integer.parseInt(it)
                endPosition = Integer.parseInt(it)
            }

            // Set up the RangeSeekBar listener
            binding.rangeSeekBar.seekBarChangeListener = object : RangeSeekBar.SeekBarChangeListener {
                override fun onStartedSeeking() {}

                override fun onStoppedSeeking() {}

                override fun onValueChanged(start: Int, end: Int) {
                    updateRange(start, end)
                    startPosition = start
                    endPosition = end
                }
            }
        } catch (e: Exception) {
            Log.e("XXX", "Error during audio")
        }
    }

    fun collectPaths() {
        // Uris that FileUtils cannot resolve are dropped, and so is every uri when the fragment
        // has no context; the presenter never receives nulls.
        val mediaPaths = selectedImages.value!!.mapNotNull { uri ->
            fragment.context?.let { context -> FileUtils.getPath(context, uri) }
        }
        fragment.demoPresenter.setImagePaths(mediaPaths)
    }

    fun pickImages() {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        ImagePicker.with(context).defaults().start(::onUrisLoaded)
    }

    fun closeFragment() {
        // Finishes the host activity; does nothing when the fragment is detached.
        fragment.activity?.finish()
    }

    /**
     * Reverses the visibility changes made at the start of loadAudio.
     */
    fun resetLayout() {
        binding.optionsContainer.visibility = View.VISIBLE
        binding.extraLayout.visibility = View.VISIBLE
        binding.alleVexLayout.visibility = View.GONE
        binding.audioConfirmLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
    }

    fun trimAudio() {
        // The output goes to a new cache file named by the current time, so repeated trims never
        // collide.
        val directory = musicDirectory()
        ensureFile(directory, "Mygif" + System.currentTimeMillis() + ".mp3")
        val cacheFile =
            File(fragment.activity?.cacheDir, System.currentTimeMillis().toString() + ".mp3")
        val outputPath = cacheFile.absolutePath
        // Bounds are truncated to whole seconds: a start of 2500 and an end of 10900 ms give -ss 2
        // and -t 8, so the cut covers 2 to 10 s.
        val videoDuration = (endPosition - startPosition) / 1000
        val command = arrayOfNulls<String>(10)
        command[0] = "-ss" // Set the start time
        command[1] = (startPosition / 1000).toString() // Start time in seconds
        command[2] = "-i" // Input file
        command[3] = audioPath // Input file path
        command[4] = "-t" // Set the duration
        command[5] = videoDuration.toString() // Duration in seconds
        command[6] = "-c" // Copy codec
        command[7] = "copy" // Copy the input file to the output file without re-encoding
        command[8] = "-y" // Overwrite the output file if it already exists
        command[9] = outputPath // Output file path

        // Shown before the delayed start so it is on screen while the command runs; onTrimFinished
        // hides it again.
        binding.loadingBinding._rootView.visibility = View.VISIBLE

        // Starts 500 ms later, after the loading view set visible above has had a chance to be
        // drawn, on a worker thread, since the command blocks until it ends.
        Handler(Looper.getMainLooper()).postDelayed({
            Thread { onTrimFinished(command, this, outputPath) }.start()
        }, 500)
    }

    /**
     * Undoes the trim layout as resetLayout does, except that the options panel keeps the
     * visibility loadAudio gave it, and hands the presenter a file uri for the cut.
     */
    private fun showTrimmedResult(path: String) {
        binding.audioConfirmLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.alleVexLayout.visibility = View.GONE
        binding.extraLayout.visibility = View.VISIBLE
        fragment.demoPresenter.setAudio(Uri.fromFile(File(path)))
    }

    // File handling helpers
    private fun ensureFile(savePath: String, fileName: String): File {
        // Creates the directory if needed and returns a File for the name inside it, without
        // creating the file itself.
        val directory = File(savePath)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory.path + File.separator + fileName)
    }

    private fun formatTime(milliseconds: Long): String {
        // Whole minutes, then the seconds left over, each padded to two digits: 185000 ms gives 3
        // minutes and 185 - 180 = 5 seconds, so 03:05. Milliseconds are dropped, and 100 minutes
        // or more prints three digits.
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    milliseconds
                )
            )
        )
    }

    // Animations
    private class SlideInListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    /**
     * Sets the view to GONE once the fade ends, so the hidden panel takes no layout space and gets
     * no touches.
     */
    private class FadeOutListener(val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.visibility = View.GONE
        }
    }

    /**
     * Moves the panel up by its height from wherever it is and fades it in. hideOptions sets an
     * absolute offset of one height down, so a hide followed by a show brings it back to 0.
     */
    private fun showOptions(view: View) {
        Log.e("XXX", "View Height : " + view.height)
        optionsVisible = true
        view.visibility = View.VISIBLE
        view.animate()
            .translationYBy(-view.height.toFloat())
            .alpha(1f)
            .setDuration(300)
            .setListener(SlideInListener())
    }

    private fun hideOptions(view: View) {
        // translationY is set, not added to, so repeated hides leave the panel at the same offset.
        Log.e("XXX", "View Height : " + view.height)
        view.animate()
            .translationY(view.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .setListener(FadeOutListener(view))
    }

    private fun musicDirectory(): String {
        // Builds the path to the Music folder at the root of external storage and creates it if it
        // is missing.
        val audioDir =
            Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_MUSIC
        val musicFolder = File(audioDir)
        if (!musicFolder.exists()) {
            musicFolder.mkdirs()
        }
        return audioDir
    }
}
