package app.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of the house summary: each slice is drawn from its arc's start angle to its end
 * angle (Arc.sweepAngle holds the end, as SolsaDexSummaryActivity fills it), turned by the
 * chart's start point, as a stroke of the chart's slice width.
 */
public final class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieChartData pieChart;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieChart(PieChartData pieChart) {
        this.pieChart = pieChart;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieChartData data = pieChart;
        if (data == null) {
            return;
        }
        float width = data.sliceWidth != null ? data.sliceWidth : Math.min(getWidth(), getHeight()) / 4f;
        float start = data.sliceStartPoint != null ? data.sliceStartPoint : 0f;
        float side = Math.min(getWidth(), getHeight()) - width;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        bounds.set(left, top, left + side, top + side);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        for (Object item : data.slices) {
            PieSlice slice = (PieSlice) item;
            Arc arc = slice.arc;
            if (arc == null) {
                continue;
            }
            paint.setColor(slice.color);
            canvas.drawArc(bounds, start + arc.startAngle, arc.sweepAngle - arc.startAngle, false, paint);
        }
    }
}
