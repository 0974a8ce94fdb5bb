/*
 * Lists reference points as latitude and longitude rows, each marked with an icon for its source
 * and optionally labelled "R" plus an index. The context passed in must implement
 * ReferenceItemArrayInterface. Its delete callback is the only way a row's removal reaches the
 * data, because the adapter never changes mDataSet itself. The indexes list is read in parallel
 * with mDataSet by position.
 */
package com.melbenix.rdpr;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.rdpr.model.Lat_Longmodel;

import java.util.List;

public class ReferenceItemArrayAdaptar extends RecyclerView.Adapter<ReferenceItemArrayAdaptar.ViewHolder> {
    private RecyclerView recyclerView;
    private Context mContext;
    private List<Lat_Longmodel> mDataSet;
    private int currentSelectedPosition = -1;
    Dialog dialog1;
    Context context;
    List<Integer> listItem;
    ReferenceItemArrayInterface itemArrayInterface;
    /**
     * Reassigned on every bind, so it holds the most recently bound point, not the one on screen.
     */
    public Lat_Longmodel movie;
    List<Integer> indexes;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView,indexTextView,mTextView1;
        public ImageView mRemoveButton;
        public LinearLayout currentlocation_icon,userdefined_icon;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView)v.findViewById(R.id.lattitude);
            mTextView1 = (TextView)v.findViewById(R.id.longitude);
            mRemoveButton = (ImageView) v.findViewById(R.id.delete_icon);
            indexTextView=(TextView) v.findViewById(R.id.indexTextview);
            currentlocation_icon=(LinearLayout)v.findViewById(R.id.currentlocation_icon);
            userdefined_icon=(LinearLayout)v.findViewById(R.id.userdefined_icon);
        }
    }

    /**
     * The unchecked cast requires mContext to implement the interface, or construction throws
     * ClassCastException. Indexes must not be null, because its size is read on every bind.
     */
    public ReferenceItemArrayAdaptar(Context mContext, List<Lat_Longmodel> mDataSet, List<Integer> indexes) {
        this.mDataSet = mDataSet;
        this.mContext = mContext;
        itemArrayInterface = ((ReferenceItemArrayAdaptar.ReferenceItemArrayInterface) mContext);
        this.indexes = indexes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's.
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.reference_lat_lon_recycle, parent, false);


        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

         movie = mDataSet.get(position);
        Log.d("mDataSet.size():", String.valueOf(mDataSet.size()));
        Log.d("position:", String.valueOf(position));

        holder.mTextView.setText(movie.getLat());
        holder.mTextView1.setText(movie.getLng());

        // "loc" points come from the current location, others were entered by the user
        if(movie.getType().equals("loc")){
            holder.currentlocation_icon.setVisibility(View.VISIBLE);
            holder.userdefined_icon.setVisibility(View.GONE);
        }else {
            holder.currentlocation_icon.setVisibility(View.GONE);
            holder.userdefined_icon.setVisibility(View.VISIBLE);
        }


        // Labels appear only when indexes is non-empty, and then it needs an entry for every
        // position. For example, indexes [3, 5] labels row 1 "R5".
        if(!String.valueOf(indexes.size()).equals("0")) {
            holder.indexTextView.setText("R"+String.valueOf(indexes.get(position)));
        }

        holder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelectedPosition = position;
                notifyDataSetChanged();
                // Passes the bound position to the host, which does the actual removal from its
                // data.
                itemArrayInterface.deleteReferencePOint(position);
                Toast.makeText(mContext, "Removed : "+ position , Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {

        return mDataSet.size();
    }

    /**
     * Implemented by the host context to delete the reference point at a row position.
     */
    interface ReferenceItemArrayInterface{
        public void deleteReferencePOint(int position);
    }
}
