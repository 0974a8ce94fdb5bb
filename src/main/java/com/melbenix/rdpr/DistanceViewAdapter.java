package com.melbenix.rdpr;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per computed (auto) distance: the segment label, the computed distance and an input
 * for the distance measured on the ground. Every edit is reported to the hosting context
 * through OnEditTextChanged; the adapter itself does not change the lists it is given, the host
 * stores the text (usually manualDistances.set(position, text)).
 * <p>
 * The lists are kept as passed, so later changes by the host show after a notify call.
 */
public class DistanceViewAdapter extends RecyclerView.Adapter<DistanceViewAdapter.ViewHolder> {
    private ArrayList<String> distanceArray;
    private List<String> indexes;
    private ArrayList<String> manualDistanceArray;
    private Context mContext;
    private OnEditTextChanged onEditTextChanged;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView indexTextview, distanceTextview;
        public EditText manualEditText;
        /** Set while onBind fills the input, so that text is not reported as a user edit. */
        boolean binding;

        public ViewHolder(View v) {
            super(v);
            indexTextview = (TextView) v.findViewById(R.id.distance_row_label);
            distanceTextview = (TextView) v.findViewById(R.id.distance_row_auto);
            manualEditText = (EditText) v.findViewById(R.id.distance_row_manual);

            // One watcher per holder; it reports the row the holder currently shows.
            manualEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (binding) {
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && onEditTextChanged != null) {
                        onEditTextChanged.onTextChanged(position, editable.toString());
                    }
                }
            });
        }
    }

    /**
     * @param distanceArray       computed distances, one row each
     * @param mContext            the hosting activity; it must implement OnEditTextChanged to
     *                            hear the edits
     * @param indexes             row labels such as "2-3"; may be empty or shorter than
     *                            distanceArray, missing labels are made up as "n- n+1" and, for
     *                            the last row, "n- 1"
     * @param manualDistanceArray measured distances shown in the inputs (by position, when
     *                            present)
     */
    public DistanceViewAdapter(ArrayList<String> distanceArray, Context mContext, List<String> indexes,
                               ArrayList<String> manualDistanceArray) {
        this.distanceArray = distanceArray;
        this.mContext = mContext;
        this.indexes = indexes;
        this.manualDistanceArray = manualDistanceArray;
        if (mContext instanceof OnEditTextChanged) {
            onEditTextChanged = (OnEditTextChanged) mContext;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distance_view_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.indexTextview.setText(labelFor(position));
        holder.distanceTextview.setText(distanceArray.get(position));

        String manual = "";
        if (manualDistanceArray != null && position < manualDistanceArray.size()
                && manualDistanceArray.get(position) != null) {
            manual = manualDistanceArray.get(position);
        }
        holder.binding = true;
        holder.manualEditText.setText(manual);
        holder.binding = false;
    }

    private String labelFor(int position) {
        if (indexes != null && position < indexes.size() && indexes.get(position) != null
                && indexes.get(position).trim().length() > 0) {
            return indexes.get(position).trim();
        }
        if (position == distanceArray.size() - 1) {
            // The last distance closes the loop back to point 1, e.g. "4- 1".
            return String.valueOf(position + 1) + "- " + 1;
        }
        // Consecutive points, e.g. row 0 reads "1- 2".
        return String.valueOf(position + 1) + "- " + String.valueOf(position + 2);
    }

    @Override
    public int getItemCount() {
        return distanceArray == null ? 0 : distanceArray.size();
    }

    public interface OnEditTextChanged {
        void onTextChanged(int position, String text);
    }
}
