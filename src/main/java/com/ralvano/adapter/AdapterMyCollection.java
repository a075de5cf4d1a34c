/*
 * Shows saved images, given as a list of file paths, as rows in a RecyclerView. It reuses the
 * image row layout and hides its like count, overlay and text parts. Tapping a row may first show
 * an interstitial ad, then opens MyCollectionDetail with the whole path list and the tapped
 * position. There is no footer row, so the item count equals the number of paths.
 */
package com.ralvano.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cbm.Indianjokes.R;
import com.ralvano.utils.Constants;
import com.ralvano.utils.PopUpAds;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.vpapps.quotesdiary.MyCollectionDetail;

import java.util.ArrayList;

public class AdapterMyCollection extends RecyclerView.Adapter<AdapterMyCollection.MyViewHolder> {

    private ArrayList<String> list;
    public Context context;

    public AdapterMyCollection(Context context, ArrayList<String> arrayList) {
        this.list = arrayList;
        this.context = context;
    }

    @Override
    public AdapterMyCollection.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imagebycat, parent, false);
        return new AdapterMyCollection.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMyCollection.MyViewHolder holder, int position) {

        // The shared layout carries a likes label, an overlay and a text section. Saved images use
        // none of these, so all three are hidden on each bind.
        holder.textView.setVisibility(View.GONE);
        holder.linearLayout.setVisibility(View.GONE);
        holder.linearLayout_text.setVisibility(View.GONE);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Constants.itemAbout != null) {
                    if (Constants.itemAbout.isInterstital_ad()) {
                        PopUpAds.ShowInterstitialAds(context);
                    }
                }

                Intent intent = new Intent(context, MyCollectionDetail.class);
                // getAdapterPosition is read at click time, so it gives the row's current position
                // rather than the one captured at bind time.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putExtra("array", list);
                context.startActivity(intent);
            }
        });
        Picasso.with(context).load("file://" + list.get(position)).fit().centerCrop().placeholder(R.drawable.placeholder).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RoundedImageView imageView;
        LinearLayout linearLayout, linearLayout_text;
        ProgressBar progressBar;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView_by_cat);
            textView = (TextView) itemView.findViewById(R.id.textView_imgbycat_likes);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_black);
            linearLayout_text = (LinearLayout) itemView.findViewById(R.id.ll_txtbycat);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_image_by_cat);
        }
    }
}
