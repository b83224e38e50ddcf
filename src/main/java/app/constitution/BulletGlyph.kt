/*
 * Returns the same filled bullet for any integer, ignoring the argument.
 */
package app.constitution

internal object BulletGlyph : (Int) -> CharSequence {
    override fun invoke(first: Int): CharSequence {
        return "●"
    }
}
