/*
 * Shows count buttons named P1 to Pn and keeps track of a single selected index. The selected
 * button is drawn in the accent colour and the others in the primary colour. A tap moves the
 * selection, redraws the old and the new button, then reports the position and name to the host.
 */
package com.melbenix.rdpr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.rdpr.R;

/**
 * A row of property buttons "P1" … "Pn". A tap marks the button as selected and passes its
 * position and name to the hosting context, which must implement onClickInterfacebutton.
 */
public class DynamicViewButtonAdapter extends RecyclerView.Adapter<DynamicViewButtonAdapter.ViewHolder> {
    private Context mContext;
    private int count;
    private onClickInterfacebutton clickInterface;
    /**
     * -1 means nothing is selected yet, so every button starts in the primary colour.
     */
    private int selectedPosition = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public ViewHolder(View v) {
            super(v);
            button = (Button) v.findViewById(R.id.dynamic_button_row_button);
        }
    }

    /**
     * @param context the hosting activity, implementing onClickInterfacebutton
     * @param count   number of buttons; 0 or less shows none
     */
    public DynamicViewButtonAdapter(Context context, int count) {
        this.mContext = context;
        // A negative count is clamped to 0, which gives an empty list.
        this.count = Math.max(count, 0);
        // A context that does not implement the interface still gets highlighting but receives no
        // callbacks.
        if (context instanceof onClickInterfacebutton) {
            clickInterface = (onClickInterfacebutton) context;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamic_button_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Names are 1-based: position 0 shows "P1" and position 4 shows "P5".
        final String name = "P" + (position + 1);
        holder.button.setText(name);
        // Colour is set on every bind, because a recycled holder may still show another button's
        // selection.
        holder.button.setBackgroundColor(ContextCompat.getColor(mContext,
                position == selectedPosition ? R.color.colorAccent : R.color.colorPrimary));
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // correct after items move.
                int pos = holder.getAdapterPosition();
                // A holder being removed has no position, and a tap on it is ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the old and the new button are rebound, so exactly one button shows the
                // accent colour. A tap on the already selected button just redraws it.
                int previous = selectedPosition;
                selectedPosition = pos;
                if (previous >= 0) {
                    notifyItemChanged(previous);
                }
                notifyItemChanged(pos);
                if (clickInterface != null) {
                    // The name is rebuilt from the tapped position and matches the label shown on
                    // the button.
                    clickInterface.onClick(pos, "P" + (pos + 1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public interface onClickInterfacebutton {
        void onClick(int position, String name);
    }
}
