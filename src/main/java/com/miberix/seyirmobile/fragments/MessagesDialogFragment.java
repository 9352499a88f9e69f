/*
 * Shows the message thread for the device of the NavMessage passed under "MESSAGE" and sends new
 * text messages to it, optionally with a location chosen on an embedded map. onCreateView calls
 * initAdapter, which wires up the list, the input, the attachment bottom sheet and the map, and
 * then makes the first messages() fetch. onSubmit calls createMessage, which posts createParams;
 * on success it refetches through messages(), which on later fetches adds only one item to the
 * list. createParams is shared state: a map long press or an area pick sets it to message type 4
 * with coordinates, and dismissMap resets it to type 1. sCircle and sPolygon keep the last drawn
 * area so that onMapLoaded can frame it.
 */
package com.miberix.seyirmobile.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentMessagingDialogX2Binding;
import com.miberix.seyirmobile.db.tables.AreaTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.MessageParameters;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.searchable.AreasDialogFragment;
import com.miberix.seyirmobile.utils.CustomInMessageViewHolder;
import com.miberix.seyirmobile.utils.CustomOutMessageViewHolder;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for message clicks, input submit, the attachments button, map
 * readiness, map long presses and map load.
 */
public class MessagesDialogFragment extends Fragment implements MessagesListAdapter.OnMessageClickListener,
        MessageInput.InputListener,
        MessageInput.AttachmentsListener, OnMapReadyCallback, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapLoadedCallback {

    private FragmentMessagingDialogX2Binding binding;

    /**
     * One dialog is shared by both network calls; after a successful send, the refetch keeps it
     * showing until the list returns.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    // messaging
    private MessagesListAdapter<NavMessage> adapter;
    /**
     * Its vehicle becomes the screen title, and its device id selects which messages are fetched
     * and where new ones are sent.
     */
    private NavMessage navMessage;
    private MessageInput messagesInput;

    /**
     * Reused for every send, so the type, area and coordinates set on the map stay in place until
     * dismissMap resets them; dismissMap does not reset the work name.
     */
    private final MessageParameters createParams = new MessageParameters();

    // map
    private GoogleMap mMap;
    /**
     * The last circle or polygon drawn by addArea; onMapLoaded frames it only when it has a tag,
     * and dismissMap sets both to null.
     */
    private Circle sCircle = null;
    private Polygon sPolygon = null;
    private DialogFragment areasDialogFragment;
    private BottomSheetBehavior sheetBehavior;

    /**
     * Stores the message under "MESSAGE", the key that onCreate reads back.
     */
    public static MessagesDialogFragment newInstance(NavMessage navMessage) {
        MessagesDialogFragment messagingDialog = new MessagesDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("MESSAGE", navMessage);
        messagingDialog.setArguments(args);
        return messagingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle mArgs = getArguments();
        if (mArgs != null && mArgs.getSerializable("MESSAGE") != null)
            navMessage = (NavMessage) mArgs.getSerializable("MESSAGE");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Relies on navMessage having been set, which happens when the fragment is built through
        // newInstance.
        if (getActivity() != null)
            getActivity().setTitle(navMessage.getVehicle());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messaging_dialog_x2, container, false);
        binding.scrollBottom.clearColorFilter();
        binding.setHandler(this);
        initAdapter();

        return binding.getRoot();
    }

    private void initAdapter() {
        MessagesListAdapter.HoldersConfig holdersConfig = new MessagesListAdapter.HoldersConfig();

        holdersConfig.setIncomingTextHolder(CustomInMessageViewHolder.class);
        holdersConfig.setOutcomingTextHolder(CustomOutMessageViewHolder.class);

        holdersConfig.setIncomingLayout(R.layout.item_custom_holder_incoming_message);
        holdersConfig.setOutcomingLayout(R.layout.item_custom_holder_outcoming_message);

        // chatkit lays out messages whose user id equals the sender id "0" as outgoing; the null
        // image loader means no images are loaded.
        adapter = new MessagesListAdapter<>("0", holdersConfig, null);
        binding.navMessagesList.setAdapter(adapter);
        adapter.setOnMessageClickListener(this);

        messagesInput = binding.navMessagesInput;
        messagesInput.setInputListener(this);
        messagesInput.setAttachmentsListener(this);
        LinearLayout bottomSheet = binding.getRoot().findViewById(R.id.nav_bottom_sheet);
        // BottomSheetBehavior.from throws unless the view has a BottomSheetBehavior in its
        // CoordinatorLayout params.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        final ImageView scrollBottom = binding.scrollBottom;
        scrollBottom.setOnClickListener(view -> {
            // Position 0 holds the newest message, which chatkit's reversed list shows at the
            // bottom.
            binding.navMessagesList.scrollToPosition(0);
            scrollBottom.setVisibility(View.GONE);
        });

        binding.navMessagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The button is shown while the list can still scroll downward and hidden once it
                // reaches the end.
                if (recyclerView.canScrollVertically(1)) {
                    if (scrollBottom.getVisibility() != View.VISIBLE)
                        scrollBottom.setVisibility(View.VISIBLE);
                } else {
                    if (scrollBottom.getVisibility() == View.VISIBLE)
                        scrollBottom.setVisibility(View.GONE);
                }

                // Any scroll also hides the attachment sheet.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        TextView navArea = bottomSheet.findViewById(R.id.nav_area);
        navArea.setOnClickListener(view -> {
            // The picked area is drawn once the shown map has been laid out (a polygon's camera
            // needs its size). addArea fills createParams only if its shape parses.
            areasDialogFragment = AreasDialogFragment.newInstance(tbl -> {
                binding.navFrame.setVisibility(View.VISIBLE);
                binding.navFrame.post(() -> addArea(tbl));
                // The field is assigned before the picker is shown, so it is already set when this
                // callback runs.
                areasDialogFragment.dismiss();
            });
            areasDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            areasDialogFragment.show(getChildFragmentManager(), "dialog_selection");

            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // If the layout has no such map fragment, onMapReady never runs and mMap stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.navi_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        TextView navMap = bottomSheet.findViewById(R.id.nav_map);
        navMap.setOnClickListener(view -> {

            // Type 4, the one onMessageClick opens as a location, is set later together with the
            // coordinates, from a long press or an area pick.
            binding.navFrame.setVisibility(View.VISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // The first load happens while the adapter is still empty, so its response goes to
        // handleResponse.
        this.messages();
    }

    /**
     * Hides the map and sets createParams back to type 1 with area 0 and coordinates 0,0, so the
     * next send is plain text. The shapes on the map are left in place until the next addArea or
     * long press clears the map.
     */
    public void dismissMap() {
        sPolygon = null;
        sCircle = null;
        binding.navFrame.setVisibility(View.GONE);
        createParams.setMessageType(1);
        createParams.setAreaId(0);
        createParams.setLatitude(0.0);
        createParams.setLongitude(0.0);
    }

    private void messages() {
        MessageParameters parameters = new MessageParameters();
        parameters.setDeviceIds(navMessage.getDeviceId().toString());
        Call<List<NavMessage>> messagesCall = ApiModule.connectMiberix().messages(parameters);

        progressDialog.show(getChildFragmentManager(), "dialog");
        messagesCall.enqueue(new Callback<List<NavMessage>>() {
            @Override
            public void onResponse(@NonNull Call<List<NavMessage>> call, @NonNull Response<List<NavMessage>> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Reverses the list in place: a server list [a,b,c] becomes [c,b,a]. On
                        // the first load the whole list goes to handleResponse. On later loads
                        // only the last element, a (the server's first item), is added at the
                        // start.
                        if (response.body() != null) Collections.reverse(response.body());
                        if (adapter.getItemCount() == 0) {
                            handleResponse(response.body());
                        } else {
                            // createMessage has already cleared the input and closed the map.
                            if (response.body() != null)
                                adapter.addToStart(response.body().get(response.body().size() - 1), true);
                        }
                    } else {
                        try {
                            // getString throws if the fragment is no longer attached; such
                            // failures are swallowed so that the progress dialog is still
                            // cancelled below.
                            DialogUtils.responseAlert(getActivity(), getString(R.string.method_messages), response.code(), response.raw().message());
                        } catch (Exception e) {
                        }
                    }
                } else {
                    try {
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_messages), response.code(), response.errorBody());
                    } catch (Exception e) {
                    }
                }

                // Reached on every onResponse path, whether the call succeeded or failed.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<List<NavMessage>> call, @NonNull Throwable t) {
                progressDialog.cancel();

                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_messages), t);
                } catch (Exception e) {
                }
            }
        });
    }

    private void createMessage() {
        // Adds the device id and the current input text to createParams, which may already hold a
        // type, area and coordinates set from the map.
        createParams.setDeviceIds(navMessage.getDeviceId().toString());
        createParams.setMessageText(messagesInput.getInputEditText().getText().toString());
        Call<ResponseBody> createCall = ApiModule.connectMiberix().createMessage(createParams);

        progressDialog.show(getChildFragmentManager(), "dialog");
        createCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // The new message is not added locally. It appears when messages()
                        // refetches the list, which keeps the shared progress dialog up and
                        // cancels it when the list comes back.
                        messagesInput.getInputEditText().getText().clear();
                        // When the map is showing, the location just sent is cleared so the next
                        // message goes out as type 1 text.
                        if (binding.navFrame.getVisibility() != View.GONE)
                            dismissMap();
                        messages();
                        return;
                    } else {
                        try {
                            DialogUtils.responseAlert(getActivity(), getString(R.string.method_messages), response.code(), response.raw().message());
                        } catch (Exception e) {
                        }
                    }
                } else {
                    try {
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_messages), response.code(), response.errorBody());
                    } catch (Exception e) {
                    }
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                progressDialog.cancel();
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_messages), t);
                } catch (Exception e) {
                }
            }
        });
    }

    private void handleResponse(List<NavMessage> messages) {
        // Also runs on the first fetch when the body is null, because the empty-adapter branch
        // does not check the body.
        adapter.addToEnd(messages, true);
        adapter.notifyDataSetChanged();
        binding.navMessagesList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Consumes every menu item without doing anything.
        return true;
    }

    @Override
    public void onAddAttachments() {
        // The attachments button toggles the sheet: any state other than expanded, including
        // hidden, expands it, and expanded collapses it.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        createMessage();
        // Returning false tells chatkit's MessageInput to keep the text; createMessage clears it
        // only after the server accepts the message.
        return false;
    }

    @Override
    public void onMessageClick(IMessage message) {
        NavMessage navMessage = (NavMessage) message;
        // A type 4 message carries coordinates. For a latitude of 41.0 and a longitude of 29.0,
        // the URI is "geo:41.0,29.0?q=41.0,29.0", which opens through an app chooser.
        if (navMessage.getMessageType() == 4) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:" + navMessage.getLatitude() + "," + navMessage.getLongitude() + "?q=" + navMessage.getLatitude() + "," + navMessage.getLongitude()));
            startActivity(Intent.createChooser(intent, getString(R.string.nav_geo_hint)));
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapLongClickListener(this);
        mMap.setOnMapLoadedCallback(this);

        if (getContext() != null) {
            // setMyLocationEnabled throws a SecurityException unless fine or coarse location is
            // granted, so the method returns early when neither is. When there is no context, the
            // check is skipped.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mMap.setMyLocationEnabled(true);
    }

    @Override
    public void onMapLoaded() {
        // Order of preference: a tagged circle is framed at zoom 16, a tagged polygon is framed by
        // its bounds, and otherwise the default view is shown.
        if (sCircle != null && sCircle.getTag() != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sCircle.getCenter(), 16f));
            mMap.addMarker(new MarkerOptions().position(sCircle.getCenter()).title(sCircle.getTag().toString())).showInfoWindow();
        } else if (sPolygon != null && sPolygon.getTag() != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (LatLng point : sPolygon.getPoints())
                builder.include(point);

            // The padding of 100 is in pixels, which is why the map needs its laid-out size.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            mMap.addMarker(new MarkerOptions().position(builder.build().getCenter()).title(sPolygon.getTag().toString())).showInfoWindow();
        } else {
            // The default view fits four fixed points and adds no marker.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(42.2829799, 34.9692923));
            builder.include(new LatLng(38.6469720, 25.4394660));
            builder.include(new LatLng(34.4847430, 32.5556230));
            builder.include(new LatLng(39.6716780, 45.3308210));

            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    private void addArea(@NonNull AreaTbl tbl) {
        // Removes earlier shapes and markers so that only the new area is shown.
        mMap.clear();

        Marker circleMarker;
        Marker polygonMarker;

        switch (tbl.getShapeType()) {
            case 1:
                // Spaces and parentheses are removed and '*' becomes a comma. For example, "(41.0,
                // 29.0)*2" becomes "41.0,29.0,2", which gives a center of 41.0,29.0 and a radius
                // of 2 * 1000 = 2000 m.
                String[] cArray = tbl.getCoordinates().replace(" ", "").replace("(", "").replace(")", "").replace("*", ",").split(",");
                try {
                    sCircle = mMap.addCircle(new CircleOptions()
                            .center(new LatLng(Double.parseDouble(cArray[0]), Double.parseDouble(cArray[1])))
                            .radius(Double.parseDouble(cArray[2]) * 1000)
                            .strokeWidth(4)
                            .strokeColor(ContextCompat.getColor(getContext(), R.color.polygon_border))
                            .fillColor(ContextCompat.getColor(getContext(), R.color.polygon_fill))
                            .clickable(true));
                    sCircle.setTag(tbl.getName());

                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sCircle.getCenter(), 16f));
                    circleMarker = mMap.addMarker(new MarkerOptions().position(sCircle.getCenter()).title(tbl.getName()));
                } catch (NumberFormatException e) {
                    // A parse failure leaves the marker null, so createParams keeps its earlier
                    // values.
                    circleMarker = null;
                    e.printStackTrace();
                }

                // The message location becomes the circle's center, with the area id and the area
                // name as the work name.
                if (circleMarker != null) {
                    createParams.setMessageType(4);
                    createParams.setAreaId(tbl.getId());
                    createParams.setLatitude(circleMarker.getPosition().latitude);
                    createParams.setLongitude(circleMarker.getPosition().longitude);
                    createParams.setWorkName(circleMarker.getTitle());
                    circleMarker.showInfoWindow();
                }
                break;
            case 2:
                // Values are read as latitude,longitude pairs: "(1,2),(3,4),(5,6)" gives six
                // values and three points, and an odd trailing value is dropped.
                String[] array = tbl.getCoordinates().replace(" ", "").replace("(", "").replace(")", "").split(",");
                LatLngBounds.Builder builderP = new LatLngBounds.Builder();
                LatLng[] latLngs = new LatLng[array.length / 2];

                try {
                    for (int j = 0; j < array.length / 2; j++) {
                        int k = j * 2;
                        latLngs[j] = new LatLng(Double.parseDouble(array[k]), Double.parseDouble(array[k + 1]));
                        builderP.include(new LatLng(Double.parseDouble(array[k]), Double.parseDouble(array[k + 1])));
                    }

                    sPolygon = mMap.addPolygon(new PolygonOptions()
                            .add(latLngs)
                            .strokeWidth(4)
                            .strokeColor(ContextCompat.getColor(getContext(), R.color.polygon_border))
                            .fillColor(ContextCompat.getColor(getContext(), R.color.polygon_fill))
                            .clickable(true));
                    sPolygon.setTag(tbl.getName());
                    // The camera bounds are built from the points the polygon actually holds.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (LatLng point : sPolygon.getPoints())
                        builder.include(point);

                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    polygonMarker = mMap.addMarker(new MarkerOptions().position(builder.build().getCenter()).title(tbl.getName()));
                } catch (Exception e) {
                    polygonMarker = null;
                    e.printStackTrace();
                }

                // The message location becomes the center of the polygon's bounds, with the area
                // id and the area name as the work name.
                if (polygonMarker != null) {
                    createParams.setMessageType(4);
                    createParams.setAreaId(tbl.getId());
                    createParams.setLatitude(polygonMarker.getPosition().latitude);
                    createParams.setLongitude(polygonMarker.getPosition().longitude);
                    createParams.setWorkName(polygonMarker.getTitle());
                    polygonMarker.showInfoWindow();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // A long press replaces any area with a single marker and sets a type 4 message at that
        // point, with area id 0 and a fixed work name.
        mMap.clear();

        createParams.setMessageType(4);
        createParams.setAreaId(0);
        createParams.setLatitude(latLng.latitude);
        createParams.setLongitude(latLng.longitude);
        createParams.setWorkName("Haritadan Konum");

        mMap.addMarker(new MarkerOptions().position(latLng).title(getString(R.string.nav_marker_title))).showInfoWindow();
        // Zoom 16 matches the zoom that addArea and onMapLoaded use for a circle.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }
}
