// Stand-in for AChartEngine (org.achartengine.GraphicalView), not served by any registry: the view that
// draws a chart, here the doughnut ChartFactory makes: one ring per category, outermost first, each slice
// sized by its share of the category's total in its renderer's colour, the title above and a legend of the
// slice titles below.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final MultipleCategorySeries dataset;
    private final DefaultRenderer renderer;
    private final RectF box = new RectF();

    GraphicalView(Context context, MultipleCategorySeries dataset, DefaultRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] m = renderer.getMargins();
        Paint paint = new Paint(renderer.isAntialiasing() ? Paint.ANTI_ALIAS_FLAG : 0);
        paint.setTextSize(renderer.getLegendTextSize());
        float rowHeight = paint.getFontSpacing();
        float left = m[1];
        float right = getWidth() - m[3];
        float top = m[0] + rowHeight;
        float bottom = getHeight() - m[2] - legendHeight(paint, right - left, rowHeight);
        paint.setColor(0xff000000);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, m[0] + rowHeight * 0.8f, paint);

        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        int categories = dataset.getCategoriesCount();
        float ring = categories == 0 ? 0f : radius / 2f / categories;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        for (int c = 0; c < categories; c++) {
            double[] values = dataset.getValues(c);
            double total = 0;
            for (double v : values) total += v;
            if (total <= 0) continue;
            float r = radius - ring * c - ring / 2f;
            box.set(cx - r, cy - r, cx + r, cy + r);
            float angle = 0f;
            for (int i = 0; i < values.length; i++) {
                float sweep = (float) (values[i] / total * 360.0);
                paint.setColor(colorAt(i));
                canvas.drawArc(box, angle, sweep, false, paint);
                angle += sweep;
            }
        }

        // The legend is always drawn, and its height is always reserved above; AChartEngine draws
        // it only while the renderer's showLegend is set.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float y = bottom + rowHeight;
        for (int c = 0; c < categories; c++) {
            String[] titles = dataset.getTitles(c);
            for (int i = 0; i < titles.length; i++) {
                float width = rowHeight + paint.measureText(titles[i]) + rowHeight;
                if (x > left && x + width > right) {
                    x = left;
                    y += rowHeight;
                }
                paint.setColor(colorAt(i));
                canvas.drawRect(x, y - rowHeight * 0.7f, x + rowHeight * 0.6f, y - rowHeight * 0.1f, paint);
                paint.setColor(0xff555555);
                canvas.drawText(titles[i], x + rowHeight, y, paint);
                x += width;
            }
        }
    }

    private int colorAt(int index) {
        int count = renderer.getSeriesRendererCount();
        return count == 0 ? 0xff888888 : renderer.getSeriesRendererAt(index % count).getColor();
    }

    /** Height the legend rows take across the given width. */
    private float legendHeight(Paint paint, float width, float rowHeight) {
        float x = 0f;
        float height = rowHeight;
        for (int c = 0; c < dataset.getCategoriesCount(); c++) {
            for (String title : dataset.getTitles(c)) {
                float w = rowHeight + paint.measureText(title) + rowHeight;
                if (x > 0f && x + w > width) {
                    x = 0f;
                    height += rowHeight;
                }
                x += w;
            }
        }
        return height + rowHeight / 2f;
    }
}
