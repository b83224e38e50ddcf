package app.activity

import app.score.ScoreFactor

/** One scene's score card: icon, title, weighting summary, total score and its factors. */
data class ActivityCard(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
    val score: Int,
    val items: List<ScoreFactor>
)
