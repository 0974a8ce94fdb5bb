package com.melbenix.rdpr;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.AdminResponseModel;
import com.melbenix.rdpr.model.Hissa;
import com.melbenix.rdpr.model.LandDetail;
import com.melbenix.rdpr.model.Movie;
import com.melbenix.rdpr.model.SurnocModel;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.network.RetrofitInstanceMelbenix;
import com.melbenix.rdpr.network.RetrofitInstance_AdminHierarchy;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {

    private LinearLayout mImageViewCompass;
    Spinner sp_dist, sp_tal, sp_hobli, villagesp;

    private List<AdminResponseModel> adminResponseModel;
    String msg="";
    List<String> district_list = new ArrayList<String>();
    List<String> taluk_list = new ArrayList<String>();
    List<String> hobli_list = new ArrayList<String>();
    List<String> village_listmis=new ArrayList<String>();
    List<String> district_code_list=new ArrayList<String>();
    List<String> taluk_code_list=new ArrayList<String>();
    List<String> hobli_code_list=new ArrayList<String>();
    List<String> village_code_list=new ArrayList<String>();
    private ProgressDialog progress;

    ArrayList<String> HissaList = new ArrayList<String>();
    ArrayList<String> SurnocList = new ArrayList<String>();
    ArrayList<String> LandcodeList = new ArrayList<String>();

    RecyclerView serveyNo;


    Hissa hissa;
    private MoviesAdapter mAdapter;
    private APIResponseModel apiResponseModels;

    //API Connection
    ApiInterface apiInterface;
    ApiInterface apiInterfaceksrsac;

       private MapView mView;
   List<Movie> movieList=new ArrayList<>();


    Movie movie;

    ArrayList<SurnocModel> surnocModelList=new ArrayList<>();
    ArrayList<Hissa> hissaModelList=new ArrayList<>();



    private void show_ownername_upor() {
        final Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.add_popup_ownernameupor);
        // With cancel disabled, back and outside touches do nothing. The cancel image is the only
        // way out.
        dialog1.setCancelable(false);
        ImageView cancelPopupImageView = (ImageView) dialog1.findViewById(R.id.popup_image_cancel);

        // This field is reassigned on every popup, so owner results always go to the most recently
        // opened dialog.
        serveyNo = (RecyclerView) dialog1.findViewById(R.id.owner);
        cancelPopupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        // Window size and background are set after setContentView and before show(). The
        // transparent background lets the layout's own shape show through instead of the default
        // dialog frame.
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();

    }
    
    private void initListener() {

        mImageViewCompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting rotation to 0 fires the rotation listener below, which hides the compass
                // again.
                mView.setViewpointRotationAsync(0);
            }
        });

        mView.addMapRotationChangedListener(new MapRotationChangedListener() {
            @Override
            public void mapRotationChanged(MapRotationChangedEvent mapRotationChangedEvent) {
                // The compass is visible only while the map is rotated. At exactly 0 it is hidden.
                if (mapRotationChangedEvent.getSource().getMapRotation() != 0) {
                    mImageViewCompass.setVisibility(View.VISIBLE);
                } else {
                    mImageViewCompass.setVisibility(View.GONE);
                }
            }

        });
    }


    private void getSurnocDetails(final String distcode, final String talcode, final String hoblicode, final String villagecode, final String sur) {
        msg="";
        // The new dialog, and the reset of surnocModelList, happen only when no dialog is already
        // up. An open dialog is reused, and the list keeps its earlier entries. progress must
        // already hold a dialog here, since isShowing() is called on it directly.
        if (!progress.isShowing()) {
            surnocModelList=new ArrayList<SurnocModel>();
            progress = new ProgressDialog(this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        apiInterfaceksrsac.getSurnocDetails(distcode,talcode,hoblicode,villagecode,sur).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    SurnocList.clear();
                    HissaList.clear();
                    apiResponseModels = response.body();
                    // "Select" sits at index 0, so SurnocList position p matches land detail p -
                    // 1. HissaList is reset to its bare placeholder here so a hissa list from an
                    // earlier survey number is not handed on.
                    SurnocList.add(0, "Select");
                    HissaList.add(0, "Select");

                    for (int i = 0; i < apiResponseModels.getLandDetails().size(); i++) {
                        // After the loop, msg holds the last surnoc returned, or stays "" when the
                        // list is empty.
                        msg = apiResponseModels.getLandDetails().get(i).getSurnoc();
                        SurnocModel model=new SurnocModel();
                        model.setSurnoc(msg);
                        surnocModelList.add(model);
                        SurnocList.add(apiResponseModels.getLandDetails().get(i).getSurnoc());
                    }

                    // Only the "Select" placeholder means no surnoc came back
                    if (SurnocList.size() <= 1) {
                        progress.dismiss();
                        alert_message_out(getString(R.string.database));
                    }
                    else {
                        progress.dismiss();
                        // Both lists are passed with their placeholder at index 0. HissaList holds
                        // only "Select" at this point, and getHissaDetails fills it later.
                        show_ownername(HissaList,SurnocList,distcode,talcode,hoblicode,villagecode,sur);
                    }

                } else {
                    progress.dismiss();
                    // A null body covers both an empty HTTP body and a non-2xx response, because
                    // Retrofit only parses a body on success.
                    showDialog(getString(R.string.datanotavailable));

                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.data_loadind1), Toast.LENGTH_LONG).show();
            }

        });
    }

    private void getHissaDetails(String distcode, String talcode, String hoblicode, String villagecode, String sur,String surnoc) {
        msg="";
        // As in getSurnocDetails, hissaModelList is renewed only when no dialog is showing. An
        // open dialog is reused.
        if (!progress.isShowing()) {
            hissaModelList=new ArrayList<Hissa>();
            progress = new ProgressDialog(this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        apiInterfaceksrsac.getHissaDetails(distcode,talcode,hoblicode,villagecode,sur,surnoc).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {

                    HissaList.clear();
                    LandcodeList.clear();
                    apiResponseModels = response.body();
                    // HissaList and LandcodeList are kept parallel, each with "Select" at index 0.
                    // Position p in either list refers to the same plot, so a hissa picked at p
                    // maps to the land code at p.
                    HissaList.add(0, "Select");
                    LandcodeList.add(0, "Select");

                    for (int i = 0; i < apiResponseModels.getLandDetails().size(); i++) {
                        String land_code = apiResponseModels.getLandDetails().get(i).getLand_code();
                        String hissa_no = apiResponseModels.getLandDetails().get(i).getHissa_no();
                        Hissa hissa=new Hissa();
                        hissa.setLand_code(land_code);
                        hissa.setHissa_no(hissa_no);
                        hissaModelList.add(hissa);
                        HissaList.add(hissaModelList.get(i).getHissa_no());
                        LandcodeList.add(hissaModelList.get(i).getLand_code());
                    }
                    Log.d("Count", String.valueOf(HissaList.size()));
                    // Size 1 means only the placeholder came back. The lists are rebuilt to just
                    // "Select" so any spinner bound to them still has its hint row.
                    if (HissaList.size() == 1) {
                        progress.dismiss();
                        HissaList.clear();
                        LandcodeList.clear();
                        HissaList.add(0, "Select");
                        LandcodeList.add(0, "Select");
                        alert_message_out(getString(R.string.database));
                    }
                    else {
                        progress.dismiss();


                    }

                } else {
                    // Every exit path leaves both lists holding at least "Select". Callers can
                    // rely on index 0 existing even after a null body or a network failure.
                    progress.dismiss();
                    HissaList.clear();
                    LandcodeList.clear();
                    HissaList.add(0, "Select");
                    LandcodeList.add(0, "Select");
                    showDialog(getString(R.string.datanotavailable));

                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                HissaList.clear();
                LandcodeList.clear();
                HissaList.add(0, "Select");
                LandcodeList.add(0, "Select");
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.data_loadind1), Toast.LENGTH_LONG).show();
            }

        });
    }

    private void getOwnerDetails(String distcode, String talcode, String hoblicode, String villagecode, String surnoc) {
        msg="";
        // movieList is renewed only when no dialog is showing. The response clears it again
        // anyway, so stale owners never reach the adapter.
        if (!progress.isShowing()) {
            movieList=new ArrayList<Movie>();
            progress = new ProgressDialog(this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        apiInterfaceksrsac.getOwnerDetails(distcode,talcode,hoblicode,villagecode,surnoc).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    // Unlike the surnoc and hissa lists, the owner list gets no placeholder row.
                    // Index i is owner i of the response.
                    movieList.clear();
                    apiResponseModels = response.body();

                    for (int i = 0; i < apiResponseModels.getLandDetails().size(); i++) {
                        String ownerName = apiResponseModels.getLandDetails().get(i).getOwner();
                        Log.d("getOwnername:", ownerName);
                        String owner_extent = apiResponseModels.getLandDetails().get(i).getOwner_extent();
                        String isMainOwner = apiResponseModels.getLandDetails().get(i).getIsMainOwner();
                        String govt_PRIVATE_LAND = apiResponseModels.getLandDetails().get(i).getGOVT_PRIVATE_LAND();
                        String govt_RESTRICT = apiResponseModels.getLandDetails().get(i).getGOVT_RESTRICT();
                        String courtstay = apiResponseModels.getLandDetails().get(i).getCOURTSTAY();
                        String alination = apiResponseModels.getLandDetails().get(i).getALINATION();
                        String transactionRunning =apiResponseModels.getLandDetails().get(i).getTransactionRunning();

                        Movie movie=new Movie(ownerName,owner_extent,isMainOwner,govt_PRIVATE_LAND,govt_RESTRICT,courtstay,alination,transactionRunning);
                        movieList.add(movie);
                    }
                    progress.dismiss();
                    // The adapter and layout manager are rebuilt on every response. serveyNo must
                    // already point at the RecyclerView of the dialog opened by
                    // show_ownername_upor, because it is only assigned there.
                    mAdapter = new MoviesAdapter(movieList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    serveyNo.setLayoutManager(mLayoutManager);
                    serveyNo.setItemAnimator(new DefaultItemAnimator());
                    serveyNo.setAdapter(mAdapter);


                } else {
                    progress.dismiss();
                    showDialog(getString(R.string.datanotavailable));
                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.data_loadind), Toast.LENGTH_LONG).show();
            }

        });
    }




    /**
     * To make network connection setup connections
     */
    private void setUpNetwork() {
        // Two Retrofit clients are built. apiInterface serves the admin hierarchy, and
        // apiInterfaceksrsac serves the surnoc, hissa and owner calls. In each case setClient runs
        // before getClient is read.
        RetrofitInstance_AdminHierarchy retrofitInstance=new RetrofitInstance_AdminHierarchy();
        retrofitInstance.setClient();
        apiInterface = retrofitInstance.getClient().create(ApiInterface.class);

        RetrofitInstanceMelbenix retrofitInstanceksrsac=new RetrofitInstanceMelbenix();
        retrofitInstanceksrsac.setClient();
        apiInterfaceksrsac = retrofitInstanceksrsac.getClient().create(ApiInterface.class);

    }
    private void getAdminHierarchy(String levelCode,String ParentCode) {
        // A freshly created dialog is never showing, so the block below always runs. Every call
        // replaces the previous dialog reference.
        progress = new ProgressDialog(this);
        if(!progress.isShowing()) {
            // levelCode "1" to "4" selects district, taluk, hobli or village. Any other value sets
            // no message, clears no list and updates no spinner.
            if(levelCode.equals("1"))
                progress.setMessage(getString(R.string.fetdistrict));
            else if(levelCode.equals("2"))
                progress.setMessage(getString(R.string.fettaluk));
            else if(levelCode.equals("3"))
                progress.setMessage(getString(R.string.fethobli));
            else if(levelCode.equals("4"))
                progress.setMessage(getString(R.string.fetvill));
            progress.setCancelable(false);
            progress.show();
        }
        // Every level goes through getDistrict. ParentCode narrows the results to children of the
        // code chosen one level up.
        apiInterface.getDistrict(levelCode,ParentCode).enqueue(new Callback<List<AdminResponseModel>>() {
            @Override
            public void onResponse(Call<List<AdminResponseModel>> call, Response<List<AdminResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if(response.body() != null) {
                    progress.dismiss();
                    adminResponseModel = response.body();
                    // Only the list pair for the requested level is cleared. Lists for the other
                    // levels keep their contents.
                    if(levelCode.equals("1")) {
                        district_list.clear();
                        district_code_list.clear();
                    }
                    else if(levelCode.equals("2")) {
                        taluk_code_list.clear();
                        taluk_list.clear();
                    }
                    else if(levelCode.equals("3")) {
                        hobli_code_list.clear();
                        hobli_list.clear();
                    }
                    else if(levelCode.equals("4")) {
                        village_code_list.clear();
                        village_listmis.clear();
                    }

                    // Each level reads its own key pair: Key1/Key2 for districts, Key3/Key4 for
                    // taluks, Key5/Key6 for hoblis, Key7/Key8 for villages. The first key of each
                    // pair is the display name and the second is the code.
                    for(int i = 0; i < adminResponseModel.size(); i++) {
                        if(levelCode.equals("1")) {
                            district_list.add(adminResponseModel.get(i).getKey1());
                            district_code_list.add(adminResponseModel.get(i).getKey2());
                        }
                        else if(levelCode.equals("2")) {
                            taluk_list.add(adminResponseModel.get(i).getKey3());
                            taluk_code_list.add(adminResponseModel.get(i).getKey4());
                        }
                        else if(levelCode.equals("3")) {
                            hobli_list.add(adminResponseModel.get(i).getKey5());
                            hobli_code_list.add(adminResponseModel.get(i).getKey6());
                        }
                        else if(levelCode.equals("4")) {
                            village_listmis.add(adminResponseModel.get(i).getKey7());
                            village_code_list.add(adminResponseModel.get(i).getKey8());
                        }

                    }
                    if(levelCode.equals("1")) {
                        // The same hint string goes to index 0 of both the name list and the code
                        // list. Spinner position p then maps to code list position p. Position 0
                        // holds the hint text, not a real code.
                        district_list.add(0, getString(R.string.district));
                        district_code_list.add(0, getString(R.string.district));
                        ArrayAdapter<String> districttList = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, district_list) {

                            @Override
                            public boolean isEnabled(int position) {
                                // Returning false at position 0 stops the hint row from being
                                // picked from the dropdown. It can still show as the initial
                                // selection.
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                // The cast to TextView holds because
                                // simple_spinner_dropdown_item's root view is a text view.
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        districttList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // Finally, data bind the spinner object with adapter
                        sp_dist.setAdapter(districttList);
                    }
                    else if(levelCode.equals("2")){
                        // For taluks the code list gets its hint before the name list. The order
                        // does not matter, because both end up with the hint at index 0.
                        taluk_code_list.add(0, getString(R.string.taluk));
                        taluk_list.add(0, getString(R.string.taluk));
                        ArrayAdapter<String> talukList = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, taluk_list) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        talukList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_tal.setAdapter(talukList);
                    }
                    else  if(levelCode.equals("3")) {
                        // Same hint-at-0 layout as districts, so hobli positions line up with
                        // hobli_code_list.
                        hobli_list.add(0, getString(R.string.hobli));
                        hobli_code_list.add(0, getString(R.string.hobli));
                        ArrayAdapter<String> hobliList = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, hobli_list) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        hobliList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_hobli.setAdapter(hobliList);
                    }
                    else  if(levelCode.equals("4")) {
                        // Same hint-at-0 layout, so village positions line up with
                        // village_code_list.
                        village_listmis.add(0, getString(R.string.village));
                        village_code_list.add(0, getString(R.string.village));
                        ArrayAdapter<String> villageadp = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, village_listmis) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        villageadp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        villagesp.setAdapter(villageadp);
                    }

                }
            }

            @Override
            public void onFailure(Call<List<AdminResponseModel>> call, Throwable t) {
                // On failure the lists and spinners keep whatever the previous successful call
                // loaded.
                progress.dismiss();
            }

        });
    }


}
