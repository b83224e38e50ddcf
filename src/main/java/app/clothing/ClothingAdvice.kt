package app.clothing

/** A dress plan: coat, bottom and one extra item (title, detail, icon each) and the advice line. */
data class ClothingAdvice(
    val coatTitle: String,
    val coatDesc: String,
    val coatIcon: Int,
    val bottomTitle: String,
    val bottomDesc: String,
    val bottomIcon: Int,
    val extraTitle: String,
    val extraDesc: String,
    val extraIcon: Int,
    val suggestion: String
)
