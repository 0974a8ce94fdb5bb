/*
 * Spinner adapter that shows each ItemData's text in a row inflated from spinner_item. The same
 * custom view is used for the closed spinner and for each drop-down entry, so both look alike.
 */
package com.melbenix.rdpr.utills;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbenix.rdpr.R;
import com.melbenix.rdpr.model.ItemData;

import java.util.ArrayList;

public class MovieAdapter extends ArrayAdapter<ItemData> {
    Context context;
    /**
     * This holds only the TextView of the row built most recently, because every getCustomView
     * call overwrites it.
     */
    TextView spnItemName;
    /**
     * This is set to the same list object handed to ArrayAdapter, so positions from the superclass
     * index the same items here.
     */
    ArrayList<ItemData> iName = new ArrayList<>();
    public MovieAdapter(@NonNull Context context, int resource, @NonNull ArrayList<ItemData> arrayList) {
        super(context, resource, arrayList);
        this.context=context;
        this.iName=arrayList;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View row = inflater.inflate(R.layout.spinner_item, parent, false);
        spnItemName = row.findViewById(R.id.text1);
        // The click listener reads the item position back from the tag.
        spnItemName.setTag(position);
        // The position indexes iName directly. A position outside its size throws
        // IndexOutOfBoundsException.
        spnItemName.setText(iName.get(position).getText());
        spnItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pspnItemId=(int)(v.getTag());

            }
        });


        return row;
    }
    }
