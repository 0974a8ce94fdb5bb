package com.melbenix.rdpr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melbenix.rdpr.R;
import com.melbenix.rdpr.model.RDPRSyncModel;

import java.util.ArrayList;

/**
 * Lists the records waiting to be synced, one row per record with its property and transaction
 * id and a check box bound to the record's selected flag.
 * <p>
 * modelArrayList is static so the sync screen can read the selection directly. It starts as an
 * empty list and becomes the list given to the latest adapter (the same instance, not a copy).
 */
public class CustomSyncAdapter extends BaseAdapter {

    public static ArrayList<RDPRSyncModel> modelArrayList = new ArrayList<>();
    private Context context;

    public CustomSyncAdapter(Context context, ArrayList<RDPRSyncModel> modelArrayList) {
        this.context = context;
        CustomSyncAdapter.modelArrayList = modelArrayList != null ? modelArrayList : new ArrayList<RDPRSyncModel>();
    }

    @Override
    public int getCount() {
        return modelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_sync_row, parent, false);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.sync_row_checkbox);
            holder.propertyId = (TextView) convertView.findViewById(R.id.sync_row_property_id);
            holder.transId = (TextView) convertView.findViewById(R.id.sync_row_trans_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RDPRSyncModel model = modelArrayList.get(position);
        holder.propertyId.setText(context.getString(R.string.sync_row_property_id, valueOf(model.getPropertyID())));
        holder.transId.setText(context.getString(R.string.sync_row_trans_id, valueOf(model.getTransID())));

        // Drop the listener of the recycled row before setting its state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(model.isSelected());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setSelected(isChecked);
            }
        });

        // A tap anywhere on the row toggles the check box.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox.toggle();
            }
        });
        return convertView;
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    private static class ViewHolder {
        CheckBox checkBox;
        TextView propertyId, transId;
    }
}
