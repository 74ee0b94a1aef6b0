/*
 * Runs a flow step where the user picks a profile photo. Setup matches the other flow steps:
 * inflate the binding, get a fragment-scoped view model, bind it with the fragment and theme, load
 * the step's config, then observe error and flow events. Each event is acted on only if it is not
 * yet processed. Choosing a photo first asks the base activity for the image-picker permission,
 * and only then starts the picker. The picker's result comes back through onActivityResult, which
 * writes the chosen image URI into the view model.
 */
package com.galvotor.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.galvotor.databinding.FragmentUploadPhotoBinding
import com.galvotor.interfaces.PermissionHandler
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.ImagePicker
import com.galvotor.viewmodels.UploadPhotoViewModel

import timber.log.Timber

class UploadPhotoFragment : FlowStepFragment() {
    lateinit var binding: FragmentUploadPhotoBinding
    lateinit var viewModel: UploadPhotoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentUploadPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(UploadPhotoViewModel::class.java)
        flowActivity?.setupCustomActionBar(binding.toolbar)
        binding.viewModel = viewModel
        binding.fragment = this
        binding.theme = ThemeBinder(baseActivity!!.themeSettings)
        viewModel.load(config)

        // Errors become long toasts, using the payload from consume().
        viewModel.errorEvent.observe(this, {
            it?.run {
                if (!processed) {
                    Toast.makeText(activity, consume(), Toast.LENGTH_LONG).show()
                }
            }
        })

        // A flow event gives the next step's name and arguments to nextStep.
        viewModel.flowEvent.observe(this, {
            it?.run {
                if (!processed) {
                    val flowEventArgs = this.consume()
                    nextStep(flowEventArgs.name, flowEventArgs.args)
                }
            }
        })
    }

    @Suppress("UNUSED_PARAMETER") fun onClickChoosePhoto(view: View) {
        // The picker starts only inside the permission callback, so it never opens without the
        // permission.
        baseActivity.requestImagePickerPermission(object : PermissionHandler {
            override fun onPermissionGranted() {
                // request code 1 identifies the image picker result
                startActivityForResult(ImagePicker.getIntent(context), 1)
            }

            // A denial does nothing: there is no message, and the user may tap again.
            override fun onPermissionDenied() {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled; results for other codes are ignored.
        when (requestCode) {
            1 -> {
                // The result code and intent go to ImagePicker. When it returns null, iconUrl
                // keeps its previous value.
                ImagePicker.getImageUriFromResult(context, resultCode, data)?.let {
                    // The URI is stored as a string in the view model's iconUrl field.
                    viewModel.iconUrl.set(it.toString())
                    Timber.i("URI = $it")
                }
            }
        }
    }
}
