package br.com.fenvedor.magictool.features.check

import android.content.Context
import android.content.Intent
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.evbetor.idvantive.edtIdClient
import br.com.fenvedor.magictool.features.evbetor.idvantive.toolbar

// The client-id layout's views under the names the check screens read them by.
val MultiStateBinding.idInput get() = edtIdClient
val MultiStateBinding.clientIdInput get() = edtIdClient
val MultiStateBinding.header get() = toolbar

/** Opens a check's detail screen for the tracking type given (the extra it reads, "type_args"). */
fun checkDetailIntent(target: Class<*>, context: Context, type: TrackingType): Intent =
    Intent(context, target).putExtra("type_args", type.value)
