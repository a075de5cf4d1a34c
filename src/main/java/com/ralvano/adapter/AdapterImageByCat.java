/*
 * Shows QuotesItem entries in a RecyclerView, either as thumbnails with like counts or as quote
 * text, depending on the type string given to the constructor. One footer row with a progress bar
 * follows the last item, so positions run from 0 to list.size(), and getItemViewType picks the
 * holder for each position. Tapping a row may first show an interstitial ad. It then opens a
 * details activity with the displayed list and the tapped item's index in that list. A Filter
 * narrows the displayed list by quote text, and each search runs against the list first given to
 * the constructor.
 */
package com.ralvano.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cbm.Indianjokes.R;
import com.ralvano.Item.QuotesItem;
import com.ralvano.utils.Constants;
import com.ralvano.utils.PopUpAds;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.vpapps.quotesdiary.ImageDetails;
import com.vpapps.quotesdiary.TextDetails;

import java.util.ArrayList;

public class AdapterImageByCat extends RecyclerView.Adapter {

    /**
     * list is what is displayed and can be replaced by the filter. fullArrayList keeps the
     * list given to the constructor, and every search runs against it.
     */
    private ArrayList<QuotesItem> list, fullArrayList;
    private NameFilter filter;

    public Context context;
    private String type;
    /**
     * View type codes returned by getItemViewType: VIEW_ITEM for entries and VIEW_PROG for the
     * single footer.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    /**
     * list and fullArrayList start as the same reference. Each bind calls type.equals, so type
     * must not be null, and any value other than "image" or "text" leaves the item rows
     * unconfigured.
     */
    public AdapterImageByCat(Context context, ArrayList<QuotesItem> arrayList, String type) {
        this.list = arrayList;
        this.context = context;
        this.fullArrayList = arrayList;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the last position gets the progress-bar
        // layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imagebycat, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            // Image mode shows the image section and hides the text section of the shared row
            // layout, and the like count goes in textView.
            if (type.equals("image")) {
                ((MyViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).ll_text.setVisibility(View.GONE);

                ((MyViewHolder) holder).textView.setText(list.get(position).getLikes());
                ((MyViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Constants.itemAbout != null) {
                            if (Constants.itemAbout.isInterstital_ad()) {
                                PopUpAds.ShowInterstitialAds(context);
                            }
                        }


                        // The index is found again from the id when the row is tapped. Because
                        // list may be a filtered result, the index refers to that list, and that
                        // same list is sent as "arr".
                        Intent intent = new Intent(context, ImageDetails.class);
                        String id = list.get(holder.getAdapterPosition()).getID();
                        intent.putExtra("pos", getPos(id));
                        intent.putExtra("arr", list);
                        context.startActivity(intent);
                    }
                });
                ((MyViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                // The row's progress bar is shown before loading and hidden in both callbacks, so
                // a failed load does not leave it spinning.
                Picasso.with(context).load(list.get(position).getImageSmall()).fit().centerCrop().placeholder(R.drawable.placeholder).into(((MyViewHolder) holder).imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        ((MyViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        ((MyViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }
                });
            } else if (type.equals("text")) {
                ((MyViewHolder) holder).ll_text.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).linearLayout.setVisibility(View.GONE);

                ((MyViewHolder) holder).textView_text.setText(list.get(holder.getAdapterPosition()).getQuote());

                ((MyViewHolder) holder).ll_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Constants.itemAbout != null) {
                            if (Constants.itemAbout.isInterstital_ad()) {
                                PopUpAds.ShowInterstitialAds(context);
                            }
                        }
                        // Same path as the image branch, but it opens TextDetails with the tapped
                        // quote's index and the displayed list.
                        Intent intent = new Intent(context, TextDetails.class);
                        String id = list.get(holder.getAdapterPosition()).getID();
                        intent.putExtra("pos", getPos(id));
                        intent.putExtra("arr", list);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // getItemCount is 1 only when list is empty. In that case the footer is the only row
            // and its spinner is hidden, so an empty result shows no loading bar.
            if (getItemCount() == 1) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first index whose id has the same numeric value, comparing parsed ints, so "012"
     * matches "12". For example, with ids "7", "12" and "30", id "12" gives 1. An id that is not
     * found gives 0, and an id that is not numeric throws NumberFormatException.
     */
    private int getPos(String id) {
        int pos = 0, posID = Integer.parseInt(id);
        for (int i = 0; i < list.size(); i++) {
            int listID = Integer.parseInt(list.get(i).getID());
            if (posID == listID) {
                pos = i;
                break;
            }
        }
        return pos;
    }


    @Override
    public int getItemCount() {
        // The +1 is the footer row, so an empty list still yields 1.
        return list.size() + 1;
    }

    /**
     * progressBar is a static field of ProgressViewHolder. This call therefore acts on the bar of
     * the most recently created footer holder, and that field is null until one has been created.
     */
    public void hideFooter() {
        ProgressViewHolder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Only the last position, equal to list.size(), counts as the footer.
     */
    public boolean isFooter(int position) {
        return position == list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? VIEW_PROG : VIEW_ITEM;
    }

    /**
     * Creates one NameFilter lazily and reuses it on later calls.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Matches the lowercased constraint as a substring of each quote's lowercased text; image
     * items, which have no quote, never match. An empty constraint returns the full original list.
     */
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // toLowerCase() with no argument uses the default locale, and both the constraint and
            // each quote are lowered the same way.
            constraint = constraint == null ? null : constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<QuotesItem> filteredItems = new ArrayList<>();

                int size = fullArrayList.size();
                for (int i = 0; i < size; i++) {
                    QuotesItem item = fullArrayList.get(i);
                    if (item.getQuote() != null && item.getQuote().toLowerCase().contains(constraint)) {
                        filteredItems.add(item);
                    }
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                // An empty or null search returns fullArrayList itself rather than a copy, so
                // publishResults makes list and fullArrayList the same reference again.
                synchronized (this) {
                    result.values = fullArrayList;
                    result.count = fullArrayList.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the displayed list. The original stays in fullArrayList, so a later empty
            // search restores it.
            list = (ArrayList<QuotesItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * One inflated row holds both the image section (ll_imagebycat) and the text section
     * (ll_txtbycat). onBindViewHolder shows one and hides the other according to type.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, textView_text;
        RoundedImageView imageView;
        LinearLayout linearLayout, ll_text;
        ProgressBar progressBar;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView_by_cat);
            textView = (TextView) itemView.findViewById(R.id.textView_imgbycat_likes);
            textView_text = (TextView) itemView.findViewById(R.id.text_dis);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_imagebycat);
            ll_text = (LinearLayout) itemView.findViewById(R.id.ll_txtbycat);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_image_by_cat);
        }
    }

    /**
     * progressBar is static, so every footer holder shares it and each new holder overwrites it.
     * That is what lets hideFooter reach it without a holder reference.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }
}
