// Stand-in for AChartEngine (org.achartengine.model.MultipleCategorySeries), not served by any registry:
// categories, each with the titles and values of its slices.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class MultipleCategorySeries {
    private final String title;
    private final List<String> categories = new ArrayList<>();
    private final List<String[]> titles = new ArrayList<>();
    private final List<double[]> values = new ArrayList<>();

    public MultipleCategorySeries(String title) {
        this.title = title;
    }

    public void add(String category, String[] titles, double[] values) {
        categories.add(category);
        this.titles.add(titles);
        this.values.add(values);
    }

    public int getCategoriesCount() {
        return categories.size();
    }

    public String[] getTitles(int category) {
        return titles.get(category);
    }

    public double[] getValues(int category) {
        return values.get(category);
    }
}
