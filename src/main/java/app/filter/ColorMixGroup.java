package app.filter;

import app.adjust.GammaFilter;
import app.blend.ColorMixFilter;
import app.effect.ToneFilter;
import app.gpu.FilterGroup;

/**
 * Flat colour: the input posterized to four levels gives the light and shade, the input at gamma
 * 1.3 the colours (ColorMixFilter).
 */
public class ColorMixGroup extends FilterGroup {
    public ColorMixGroup() {
        ToneFilter tone = new ToneFilter(4);
        GammaFilter gamma = new GammaFilter(1.3f);
        ColorMixFilter mix = new ColorMixFilter();
        tone.addTarget(mix);
        gamma.addTarget(mix);
        mix.setInput(tone, 0);
        mix.setInput(gamma, 1);
        mix.addTarget(this);
        addStartFilter(tone);
        addStartFilter(gamma);
        setEndFilter(mix);
    }
}
