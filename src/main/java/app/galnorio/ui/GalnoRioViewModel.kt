/*
 * Drives a remote object-removal run and on-device image cropping for the UI through LiveData. A
 * run goes through chained steps: startRequest stores the two files and tokens,
 * requestUploadParams fetches one upload slot each, uploadImages sends both files, runProcess
 * starts the job, and onMessage later takes the pushed result, matches it by the original's input
 * id and downloads the image. A 30 second main-thread timer, a shared cancelled flag and the
 * nullable upload params tie the steps together, and showError ends any step. Separately,
 * cropBoxes and cropMasks run ML Kit detection and post cropped sub-bitmaps of the valid boxes.
 */
package app.galnorio.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.LiveEvent
import app.livedata.SingleLiveEvent
import app.resources.ErrorStrings
import app.scan.ImageLabeler
import app.scan.TextScanPipeline
import app.scan.UploadApi
import com.google.mlkit.vision.objects.DetectedObject as BoxItem
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import app.messages.RemoveRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.object_remover.data.remote.RunRequest
import org.greenrobot.object_remover.data.remote.UploadParams
import com.google.mlkit.vision.text.Text.TextBlock as MaskItem
import java.io.File
import app.crop.CroppedImage

/**
 * Coroutines launched in viewModelScope are cancelled when the ViewModel is cleared, while its
 * plain fields outlive configuration changes of the host screen.
 */
class GalnoRioViewModel : ViewModel() {
    private val api = UploadApi()

    /**
     * Each private mutable event is exposed as a read-only LiveData; errorCode carries an
     * ErrorStrings id from showError, not free text.
     */
    private val _errorCode = SingleLiveEvent<Int>()
    val errorCode: LiveData<Int> = _errorCode
    /**
     * Holds the raw body of the downloaded result, and its stream can be read only once, so a
     * single observer should consume it.
     */
    private val _encodedImageResult = SingleLiveEvent<ResponseBody>()
    val encodedImageResult: LiveData<ResponseBody> = _encodedImageResult
    private val _croppedBoxes = SingleLiveEvent<List<CroppedImage>>()
    val croppedBoxes: LiveData<List<CroppedImage>> = _croppedBoxes
    private val _croppedMasks = SingleLiveEvent<List<CroppedImage>>()
    val croppedMasks: LiveData<List<CroppedImage>> = _croppedMasks
    private val _loading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _progressText = SingleLiveEvent<Int>()
    private val progressText: LiveData<Int> = _progressText
    private val _outputImageUri = LiveEvent<Uri>()
    val outputImageUri: LiveData<Uri> = _outputImageUri

    /**
     * Set by cancel and read at the checkpoints before each network call; only showError sets it
     * back to false.
     */
    private var cancelled = false
    /**
     * Uses the main looper, so onTimeout runs on the main thread and may call setValue.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        onTimeout()
    }

    private lateinit var imageFileOriginal: File
    private lateinit var imageFileMask: File

    /**
     * Both are filled only after both fetches return, and are cleared by showError, onTimeout and
     * onMessage; a null originalParams means no run is awaiting a result.
     */
    private var originalParams: UploadParams? = null
    private var maskParams: UploadParams? = null
    private lateinit var fcmToken: String
    private lateinit var packageName: String
    private val requestCompleted = SingleLiveEvent<Boolean>()

    /**
     * These holders keep screen state across configuration changes.
     */
    private var isSaved: Boolean = false
    private var bitmap: Bitmap? = null
    private var inputUri: Uri? = null
    private var outputUri: Uri? = null

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun resetCrops() {
        _croppedBoxes.value = emptyList()
        _croppedMasks.value = emptyList()
    }

    /**
     * Must come before every later step: uploadImages and runProcess read these lateinit fields,
     * and reading them unset throws UninitializedPropertyAccessException.
     */
    fun startRequest(imageFileOriginal: File, imageFileMask: File, fcmToken: String, packageName: String) {
        this.imageFileOriginal = imageFileOriginal
        this.imageFileMask = imageFileMask
        this.fcmToken = fcmToken
        this.packageName = packageName
        requestUploadParams()
    }

    /**
     * Does not stop a request in flight; the next checkpoint that sees the flag reports
     * mn_orm_user_cancelled_process and stops the chain.
     */
    fun cancel() {
        cancelled = true
    }

    // Gives up waiting for the remote result after 30 seconds.
    private fun startTimeout() {
        // Removing first keeps at most one pending timeout, so a restart resets the 30 second
        // window instead of stacking.
        cancelTimeout()
        timeoutHandler.postDelayed(timeoutRunnable, 30000)
    }

    private fun cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Posts no error event, and because the params are cleared, a late onMessage only turns
     * loading off.
     */
    private fun onTimeout() {
        _loading.value = false
        requestCompleted.value = true
        clearParams()
    }

