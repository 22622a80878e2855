package app.encoding

/**
 * Lookup tables for Base64 text: decodeTable maps a character code (0..255) to its 6-bit value, or
 * -1 for a character outside the alphabet. Both the standard ('+', '/') and the URL-safe ('-', '_')
 * alphabets are accepted, since a JWT payload uses the URL-safe one.
 */
object Base64Tables {

    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    @JvmField
    val decodeTable: IntArray = buildDecodeTable()

    private fun buildDecodeTable(): IntArray {
        val table = IntArray(256)
        table.fill(-1)
        for (index in ALPHABET.indices) table[ALPHABET[index].code] = index
        table['-'.code] = 62
        table['_'.code] = 63
        return table
    }
}
