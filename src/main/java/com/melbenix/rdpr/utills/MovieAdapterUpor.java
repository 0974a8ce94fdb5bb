/*
 * RecyclerView adapter in which each Movie in the supplied list becomes one activity_listitem_upor
 * row showing its eight text fields. onCreateViewHolder inflates a row and caches its views in a
 * MyViewHolder. onBindViewHolder then copies one Movie's values into a holder that may be reused
 * for any position, and getItemCount reports the list size.
 */
package com.melbenix.rdpr.utills;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.rdpr.R;
import com.melbenix.rdpr.model.Movie;

import java.util.List;

public class MovieAdapterUpor  extends RecyclerView.Adapter<MovieAdapterUpor.MyViewHolder> {



        /**
         * The eight TextViews are looked up once per inflated row. After that, binding only sets
         * their text and never searches the view tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView Extent, OwnerName,mainowner,landtype,govt_restrict,courtstay,alienation,transaction;

            public MyViewHolder(View view) {
                super(view);
                Extent = (TextView) view.findViewById(R.id.extent);
                OwnerName= (TextView) view.findViewById(R.id.ownerName);
                mainowner= (TextView) view.findViewById(R.id.mainowner);
                landtype= (TextView) view.findViewById(R.id.landtype);
                govt_restrict= (TextView) view.findViewById(R.id.govt_restr);
                courtstay= (TextView) view.findViewById(R.id.courtstay);
                alienation= (TextView) view.findViewById(R.id.alienation);
                transaction= (TextView) view.findViewById(R.id.transaction);


            }
        }


        /**
         * The adapter keeps the caller's list reference and does not copy it. Changes to that list
         * appear only after the caller notifies the adapter, and the list must not be null.
         */
        private List<Movie> moviesList;
        public MovieAdapterUpor(List<Movie> moviesList) {
            this.moviesList = moviesList;
        }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_listitem_upor, parent, false);

        // RecyclerView recycles holders across positions, so every field is reset on each bind.
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every one of the eight fields is written here, so a recycled holder never shows text
        // left over from a previous Movie.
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
        // A null list throws NullPointerException here.
        return moviesList.size();
    }

}
