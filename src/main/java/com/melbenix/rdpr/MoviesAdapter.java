/*
 * Shows a list of Movie records in a RecyclerView, one activity_listitem row each, filling eight
 * text views with the record's land and ownership fields. onCreateViewHolder inflates a row and
 * MyViewHolder looks up its views once. onBindViewHolder copies the record at the given position
 * into those cached views.
 */
package com.melbenix.rdpr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.rdpr.model.Movie;

import java.util.List;

/**
 * The adapter holds no state beyond the list, so the row count and contents follow whatever that
 * list holds when the view asks.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

    /**
     * The caller's list is stored as given, so later changes to it show up only after the caller
     * notifies the adapter.
     */
    private List<Movie> moviesList;

    /**
     * Looks up each row's text views once, so binding a recycled row avoids repeated findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Extent, OwnerName, mainowner,landtype,govt_restrict,courtstay,alienation,transaction;

        public MyViewHolder(View view) {
            super(view);
            Extent = (TextView) view.findViewById(R.id.extent);
            OwnerName = (TextView) view.findViewById(R.id.ownerName);
            mainowner = (TextView) view.findViewById(R.id.mainowner);
            landtype = (TextView) view.findViewById(R.id.landtype);
            govt_restrict = (TextView) view.findViewById(R.id.govt_restr);
            courtstay = (TextView) view.findViewById(R.id.courtstay);
            alienation= (TextView) view.findViewById(R.id.alienation);
            transaction= (TextView) view.findViewById(R.id.transaction);

        }
    }


    public MoviesAdapter(List<Movie> moviesList) {
        this.moviesList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_listitem, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position ranges from 0 to getItemCount() minus 1, so this get stays within the list.
        Movie movie = moviesList.get(position);
        holder.Extent.setText(movie.getExtent());
        holder.OwnerName.setText(movie.getOwnerName());
        holder.mainowner.setText(movie.getMainowner());

        holder.landtype.setText(movie.getLand_type());
        holder.govt_restrict.setText(movie.getGovt_restriction());
        holder.courtstay.setText(movie.getCourt_stay());
        holder.alienation.setText(movie.getAlienation());
        holder.transaction.setText(movie.getTranscation());
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
