/*
 * Records one public asset as a row in a local SQLite table. Three chained spinners pick the
 * category, sub-category and asset type, a text box gives the asset name, and up to three camera
 * thumbnails are attached. Picking in cu_name calls type(), which fills cu_type; picking in
 * cu_type calls name(), which fills cu_address; each listener stores its pick in a_category,
 * a_sub_category or a_type. onActivityResult turns each returned photo into Base64 JPEG text in
 * bitmap1, bitmap2 or bitmap3. The save button checks location, the three picks, the name, the
 * first photo and free storage, in that order, before saveRecord() inserts the row and returns to
 * MapsActivity.
 */
package com.melbenix.rdpr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps the current picks and encoded photos in instance fields between the spinner, camera and
 * button callbacks; nothing reaches the database until the save handler's checks all pass.
 */
public class ChangeuploadActivity extends Activity {
    Button csave;
   /**
    * cu_area is read as the asset name, while cu_capacity only displays the lat-long text that
    * openDatabase() writes into it.
    */
   static EditText cu_area,cu_capacity;

    /**
     * cu_name chooses the category, cu_type the sub-category and cu_address the asset type; the
     * last two get a new adapter and listener each time the spinner above them changes.
     */
    static Spinner cu_name,cu_type,cu_address;
    /**
     * Label views whose text is set once in openDatabase().
     */
    static TextView cupload_name,cupload_type,cupload_address,cupload_capacity,cupload_area,cupload_image1,cupload_image2,cupload_image3;
    /**
     * Tapping any of these starts the camera, and the returned thumbnail is shown in the same view
     * that was tapped.
     */
    static ImageView cu_image,cu_image2,cu_image3;

    /**
     * The three request codes only need to differ from one another, so onActivityResult can route
     * each returned photo to its own field and image view.
     */
    static final int CAMERA_REQUEST_CODE1 = 1888;
    static final int CAMERA_REQUEST_CODE2 = 100;
    static final int CAMERA_REQUEST_CODE3 = 188;
    /**
     * Current picks of the three spinners, copied from the arrays their adapters were built from;
     * each stays null until its spinner first reports a selection, and the save handler rejects
     * null.
     */
    String a_category,a_sub_category,a_type;

    /**
     * Opened in openDatabase() and closed in onDestroy().
     */
    private SQLiteDatabase db;
    /**
     * Sub-category lists, one per category, chosen by type(). Each array starts with the
     * "--Select--" placeholder at index 0, so spinner position i always equals array index i.
     */
    final String[] type_bridge = {"--Select--","Bridge","Culvert","Foot Bridge"};
    final String[] type_Building = {"--Select--","Office Building","Public Building","Commercial","Bus Stand","Anganawadi"};
    final String[] type_Energy = {"--Select--","High Mast"};
    final String[] type_Irrigation = {"--Select--","Tank","Check Dam"};
    final String[] type_Open_Space = {"--Select--","Department Land","Play Ground","Others"};
    final String[] type_Plantation = {"--Select--","Tree"};
    final String[] type_Road = {"--Select--","District Road","Village Road"};
    final String[] type_Sanitation = {"--Select--","Drainage"};
    final String[] type_Water_supply = {"--Select--","Bore Well","Open Well","Over Head Tank","Public Tap","Cistern","Ground Level Storage Tank","Water Treatment Plant"};

