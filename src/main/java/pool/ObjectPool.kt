/*
 * Keeps up to maxSize instances as a stack: release pushes onto the top and acquire pops the most
 * recent one. When empty, acquire returns null; when full, release returns false and drops the
 * instance.
 */
package pool

// Any poolType other than 0 refuses an instance that is already in the pool.
class ObjectPool(maxSize: Int, val poolType: Int) {

    /**
     * Slots at index count and above are always null.
     */
    val items: Array<Any?>

    var count = 0

    init {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        this.items = arrayOfNulls<Any>(maxSize)
    }

    /**
     * With two released instances A then B, acquire returns B, then A, then null.
     */
    fun acquire(): Any? {
        if (count > 0) {
            --count
            val item = items[count]
            items[count] = null
            return item
        }
        return null
    }

    fun release(instance: Any?): Boolean {

        if (poolType == 0) {
            if (count < items.size) {
                items[count] = instance
                ++count
                return true
            }
            return false
        } else {
            var found = false
            // Identity scan over the occupied slots, so each release costs time in proportion to
            // count; equal but distinct objects are accepted.
            for (i in 0..<count) {
                if (items[i] === instance) {
                    found = true
                    break
                }
            }
            if (found) throw IllegalStateException("Already in the pool!")
            if (count < items.size) {
                items[count] = instance
                ++count
                return true
            }
            return false
        }
    }
}
