/*
 * Adapts a list of edge strings to a list view, one text row per edge. Row views are reused when
 * offered and only their text is replaced.
 */
package com.melbenix.rdpr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbenix.rdpr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the edges of a property, one text row per edge (e.g. "1-2").
 */
public class DynamicViewEdgesAdapter extends BaseAdapter {
    private Context context;
    private List<String> edges;

    public DynamicViewEdgesAdapter(Context context, List<String> edges) {
        this.context = context;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        this.edges = edges != null ? edges : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return edges.size();
    }

    @Override
    public String getItem(int position) {
        return edges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. A recycled row keeps its layout
        // and only gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dynamic_edges_row, parent, false);
        }
        // The TextView is looked up on every call because the rows keep no holder.
        TextView text = (TextView) convertView.findViewById(R.id.dynamic_edges_row_text);
        text.setText(edges.get(position));
        return convertView;
    }
}
