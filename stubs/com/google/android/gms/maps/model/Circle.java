// Stand-in for the Google Maps SDK class Circle: keeps the circle's state in its map's list, nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/** A circle on a GoogleMap; remove() takes it off the map's list. */
public final class Circle {
    private final List<Circle> circles;
    private final LatLng center;
    private final double radius;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final boolean clickable;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addCircle, which adds it to {@code circles}. */
    public Circle(CircleOptions options, List<Circle> circles) {
        this.circles = circles;
        center = options.center;
        radius = options.radius;
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        clickable = options.clickable;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        circles.remove(this);
    }
}
