/*
 * Renders vehicle items on a Google Map through the maps-utils clustering library, drawing each
 * item either as a text badge with its plate or as a rotated status icon. Groups collapse into
 * clusters only when the clustering preference is on, the max-zoom flag is off and enough items
 * are visible. getBucket drives both the cluster decision and the cluster label. setUpdateMarker
 * changes markers that are already drawn, and getClusters reads visible items back from the
 * manager's algorithm.
 */
package com.miberix.seyirmobile.utils;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.miberix.seyirmobile.R;

import java.util.Collection;
import java.util.stream.Collectors;

public class CustomClusterRenderer extends DefaultClusterRenderer<MyClusterItem> {

    private final ClusterManager<MyClusterItem> manager;
    private final IconGenerator iconFactory;
    /**
     * Set by zoomMax; while it is true, shouldRenderAsCluster returns false, so every item draws
     * as its own marker.
     */
    private boolean isMax = false;

    public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<MyClusterItem> clusterManager) {
        super(context, map, clusterManager);
        iconFactory = new IconGenerator(context);
        iconFactory.setContentPadding(1,0,1,1);
        manager = clusterManager;
        setAnimation(false);
    }

    // haritaya eklenecek objelerin çizilmesi
    @Override
    protected void onBeforeClusterItemRendered(MyClusterItem item, MarkerOptions markerOptions) {
        // Plate mode builds a text bitmap on each render. When TRAILER_SHOW is set,
        // getTrailerPlate must be non-null, and a non-empty trailer plate goes on a second line,
        // e.g. plate P with trailer T gives the text P, newline, T.
        if (item.getPlate()){
            String plaka = item.getmVehicle().getPlate();
            if (SharedPrefencesHelper.TRAILER_SHOW && !item.getmVehicle().getTrailerPlate().equals(""))
                plaka = plaka + "\n" + item.getmVehicle().getTrailerPlate();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(plaka)));
            markerOptions.anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
        }else {
            BitmapDescriptor mbitmap;
            // Icon codes 1, 2 and 3 pick dedicated drawables, and any other code falls back to the
            // gray dot. setUpdateMarker repeats the same mapping, so the two must stay in step.
            switch(item.getmVehicle().getIcon()) {
                case 1:
                    mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_green_arrow);
                    break;
                case 2:
                    mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_orange_dot);
                    break;
                case 3:
                    mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_red_dot);
                    break;
                default:
                    mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_gray_dot);
            }

            // The angle is truncated, not rounded, e.g. 45.9 becomes 45; the flat, centered marker
            // turns with the map.
            markerOptions.rotation(item.getmVehicle().getAngle().intValue());
            markerOptions.icon(mbitmap);
            markerOptions.zIndex(5);
            markerOptions.anchor(0.5f,0.5f);
            markerOptions.flat(true);
        }
        markerOptions.position(item.getPosition());
        markerOptions.visible(item.isVisible());
    }

    // küme üzerinde gözükecek sayı ("+" olmadan)
    @Override
    protected String getClusterText(int bucket) {
        return super.getClusterText(bucket).replace("+","");
    }

    // birleşen gruptaki görünür obje sayısının yarısını bulan fonksiyon
    @Override
    protected int getBucket(Cluster<MyClusterItem> cluster) {
        Collection<MyClusterItem> filteredCollection = com.google.common.collect.Collections2.filter(cluster.getItems(),
                item -> item.isVisible());
        // Integer half of the visible item count, e.g. 7 visible items give 3. Hidden items are
        // ignored, so they neither trigger nor enlarge a cluster.
        return filteredCollection.size()/2;
    }

    // kaç adet marker olduğuna göre birleşme olması halinde kümeleme yapma işlemi
    @Override
    protected boolean shouldRenderAsCluster(Cluster<MyClusterItem> cluster) {
        // Because the bucket is half the visible count, at least 6 visible items are needed (6/2 =
        // 3 > 2); 5 items give 2 and render individually.
        return SharedPrefencesHelper.CLUSTER_ON && !isMax && getBucket(cluster) > 2;
    }

    // güncellenen objelerin markerlara set edilmesi
    public void setUpdateMarker(MyClusterItem vhl){
        // getMarker yields null when the item has no marker of its own, for example while it sits
        // inside a cluster, and then nothing is updated.
        Marker marker = getMarker(vhl);
        if(marker != null) {
            // Plate markers only move; they keep the text icon made at render time.
            if (vhl.getPlate()){
                marker.setPosition(vhl.getPosition());
            }else {
                BitmapDescriptor mbitmap;
                switch (vhl.getmVehicle().getIcon()) {
                    case 1:
                        mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_green_arrow);
                        break;
                    case 2:
                        mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_orange_dot);
                        break;
                    case 3:
                        mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_red_dot);
                        break;
                    default:
                        mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.n_gray_dot);
                }
                marker.setPosition(vhl.getPosition());
                marker.setRotation(vhl.getmVehicle().getAngle().intValue());
                marker.setIcon(mbitmap);
                marker.setFlat(true);
            }
            marker.setVisible(vhl.isVisible());
        }
    }

    public Collection<MyClusterItem> getClusters(){
        // On API 24 and up this returns a new filtered list. Older versions return a Guava
        // filtered view that reads through to the algorithm's items on each access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return manager.getAlgorithm().getItems().stream()
                    .filter(c -> c.isVisible())
                    .collect(Collectors.toList());
        }else {
            return com.google.common.collect.Collections2.filter(manager.getAlgorithm().getItems(),
                    item -> item.isVisible());
        }
    }

    public void zoomMax(boolean max){
        isMax = max;
    }

}
