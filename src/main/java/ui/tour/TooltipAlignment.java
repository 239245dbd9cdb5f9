package ui.tour;

/**
 * Horizontal placement of a tooltip's message box against its target view. Constants are lowercase,
 * like TooltipPosition's.
 */
public enum TooltipAlignment {
    auto, center
}
