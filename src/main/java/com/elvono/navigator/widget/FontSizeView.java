/*
 * Draws a horizontal slider of evenly spaced tick marks with "A-", "标准" and "A+" labels and a
 * round, shadowed thumb, and reports the tick the user lets go on. The constructor reads styled
 * attributes and builds every Paint once. onSizeChanged then lays out segmentCount + 1 tick points
 * between the left and right padding and puts the thumb on the tick at defaultPosition. Touches
 * move thumbX, and moves and releases snap it to a nearby tick through findNearestPoint, which
 * also sets currentIndex; a release passes that index to the listener. onDraw needs onSizeChanged
 * to have filled points first, since it reads the first, second and last entries.
 */
package com.elvono.navigator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvono.navigator.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * 直线式滑块，用于字体缩放控制。
 */
public class FontSizeView extends View {

    //画笔
    private Paint linePaint, thumbPaint, minusPaint, plusPaint, normalPaint;
    //文字宽度
    private float minusTextWidth, plusTextWidth, normalTextWidth;
    //颜色
    private int defaultColor = Color.rgb(33, 33, 33);
    private int lineColor = Color.BLACK;
    //line宽度
    private int defaultLineWidth;
    private int lineWidth;
    //thumb颜色
    private int defaultThumbColor = Color.WHITE;
    private int thumbColor = Color.WHITE;
    /**
     * Horizontal centre of the thumb in view pixels. It is set from the raw touch x, snapped to a
     * tick's x, and clamped into [padding, width - padding] each time onDraw runs.
     */
    private float thumbX = 0;
    //padding
    private int defaultPadding;
    private int padding;
    /**
     * Index into points of the last tick findNearestPoint accepted. It keeps its previous value
     * when no tick is close enough, and it is the value the listener receives.
     */
    private int currentIndex;
    //默认分段数量及默认位置
    private int defaultSegments = 5;
    private int defaultPosition = 1;
    //分段数量
    private int segmentCount = 7;
    /**
     * Integer pixel spacing between ticks, also used by findNearestPoint as the snapping window of
     * half a step on each side.
     */
    private int stepWidth;
    private int textColor = Color.BLACK;
    //文字大小
    private int textSize = 14;
    private int selectedTextSize = 16;
    private int mainTextSize = 20;
    private int height;
    private int width;
    private float centerY;
    /**
     * Tick centres, rebuilt on every size change; index 0 is the leftmost tick and the last index
     * the rightmost.
     */
    private List<Point> points = new ArrayList<>();
    private OnChangeCallbackListener changeCallbackListener;
    private NestedScrollView scrollView;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The dp defaults are set before the attributes are read so attribute values can override
     * them, and the Paints are built afterwards so they use the final values. padding stays zero
     * unless readAttribute assigns it. The label widths are measured here so onDraw can centre
     * each label on its tick.
     */
    private void initView(final Context context, AttributeSet attrs) {
        //初始化各项参数
        defaultLineWidth = DensityUtil.dp2px(context, 2);
        defaultPadding = DensityUtil.dp2px(context, 35);
        lineWidth = DensityUtil.dp2px(context, 1);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        int n = a.getIndexCount();
        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            readAttribute(attr, a);
        }
        a.recycle();
        //初始化各项参数
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(lineWidth);
        //减号paint
        minusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minusPaint.setColor(textColor);
        minusPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        minusPaint.setTextSize(DensityUtil.sp2px(context, textSize));
        minusTextWidth = minusPaint.measureText("A-");
        //加号paint
        plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        plusPaint.setColor(textColor);
        plusPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        plusPaint.setTextSize(DensityUtil.sp2px(context, textSize));
        plusTextWidth = plusPaint.measureText("A+");
        //普通paint
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(textColor);
        normalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        normalPaint.setTextSize(DensityUtil.sp2px(context, textSize));
        normalTextWidth = normalPaint.measureText("标准");
        //thumb paint
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        // Shadow layers on shapes such as the thumb circle are drawn by the software renderer, so
        // the view switches to a software layer before the shadow is set.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //绘制阴影
        thumbPaint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.rgb(33, 33, 33));
    }

    //按styleable中的属性索引读取
    private void readAttribute(int attr, TypedArray a) {
        if (attr == 4) {
            lineColor = a.getColor(attr, defaultColor);
        } else if (attr == 1) {
            thumbColor = a.getColor(attr, defaultThumbColor);
        } else if (attr == 5) {
            lineWidth = a.getDimensionPixelSize(attr, defaultLineWidth);
        } else if (attr == 2) {
            padding = a.getDimensionPixelSize(attr, defaultPadding);
        } else if (attr == 9) {
            segmentCount = a.getInteger(attr, defaultSegments);
        } else if (attr == 8) {
            textColor = a.getColor(attr, textColor);
        } else if (attr == 6) {
            textSize = a.getInteger(attr, textSize);
        } else if (attr == 7) {
            selectedTextSize = a.getInteger(attr, selectedTextSize);
        } else if (attr == 0) {
            mainTextSize = a.getInteger(attr, mainTextSize);
        } else if (attr == 3) {
            defaultPosition = a.getInteger(attr, defaultPosition);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        centerY = height / 2;
        stepWidth = (width - padding * 2) / segmentCount;
        points.clear();
        for (int i = 0; i <= segmentCount; i++) {
            points.add(new Point(padding + stepWidth * i, height / 2));
        }
        // Every resize puts the thumb back on defaultPosition, which must lie in 0..segmentCount
        // or the list lookup throws.
        thumbX = points.get(defaultPosition).x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制减号字体
        canvas.drawText("A-", points.get(0).x - minusTextWidth / 2, height / 2 - 30, minusPaint);
        canvas.drawText("标准", points.get(1).x - normalTextWidth / 2, height / 2 - 30, normalPaint);
        canvas.drawText("A+", points.get(points.size() - 1).x - plusTextWidth / 2, height / 2 - 30, plusPaint);
        //绘制主线
        canvas.drawLine(points.get(0).x, height / 2, points.get(points.size() - 1).x, height / 2, linePaint);
        for (Point p : points) {
            //绘制刻度
            canvas.drawLine(p.x + 1, height / 2 - 10, p.x + 1, height / 2 + 10, linePaint);
        }
        //绘制当前点
        if (thumbX < padding) {
            thumbX = padding;
        }
        if (thumbX > width - padding) {
            thumbX = width - padding;
        }
        // The circle's radius equals padding, so clamping its centre into [padding, width -
        // padding] keeps the whole thumb inside the view horizontally. The clamp changes thumbX
        // itself, not just the drawing.
        canvas.drawCircle(thumbX + 1, centerY, padding, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //处理滑动事件
        thumbX = event.getX();
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                getCurrentProgress();
                break;
            }
            case MotionEvent.ACTION_UP: {
                getCurrentProgress();
                if (changeCallbackListener != null) {
                    changeCallbackListener.onChanged(currentIndex);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Relies on findNearestPoint having set currentIndex as a side effect; it moves thumbX onto
     * that tick and redraws.
     */
    private void getCurrentProgress() {
        Point point = findNearestPoint(thumbX);
        if (point != null) {
            thumbX = points.get(currentIndex).x;
            invalidate();
        }
    }

    /**
     * Scans left to right and returns the first tick within stepWidth / 2 (integer half) of
     * controlX, recording its index. With ticks at 100, 225 and 350 and a step of 125, the window
     * is 62: x = 290 is 65 from 225 but 60 from 350, so it picks index 2. Any x more than half a
     * step beyond either end returns null.
     */
    private Point findNearestPoint(float controlX) {
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (Math.abs(p.x - controlX) <= stepWidth / 2) {
                currentIndex = i;
                return p;
            }
        }
        return null;
    }

    public void setChangeCallbackListener(OnChangeCallbackListener changeCallbackListener) {
        this.changeCallbackListener = changeCallbackListener;
    }

    /**
     * Only stores the index and redraws; thumbX takes it up on the next onSizeChanged.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        invalidate();
    }

    /**
     * Parent that onTouchEvent tells not to intercept; it may stay null.
     */
    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Receives the index of the tick the thumb settled on when the finger lifted, 0 being the
     * leftmost.
     */
    public interface OnChangeCallbackListener {
        void onChanged(int position);
    }

}
