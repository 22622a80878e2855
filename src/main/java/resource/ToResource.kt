package resource

import app.resource.Resource

/** Wraps a loaded value in a success Resource. */
fun <T> T.toResource(): Resource<T> = Resource.success(this)
