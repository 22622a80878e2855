package br.com.fenvedor.magictool.features.soldedex.ui

import app.ui.binding.MenuBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult
import util.DateUtils

// The views of the status rows (order_status_item) and of the gateway login panel under the names
// the Fenix screen reads them by; both layouts put them in the same slots.
val MultiStateBinding.arrow get() = slotG
val MultiStateBinding.cancelledIcon get() = slotD
val MultiStateBinding.indicator get() = slotH
val MultiStateBinding.tvStatusTitle get() = slotF
val MultiStateBinding.tvStatusTimeLabel get() = extraView
val MultiStateBinding.itemRoot get() = rootView

/** The task's duration, from its creation to its last update. */
val OrderDetailConfigResult.timeDiff get() = getTimeDiff()

/** The time since the task was created, for a task still running. */
val OrderDetailConfigResult.currentTimeDiff get() = DateUtils.currentTimeDiff(created_at?.split(".")?.first())

/** The drawer's user photo. */
val MenuBinding.ivMenuPhoto get() = menuPhoto

// The serial sheet (bottom_sheet_config_vivo2, MultiLayoutBinding.inflate) under the names the Fenix
// screen reads it by.
val MultiLayoutBinding.titleText get() = tenthChild
val MultiLayoutBinding.edtSerialGpon get() = secondChild
val MultiLayoutBinding.configButton get() = thirdChild
val MultiLayoutBinding.scannerButton get() = fourthChild
val MultiLayoutBinding.modelDropdown get() = sixthChild
val MultiLayoutBinding.vendorDropdown get() = seventhChild
