package effect

import androidx.annotation.DrawableRes
import movie.MovieTransition

/** A row of the transition list: its icon, its label and the transition it applies. */
class TransitionItem(@DrawableRes val imageRes: Int, val name: String, val type: MovieTransition.Type)
