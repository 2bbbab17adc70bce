/*
 * Draws one filled circle per page in a single row, with count read from the pager's adapter only
 * in setViewPager and the selection changed by setViewPager, onPageSelected, setSelection or
 * setSelected. At density 2 with three pages, the dots have a 6 px radius and 16 px gaps, so
 * onMeasure asks for 3·12 + 2·16 = 68 px plus the view's padding.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

/**
 * Stand-in for the pageindicatorview library's PageIndicatorView (com.romandanylyk:pageindicatorview),
 * which no registry serves: one dot per page of the ViewPager it is given, the current page's dot in
 * the selected colour. The animation type is kept; changes of page are drawn without animation.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int count;
    private int selection;
    private int selectedColor = 0xFF2196F3;
    private int unselectedColor = 0x66FFFFFF;
    private int radiusPx;
    private int paddingPx;
    private AnimationType animationType = AnimationType.NONE;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radiusPx = dpToPx(3);
        paddingPx = dpToPx(8);
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(@Nullable ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            selection = pager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public void setSelected(int position) {
        setSelection(position);
    }

    public int getSelection() {
        return selection;
    }

    public void setPadding(int dp) {
        paddingPx = dpToPx(dp);
        requestLayout();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setAnimationType(@Nullable AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count * radiusPx * 2 + Math.max(0, count - 1) * paddingPx + getPaddingLeft() + getPaddingRight();
        int height = radiusPx * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int y = getPaddingTop() + radiusPx;
        for (int i = 0; i < count; i++) {
            int x = getPaddingLeft() + radiusPx + i * (radiusPx * 2 + paddingPx);
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radiusPx, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
