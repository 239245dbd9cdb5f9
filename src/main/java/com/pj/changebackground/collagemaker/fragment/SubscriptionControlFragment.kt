/*
 * Shows a subscription-control screen with a back button and a button that opens the store's
 * subscription-management page in whatever app handles that link. Both listeners are attached in
 * onCreateView right after inflation, and the binding is cleared in onDestroyView.
 */
package com.pj.changebackground.collagemaker.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import databinding.FragmentSubscriptionControlBinding
import ui.setOnSafeClickListener

class SubscriptionControlFragment : Fragment() {

    private var binding: FragmentSubscriptionControlBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionControlBinding.inflate(inflater, container, false)
        
        // Setup click listeners
        requireBinding.backIV.setOnSafeClickListener { onBackClicked(it) }
        requireBinding.btnSubsManagement.setOnSafeClickListener { onManageSubscriptionsClicked(it) }
        
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onManageSubscriptionsClicked(view: View) {
        // navigateUp runs only after startActivity returns. If no app can handle the link,
        // ActivityNotFoundException skips it, and the user stays on this screen.
        try {
            val intent = Intent(Intent.ACTION_VIEW, 
                Uri.parse("https://play.google.com/store/account/subscriptions"))
            startActivity(intent)
            findNavController().navigateUp()
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; nothing to do.
        }
    }
}
