/*
 * Receives incoming Binder transactions for Google Maps listener and callback interfaces and hands
 * each one to a Kotlin listener object, or to a Street View controller that sends it on to Flutter
 * over a method channel. Each public constructor pairs one listener type with an interface
 * descriptor and a kind number from 0 to 19. dispatchTransaction switches on that kind, then on
 * the transaction code. It reads the arguments from the Parcel, wraps any delegate binder in a
 * model object, calls the listener and writes the reply. The Street View kinds share state on the
 * StreetViewController: the panorama stored by the ready callback is read by the click handlers,
 * and a pending result is answered at most once, either by the ready callback or by the first
 * change event, depending on the controller options.
 */
package app.maps.listeners

import android.graphics.Bitmap
import android.os.Parcel

import binderbase.BaseStub

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaCamera

import io.flutter.plugins.googlemaps.a_2

import mapbinder.MapDelegate
import mapbinder.PanoramaDelegate
import mapmodel.MapCircle
import mapmodel.MapMarker
import mapmodel.MapPolygon
import mapmodel.MapPolyline
import mapmodel.PanoramaLocation
import mapmodel.PanoramaOrientation
import mapping.Mappers
import markers.MarkerGroup
import markers.MarkerRegistry
import modelbinder.CircleDelegate
import modelbinder.CircleDelegateProxy
import modelbinder.MarkerDelegateStub
import modelbinder.ParcelUtils
import modelbinder.PolygonDelegate
import modelbinder.PolygonDelegateProxy
import modelbinder.PolylineDelegate
import modelbinder.PolylineDelegateProxy
import streetview.StreetViewController
import streetview.StreetViewReadyCallback
import util.Strings
import wrapper.WrappedObject

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The stub for the map's listeners.
 *
 * This class is used to route various incoming listener events to their
 * callback [listener]. For convenience, each listener event type has
 * an associated constructor.
 */
