// Stand-in for the Google Maps SDK class Projection: Web Mercator screen maths for one camera, ignoring bearing and tilt.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Converts between map points and view pixels for the camera at the time GoogleMap.getProjection was called. */
public final class Projection {
    private final int width;
    private final int height;
    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final double targetX;
    private final double targetY;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.width = width;
        this.height = height;
        // the camera target sits in the middle of the view less its padding
        centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
        worldSize = 256 * density * Math.pow(2, camera.zoom);
        targetX = mercatorX(camera.target.longitude) * worldSize;
        targetY = mercatorY(camera.target.latitude) * worldSize;
    }

    /** Web Mercator x of a longitude, 0 to 1 from west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y of a latitude, 0 to 1 from north to south. */
    static double mercatorY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng location) {
        double dx = mercatorX(location.longitude) * worldSize - targetX;
        dx -= worldSize * Math.round(dx / worldSize); // the nearest copy of the world
        double dy = mercatorY(location.latitude) * worldSize - targetY;
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (targetX + point.x - centerX) / worldSize;
        double y = Math.max(0, Math.min(1, (targetY + point.y - centerY) / worldSize));
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, x * 360 - 180);
    }

    /** The view's corners and the bounds between them. */
    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        boolean wholeWorld = width >= worldSize;
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, wholeWorld ? -180 : nearLeft.longitude),
                new LatLng(farRight.latitude, wholeWorld ? Math.nextDown(180.0) : farRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
