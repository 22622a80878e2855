package app.designator

import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

/** The Vivo2 tracking update under the names the status coroutine builds it with. */
fun TrackingRequestModel(id: String?, formType: String?, operation: String?, orderNumber: String?) =
    TrackingRequestModel(id_vantive = id, product = formType, status = operation, designador = orderNumber)
