/*
 * Six lowercase constants; only their names and their declaration order are defined here.
 */
package ui.tour;

public enum TooltipPosition {
    outside, anywhere, targetView, selfView, outsideTargetAndMessage, closeBtn
}
