package state

import app.resource.Resource

/** What a check list shows before its check has answered: loading, with no data yet. */
fun <T> initialAppState(): Resource<T> = Resource.loading()
