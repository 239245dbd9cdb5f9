package org.greenrobot.object_remover.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.NativeAdStyle
import app.ads.PermissionRequester
import app.galnorio.ui.GalnoRioViewModel
import app.resources.GalnoRioModule
import app.resources.Id
import app.resources.Layout
import bindings.ContainerBinding
import bindings.ContainerBindingImpl
import dispatch.RemoverDispatcher

/**
 * Hosts the object remover's navigation graph (home, crop, edit, result) with the native ad below
 * it, and hands the removal service's push messages to the view model on the main thread.
 */
class ObjectRemoverActivity : AppCompatActivity() {

    private lateinit var binding: ContainerBinding
    private lateinit var navController: NavController
    private val viewModel: GalnoRioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBindingImpl(null, layoutInflater.inflate(Layout.mn_orm_activity_object_remover, null, false))
        setContentView(binding.root)

        // Set when the module was opened for a user who needs no ad to save or share.
        if (intent.getBooleanExtra("premium_granted", false)) viewModel.setIsSaved(true)

        val navHost = supportFragmentManager.findFragmentById(Id.fragmentContainerViewMA) as NavHostFragment
        navController = navHost.navController

        GalnoRioModule.requireModule().moduleInters.buildDialog(this)
        GalnoRioModule.requireModule().moduleNative.loadInto(
            this,
            binding.bottomContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )

        // Push messages arrive on a worker thread; the dispatcher posts them to the main thread.
        RemoverDispatcher.messages.observe(this) { message -> viewModel.onMessage(message) }

        // Back goes one screen back and leaves the module from its first screen. The edit screen
        // registers its own callback, which asks before unsaved work is dropped.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!navController.popBackStack()) finish()
            }
        })
    }

    fun requestGalleryAccess(onGranted: () -> Unit) {
        PermissionRequester.requestMediaPermissions(onGranted)
    }

    /** Shows the rewarded ad; [rewarded] runs once it is earned. */
    fun showRewardedAd(rewarded: () -> Unit) {
        GalnoRioModule.requireModule().callback?.load("object_remover_rewarded", rewarded)
    }

    /** Runs [action] after the module's interstitial. */
    fun performHomeAction(action: () -> Unit) {
        GalnoRioModule.requireModule().moduleInters.showDialog("object_remover_home", this) { action() }
    }
}
