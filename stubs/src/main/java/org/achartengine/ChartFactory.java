// Stand-in for AChartEngine (org.achartengine.ChartFactory), not served by any registry: makes the view of
// a doughnut chart (see GraphicalView).
package org.achartengine;

import android.content.Context;

import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public final class ChartFactory {
    private ChartFactory() {
    }

    public static GraphicalView getDoughnutChartView(Context context, MultipleCategorySeries dataset,
                                                     DefaultRenderer renderer) {
        // Unlike AChartEngine, this throws no IllegalArgumentException for a null or mismatched
        // dataset and renderer.
        return new GraphicalView(context, dataset, renderer);
    }
}
