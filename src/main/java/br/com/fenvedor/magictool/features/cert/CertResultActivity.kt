/*
 * Runs a certification and shows its progress step by step. onCreate builds the binding and copies
 * the tracking type and pre-check flag from the intent extras into the view model. It then shows a
 * loading dialog, subscribes to the view model's LiveData and calls certify, and the screen's
 * callbacks redraw it as values arrive. While the screen is resumed it is registered for pushed
 * maps; a map carrying a process id is stored in CertSession and triggers reloadProcess.
 * updateStatusIcon switches each step row between its spinner and a status drawable loaded through
 * Coil.
 */
package br.com.fenvedor.magictool.features.cert

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.ui2.BaseActivity

import bindings.CertScreenBinding

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.widget.HeaderSmall

import app.net.MapConsumer as ProcessDataListener
import app.net.PushDataListeners as ProcessDataListeners

import app.cert.flow.CertStepViewModel as CertResultViewModel
import app.cert.flow.CertResultCallback
import app.cert.flow.CertResultClickListener
import app.cert.flow.reloadProcess
import app.flow2.DispatchFunction0

import com.google.android.material.button.MaterialButton

import app.loading.AnimatedAlertDialog as LoadingDialog

import extensions.gone
import app.view.visible

import coil.Coil

import kotlinx.coroutines.launch

import com.google.android.gms.location.FusedLocationProviderClient

import com.google.android.gms.location.LocationServices

import androidx.core.content.ContextCompat

import product.ProductType as ProductTypes

import coil.request.ImageRequest.Builder as ImageRequestBuilder

import session.CertSession

import validation.ValidationStatus as StepStatus


import androidx.viewbinding.ViewBindings

class CertResultActivity : BaseActivity(), ProcessDataListener {
  /** The view models come from their Koin definitions. */
  override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


  lateinit var binding: CertScreenBinding

  /**
   * Assigned and shown in onCreate before certify is called; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var loadingDialog: LoadingDialog

  /**
   * Null until onCreate assigns the fused location client.
   */
  var locationClient: FusedLocationProviderClient? = null

