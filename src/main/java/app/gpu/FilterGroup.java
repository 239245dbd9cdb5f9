package app.gpu;

import java.util.ArrayList;
import java.util.List;

import app.render.RenderItem;

/**
 * A filter made of filters. A frame from outside goes to every start filter; the end filter feeds
 * the group itself (end.addTarget(group)), and what it renders leaves the group to the group's
 * targets. Middle filters are only listed so the group can release them.
 */
public class FilterGroup extends GlFilter {
    private final List<GlFilter> startFilters = new ArrayList<>();
    private final List<GlFilter> middleFilters = new ArrayList<>();
    private GlFilter endFilter;

    public void addStartFilter(GlFilter filter) {
        startFilters.add(filter);
    }

    public void addMiddleFilter(GlFilter filter) {
        middleFilters.add(filter);
    }

    public void setEndFilter(GlFilter filter) {
        endFilter = filter;
    }

    @Override
    public void drawPass(int texture, RenderItem source, boolean lastPass) {
        if (source == endFilter) {
            deliver(texture, lastPass);
        } else {
            for (GlFilter filter : startFilters) {
                filter.drawPass(texture, this, lastPass);
            }
        }
    }

    @Override
    public void release() {
        for (GlFilter filter : startFilters) {
            filter.release();
        }
        for (GlFilter filter : middleFilters) {
            filter.release();
        }
        if (endFilter != null) {
            endFilter.release();
        }
    }
}