class MapListenerStub private constructor(
    val listener: Any,
    descriptor: String,
    val kind: Int  // 0=MarkerClick, 1=MapLongClick, 2=MapReady, ..., 19=MapClick
) : BaseStub(descriptor, 3) {

    /**
     * Returns true when the pair of kind and code is handled and false otherwise. Every handled
     * branch calls the listener first and then writes the no-exception header before any result.
     * Because reply is force-unwrapped, a handled code with a null reply throws
     * NullPointerException after the listener has already run.
     */
    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel?): Boolean {
        // kind is fixed by the constructor, so one instance only ever serves one interface. The
        // else branch is reached only by kind 19, since the twenty public constructors use 0
        // through 19 once each.
        return when (kind) {
            // 0: IOnMarkerClickListener
            0 -> if (code == 1) {
                // A new MapMarker wraps the delegate on every event, so the listener receives a
                // new wrapper object each time, even for the same marker.
                val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                // The listener below is called only if this returns normally after the last read
                // from data.
                ParcelUtils.ensureFullyRead(data)
                val marker = MapMarker(markerDelegate)
                val result = (listener as MarkerClickListener).onMarkerClick(marker)
                reply!!.writeNoException()
                // The boolean result goes after the exception header as an int, 1 for true and 0
                // for false.
                reply.writeInt(if (result) 1 else 0)
                true
            } else false

            // 1: IOnMapLongClickListener
            1 -> if (code == 1) {
                // The nullable cast lets a null LatLng through to onMapLongClick instead of
                // throwing.
                val latLng = ParcelUtils.readParcelable(data, LatLng.CREATOR) as LatLng?
                ParcelUtils.ensureFullyRead(data)
                (listener as MapLongClickListener).onMapLongClick(latLng)
                reply!!.writeNoException()
                true
            } else false

            // 2: IOnMapReadyCallback
            2 -> if (code == 1) {
                val mapDelegate = data.readStrongBinder().let {
                    // A null binder gives a null delegate. Otherwise, a same-process object that
                    // already is a MapDelegate is used directly, and any other binder is wrapped
                    // in a new MapDelegate built with the same descriptor.
                    if (it == null) null else it.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                        as? MapDelegate
                        ?: MapDelegate(it, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3)
                }
                ParcelUtils.ensureFullyRead(data)
                // MapInstance is built even when mapDelegate is null, so onMapReady may receive a
                // map with no delegate.
                val googleMap = MapInstance(mapDelegate)
                (listener as MapReadyCallback).onMapReady(googleMap)
                reply!!.writeNoException()
                true
            } else false

            // 3: IOnStreetViewPanoramaChangeListener
            3 -> if (code == 1) {
                // The non-null cast throws if the parcel holds no location, before the pending
                // result or the channel are touched.
                val location = ParcelUtils.readParcelable(data, PanoramaLocation.CREATOR) as PanoramaLocation
                ParcelUtils.ensureFullyRead(data)
                val controller = listener as StreetViewController
                // A request that named an initial position or panoId is answered on the first change
                val pendingResult = controller.pendingResult
                if (pendingResult != null) {
                    val options = controller.options
                    // Example: with options.r set and a pending result, this first change answers
                    // it with currentState(). With options null, or both options.r and options.s
                    // null, this block does nothing, because kind 7 answered at ready time.
                    if (options != null && (options.r != null || options.s != null)) {
                        pendingResult.success(controller.currentState())
                        // Clearing the field keeps later change events from answering the same
                        // result a second time.
                        controller.pendingResult = null
                    }
                }
                val links = location.links
                val map: Map<*, *>
                // The pending result is answered before this test, so the caller gets
                // currentState() even when the location has no links and an error map follows. A
                // location with at least one link is converted by Mappers.locationToMap. An empty
                // links list is treated as no panorama found.
                if (links.isNotEmpty()) {
                    map = Mappers.locationToMap(location)
                } else {
                    val errorMap = LinkedHashMap<String, Any>()
                    val requestedPosition = controller.requestedPosition
                    // The requested position takes precedence over the requested panoId. Example:
                    // requestedPosition at latitude 1.5 and longitude 2.0 gives "Oops..., no valid
                    // panorama found with position:1.5, 2.0, try to change `position`, `radius` or
                    // `source`." whatever panoId was also requested.
                    val message = if (requestedPosition != null) {
                        "Oops..., no valid panorama found with position:" + requestedPosition.latitude + ", " +
                            requestedPosition.longitude + ", try to change `position`, `radius` or `source`."
                    } else {
                        val requestedPanoId = controller.requestedPanoId
                        if (requestedPanoId != null) {
                            Strings.concat(
                                "Oops..., no valid panorama found with panoId:", requestedPanoId,
                                ", try to change `panoId`."
                            )
                        } else {
                            "Oops..., no valid panorama found."
                        }
                    }
                    // The error map holds the single key error, so the Dart side receives either
                    // the location map or this one-entry map on the same pano#onChange method.
                    errorMap.put("error", message)
                    map = errorMap
                }
                controller.methodChannel.invokeMethod("pano#onChange", map)
                reply!!.writeNoException()
                true
            } else false

            // 4: IOnStreetViewPanoramaCameraChangeListener
            4 -> if (code == 1) {
                val camera = ParcelUtils.readParcelable(data, StreetViewPanoramaCamera.CREATOR) as StreetViewPanoramaCamera
                ParcelUtils.ensureFullyRead(data)
                val controller = listener as StreetViewController
                // Only bearing, tilt and zoom of the camera are forwarded, one entry each,
                // matching the initial capacity of 3.
                val map = HashMap<String, Any>(3)
                map.put("bearing", camera.bearing)
                map.put("tilt", camera.tilt)
                map.put("zoom", camera.zoom)
                controller.methodChannel.invokeMethod("camera#onChange", map)
                reply!!.writeNoException()
                true
            } else false

            // 5: IOnStreetViewPanoramaClickListener
            5 -> if (code == 1) {
                val orientation = ParcelUtils.readParcelable(data, PanoramaOrientation.CREATOR) as PanoramaOrientation
                ParcelUtils.ensureFullyRead(data)
                val controller = listener as StreetViewController
                // The screen point's x and y are merged flat into this same map. The message
                // always carries bearing and tilt, and carries x and y only when
                // controller.panorama is set and orientationToPoint returns a point.
                val map = HashMap<String, Any>(2)
                map.put("bearing", orientation.bearing)
                map.put("tilt", orientation.tilt)
                // controller.panorama is assigned by the ready callback in kind 7. Clicks that
                // arrive before that are sent without coordinates.
                val panorama = controller.panorama
                if (panorama != null) {
                    val point = panorama.orientationToPoint(orientation)
                    if (point != null) {
                        val pointMap = HashMap<String, Any>(2)
                        pointMap.put("x", point.x)
                        pointMap.put("y", point.y)
                        map.putAll(pointMap)
                    }
                }
                controller.methodChannel.invokeMethod("pano#onClick", map)
                reply!!.writeNoException()
                true
            } else false

            // 6: IOnStreetViewPanoramaLongClickListener
            6 -> if (code == 1) {
                val orientation = ParcelUtils.readParcelable(data, PanoramaOrientation.CREATOR) as PanoramaOrientation
                ParcelUtils.ensureFullyRead(data)
                val controller = listener as StreetViewController
                // Builds the same payload as the click case above and differs only in the method
                // name pano#onLongClick.
                val map = HashMap<String, Any>(2)
                map.put("bearing", orientation.bearing)
                map.put("tilt", orientation.tilt)
                val panorama = controller.panorama
                if (panorama != null) {
                    val point = panorama.orientationToPoint(orientation)
                    if (point != null) {
                        val pointMap = HashMap<String, Any>(2)
                        pointMap.put("x", point.x)
                        pointMap.put("y", point.y)
                        map.putAll(pointMap)
                    }
                }
                controller.methodChannel.invokeMethod("pano#onLongClick", map)
                reply!!.writeNoException()
                true
            } else false

            // 7: IOnStreetViewPanoramaReadyCallback
            7 -> if (code == 1) {
                val streetViewPanoramaDelegate = data.readStrongBinder().let {
                    // Same resolution as the map delegate in kind 2. A null binder yields a null
                    // delegate, which Panorama below receives as is.
                    if (it == null) null else it.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate")
                        as? PanoramaDelegate
                        ?: PanoramaDelegate(it, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 3)
                }
                ParcelUtils.ensureFullyRead(data)
                // This Panorama is the object that click and long click events later read back
                // from controller.panorama.
                val streetViewPanoramaController = Panorama(streetViewPanoramaDelegate)
                val callback = listener as StreetViewReadyCallback
                val view = callback.view
                val controller = callback.controller
                // The panorama is recorded under the callback's view in panoramasByView, which is
                // reached through the class rather than through one controller.
                StreetViewController.panoramasByView.put(view, streetViewPanoramaController)
                // controller.panorama is set before the four listeners are attached, so any event
                // delivered through them already finds the panorama.
                controller.panorama = streetViewPanoramaController
                // Kinds 3 to 6 cast their listener to StreetViewController, matching the
                // controller passed here to all four setters.
                streetViewPanoramaController.setCameraChangeListener(controller)
                streetViewPanoramaController.setChangeListener(controller)
                streetViewPanoramaController.setClickListener(controller)
                streetViewPanoramaController.setLongClickListener(controller)
                // Without an initial position or panoId no change event follows, so answer now
                val options = controller.options
                // This is the same test as in kind 3, so at most one of the two places answers the
                // result. It is answered here when options is null or neither options.r nor
                // options.s is set, and on the first change event otherwise.
                val hasInitialLocation = options != null && (options.r != null || options.s != null)
                val pendingResult = controller.pendingResult
                if (pendingResult != null && !hasInitialLocation) {
                    pendingResult.success(controller.currentState())
                    controller.pendingResult = null
                }
                reply!!.writeNoException()
                true
            } else false

            // 8: IOnMarkerDragListener
            8 -> {
                // The cast runs before the code is examined, so even an unknown code throws if the
                // listener is not a MarkerDragListener. Codes 1, 2 and 3 map to drag start, drag
                // and drag end, each with its own new MapMarker.
                val dragListener = listener as MarkerDragListener
                when (code) {
                    1 -> {
                        val delegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelUtils.ensureFullyRead(data)
                        dragListener.onMarkerDragStart(MapMarker(delegate))
                        reply!!.writeNoException()
                        true
                    }
                    2 -> {
                        val delegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelUtils.ensureFullyRead(data)
                        dragListener.onMarkerDrag(MapMarker(delegate))
                        reply!!.writeNoException()
                        true
                    }
                    3 -> {
                        val delegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelUtils.ensureFullyRead(data)
                        dragListener.onMarkerDragEnd(MapMarker(delegate))
                        reply!!.writeNoException()
                        true
                    }
                    else -> false
                }
            }

            // 9: IOnInfoWindowClickListener
            9 -> if (code == 1) {
                val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                ParcelUtils.ensureFullyRead(data)
                val marker = MapMarker(markerDelegate)
                (listener as InfoWindowClickListener).onInfoWindowClick(marker)
                reply!!.writeNoException()
                true
            } else false

            // 10: IOnInfoWindowLongClickListener
            10 -> if (code == 1) {
                val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                ParcelUtils.ensureFullyRead(data)
                val marker = MapMarker(markerDelegate)
                (listener as InfoWindowLongClickListener).onInfoWindowLongClick(marker)
                reply!!.writeNoException()
                true
            } else false

            // 11: IInfoWindowAdapter
            11 -> {
                val infoWindowAdapter = listener as MarkerRegistry
                when (code) {
                    1 -> {
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelUtils.ensureFullyRead(data)
                        val marker = MapMarker(markerDelegate)
                        val view = infoWindowAdapter.groupsByMarker.get(marker) as MarkerGroup?
                        val newValue = WrappedObject(null)
                        reply!!.writeNoException()
                        ParcelUtils.writeStrongInterface(reply, newValue)
                        true
                    }
                    2 -> {
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelUtils.ensureFullyRead(data)
                        val marker = MapMarker(markerDelegate)
                        val view = infoWindowAdapter.groupsByMarker.get(marker) as MarkerGroup?
                        val newValue = WrappedObject(null)
                        reply!!.writeNoException()
                        ParcelUtils.writeStrongInterface(reply, newValue)
                        true
                    }
                    else -> false
                }
            }

            // 12: IOnCircleClickListener
            12 -> if (code == 1) {
                val circleDelegate = data.readStrongBinder().let {
                    // Same resolution as the map delegate, except that a local object must already
                    // be a CircleDelegate and a remote binder is wrapped in a CircleDelegateProxy.
                    if (it == null) null else it.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                        as? CircleDelegate
                        ?: CircleDelegateProxy(it, "com.google.android.gms.maps.model.internal.ICircleDelegate", 3)
                }
                ParcelUtils.ensureFullyRead(data)
                val circle = MapCircle(circleDelegate)
                (listener as CircleClickListener).onCircleClick(circle)
                reply!!.writeNoException()
                true
            } else false

            // 13: IOnPolygonClickListener
            13 -> if (code == 1) {
                val polygonDelegate = data.readStrongBinder().let {
                    // A remote binder is wrapped in a PolygonDelegateProxy. A null binder gives a
                    // null delegate that MapPolygon still receives.
                    if (it == null) null else it.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate")
                        as? PolygonDelegate
                        ?: PolygonDelegateProxy(it, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 3)
                }
                ParcelUtils.ensureFullyRead(data)
                val polygon = MapPolygon(polygonDelegate)
                (listener as PolygonClickListener).onPolygonClick(polygon)
                reply!!.writeNoException()
                true
            } else false

            // 14: IOnPolylineClickListener
            14 -> if (code == 1) {
                val polylineDelegate = data.readStrongBinder().let {
                    // A remote binder is wrapped in a PolylineDelegateProxy. A null binder gives a
                    // null delegate that MapPolyline still receives.
                    if (it == null) null else it.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                        as? PolylineDelegate
                        ?: PolylineDelegateProxy(it, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3)
                }
                ParcelUtils.ensureFullyRead(data)
                val polyline = MapPolyline(polylineDelegate)
                (listener as PolylineClickListener).onPolylineClick(polyline)
                reply!!.writeNoException()
                true
            } else false

            // 15: ISnapshotReadyCallback
            15 -> {
                // Codes 1 and 2 both end in a call to a with a nullable Bitmap. Code 1 reads the
                // bitmap as a parcelable, while code 2 reads a binder and unwraps the object it
                // carries.
                val snapshotCallback = listener as a_2
                when (code) {
                    1 -> {
                        val bitmap = ParcelUtils.readParcelable(data, Bitmap.CREATOR) as Bitmap?
                        ParcelUtils.ensureFullyRead(data)
                        snapshotCallback.a(bitmap)
                        reply!!.writeNoException()
                        true
                    }
                    2 -> {
                        val bitmapWrapper = WrappedObject.asInterface(data.readStrongBinder())
                        ParcelUtils.ensureFullyRead(data)
                        // The nullable cast passes null through when the wrapper holds nothing,
                        // but throws ClassCastException if it holds an object that is not a
                        // Bitmap.
                        snapshotCallback.a(WrappedObject.unwrap(bitmapWrapper) as Bitmap?)
                        reply!!.writeNoException()
                        true
                    }
                    else -> false
                }
            }

            // 16: IOnCameraMoveStartedListener
            16 -> if (code == 1) {
                // The reason int is forwarded unchanged, with no range check here.
                val reason = data.readInt()
                ParcelUtils.ensureFullyRead(data)
                (listener as CameraMoveStartedListener).onCameraMoveStarted(reason)
                reply!!.writeNoException()
                true
            } else false

            // 17: IOnCameraMoveListener
            17 -> if (code == 1) {
                (listener as CameraMoveListener).onCameraMove()
                // This event carries no arguments, so nothing is read from data before the reply
                // is written. Kind 18 follows the same shape.
                reply!!.writeNoException()
                true
            } else false

            // 18: IOnCameraIdleListener
            18 -> if (code == 1) {
                (listener as CameraIdleListener).onCameraIdle()
                reply!!.writeNoException()
                true
            } else false

            // 19: IOnMapClickListener (default case)
            else -> if (code == 1) {
                // Reached by kind 19. As in the long click case, a null LatLng is passed through
                // to onMapClick.
                val latLng = ParcelUtils.readParcelable(data, LatLng.CREATOR) as LatLng?
                ParcelUtils.ensureFullyRead(data)
                (listener as MapClickListener).onMapClick(latLng)
                reply!!.writeNoException()
                true
            } else false
        }
    }

    // --- Map listener ---

    constructor(listener: MapClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnMapClickListener", 19)

    /**
     * Each public constructor fixes the descriptor handed to BaseStub and the kind that
     * dispatchTransaction switches on. The two must stay in step, because a kind whose branch
     * casts to another listener type throws ClassCastException on its first handled transaction.
     */
    constructor(listener: MapLongClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnMapLongClickListener", 1)

    constructor(listener: MapReadyCallback) : this(listener, "com.google.android.gms.maps.internal.IOnMapReadyCallback", 2)

    // --- General listeners ---

    constructor(listener: CameraIdleListener) : this(listener, "com.google.android.gms.maps.internal.IOnCameraIdleListener", 18)

    constructor(listener: CameraMoveStartedListener) : this(listener, "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 16)

    constructor(listener: CameraMoveListener) : this(listener, "com.google.android.gms.maps.internal.IOnCameraMoveListener", 17)

    /**
     * Kind 15 casts listener back to a_2 and serves both snapshot codes.
     */
    constructor(listener: a_2) : this(listener, "com.google.android.gms.maps.internal.ISnapshotReadyCallback", 15)

    // --- Feature listeners ---

    constructor(listener: MarkerClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnMarkerClickListener", 0)

    constructor(listener: MarkerDragListener) : this(listener, "com.google.android.gms.maps.internal.IOnMarkerDragListener", 8)

    constructor(listener: PolygonClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnPolygonClickListener", 13)

    constructor(listener: PolylineClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnPolylineClickListener", 14)

    /**
     * Kind 11 casts listener to MarkerRegistry and reads its groupsByMarker, keyed by the
     * MapMarker built for each call.
     */
    constructor(listener: MarkerRegistry) : this(listener, "com.google.android.gms.maps.internal.IInfoWindowAdapter", 11)

    constructor(listener: InfoWindowClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 9)

    constructor(listener: InfoWindowLongClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 10)

    constructor(listener: CircleClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnCircleClickListener", 12)

    // --- Street view listeners ---

    constructor(listener: StreetViewReadyCallback) : this(listener, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", 7)

    /**
     * Kinds 3 to 6 cast listener to StreetViewController rather than to the constructor's
     * parameter type. An object passed to any of these four constructors must therefore also be a
     * StreetViewController, or the first event throws.
     */
    constructor(listener: StreetViewClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener", 5)

    constructor(listener: StreetViewLongClickListener) : this(listener, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener", 6)

    constructor(listener: StreetViewChangeListener) : this(listener, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener", 3)

    constructor(listener: StreetViewCameraChangeListener) : this(listener, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener", 4)
}