  /**
   * Created on first use through ViewModelProvider with the Koin factory above. The provider
   * returns the same instance to this activity across configuration changes.
   */
  val viewModel: CertResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this)[CertResultViewModel::class.java]
  }

  /**
   * The missing-permission lint check is silenced because the location call is guarded by runtime
   * checks of both location permissions.
   */
  @SuppressLint("MissingPermission")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val view = layoutInflater.inflate(R.layout.activity_b2b_certification_result, null, false)
    // Every required child throws with its resource name when absent, so the binding never holds a
    // null view.
    val btnBack: MaterialButton = ViewBindings.findChildViewById(view, R.id.btn_back)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_back)}")
    val btnFinish: MaterialButton = ViewBindings.findChildViewById(view, R.id.btn_finish)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_finish)}")
    val content: LinearLayoutCompat = ViewBindings.findChildViewById(view, R.id.content)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.content)}")
    val title: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.title)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
    val toolbar: HeaderSmall = ViewBindings.findChildViewById(view, R.id.toolbar)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
    // The root must be a ConstraintLayout or the cast throws.
    binding = CertScreenBinding(view as ConstraintLayout, btnBack, btnFinish, content, title, toolbar)
    setContentView(binding.root())

    // The location call runs only when both the coarse and the fine permission are granted.
    if (ContextCompat.checkSelfPermission(
        this,
        ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
        this,
        ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      locationClient?.lastLocation?.addOnSuccessListener(this) { }
    }
    locationClient = LocationServices.getFusedLocationProviderClient(this)

    // TrackingType.getType converts the string; without type_args the view model keeps its current
    // tracking type.
    intent.extras?.getString("type_args")?.let {
      viewModel.trackingType = TrackingType.Companion.getType(it)
    }
    // getBoolean returns false for an absent key, so preCheck becomes false unless the intent has
    // no extras at all.
    intent.extras?.getBoolean("router_args")?.let {
      viewModel.preCheck = it
    }
    intent.extras?.getString("product_args")?.let {
      ProductTypes.fromName(it)
    }
    (binding.secondaryAction as MaterialButton).setOnClickListener {
      finish()
    }
    (binding.primaryAction as MaterialButton).setOnClickListener {
      CertResultClickListener(this, 0).onClick(it)
    }
    // The dialog has neither button, so the user cannot close it; only the loading observer hides
    // it again.
    loadingDialog = LoadingDialog(this, "", true).apply {
      hideNegativeButton()
      hidePositiveButton()
      setAnimation(R.raw.loading)
      show()
    }
    (binding.toolbar as HeaderSmall).setOnBackClickListener {
      finish()
    }
    // certify runs in viewModelScope; the verdict's observer closes this screen when certification ends.
    observeLiveData(viewModel)
    // Called after the observers are attached, so no LiveData value that certify posts is missed.
    viewModel.certify()
  }

  override fun onPause() {
    super.onPause()
    // Paired with register in onResume, so accept runs only between onResume and onPause and the
    // listener registry stops holding this activity once it leaves the foreground.
    ProcessDataListeners.unregister(this)
  }

  override fun onResume() {
    super.onResume()
    ProcessDataListeners.register(this)
  }

  private fun observeLiveData(viewModel: CertResultViewModel) {
    // The loading message shows the dialog (null dismisses it); the steps' list, each step's
    // result and the verdict are drawn by the screen's callbacks.
    viewModel.stepTitleLive.observe(this) { CertResultCallback(this, 0).invoke(it) }
    viewModel.errorLive.observe(this) { CertResultCallback(this, 1).invoke(it) }
    viewModel.loadingLive.observe(this) { CertResultCallback(this, 2).invoke(it) }
    viewModel.stepLive.observe(this) { CertResultCallback(this, 3).invoke(it) }
    viewModel.resultLive.observe(this) { CertResultCallback(this, 4).invoke(it) }
    viewModel.stepIndexLive.observe(this) { CertResultCallback(this, 5).invoke(it) }
    viewModel.completedLive.observe(this) { CertResultCallback(this, 6).invoke(it) }
    // The service stream goes to DispatchFunction0 with the view model and the emitted value
    // rather than to a CertResultCallback.
    viewModel.serviceLive.observe(this) { DispatchFunction0(viewModel, it, this, 2).invoke() }
  }

  // Each step row inside the content layout holds its own progress bar and status icon
  private fun showStepStatus(position: Int, status: StepStatus?) {
    // getChildAt returns null for a position out of range; both lookups then give null and
    // updateStatusIcon changes nothing.
    val step: View? = (binding.content as LinearLayoutCompat).getChildAt(position)
    updateStatusIcon(step?.findViewById(R.id.step_progress), step?.findViewById(R.id.step_status), status)
  }

  /**
   * Only process_id decides whether anything happens. With {"id_vantive":"A1","process_id":"P9"},
   * CertSession.processIds["A1"] becomes "P9" and a reload starts. Without id_vantive the reload
   * still starts but nothing is stored. Without process_id the map is ignored.
   */
  override fun accept(teste: Map<String, String>) {
    val acess = teste["acesso"]
    val vantive = teste["id_vantive"]
    val product = teste["produto"]
    val idProcess = teste["process_id"]

    idProcess?.run {
      vantive?.let { CertSession.processIds[it] = idProcess }
      // Launched in viewModelScope, so the reload is cancelled when the view model is cleared
      // rather than when this activity pauses.
      viewModel.viewModelScope.launch { viewModel.reloadProcess() }
    }
  }

  /**
   * A null status is treated as NONE. Every call first resets the row to icon shown and spinner
   * hidden. Only PENDING reverses that; every other status loads its circle drawable into the
   * icon.
   */
  fun updateStatusIcon(spinner: View?, icon: AppCompatImageView?, status: StepStatus?) {
    val safeStatus = status ?: StepStatus.NONE

    icon?.visible()
    spinner?.gone()

    when (safeStatus) {
      StepStatus.PENDING -> {
        icon?.gone()
        spinner?.visible()
      }

      StepStatus.PASSED -> {
        if (icon != null) {
          val drawable: Int = R.drawable.circle_check
          val engine = Coil.imageLoader(icon.context)
          val request = ImageRequestBuilder(icon.context)
          request.data(drawable)
          // enqueue is asynchronous, so the drawable appears after this method returns. A null
          // icon skips the load entirely.
          engine.enqueue(request.target(icon).build())
        }
      }

      StepStatus.FAILED -> {
        if (icon != null) {
          val drawable: Int = R.drawable.circle_fail
          val engine = Coil.imageLoader(icon.context)
          val request = ImageRequestBuilder(icon.context)
          request.data(drawable)
          engine.enqueue(request.target(icon).build())
        }
      }

      StepStatus.WARNING -> {
        if (icon != null) {
          val drawable: Int = R.drawable.circle_warning
          val engine = Coil.imageLoader(icon.context)
          val request = ImageRequestBuilder(icon.context)
          request.data(drawable)
          engine.enqueue(request.target(icon).build())
        }
      }

      StepStatus.NONE -> {
        if (icon != null) {
          val drawable: Int = R.drawable.circle_waiting
          val engine = Coil.imageLoader(icon.context)
          val request = ImageRequestBuilder(icon.context)
          request.data(drawable)
          engine.enqueue(request.target(icon).build())
        }
      }
    }
  }

  companion object {
    @JvmField
    val NO_FLAGS = 0

    @JvmStatic
    fun resetStepViews(itemView: View?) {
      val stepProgressBar: ProgressBar? = itemView?.findViewById(R.id.step_progress)
      val stepStatusIcon: AppCompatImageView? = itemView?.findViewById(R.id.step_status)

      stepProgressBar?.visible()
      stepStatusIcon?.gone()
    }
  }
}
