/*
 * Lists CategoryItem entries in a RecyclerView, each row showing the category image and name. A
 * Filter can replace the displayed list with entries whose name contains the search text, ignoring
 * case. The full list from the constructor is kept for searching. Item ids and getID both read
 * positions in the displayed list, so after a search they refer to the filtered order.
 */
package com.ralvano.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.cbm.Indianjokes.R;
import com.ralvano.Item.CategoryItem;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    private ArrayList<CategoryItem> arrayList, fullArrayList;
    private NameFilter filter;

    public Context context;

    public MyAdapter(Context context, ArrayList<CategoryItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        // Both fields start as the same list. Only arrayList is replaced by search results, and
        // fullArrayList stays the full set searched against.
        this.fullArrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Any exception while binding is printed, and the row then keeps whatever the recycled
        // views last showed.
        try {
            Picasso.with(context).load(arrayList.get(position).getCategoryImage()).fit().centerCrop().placeholder(R.drawable.placeholder).into(holder.imageView_downloaded);
            holder.textView_name.setText(arrayList.get(position).getCategoryName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id can mean a different category after the filter
        // changes arrayList.
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Reads the displayed list, so pos must be a displayed position. After a search, position 0 is
     * the first match, not the first category overall.
     */
    public String getID(int pos) {
        return arrayList.get(pos).getCID();
    }

    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint == null ? null : constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            // For example, the search "Fun" is lowered to "fun" and matches the names "Funny" and
            // "Sad fun". Unlike the quote filter, there is no null check here, so every category
            // needs a non-null name.
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<CategoryItem> filteredItems = new ArrayList<>();

                int size = fullArrayList.size();
                for (int i = 0; i < size; i++) {
                    CategoryItem item = fullArrayList.get(i);
                    if (item.getCategoryName().toLowerCase().contains(constraint)) {
                        filteredItems.add(item);
                    }
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                // An empty or null search returns fullArrayList itself, restoring the complete
                // list.
                synchronized (this) {
                    result.values = fullArrayList;
                    result.count = fullArrayList.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty constraint hands back fullArrayList itself, which restores the full
            // list.
            arrayList = (ArrayList<CategoryItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the name label and the rounded category image of one row, found once when the row is
     * inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        RoundedImageView imageView_downloaded;

        MyViewHolder(View itemView) {
            super(itemView);
            textView_name = (TextView) itemView.findViewById(R.id.textView);
            imageView_downloaded = (RoundedImageView) itemView.findViewById(R.id.imageView_cat);
        }
    }
}
