package org.greenrobot.object_remover.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.NativeAdStyle
import app.resources.GalnoRioModule
import app.resources.Layout
import bindings.ContainerBinding
import bindings.ContainerBindingImpl

/**
 * Hosts the object remover's navigation graph with the native ad below it.
 */
class ObjectRemoverActivity : AppCompatActivity() {

    private lateinit var binding: ContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBindingImpl(null, layoutInflater.inflate(Layout.mn_orm_activity_object_remover, null, false))
        setContentView(binding.root)

        GalnoRioModule.requireModule().moduleInters.buildDialog(this)
        GalnoRioModule.requireModule().moduleNative.loadInto(
            this,
            binding.bottomContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }
}
