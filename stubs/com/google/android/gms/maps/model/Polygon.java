// Stand-in for the Google Maps SDK class Polygon: keeps the polygon's state in its map's list, nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon on a GoogleMap; remove() takes it off the map's list. */
public final class Polygon {
    private final List<Polygon> polygons;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final boolean clickable;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addPolygon, which adds it to {@code polygons}. */
    public Polygon(PolygonOptions options, List<Polygon> polygons) {
        this.polygons = polygons;
        points = new ArrayList<>(options.points);
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        clickable = options.clickable;
    }

    /** A copy of the outline's points. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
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
        polygons.remove(this);
    }
}
