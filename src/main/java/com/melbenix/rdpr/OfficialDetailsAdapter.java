/*
 * Lists fetched application records as tappable rows, each tinted by its status and survey flags.
 * A tap first asks the local database whether the record's transaction already has stored property
 * details. If so, an alert is shown. Otherwise the transaction id, property type, village name and
 * sync date are written to the app preferences and ApplicationPropertyDetails is started. The
 * context passed at construction is used for colours, dialogs and the launch, so it must be an
 * Activity-capable context.
 */
package com.melbenix.rdpr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.ApplicationDetailsModel;
import com.melbenix.rdpr.model.fetch_Applicationmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row's background colour and click behaviour come from one fetch_Applicationmodel, keyed by
 * its transaction id.
 */
public class OfficialDetailsAdapter extends RecyclerView.Adapter<OfficialDetailsAdapter.MyViewHolder> {
    private List<fetch_Applicationmodel> fetch_applicationmodelList;
    String hint;
    /**
     * Used for colours, the alert dialog and starting the next activity, so it must outlive the
     * shown rows.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mainowner, date, applicantname, applicationid, village;

        public MyViewHolder(View view) {
            super(view);

            date = (TextView) view.findViewById(R.id.Date);
           applicantname = (TextView) view.findViewById(R.id.applicantname);
           applicationid= (TextView) view.findViewById(R.id.applicationid);
           village= (TextView) view.findViewById(R.id.village);

        }
    }


    public OfficialDetailsAdapter(List<fetch_Applicationmodel> fetch_applicationmodelList, OfficialDetailsActivity activity) {
        this.fetch_applicationmodelList = fetch_applicationmodelList;
        this.context = activity;
    }

    public OfficialDetailsAdapter(List<ApplicationDetailsModel> applicationDetailsModelList, Context context) {
        this.fetch_applicationmodelList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_offlicialdetails_list, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final fetch_Applicationmodel application = fetch_applicationmodelList.get(position);
        // Status "0" or a missing status gives lightgrey1; any other status gives state3.
        if(application.getStatusFlag()!=null) {
            if (application.getStatusFlag().equals("0")) {
                holder.itemView.setBackgroundColor(context.getColor(R.color.lightgrey1));

            } else {
                holder.itemView.setBackgroundColor(context.getColor(R.color.state3));
            }
        }else {
            holder.itemView.setBackgroundColor(context.getColor(R.color.lightgrey1));

        }
        // The survey flag is checked after the status, so "1" here wins. For example, status "0"
        // with survey "1" ends as state3.
        if(application.getSurveyFlag()!=null) {
            if (application.getSurveyFlag().equals("1")) {
                holder.itemView.setBackgroundColor(context.getColor(R.color.state3));
            }
        }

        Constants.printMsg("selected calue::"+application.getNIC_SyncDate());
        Constants.printMsg("selected calue:v:"+application.getVillageCode());
        Constants.printMsg("selected caluetra::"+application.getTransID());
        Constants.printMsg("selected applicantname::"+application.getPropertyID());
        // The column labelled as the applicant name shows the property id.
        holder.date.setText(application.getNIC_SyncDate());
        holder.applicantname.setText(application.getPropertyID());
        holder.applicationid.setText(application.getTransID());
        holder.village.setText(application.getVillageCode());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assets already stored locally are not opened again
                if(App.mDBHandler.getfullPropertydetails_rdpr_getCount(fetch_applicationmodelList.get(position).getTransID())>0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Alert");
                    builder.setCancelable(false);
                    builder.setMessage("This asset is already Geotagged. Kindly check it");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                }else {
                    Intent intent = new Intent(context, ApplicationPropertyDetails.class);
                    // All four preference values are written before startActivity runs, so they
                    // are already stored when ApplicationPropertyDetails is launched.
                    App.getPref().put("transaction_id", fetch_applicationmodelList.get(position).getTransID());
                    // The list rows carry neither field, so they are read from the stored property.
                    fetch_Applicationmodel property = App.mDBHandler.getfulldetails_rdpr(fetch_applicationmodelList.get(position).getTransID());
                    App.getPref().put("Application_Name", property.getPropertyType());
                    App.getPref().put("Village_name", property.getVillageName());
                    App.getPref().put("Date", fetch_applicationmodelList.get(position).getNIC_SyncDate());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return fetch_applicationmodelList.size();
    }
}