    /**
     * Asset type lists, one per sub-category, chosen by name(). Example: sub-category "Bore Well"
     * shows name_Bore_well, and picking position 2 sets a_type to "Bore Well with Power Pump".
     */
    final String[] name_Bridge = {"--Select--","Bridge"};
    final String[] name_Culvert = {"--Select--","Culvert"};
    final String[] name_Foot_Bridge = {"--Select--","Foot bridge"};
    final String[] name_Office_building = {"--Select--","Office BUilding"};
    final String[] name_public_building = {"--Select--","Garadi Mane/ Gym","Ashwath Katte","Public Toilet","Community Hall"};
    final String[] name_Commercial = {"--Select--","Rural Market","Market","Shop"};
    final String[] name_Bus_stand = {"--Select--","Bus Stand/ shelter"};
    final String[] name_anganawadi = {"--Select--","Anganawadi"};
    final String[] name_high_mast = {"--Select--","High Mast(Bulb)"};
    final String[] name_tank = {"--Select--","Tank < 40 Ha"};
    final String[] name_check_dam = {"--Select--","Check Dam"};
    final String[] name_Department_land = {"--Select--","CA sites","Taluk Development Board Land","Grama Tana"};
    final String[] name_play_ground = {"--Select--","Play Ground"};
    final String[] name_others = {"--Select--","Cattle Pond"};
    final String[] name_tree = {"--Select--","tree"};
    final String[] name_District_Road = {"--Select--","Other District Road-ZP"};
    final String[] name_village_Road = {"--Select--","Village Internal Road"};
    final String[] name_Drainage = {"--Select--","Drainage","Cross Drainage"};
    final String[] name_Bore_well = {"--Select--","Bore Well with Hand Pump","Bore Well with Power Pump","Bore Well"};
    final String[] name_open_well = {"--Select--","Open Well","Infiltration Jackwell"};
    final String[] name_over_head_tank = {"--Select--","Over Head Tank"};
    final String[] name_public_tap = {"--Select--","Public Tap"};
    final String[] name_Cistern = {"--Select--","Mini Water Supply Tank"};
    final String[] name_ground_level_storage_tank = {"--Select--","Ground Level Storage Reservior(GLSR)"};
    final String[] name_water_treatment_plant = {"--Select--","De-Flourisation Plant","Water Treatment Plant","RO Plant","Solid Waste Managment Plant"};
    /**
     * Base64 text of the JPEG-compressed photos from the three image views; bitmap1 must be set
     * before a save can proceed.
     */
    String bitmap1,bitmap2,bitmap3;
    /**
     * Binds the views, opens the database and wires the category spinner, the save button and the
     * three camera taps; the lower spinners are wired later, by type() and name(), as the user
     * picks.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changed);

        cupload_name = (TextView)findViewById(R.id.cupload_name);
        cupload_type = (TextView)findViewById(R.id.cupload_type);
        cupload_address = (TextView)findViewById(R.id.cupload_address);
        cupload_area = (TextView)findViewById(R.id.cupload_area);
        cupload_capacity = (TextView)findViewById(R.id.cupload_capacity);
        cupload_image1 = (TextView)findViewById(R.id.cupload_image1);
        cupload_image2 = (TextView)findViewById(R.id.cupload_image2);
        cupload_image3 = (TextView)findViewById(R.id.cupload_image3);



        cu_name = (Spinner)findViewById(R.id.cu_name);
        cu_type = (Spinner)findViewById(R.id.cu_type);
        cu_address= (Spinner)findViewById(R.id.cu_address) ;

        cu_area = (EditText)findViewById(R.id.cu_area);
        cu_capacity = (EditText)findViewById(R.id.cu_capacity);



        cu_image = (ImageView)findViewById(R.id.cu_image);
        cu_image2 = (ImageView)findViewById(R.id.cu_image2);
        cu_image3 = (ImageView)findViewById(R.id.cu_image3);
        csave  = (Button)findViewById(R.id.csave);

        // Has to come after the findViewById calls above, because openDatabase() sets text on the
        // cupload_* labels and on cu_capacity, which are still null until then.
        openDatabase();

        // Top-level categories. The nine names after the placeholder are exactly the strings
        // type() tests for, so a category added here also needs a type_* array and a branch there.
        final String[] asset_category = {"--Select--","Bridge","Building","Energy","Irrigation","Open Space","Plantation","Road","Sanitation","Water Supply"};

        // The adapter is built from the same array the listener indexes, which keeps position i
        // and asset_category[i] in step.
        ArrayAdapter<String> adapter_category = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, asset_category);
        adapter_category.setDropDownViewResource(R.layout.custom_spinner_text);
        cu_name.setAdapter(adapter_category);

        cu_name.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the pick and rebuilds the sub-category spinner. For example, choosing
                // "Building" at position 2 makes type() load type_Building into cu_type.
                a_category = asset_category[i];
                type();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Runs the checks from outermost to innermost and shows a message only for the first one
        // that fails, so a row is written only when every check passes.
        csave. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Local copies of the picks for the checks below; saveRecord() reads the fields
                // a_category, a_sub_category and a_type again.
                String category = a_category;
                String subCategory = a_sub_category;
                String assetType = a_type;
                String assetName = cu_area.getText().toString().trim();
                // Both MapsActivity.lat and MapsActivity.lng must be nonzero. A point where either
                // coordinate is exactly 0.0 counts as no location.
                if (MapsActivity.lat != 0.0 && MapsActivity.lng != 0.0) {
                    // A pick is accepted only if it is non-null, not blank and not the
                    // placeholder. The identity test against "--Select--" matches because the
                    // field holds the placeholder literal from the array, and equal string
                    // literals share one instance.
                    if (category != null && !category.trim().equals("") && category != "--Select--") {
                        if (subCategory != null && !subCategory.trim().equals("") && subCategory != "--Select--") {
                            if (assetType != null && !assetType.trim().equals("") && assetType != "--Select--") {
                                // assetName is the text of cu_area, which saveRecord() stores
                                // as asset_name.
                                if (assetName != null && !assetName.trim().equals("")) {
                                    // Only the first photo is required; photos two and three may
                                    // be left empty.
                                    if(bitmap1==null){
                                        Toast.makeText(ChangeuploadActivity.this, "One photo should be compulsorily captured...", Toast.LENGTH_LONG).show();
                                    }else {
                                        // Blocks the save when external storage has 50 MB or less
                                        // free. For example, 12,800 free blocks of 4,096 bytes
                                        // make exactly 50 MB, which is refused, while 51 MB would
                                        // pass.
                                        if (getAvailableSpaceInMB() <= 50){
                                            Toast.makeText(ChangeuploadActivity.this, "Phone storage is almost full..please free some memory and then collect the data ", Toast.LENGTH_LONG).show();
                                        }
                                        else {
                                            // Reached only when every check above has passed;
                                            // saveRecord() also closes this screen.
                                            saveRecord();
                                        }
                                    }
                                } else {
                                    Toast.makeText(ChangeuploadActivity.this, "Cannot save blank spaces..Please enter asset name..!", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(ChangeuploadActivity.this, "Please select proper asset type..", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ChangeuploadActivity.this, "Please select proper asset sub category..", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(ChangeuploadActivity.this, "Please select proper asset category..", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(ChangeuploadActivity.this, "Location is not available..Please go back to MapsActivity....", Toast.LENGTH_LONG).show();

                }
            }
        });

        // Starts the system camera without an output file, so the picture comes back as a small
        // bitmap in the "data" extra that onActivityResult reads.
        cu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cameraInten = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraInten, CAMERA_REQUEST_CODE1);

            }
        });

        // Same as the first view, but its own request code routes the photo into bitmap2 and
        // cu_image2.
        cu_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cameraInten = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraInten, CAMERA_REQUEST_CODE2);

            }
        });

        // Same again for the third view, routed into bitmap3 and cu_image3.
        cu_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cameraInten = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraInten, CAMERA_REQUEST_CODE3);

            }
        });


    }
    /**
     * Returns the free space of the external storage directory in whole megabytes: the available
     * blocks times the block size, divided by 1,048,576 with the remainder dropped.
     */
    public static long getAvailableSpaceInMB() {
        final long SIZE_KB = 1024L;
        final long SIZE_MB = SIZE_KB * SIZE_KB;
        long availableSpace;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both factors are widened to long before multiplying so the product cannot overflow int;
        // for example, 1,000,000 blocks of 4,096 bytes give 4,096,000,000 bytes, past the int
        // limit of about 2.1 billion.
        availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        // Integer division truncates: 52,428,799 bytes gives 49, not 50.
        return availableSpace/SIZE_MB;
    }


