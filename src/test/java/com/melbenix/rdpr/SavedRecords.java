/*
 * Seeds the app database with one property that has been through the details and capture steps but
 * not synced, for tests to start from. save uses the app's static prefs and database handler, so
 * the application must exist first. It writes the fetched row, then the details record, then the
 * boundary into that record's transaction row, and last sets the fetched row's status to 1.
 */
package com.melbenix.rdpr;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.util.Base64;

import com.melbenix.rdpr.model.RDPRSyncModel;

import java.io.ByteArrayOutputStream;

/* Unsynced records as the property flow leaves them, through the helper methods its screens call:
 * the fetched property row, the row the details screen inserts, the boundary the capture screen
 * adds, and the pending flag the preview clears. */
final class SavedRecords {
    /**
     * A closed 12 by 10 rectangle, with the first ring point repeated at the end, so the area
     * 120.0, perimeter 44.0 and edge lengths 12, 10, 12, 10 passed with it in save all agree.
     */
    static final String SHAPE = "{\"rings\":[[[660010.5,1440020.25],[660022.5,1440020.25],[660022.5,1440030.25],"
            + "[660010.5,1440030.25],[660010.5,1440020.25]]],\"spatialReference\":{\"wkid\":32643}}";

    static void save(String transId, String propertyId, String owner) {
        App.getPref().put("contantsFlag", "1");
        ContentValues property = new ContentValues();
        property.put("status", "0");
        property.put("TRANS_ID", transId);
        property.put("Property_ID", propertyId);
        property.put("GP_NAME", "Hosahalli");
        property.put("OWNER_NAME", owner);
        property.put("RDPR_STATUS", "0");
        App.mDBHandler.insert_values("TABLE_GETING_RDPRDATA", property);

        RDPRSyncModel record = new RDPRSyncModel();
        record.setTransID(transId);
        record.setApplication_Number(transId);
        record.setPropertyID(propertyId);
        record.setDistrictName("Sampige");
        record.setGPName("Hosahalli");
        record.setVillageName("Hosahalli");
        record.setOwner_Name(owner);
        record.setSite_Area("120.50");
        record.setRemarks("Boundary walked with the owner");
        record.setPhoto(photo());
        record.setImage1_lat("13.001234");
        record.setImage1_lng("76.501234");
        record.setImage1_datetime("2024-01-15 10:20:00");
        record.setPhotoDateTime("2024-01-15 10:20:00");
        record.setPhoto_Coordinates("13.001234,76.501234");
        record.setPhoto2(photo());
        record.setStatus("0");
        App.mDBHandler.insert_property_data_rdpr(record);
        // Keyed by transId, so it needs the transaction row that insert_property_data_rdpr has
        // just written; the edge list 0-1 to 3-0 closes the four corners of SHAPE.
        App.mDBHandler.update_property_data("TABLE_RDPR_PROPERTY_TRANSACTION", transId, "[0-1, 1-2, 2-3, 3-0]", "",
                "[]", "[]", "[]", "[12.0, 10.0, 12.0, 10.0]", "[12.0, 10.0, 12.0, 10.0]", "[]", transId, "",
                "120.0", "44.0", SHAPE);
        App.mDBHandler.update_Application_details_Status("TABLE_GETING_RDPRDATA", propertyId, "1");
    }

    private static String photo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 4 by 4 bitmap keeps each photo tiny; Base64.DEFAULT wraps its output with line
        // breaks.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
