package cache

/** Process id of the last certification of each order (id_vantive), as pushes report them. */
object ProcessCache {
    @JvmField
    val itemCache: MutableMap<String, String> = mutableMapOf()
}
