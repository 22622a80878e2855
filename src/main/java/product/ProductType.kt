package product

/** The product a certification screen was opened for, as passed in its "product_args" extra. */
class ProductType private constructor(val value: String) {

    override fun toString(): String = value

    companion object {
        /** The product named [value]. */
        @JvmStatic
        fun fromValue(value: String): ProductType = ProductType(value)

        @JvmStatic
        fun fromName(value: String): ProductType = fromValue(value)
    }
}
