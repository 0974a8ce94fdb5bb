/*
 * Shows a list of distance strings, one row per distance, each labelled with the pair of points it
 * spans. Without an index list, row p is labelled "p+1- p+2" and the last row wraps back to point
 * 1. When an index list is given, its entry replaces that label. The delete icon does not change
 * the list itself; it refreshes the rows and passes the position to the host context through
 * ReferenceItemArrayInterface.
 */
package com.melbenix.rdpr;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReferenceDistanceAdapter extends RecyclerView.Adapter<ReferenceDistanceAdapter.ViewHolder> {
    ArrayList<String> distanceArray;
    List<String> indexes;
    /**
     * Records the last tapped delete position. Nothing in this adapter reads it back.
     */
    private int currentSelectedPosition = -1;
    private Context mContext;
    /**
     * Receives delete requests. It stays null when the two-argument constructor gets a context
     * that does not implement the interface.
     */
    ReferenceItemArrayInterface itemArrayInterface;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView indexTextview,distanceTextview;
        public ImageView delete_icon;

        public ViewHolder(View v) {
            super(v);
            indexTextview = (TextView)v.findViewById(R.id.mTextViewIndexNo);
            distanceTextview = (TextView) v.findViewById(R.id.mTextViewActualDistance);
            delete_icon =(ImageView) v.findViewById(R.id.delete_icon);

        }
    }

    public ReferenceDistanceAdapter(ArrayList<String> distanceArray, Context context) {
        this.distanceArray = distanceArray;
        this.mContext = context;
        if (context instanceof ReferenceItemArrayInterface) {
            itemArrayInterface = (ReferenceItemArrayInterface) context;
        }
    }

    /**
     * Casts the context without checking, so it must implement ReferenceItemArrayInterface or
     * construction throws ClassCastException.
     */
    public ReferenceDistanceAdapter(ArrayList<String> distanceArray, Context mContext, List<String> indexes) {
        this.distanceArray = distanceArray;
        this.indexes = indexes;
        this.mContext = mContext;
        itemArrayInterface = ((ReferenceItemArrayInterface) mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reference_recycle, parent, false);

        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Without explicit indexes the last distance closes the loop back to point 1
        if (position == distanceArray.size()-1){
            Log.d("size", String.valueOf(distanceArray.size()));
            if(indexes == null || indexes.isEmpty()) {
                holder.indexTextview.setText(String.valueOf(position + 1) + "- " + 1);
            }
            holder.distanceTextview.setText(distanceArray.get(position));

        }else {
            if(indexes == null || indexes.isEmpty()) {
                holder.indexTextview.setText(String.valueOf(position + 1) + "- " + String.valueOf(position + 2));
            }
            holder.distanceTextview.setText(distanceArray.get(position));

        }
        // When non-empty, indexes must have an entry for every position, since it is read with the
        // same position as distanceArray.
        if(indexes != null && indexes.size() > 0 && position>=0){
            holder.indexTextview.setText(indexes.get(position));
        }


        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelectedPosition = position;
                notifyDataSetChanged();
                // The host receives the bound position and is responsible for removing the item
                // and refreshing the list.
                itemArrayInterface.deleteReferenceDistance(position);
                Toast.makeText(mContext, "Removed : "+ position , Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {

        return distanceArray.size();
    }

    /**
     * Implemented by the host context to delete the distance at a row position.
     */
    interface ReferenceItemArrayInterface{
        public void deleteReferenceDistance(int position);
    }
}
