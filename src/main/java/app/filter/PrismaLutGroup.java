/*
 * Runs the input through the saturation/contrast chain, a SaturationFilter built with 1 and 1, and
 * a FilterPipeline whose source is the text of the ctxprisma raw resource. Only the chain answers
 * setParameter.
 */
package app.filter;

import android.content.Context;

import app.color.StringIds;
import app.gpu.FilterGroup;
import app.gpu.FilterPipeline;
import app.kernel.SaturationFilter;

import java.io.IOException;

public class PrismaLutGroup extends FilterGroup {
    SaturationContrastFilter chain = new SaturationContrastFilter();

    public PrismaLutGroup(Context context) {
        SaturationFilter satFilter = new SaturationFilter(1, 1);
        FilterPipeline prismaLut = new FilterPipeline();
        // If setSource throws, the trace is printed and the pipeline stays in the graph without
        // that source.
        try {
            prismaLut.setSource(RawResourceReader.readRawResource(context, StringIds.ctxprisma));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.chain.addTarget(satFilter);
        satFilter.addTarget(prismaLut);
        prismaLut.addTarget(this);
        addStartFilter(this.chain);
        addMiddleFilter(satFilter);
        setEndFilter(prismaLut);
    }

    @Override
    public void setParameter(String key, float level) {
        this.chain.setParameter(key, level);
    }
}
