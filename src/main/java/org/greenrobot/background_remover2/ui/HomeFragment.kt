/*
 * Runs the home screen's image intake: a picture chosen from the gallery or camera, or a URI
 * arriving through the shared view model, is sent to the crop screen, and a successful crop is
 * decoded, passed to BitmapProcessor, stored in the view model and followed by navigation to the
 * cut-out screen. The loading flag is raised before decoding and cleared on both failure and
 * success. Setting up the buttons also checks whether the subject segmentation module is present
 * and asks for it to be installed if not.
 */
package org.greenrobot.background_remover2.ui

import imaging.BitmapProcessor

import app.databinding.HomeFragmentBinding
import app.ads.PermissionRequester
import helpers.isFragmentUnusable
import app.resources4.ResourceIds
import app.resources4.ShareViewModel

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.background_remover2.BackgroundRemoverActivity
import org.greenrobot.imagepicker.builder.ImagePicker

import utils.ClickUtils
import utils.NavigationHelper

class HomeFragment : Fragment() {

    private var _binding: HomeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ShareViewModel by activityViewModels()

    /**
     * Registered as a field initializer so it exists before the fragment starts, which the
     * Activity Result API requires; cancelled or failed crops and results without a URI are
     * ignored.
     */
    private val cropResultLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uri ->
                    processImage(uri)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        observeImageUri()
    }

    private fun observeImageUri() {
        // Tied to viewLifecycleOwner so the observer is removed with the view; every emitted URI
        // must be non-null and opens the crop screen.
        viewModel.imageUri.observe(viewLifecycleOwner) { uri ->
            startCrop(uri!!)
        }
    }

    private fun processImage(imageUri: Uri) {
        if (isFragmentUnusable()) return

        // Runs on the IO dispatcher because Glide's submit().get() blocks until the bitmap is
        // decoded.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)

            val bitmap = try {
                Glide.with(this@HomeFragment)
                    .asBitmap()
                    .load(imageUri)
                    .submit()
                    .get()
            } catch (e: Exception) {
                // A decode failure clears the loading flag and ends the job without navigating.
                viewModel.setLoading(false)
                return@launch
            }

            // The image is stored before navigation so the cut-out screen can read it from the
            // shared view model.
            viewModel.setImage(BitmapProcessor.process(bitmap))

            withContext(Dispatchers.Main) {
                // The fragment may have been detached or lost its view during decoding; navigation
                // is then skipped, but the loading flag is still cleared.
                viewModel.setLoading(false)
                if (isFragmentUnusable()) return@withContext

                NavigationHelper.navigate(
                    findNavController(),
                    ResourceIds.navHomeFragment,
                    ResourceIds.action_navHomeFragment_to_navCutOutFragment
                )
            }
        }
    }


    private fun setupButtons() {
        // Without an attached context, no click handlers or module check are set up.
        val context = context ?: return

        with(binding) {
            ClickUtils.setOnClick(llBtnGallery) { v ->
                PermissionRequester.requestMediaPermissions {
                    // The permission result can arrive after the fragment has been detached, so it
                    // is checked again before opening the picker.
                    if (isFragmentUnusable()) return@requestMediaPermissions
                    // The gallery picker is started through the activity's runAction, while the
                    // camera path below calls the picker directly.
                    runInActivity {
                        ImagePicker.with(context)
                            .galleryOnly()
                            .setCropEnabled(false)
                            .pickFromGallery { uri ->
                                startCrop(uri)
                            }
                    }
                }
            }

            ClickUtils.setOnClick(llBtnCamera) { v ->
                PermissionRequester.requestPermissionsWithMessage(
                    mutableListOf(Manifest.permission.CAMERA)
                ) {
                    ImagePicker.with(context)
                        .captureFromCamera { uri ->
                            startCrop(uri)
                        }
                }
            }
        }

        initModuleInstaller()
    }

    private fun runInActivity(action: () -> Unit) {
        (activity as BackgroundRemoverActivity?)?.runAction(action)
    }

    private fun startCrop(imageUri: Uri) {
        if (isFragmentUnusable()) return

        // The crop result comes back through cropResultLauncher, which hands the cropped URI to
        // processImage.
        cropResultLauncher.launch(
            CropImageContractOptions(
                imageUri,
                CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    outputCompressFormat = Bitmap.CompressFormat.PNG
                )
            )
        )
    }

    // Requests installation of the optional module when it is not available yet
    private fun initModuleInstaller() {
        // The segmenter is built only to identify the API for the availability check and install
        // request; it is closed once the check completes, whether it succeeded or failed.
        val options = SubjectSegmenterOptions.Builder().enableForegroundBitmap().build()
        val segmenter = SubjectSegmentation.getClient(options)
        val moduleInstallClient = ModuleInstall.getClient(requireContext())
        val moduleInstallRequest = ModuleInstallRequest.newBuilder()
            .addApi(segmenter).build()

        moduleInstallClient.areModulesAvailable(segmenter)
            .addOnSuccessListener { result ->
                if (!result.areModulesAvailable())
                    // The install request is fired without waiting for or handling its result.
                    moduleInstallClient.installModules(moduleInstallRequest)
            }
            .addOnCompleteListener { segmenter.close() }
    }
}
