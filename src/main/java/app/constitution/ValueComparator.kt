/*
 * Orders string keys by their mapped value, highest first, and a missing key counts as zero.
 */
package app.constitution

class ValueComparator<T>(private val mMap: java.util.LinkedHashMap<String, Float>) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return (mMap[right as String] ?: 0f).compareTo(mMap[left as String] ?: 0f)
    }
}
