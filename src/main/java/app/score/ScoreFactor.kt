package app.score

/** One weighted factor of a scene score; scoreText is "points/max". */
data class ScoreFactor(
    val name: String,
    val weight: String,
    val scoreText: String,
    val currentText: String,
    val markText: String,
    val descText: String
)
