/*
 * Binds a list of Lat_Longmodel points to rows that show latitude, longitude, a display number and
 * one of two icons. The display number comes from the parallel indexes list at the same position,
 * so that list must be at least as long as the data list. The icon depends on whether the point's
 * type is "loc". A row's delete button reports its adapter position to the host through
 * ItemArrayInterface, and the host is expected to remove the point. Both lists are held by
 * reference, so the host's changes show up on the next bind.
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

public class ItemArrayAdapter extends RecyclerView.Adapter<ItemArrayAdapter.ViewHolder> {


    ItemArrayInterface itemArrayInterface;
    Context context;
    Dialog dialog1;
    List<Integer> listItem;
    /**
     * Reassigned on every bind, so it holds the most recently bound row's point, not a selected
     * one.
     */
    public Lat_Longmodel movie;
    List<Integer> indexes;
    private int currentSelectedPosition = -1;
    private RecyclerView recyclerView;
    private List<Lat_Longmodel> mDataSet;
    private Context mContext;

    /**
     * The context must implement ItemArrayInterface, or the cast throws ClassCastException.
     */
    public ItemArrayAdapter(Context context, List<Lat_Longmodel> myDataSet, List<Integer> ind) {
        mDataSet = myDataSet;
        mContext = context;
        indexes = ind;
        itemArrayInterface = (ItemArrayInterface) (context);

    }

    @Override
    public ItemArrayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lat_long_recyclebin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemArrayAdapter.ViewHolder holder, final int position) {

        movie = mDataSet.get(position);
        Log.d("mDataSet.size():", String.valueOf(mDataSet.size()));
        Log.d("position:", String.valueOf(position));

        holder.mTextView.setText(movie.getLat());

        holder.mTextView1.setText(movie.getLng());

        // getType() must not be null. "loc" shows the current-location icon, and any other value
        // shows the user-defined icon.
        if (movie.getType().equals("loc")) {
            holder.currentlocation_icon.setVisibility(View.VISIBLE);
            holder.userdefined_icon.setVisibility(View.GONE);
        } else {
            holder.currentlocation_icon.setVisibility(View.GONE);
            holder.userdefined_icon.setVisibility(View.VISIBLE);
        }
        // The displayed number comes from indexes, not from position, so the host controls the
        // numbering shown.
        holder.indexTextView.setText(String.valueOf(indexes.get(position)));

        holder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is captured when the row is bound. notifyDataSetChanged rebinds every
                // row, which refreshes each captured position.
                currentSelectedPosition = indexes.get(position);
                notifyDataSetChanged();
                itemArrayInterface.deletePOint(position);
                Toast.makeText(mContext, "Removed : " + position, Toast.LENGTH_SHORT).show();


            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }


    /**
     * Host callbacks for row actions; positions passed here are adapter positions.
     */
    interface ItemArrayInterface {
        void deletePOint(int pos);

        public void arrowUp(int source_pos, int target_pos);

        public void arrowDown(int source_pos, int target_pos);

    }


    /**
     * Caches the row views found in the lat_long_recyclebin layout, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mTextView1;
        public TextView indexTextView;
        public LinearLayout currentlocation_icon, userdefined_icon;
        public ImageView mRemoveButton, mArrowUpButton, mArrowDownButton;

        public ViewHolder(View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.lattitude);
            mTextView1 = (TextView) itemView.findViewById(R.id.longitude);

            mRemoveButton = (ImageView) itemView.findViewById(R.id.delete_icon);
            mArrowUpButton = (ImageView) itemView.findViewById(R.id.arrow_up);
            mArrowDownButton = (ImageView) itemView.findViewById(R.id.arrow_down);

            indexTextView = (TextView) itemView.findViewById(R.id.indexTextview);
            currentlocation_icon = (LinearLayout) itemView.findViewById(R.id.currentlocation_icon);
            userdefined_icon = (LinearLayout) itemView.findViewById(R.id.userdefined_icon);

        }
    }

}
