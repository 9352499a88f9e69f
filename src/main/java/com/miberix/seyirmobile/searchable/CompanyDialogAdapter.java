/*
 * Lists companies by title in the company search dialog and passes a tapped company to the host
 * listener. It does no filtering of its own; the dialog builds a new adapter for each search
 * response.
 */
package com.miberix.seyirmobile.searchable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.Company;

import java.util.List;

class CompanyDialogAdapter extends RecyclerView.Adapter<CompanyDialogAdapter.MyViewHolder> {

    private final CompanyDialogFragment.SearchAdapterListener listener;
    private final List<Company> mList;

    CompanyDialogAdapter(List<Company> companies, CompanyDialogFragment.SearchAdapterListener mListener) {
        this.listener = mListener;
        this.mList = companies;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_dialog_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Company company = mList.get(position);
        holder.name.setText(company.getTitle());
    }

    @Override
    public int getItemCount() {
        // Counts the list given at construction, which is either the initial list from newInstance
        // or a search response body.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            // The whole row is clickable, not only the text. Taps at a moment when the holder has
            // no adapter position, such as during a refresh, are ignored.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onCompanySelected(mList.get(position));
                }
            });
        }
    }
}
