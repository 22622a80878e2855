/*
 * Holds an order's detail payload and splits its task list into views by task type. Each grouping
 * property filters tasks again on every access, comparing taskType with the matching TaskType
 * value. A property returns null when tasks is null and an empty list when no task matches.
 * getPreConfigLocalResults builds on the ONT and router views to produce one merged
 * pre-configuration entry.
 */
package br.com.fenvedor.magictool.data.entity.response

import br.com.fenvedor.magictool.data.entity.request.TaskType

import java.io.Serializable

data class OrderDetailData(
    val _id: String?,
    val created_at: String?,
    val event: String?,
    val id_vantive: Int?,
    val product: String?,
    val status: String?,
    val tasks: List<OrderDetailConfigResult>?,
    val updated_at: String?,
    val username: String?
) : Serializable {
    val SWT: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.PRE_SWT.value }

    val router: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.PRE_ROUTER.value }

    val ONT: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.PRE_ONT.value }

    val configResults: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.CONFIG.value }?.toList()

    val fenixConfigResults: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.CONFIG_FENIX.value }?.toList()

    val certResults: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.CERTIFICATION.value }?.toList()

    val certFenixResults: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.CERT_FENIX.value }?.toList()

    val checkProgramming: List<OrderDetailConfigResult>?
        get() = tasks?.filter { it.taskType == TaskType.PROGRAMMING.value }?.toList()

    /**
     * Returns the first ONT pre-configuration result (or the first router one when there is
     * no ONT result), with the result items of both merged into it; null when neither exists.
     */
    fun getPreConfigLocalResults(): List<OrderDetailConfigResult>? {
        val configResults = ArrayList<OrderDetailConfigResult>()

        // The ONT entry is preferred; the router entry is used only when there is no ONT entry.
        val swtResult = ONT?.firstOrNull() ?: router?.firstOrNull()

        swtResult?.result?.let { configResult ->
            val swtResults = ArrayList<OrderDetailResultsItem>()
            ONT?.firstOrNull()?.result?.results?.let { swtResults.addAll(it) }
            router?.firstOrNull()?.result?.results?.let { items ->
                swtResults.addAll(items.filterNot { item -> swtResults.any { it === item } })
            }
            configResult.results = swtResults
        }

        // Returns null rather than an empty list when neither view has an entry; otherwise the
        // list holds exactly one entry.
        if (swtResult == null) return null
        configResults.add(swtResult)

        return configResults
    }
}
