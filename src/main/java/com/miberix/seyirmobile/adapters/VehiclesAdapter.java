/*
 * Shows a list of Vehicle rows in a RecyclerView. Each row is bound through a data-binding item
 * layout and has a grid of detail cells. setData takes the full list and, when a company is
 * selected, keeps only vehicles whose plate group is among the selected groups; it then narrows
 * the list by icon type and sorts it. The Filter searches the kept list by text. Two lists are
 * shared across these paths: vehicles holds the group-filtered set and filteredVehicles holds what
 * is shown. Item counts, binds and clicks all read filteredVehicles.
 */
package com.miberix.seyirmobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.VehicleListItemXBinding;
import com.miberix.seyirmobile.model.ItemVisibilties;
import com.miberix.seyirmobile.rest.model.Vehicle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class VehiclesAdapter extends RecyclerView.Adapter<VehiclesAdapter.MyViewHolder> implements Filterable, VehicleListBindableAdapter {

    private final Context context;
    private final VehiclesAdapterListener listener;
    private final ItemVisibilties visibilties;
    /**
     * Group-filtered source that text searches run against; icon-type narrowing does not shrink
     * it.
     */
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Rows currently displayed. It can be the same list object as vehicles, so an in-place sort of
     * one reorders the other.
     */
    private List<Vehicle> filteredVehicles = new ArrayList<>();
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    public VehiclesAdapter(Context context, VehiclesAdapterListener listener, ItemVisibilties visibilties) {
        this.context = context;
        this.listener = listener;
        this.visibilties = visibilties;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the whole group-filtered list, so any earlier icon-type
                // narrowing is dropped, because searches start from vehicles and not from
                // filteredVehicles.
                String charString = charSequence.toString();
                List<Vehicle> result;
                if (charString.isEmpty()) {
                    result = vehicles;
                } else {
                    // The match is a case-insensitive substring test; for example, the query "ab"
                    // matches the plate "34 AB 12".
                    List<Vehicle> filteredList = new ArrayList<>();
                    for (Vehicle row : vehicles) {

                        // match on plate, trailer or driver name
                        if (row.getPlate().toLowerCase().contains(charString.toLowerCase()) || row.getTrailer().toLowerCase().contains(charString.toLowerCase())
                                || row.getDriverName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the main thread, so swapping the list and notifying in one
                // step keeps getItemCount and onBindViewHolder in agreement.
                filteredVehicles = (ArrayList<Vehicle>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void setData(List<Vehicle> vehicles, int type, int sortType, ArrayList<String> groupList, boolean isCompanySelected) {
        // A null list does nothing, and the current lists and display stay as they are.
        if (vehicles != null) {
            if (isCompanySelected) {
                // Each entry holds one group's plates joined by commas, so a plate is matched
                // whole against the split list.
                List<String> plates = Arrays.asList(String.join(",", groupList).split(","));
                // Both branches keep the same members; streams are used only from API 24, with a
                // plain loop below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.vehicles = vehicles.stream()
                            .filter(vehicle1 -> plates.contains(vehicle1.getPlateGroup()))
                            .collect(Collectors.toList());
                    this.filteredVehicles = vehicles.stream()
                            .filter(vehicle1 -> plates.contains(vehicle1.getPlateGroup()))
                            .collect(Collectors.toList());
                } else {
                    List<Vehicle> newVehicleList = new ArrayList<>();
                    for (Vehicle vehicle1 : vehicles) {
                        if (plates.contains(vehicle1.getPlateGroup())) {
                            newVehicleList.add(vehicle1);
                        }
                    }
                    this.vehicles = newVehicleList;
                    this.filteredVehicles = newVehicleList;
                }
            } else {
                // Without a company, both fields point at the caller's own list, so the sort below
                // reorders the caller's list in place.
                this.vehicles = vehicles;
                this.filteredVehicles = vehicles;
            }

            //Type Filter
            if (type != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filteredVehicles = filteredVehicles.stream()
                            .filter(vehicle1 -> vehicle1.getIcon() == type)
                            .collect(Collectors.toList());

                } else {
                    List<Vehicle> newVehicleList = new ArrayList<>();
                    for (Vehicle vehicle1 : filteredVehicles) {
                        if (vehicle1.getIcon() == type) {
                            newVehicleList.add(vehicle1);
                        }
                    }
                    filteredVehicles = newVehicleList;
                }
            }

            //Sorting
            if (sortType == 0) {
                Collections.sort(filteredVehicles, (v1, v2) ->
                        v1.getPlate().compareTo(v2.getPlate()));

            } else if (sortType == 1) {
                Collections.sort(filteredVehicles, (v1, v2) ->
                        v2.getSpeed().compareTo(v1.getSpeed()));

            } else if (sortType == 2) {
                // The pattern must match the text returned by getDataDateFormattedV3Sort; one
                // format instance serves every comparison in this sort.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfList = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.getDefault());

                Collections.sort(filteredVehicles, (v1, v2) -> {
                    Date d1 = parseSortDate(sdfList, v1.getDataDateFormattedV3Sort());
                    Date d2 = parseSortDate(sdfList, v2.getDataDateFormattedV3Sort());
                    // Unparseable dates go last. If d1 is null and d2 is set, the result is 1,
                    // which places v1 after v2; two nulls compare equal.
                    if (d1 == null || d2 == null) {
                        return d1 == null ? (d2 == null ? 0 : 1) : -1;
                    }
                    // Passing d2 first gives descending order, newest first.
                    return d2.compareTo(d1);
                });
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null on a parse failure so the comparator can move that row to the end instead of
     * aborting the sort.
     */
    private static Date parseSortDate(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (filteredVehicles == null) ? 0 : filteredVehicles.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        VehicleListItemXBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.vehicle_list_item_x, parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Vehicle vehicle = filteredVehicles.get(position);
        holder.binding.setVehicle(vehicle);
        // Applies the bound vehicle at once so the row's views are filled before RecyclerView
        // measures it.
        holder.binding.executePendingBindings();

        // A new grid adapter is built from this vehicle's details on every bind, so a recycled row
        // never shows cells from a previous vehicle.
        DetailGridAdapter iconGridAdapter = new DetailGridAdapter(context, filteredVehicles.get(position).getDetails(context));
        holder.binding.gridView.setExpanded(true);
        holder.binding.gridView.setAdapter(iconGridAdapter);
    }

    public List<Vehicle> getFilteredVehicles() {
        return filteredVehicles;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    /**
     * Replaces only the search source; the displayed list stays unchanged until the next filter
     * run or setData.
     */
    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public interface VehiclesAdapterListener {
        void onVehicleClicked(Vehicle vehicle);
    }

    /**
     * Inner class, so the holder reads the adapter's visibilties, listener and current
     * filteredVehicles.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final VehicleListItemXBinding binding;

        MyViewHolder(VehicleListItemXBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Visibility settings are set once when the holder is created and stay in place when
            // it is rebound to another vehicle.
            this.binding.setVisiblities(visibilties);
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while a layout update is pending or after the row is
            // removed, and such clicks are dropped. filteredVehicles is read at click time, so the
            // listener gets the vehicle shown after any filtering.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onVehicleClicked(filteredVehicles.get(position));
        }
    }
}
