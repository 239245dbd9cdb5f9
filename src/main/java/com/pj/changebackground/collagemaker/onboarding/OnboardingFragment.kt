/*
 * Shows one onboarding page: a title, a message, and either a Lottie animation or a pair of
 * images. newInstance stores the five resource ids in the arguments bundle. onCreate reads them
 * back into fields, and onViewCreated fills the views from those fields.
 */
package com.pj.changebackground.collagemaker.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import databinding.FragmentOnboardingBinding

class OnboardingFragment : Fragment() {

    private var binding: FragmentOnboardingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Every resource field defaults to 0 and stays 0 when no arguments bundle is set;
     * Bundle.getInt also returns 0 for a missing key.
     */
    @StringRes
    private var titleRes: Int = 0

    @StringRes
    private var messageRes: Int = 0

    @DrawableRes
    private var imageLeftRes: Int = 0

    @DrawableRes
    private var imageRightRes: Int = 0

    @RawRes
    private var lottieRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the values in onCreate restores them each time the fragment is recreated from
        // its saved arguments.
        arguments?.let {
            titleRes = it.getInt(ARG_TITLE)
            messageRes = it.getInt(ARG_MESSAGE)
            imageLeftRes = it.getInt(ARG_IMG_LEFT)
            imageRightRes = it.getInt(ARG_IMG_RIGHT)
            lottieRes = it.getInt(ARG_LOTTIE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding
        binding.titleTV.text = getString(titleRes)
        binding.messageTV.text = getString(messageRes)

        // A lottieRes above 0 selects the animation. Both views switch between VISIBLE and
        // INVISIBLE rather than GONE, so the hidden one keeps its space in the layout.
        binding.lottieView.visibility = if (lottieRes > 0) View.VISIBLE else View.INVISIBLE
        binding.imagesView.visibility = if (lottieRes > 0) View.INVISIBLE else View.VISIBLE

        if (lottieRes > 0) {
            requireBinding.lottieView.setAnimation(lottieRes)
        } else {
            // Reached when lottieRes is 0 or below; the two image ids are passed on as given.
            binding.imagesView.setImages(imageLeftRes, imageRightRes)
        }
    }

    companion object {
        private const val ARG_TITLE = "param_title"
        private const val ARG_MESSAGE = "param_message"
        private const val ARG_IMG_LEFT = "param_img_left"
        private const val ARG_IMG_RIGHT = "param_img_right"
        private const val ARG_LOTTIE = "param_lottie"

        fun newInstance(
            @StringRes title: Int,
            @StringRes message: Int,
            @DrawableRes imageLeft: Int = 0,
            @DrawableRes imageRight: Int = 0,
            @RawRes lottie: Int = 0
        ): OnboardingFragment {
            // The values go into the arguments bundle rather than a constructor, so the system can
            // recreate the fragment with them after a configuration change or process death.
            return OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE, title)
                    putInt(ARG_MESSAGE, message)
                    putInt(ARG_IMG_LEFT, imageLeft)
                    putInt(ARG_IMG_RIGHT, imageRight)
                    putInt(ARG_LOTTIE, lottie)
                }
            }
        }
    }
}
