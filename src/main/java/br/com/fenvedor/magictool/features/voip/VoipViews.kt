package br.com.fenvedor.magictool.features.voip

import android.view.View
import app.ui.binding.HeaderBinding
import databinding.ActivityVoipBinding

// The VoIP screen's views under the names the screen reads them.

val ActivityVoipBinding.bottomAppBar: HeaderBinding get() = headerBinding
val ActivityVoipBinding.rootLayout: View get() = rootView
val ActivityVoipBinding.modelSwa: View get() = tvHguModel
val ActivityVoipBinding.porta: View get() = ivPhone
val ActivityVoipBinding.primaryButton: View get() = ivRouter
val ActivityVoipBinding.secondaryButton: View get() = ivIms
val ActivityVoipBinding.bottomNavigation: View get() = appCompatTextView