    /**
     * Fills cu_address with the asset types for the current a_sub_category, and replaces its
     * listener so each selection writes the matching array entry into a_type. There are 25
     * branches, one per sub-category listed in the type_* arrays; the placeholder or any other
     * value matches none, so cu_address keeps its previous adapter and listener.
     */
    public void name(){

        // a_sub_category always holds a literal taken from a type_* array, so the identity
        // comparison matches only when each branch spells the string exactly as that array does.
        if(a_sub_category == "Bridge"){

            // The adapter and the listener below use the same array, so position i maps to
            // name_Bridge[i]; position 0 sets a_type to the placeholder, which the save handler
            // rejects.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Bridge);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            // setOnItemSelectedListener replaces any listener left over from an earlier
            // sub-category, so only the newest array is indexed.
            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Bridge[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }else if(a_sub_category == "Culvert"){

            // "Culvert" offers a single asset type at position 1, after the placeholder.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Culvert);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Culvert[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Foot Bridge"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Foot_Bridge);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Foot_Bridge[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Office Building"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Office_building);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Office_building[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Public Building"){

            // Public Building offers four asset types; for example, picking position 4 sets a_type
            // to "Community Hall".
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_public_building);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_public_building[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Commercial"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Commercial);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Commercial[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }else if(a_sub_category == "Bus Stand"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Bus_stand);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Bus_stand[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Anganawadi"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_anganawadi);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_anganawadi[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "High Mast"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_high_mast);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_high_mast[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Tank"){

            // "Tank" has one asset type, "Tank < 40 Ha", at position 1.
            ArrayAdapter<String> adapter_name= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_tank);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_tank[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Check Dam"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_check_dam);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_check_dam[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Department Land"){

            // The branch string need not match the array name: the sub-category "Department Land"
            // loads name_Department_land, which has three asset types.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Department_land);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Department_land[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Play Ground"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_play_ground);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_play_ground[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Others"){

            // "Others" comes from type_Open_Space and loads name_others, whose only real entry
            // sits at position 1.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_others);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_others[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Tree"){

            ArrayAdapter<String> adapter_name= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_tree);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_tree[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "District Road"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_District_Road);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_District_Road[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Village Road"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_village_Road);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_village_Road[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Drainage"){

            // "Drainage" is both a sub-category and the first entry of name_Drainage, so
            // a_sub_category and a_type can end up holding the same text.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Drainage);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Drainage[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Bore Well"){

            // "Bore Well" is likewise both a sub-category and the last entry, at position 3, of
            // its own asset type list.
            ArrayAdapter<String> adapter_name= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Bore_well);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Bore_well[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Open Well"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_open_well);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_open_well[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Over Head Tank"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_over_head_tank);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_over_head_tank[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Public Tap"){

            ArrayAdapter<String> adapter_name= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_public_tap);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_public_tap[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Cistern"){

            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_Cistern);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_Cistern[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Ground Level Storage Tank"){

            // The sub-category text here must match the entry in type_Water_supply exactly,
            // including "Ground Level Storage Tank" written in full.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_ground_level_storage_tank);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_ground_level_storage_tank[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_sub_category == "Water Treatment Plant"){

            // Last branch. A sub-category added to a type_* array also needs a branch like this
            // and a name_* array; without them, selecting it leaves cu_address unchanged.
            ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, name_water_treatment_plant);
            adapter_name.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_address.setAdapter(adapter_name);

            cu_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_type = name_water_treatment_plant[i];

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
    }








    /**
     * Same pattern one level up: fills cu_type from the type_* array matching a_category and
     * installs a listener that stores the pick in a_sub_category, then calls name(). Each
     * sub-category change therefore refreshes the asset type spinner. Nine branches cover the nine
     * categories, and "--Select--" matches none of them.
     */
    public void type(){

        if(a_category == "Bridge"){

            // Bridge has three sub-categories, each handled by its own branch in name().
            ArrayAdapter<String> adapter_type= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_bridge);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The order matters: a_sub_category must be set before name() runs, because
                    // name() branches on it.
                    a_sub_category = type_bridge[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }else if(a_category == "Building"){

            ArrayAdapter<String> adapter_type= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Building);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // For example, picking position 3 here sets a_sub_category to "Commercial",
                    // and name() then loads name_Commercial.
                    a_sub_category = type_Building[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_category == "Energy"){

            // Energy has a single sub-category, so the spinner offers only the placeholder and
            // "High Mast".
            ArrayAdapter<String> adapter_type = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Energy);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_sub_category = type_Energy[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_category == "Irrigation"){

            ArrayAdapter<String> adapter_type = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Irrigation);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Irrigation has two sub-categories, "Tank" and "Check Dam", each with one
                    // asset type after the placeholder.
                    a_sub_category = type_Irrigation[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }else if(a_category == "Open Space"){

            ArrayAdapter<String> adapter_type= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Open_Space);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_sub_category = type_Open_Space[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_category == "Plantation"){

            // Plantation has only "Tree", which name() maps to name_tree.
            ArrayAdapter<String> adapter_type= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Plantation);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_sub_category = type_Plantation[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }else if(a_category == "Road"){

            // Road splits into "District Road" and "Village Road", which name() matches exactly as
            // written here.
            ArrayAdapter<String> adapter_type = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Road);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_sub_category = type_Road[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_category == "Sanitation"){

            // Sanitation has only "Drainage".
            ArrayAdapter<String> adapter_type = new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Sanitation);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    a_sub_category = type_Sanitation[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }else if(a_category == "Water Supply"){

            ArrayAdapter<String> adapter_type= new ArrayAdapter<String>(ChangeuploadActivity.this, android.R.layout.simple_list_item_1, type_Water_supply);
            adapter_type.setDropDownViewResource(R.layout.custom_spinner_text);
            cu_type.setAdapter(adapter_type);

            cu_type.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Water Supply has seven sub-categories, the most of any category; position 1
                    // gives "Bore Well".
                    a_sub_category = type_Water_supply[i];
                    name();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }
    }
    /**
     * Closes the database opened in openDatabase(); the null check covers a destroy that happens
     * before db was assigned.
     */
    @Override
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    /**
     * Any result other than RESULT_CANCELED is treated as a photo. The three request codes are
     * tested in turn, and because they differ, at most one block runs.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if(resultCode !=RESULT_CANCELED) {

            if (requestCode == CAMERA_REQUEST_CODE1) {
                // The picture arrives as a Bitmap under the "data" extra because the launch intent
                // gave no output file.
                Bitmap photo1 = (Bitmap) data.getExtras().get("data");
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG at quality 25 keeps the Base64 text small; saveRecord() writes this
                    // text, not the bitmap.
                    photo1.compress(Bitmap.CompressFormat.JPEG, 25, baos);
                    byte[] imgBytes = baos.toByteArray();
                    // Base64.DEFAULT wraps the output in lines; saveRecord() trims only the ends
                    // of this text.
                    bitmap1= Base64.encodeToString(imgBytes, Base64.DEFAULT);
                    // The view is updated only after encoding succeeds, so an exception leaves
                    // both bitmap1 and the view as they were.
                    cu_image.setImageBitmap(photo1);
                } catch (NullPointerException e) {
                    Toast.makeText(ChangeuploadActivity.this, "null", Toast.LENGTH_LONG).show();
                }catch (OutOfMemoryError e ){
                    Toast.makeText(ChangeuploadActivity.this, "out of memory", Toast.LENGTH_LONG).show();
                }

            }if (requestCode == CAMERA_REQUEST_CODE2) {
                Bitmap photo2 = (Bitmap) data.getExtras().get("data");
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photo2.compress(Bitmap.CompressFormat.JPEG, 25, baos);
                    byte[] imgBytes = baos.toByteArray();
                    bitmap2= Base64.encodeToString(imgBytes, Base64.DEFAULT);
                    cu_image2.setImageBitmap(photo2);
                } catch (NullPointerException e) {
                    Toast.makeText(ChangeuploadActivity.this, "null", Toast.LENGTH_LONG).show();
                }catch (OutOfMemoryError e ){
                    Toast.makeText(ChangeuploadActivity.this, "out of memory", Toast.LENGTH_LONG).show();
                }
            } if (requestCode == CAMERA_REQUEST_CODE3) {
                Bitmap photo3 = (Bitmap) data.getExtras().get("data");
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photo3.compress(Bitmap.CompressFormat.JPEG, 25, baos);
                    byte[] imgBytes = baos.toByteArray();
                    bitmap3= Base64.encodeToString(imgBytes, Base64.DEFAULT);
                    cu_image3.setImageBitmap(photo3);
                } catch (NullPointerException e) {
                    Toast.makeText(ChangeuploadActivity.this, "null", Toast.LENGTH_LONG).show();
                }catch (OutOfMemoryError e ){
                    Toast.makeText(ChangeuploadActivity.this, "out of memory", Toast.LENGTH_LONG).show();
                }
            }

        }else {
            // On cancel, the screen restarts with its own intent. This starts a fresh instance and
            // drops the picks and photos held in this one.
            Intent in = getIntent();
            finish();
            startActivity(in);
        }
    }


    /**
     * Opens or creates the private database RDPRDB, makes sure the RDPR table exists, then fills
     * in the label texts and the lat-long line.
     */
    protected void openDatabase(){

        db = openOrCreateDatabase("RDPRDB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every start while keeping the existing table and its
        // rows; a changed column list here is not applied to a table that already exists.
        String sqls = "CREATE TABLE IF NOT EXISTS RDPR (id INTEGER PRIMARY KEY   AUTOINCREMENT, latitude DOUBLE, longitude DOUBLE, gps_lat DOUBLE, gps_lon DOUBLE, date_time DATETIME , asset_category VARCHAR, sub_category VARCHAR, asset_type VARCHAR, asset_name VARCHAR, photo1 BLOB, photo2 BLOB, photo3 BLOB, updatestatus VARCHAR);";
        db.execSQL(sqls);
        Cursor cursor = db.rawQuery("SELECT * FROM RDPR", null);
        cursor.getColumnNames();
        cursor.close();

        cupload_name.setText(" Asset Category :");
        cupload_type.setText(" Sub category   :");
        cupload_address.setText(" Asset Type       :");
        cupload_area.setText(" Asset Name      :");
        cupload_capacity.setText(" Lat-Long        :");
        cupload_image1.setText("  Photo1      :");
        cupload_image2.setText("  Photo2      :");
        cupload_image3.setText("  Photo3      :");
        // Shows MapsActivity.plat and MapsActivity.plng joined by " , "; saveRecord() writes the
        // same two values into latitude and longitude.
        cu_capacity.setText(MapsActivity.plat+" , "+MapsActivity.plng);

    }


    /**
     * Inserts one row built from the current picks, the asset name, two coordinate pairs, the time
     * and the encoded photos, then returns to MapsActivity. It must only be called after the save
     * handler's checks pass, because it calls trim() on a_category, a_sub_category, a_type and
     * bitmap1, which the handler has verified are non-null.
     */
    protected void saveRecord(){

        //creating current date and time in String for saving into database
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatted in the device's default time zone and written as text into date_time.
        String currentDateandTime = sdf.format(new Date());

        //missing photos are stored as the text "null"
        if(bitmap2 == null){
            bitmap2 = "null";
        }if(bitmap3 == null){
            bitmap3 = "null";
        }

        // gps_lat and gps_lon come from MapsActivity.mLastLocation, while latitude and longitude
        // come from plat and plng, so each row records two coordinate pairs.
        Double lat = MapsActivity.mLastLocation.getLatitude();
        Double  lng = MapsActivity.mLastLocation.getLongitude();
        // Every new row starts with updatestatus set to "no".
        String no = "no";
        // Read again from cu_area; the save handler has already checked that it is not blank.
        String a_name =cu_area.getText().toString().trim();

        // The placeholders keep the Base64 and free-text values out of the SQL text. The 13
        // arguments below must stay in the same order as the 13 columns, and id is filled by
        // AUTOINCREMENT.
        String sql1 = "INSERT INTO RDPR(" +
                "latitude,longitude,gps_lat,gps_lon,date_time,asset_category,sub_category,asset_type,asset_name,photo1,photo2,photo3,updatestatus) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?);";

        // The coordinates are turned into text with String.valueOf, so every argument is bound as
        // a string.
        db.execSQL(sql1, new Object[]{String.valueOf(MapsActivity.plat), String.valueOf(MapsActivity.plng), String.valueOf(lat), String.valueOf(lng),
                currentDateandTime, a_category.trim(), a_sub_category.trim(), a_type.trim(), a_name.trim(), bitmap1.trim(),
                bitmap2.trim(), bitmap3.trim(), no});
        Toast.makeText(ChangeuploadActivity.this, "Yours values are saved to the local database..", Toast.LENGTH_LONG).show();

        // Resets the three views to the camera hint image before the screen closes.
        cu_image.setImageResource(R.drawable.camera_hint);
        cu_image2.setImageResource(R.drawable.camera_hint);
        cu_image3.setImageResource(R.drawable.camera_hint);
        MapsActivity.fa.finish();
        // A new MapsActivity is started and this screen finishes, so after a save the user lands
        // on a newly created map screen.
        Intent in = new Intent(ChangeuploadActivity.this,MapsActivity.class);
        finish();
        startActivity(in);
    }
}
