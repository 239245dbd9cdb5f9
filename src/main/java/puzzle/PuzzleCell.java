package puzzle;

import org.greenrobot.puzzle.BasePuzzleLayout;

/**
 * Base of the straight (rectangular cells) layouts.
 */
public abstract class PuzzleCell extends BasePuzzleLayout {
}