    // Fetches one upload slot for the original image and one for the mask.
    private fun requestUploadParams() {
        // The timer spans the whole run until onMessage or showError cancels it; a successful
        // runProcess leaves it running.
        startTimeout()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    if (cancelled) {
                        showError(ErrorStrings.mn_orm_user_cancelled_process)
                        return@withContext
                    }
                    // The second fetch runs only after the first passed and cancel was checked
                    // again; params are stored only once both have returned.
                    val originalResponse = api.fetchParams()
                    if (!originalResponse.isSuccessful && !originalResponse.isSuccessful) {
                        showError(
                            ErrorStrings.orm_err_process_upload_params,
                            originalResponse.message()
                        )
                        return@withContext
                    }
                    if (cancelled) {
                        showError(ErrorStrings.mn_orm_user_cancelled_process)
                        return@withContext
                    }
                    val maskResponse = api.fetchParams()
                    if (!maskResponse.isSuccessful && !maskResponse.isSuccessful) {
                        showError(
                            ErrorStrings.orm_err_process_upload_params,
                            maskResponse.message()
                        )
                        return@withContext
                    }
                    originalParams = originalResponse.body()
                    maskParams = maskResponse.body()
                    // Called on the IO thread; launchUpload starts its own coroutine and its error
                    // path posts values, so it needs no main thread.
                    launchUpload()
                }
            } catch (e: Exception) {
                showError(ErrorStrings.orm_unknown_error, e.message)
            }
        }
    }

    private fun launchUpload() {
        // body() may be null even on success, so a missing body ends the chain with an
        // upload-params error.
        if (originalParams == null || maskParams == null) {
            showError(ErrorStrings.orm_err_process_upload_params)
            return
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    uploadImages()
                }
            } catch (e: Exception) {
                showError(ErrorStrings.orm_unknown_error, e.message)
            }
        }
    }

    private suspend fun uploadImages() {
        // A return inside use leaves uploadImages itself after closing the stream, so runProcess
        // is reached only when both uploads succeed; each file is read whole into memory first.
        imageFileOriginal.inputStream().use { stream ->
            val body = RequestBody.create("application/octet".toMediaType(), stream.readBytes())
            if (cancelled) {
                showError(ErrorStrings.mn_orm_user_cancelled_process)
                return
            }
            // The non-null assertion relies on launchUpload having checked both params before
            // starting this coroutine.
            val uploadResponseOriginal = api.upload(originalParams!!.url, body)
            if (!uploadResponseOriginal.isSuccessful) {
                showError(
                    ErrorStrings.orm_err_process_upload_params,
                    uploadResponseOriginal.message()
                )
                return
            }
        }
        imageFileMask.inputStream().use { stream ->
            val body = RequestBody.create("application/octet".toMediaType(), stream.readBytes())
            if (cancelled) {
                showError(ErrorStrings.mn_orm_user_cancelled_process)
                return
            }
            val uploadResponseMask = api.upload(maskParams!!.url, body)
            if (!uploadResponseMask.isSuccessful) {
                showError(
                    ErrorStrings.orm_err_process_upload_params,
                    uploadResponseMask.message()
                )
                return
            }
        }
        runProcess()
    }

    private fun runProcess() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    if (cancelled) {
                        showError(ErrorStrings.mn_orm_user_cancelled_process)
                        return@withContext
                    }
                    // The original's inputId sent here is what onMessage later matches the pushed
                    // result against.
                    val request = RunRequest(
                        process = "lamacleaner",
                        inputId1 = originalParams!!.inputId,
                        inputId2 = maskParams!!.inputId,
                        gcm = fcmToken,
                        package_name = packageName
                    )
                    val response = api.runProcess(request)
                    // On success nothing is posted; the flow waits for onMessage with loading
                    // still on and the timer running.
                    if (!response.isSuccessful) {
                        showError(ErrorStrings.orm_err_process_run, response.message())
                    }
                }
            } catch (e: Exception) {
                showError(ErrorStrings.orm_err_process_run, e.message)
            }
        }
    }

    /**
     * Resets the shared state so a new run can start: loading off, timer stopped, params cleared
     * and cancelled back to false.
     */
    private fun showError(errorCodeStr: Int, errorMessage: String? = null) {
        // Posted, because most callers run on an IO thread.
        _loading.postValue(false)
        _errorCode.postValue(errorCodeStr)
        if (errorMessage != null) Log.e("OBJECT_REMOVER_TAG", errorMessage)
        cancelTimeout()
        clearParams()
        cancelled = false
    }

    private fun clearParams() {
        originalParams = null
        maskParams = null
    }

    /**
     * Must run on the main thread, since it uses setValue; a message arriving after a timeout, an
     * error or an earlier result finds originalParams null and only turns loading off.
     */
    fun onMessage(runMessage: RemoveRequest) {
        cancelTimeout()
        if (originalParams == null) {
            _loading.value = false
            return
        }
        // A message for any other run is dropped the same way, with no error event.
        if (runMessage.inputId != originalParams?.inputId) {
            _loading.value = false
            return
        }
        // Any status other than exactly "success", or a missing URL, is reported as a download
        // error.
        if (runMessage.status != "success" || runMessage.resultUrl == null) {
            showError(ErrorStrings.orm_err_downloading_result, runMessage.message)
            return
        }
        // Cleared before downloading, so a repeated message for this run is caught by the null
        // check above.
        clearParams()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    if (cancelled) {
                        showError(ErrorStrings.mn_orm_user_cancelled_process)
                        return@withContext
                    }
                    val responseImage = api.downloadResult(runMessage.resultUrl)
                    if (!responseImage.isSuccessful) {
                        showError(
                            ErrorStrings.orm_err_downloading_result,
                            responseImage.message()
                        )
                        return@withContext
                    }
                    if (cancelled) {
                        showError(ErrorStrings.mn_orm_user_cancelled_process)
                        return@withContext
                    }
                    // The success path leaves loading unchanged; setLoading is the public way to
                    // turn it off.
                    _encodedImageResult.postValue(responseImage.body())
                }
            } catch (e: Exception) {
                showError(ErrorStrings.orm_err_downloading_result, e.message)
            }
        }
    }

    /**
     * A null bitmap posts nothing, so observers keep their previous crops; the labeler's callback
     * passes the detected objects to cropByBoxes, which crops in a new IO coroutine.
     */
    fun cropBoxes(bitmap: Bitmap?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bitmap == null) return@launch
            ImageLabeler.labelBitmap(bitmap, object : ImageLabeler.LabelListener {
                override fun onLabels(objectList: List<BoxItem>) {
                    cropByBoxes(objectList, bitmap)
                }

            })
        }
    }

    private fun cropByBoxes(list: List<BoxItem>, bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mutableListOf<CroppedImage>()
            for (item in list) {
                val rect = item.boundingBox
                // Boxes with a negative origin, an empty or negative width or height, or that reach
                // past the bitmap are skipped.
                if (rect.top < 0 || rect.left < 0 || rect.right - rect.left <= 0 || rect.bottom - rect.top <= 0 || rect.bottom > bitmap.height || rect.right > bitmap.width) {
                    continue
                }
                // For a 100 by 80 bitmap and a box with left 10, top 20, right 60, bottom 50, this
                // yields a 50 by 30 crop; the name shadows the source bitmap inside the loop.
                val bitmap = Bitmap.createBitmap(
                    bitmap,
                    rect.left,
                    rect.top,
                    rect.right - rect.left,
                    rect.bottom - rect.top
                )
                val item = CroppedImage(rect, bitmap, false)
                result.add(item)
            }
            // The whole list is posted once after the loop, from the IO thread; no detections
            // posts an empty list.
            _croppedBoxes.postValue(result)
        }
    }

    /**
     * Mirrors cropBoxes, using text blocks from TextScanPipeline instead of detected objects and
     * posting to croppedMasks.
     */
    fun cropMasks(bitmap: Bitmap?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bitmap == null) return@launch
            TextScanPipeline.scanBitmap(bitmap, object : TextScanPipeline.ResultListener {
                override fun onResults(blockList: List<MaskItem>) {
                    cropByMasks(blockList, bitmap)
                }
            })
        }
    }

    private fun cropByMasks(list: List<MaskItem>, bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mutableListOf<CroppedImage>()
            for (item in list) {
                val rect = item.boundingBox
                // Besides null, empty and negative rectangles, this skips any that reach past the bitmap.
                // For example, with a width of 100, left 80 and right 120 give 80 + 40 = 120 >
                // 100, so that block is dropped.
                if (rect == null || rect.top < 0 || rect.left < 0 || rect.right - rect.left <= 0 || rect.bottom - rect.top <= 0 || rect.top + (rect.bottom - rect.top) > bitmap.height || rect.left + (rect.right - rect.left) > bitmap.width) {
                    continue
                }
                // Same arithmetic as cropByBoxes: width is right minus left and height is bottom
                // minus top of the block's rect.
                val bitmap = Bitmap.createBitmap(
                    bitmap,
                    rect.left,
                    rect.top,
                    rect.right - rect.left,
                    rect.bottom - rect.top
                )
                val item = CroppedImage(rect, bitmap, false)
                result.add(item)
            }
            _croppedMasks.postValue(result)
        }
    }

    /**
     * These setters and getters only store and return fields and notify no observer.
     */
    fun setIsSaved(saved: Boolean) {
        this.isSaved = saved
    }

    fun getIsSaved(): Boolean {
        return isSaved
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setInputUri(inputUri: Uri?) {
        this.inputUri = inputUri
    }

    fun getInputUri(): Uri? {
        return inputUri
    }

    fun setOutputUri(outputUri: Uri?) {
        this.outputUri = outputUri
    }

    fun getOutputUri(): Uri? {
        return outputUri
    }

    /**
     * Uses setValue, so it must run on the main thread, as must setLoading.
     */
    fun setOutputImage(imageUri: Uri) {
        this._outputImageUri.value = imageUri
    }

    fun setLoading(loading: Boolean) {
        this._loading.value = loading
    }
}
