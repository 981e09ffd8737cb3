package com.altavan.lawedu.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {

    /**
     * 创建矩形实体背景
     *
     * @param color        填充色
     * @param cornerRadius 圆角
     */
    public static GradientDrawable createRectangleShape(int color, float cornerRadius) {
        // A new drawable per call, so changing one view's background leaves the others alone.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // 颜色
        gd.setColor(color);
        // 边框圆角半径
        gd.setCornerRadius(cornerRadius);
        return gd;
    }

    /**
     * 创建矩形描边背景
     *
     * @param color        边框色
     * @param cornerRadius 圆角
     * @param strokeWidth  边框宽度
     */
    public static GradientDrawable createStrokeRectangleShape(int color, int cornerRadius, int strokeWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(cornerRadius);
        // Outline only; with no color set the inside is transparent.
        gd.setStroke(strokeWidth, color);
        return gd;
    }

    /**
     * 创建圆形背景
     *
     * @param color 填充色
     */
    public static Drawable createOvalShape(int color) {
        GradientDrawable gd = new GradientDrawable();
        // Fills its bounds as an ellipse, so it is a circle only when the view is square.
        gd.setShape(GradientDrawable.OVAL);
        // 颜色
        gd.setColor(color);
        return gd;
    }

    /**
     * 创建矩形虚线描边背景
     *
     * @param color       边框色
     * @param strokeWidth 边框宽度
     * @param wHidth      虚线宽度
     * @param gapWidth    虚线间距
     */
    public static GradientDrawable createDashStrokeRectangleShape(int color, int strokeWidth, int wHidth, int gapWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // A dash width of 0 draws a solid line. No fill is set, so the inside stays transparent.
        gd.setStroke(strokeWidth, color, wHidth, gapWidth);
        return gd;
    }

    /**
     * 创建矩形不同角实体背景
     *
     * @param color 填充色
     * @param R1    左上圆角
     * @param R2    右上圆角
     * @param R3    右下圆角
     * @param R4    左下圆角
     */
    public static GradientDrawable createRectangleShape(int color, float R1, float R2, float R3, float R4) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // 颜色
        gd.setColor(color);
        // 边框圆角半径
        gd.setCornerRadii(new float[]{R1, R1, R2, R2, R3, R3, R4, R4});
        return gd;
    }
}
