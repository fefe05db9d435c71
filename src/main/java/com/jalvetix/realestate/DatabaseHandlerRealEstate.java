package com.jalvetix.realestate;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.contact.ContactGroup;
import java.util.ArrayList;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.jalvetix.realestate.requirments.Requirement;
import android.app.backup.FileBackupHelper;
import com.jalvetix.realestate.models.AppointmentModel;

/**
 * Extends SQLiteOpenHelper. The framework opens or creates the DBRealEstate file on the first
 * getWritableDatabase or getReadableDatabase call, and compares the file's stored version with
 * DATABASE_VERSION to decide whether onCreate or onUpgrade runs first.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "DBRealEstate";

    /**
     * Log prefix. The method bodies write the same "Database: " text as a literal rather than
     * through this constant, so changing it here changes no log line.
     */
    private static final String TAG = "Database: ";

    // Table and column names, set in the constructor
    private final String TABLE_CONTACT_GROUP;
    /**
     * Column names of CONTACT_GROUP. The SQL strings and ContentValues keys in this class spell
     * every table and column name out as literals. Renaming a column therefore means changing
     * onCreate, each literal, and the value assigned in the constructor together.
     */
    private final String KEY_CTGR_ID;
    private final String KEY_CTGR_NAME;
    private final String KEY_CTGR_SYSTEM;
    /**
     * CONTACT keeps ten phone slots, ten phone-group slots, ten email slots and ten email-group
     * slots as forty separate columns. A contact can never carry more than ten phones or ten
     * emails, and unused slots are still stored.
     */
    private final String TABLE_CONTACT;
    private final String KEY_CT_ID;
    private final String KEY_CT_NAME;
    private final String KEY_CT_PH1;
    private final String KEY_CT_PH2;
    private final String KEY_CT_PH3;
    private final String KEY_CT_PH4;
    private final String KEY_CT_PH5;
    private final String KEY_CT_PH6;
    private final String KEY_CT_PH7;
    private final String KEY_CT_PH8;
    private final String KEY_CT_PH9;
    private final String KEY_CT_PH10;
    /**
     * The PHONEGRn columns sit beside PHONEn. addContact writes slot n of getPhoneGroup next to
     * slot n of getPhonenumber, so the two lists pair up by index: index 0 fills PHONE1 and
     * PHONEGR1.
     */
    private final String KEY_CT_PHGR1;
    private final String KEY_CT_PHGR2;
    private final String KEY_CT_PHGR3;
    private final String KEY_CT_PHGR4;
    private final String KEY_CT_PHGR5;
    private final String KEY_CT_PHGR6;
    private final String KEY_CT_PHGR7;
    private final String KEY_CT_PHGR8;
    private final String KEY_CT_PHGR9;
    private final String KEY_CT_PHGR10;
    private final String KEY_CT_EMAIL1;
    private final String KEY_CT_EMAIL2;
    private final String KEY_CT_EMAIL3;
    private final String KEY_CT_EMAIL4;
    private final String KEY_CT_EMAIL5;
    private final String KEY_CT_EMAIL6;
    private final String KEY_CT_EMAIL7;
    private final String KEY_CT_EMAIL8;
    private final String KEY_CT_EMAIL9;
    private final String KEY_CT_EMAIL10;
    /**
     * The EMAILGRn columns pair with EMAILn by index in the same way as the phone groups.
     */
    private final String KEY_CT_EMAILGR1;
    private final String KEY_CT_EMAILGR2;
    private final String KEY_CT_EMAILGR3;
    private final String KEY_CT_EMAILGR4;
    private final String KEY_CT_EMAILGR5;
    private final String KEY_CT_EMAILGR6;
    private final String KEY_CT_EMAILGR7;
    private final String KEY_CT_EMAILGR8;
    private final String KEY_CT_EMAILGR9;
    private final String KEY_CT_EMAILGR10;
    /**
     * ADDRESS, COMPANY, TITEL, NOTES and LINK follow the forty slot columns and are read back at
     * cursor indexes 42 to 46.
     */
    private final String KEY_CT_ADDRESS;
    private final String KEY_CT_COMPANY;
    /**
     * The value is TITEL, the spelling used by the CREATE TABLE text. A key written as TITLE would
     * name a column the table does not have, and the insert or update would fail.
     */
    private final String KEY_CT_TITLE;
    private final String KEY_CT_NOTES;
    /**
     * LINK is an INTEGER column. addContact, updateContact and updateContactLinkOnly write it, and
     * the readers get it back with getInt at index 46.
     */
    private final String KEY_CT_ISLINK;
    /**
     * CONTACT_LINK pairs a contact ID (CID) with a group ID (GID) and copies the group's name into
     * GNAME. The table has no key, so the same pair can be stored any number of times.
     */
    private final String TABLE_CONTACT_LINK;
    private final String KEY_CONTACT_LINK_CID;
    private final String KEY_CONTACT_LINK_GID;
    private final String KEY_CONTACT_LINK_GNAME;
    /**
     * PROPERTY_TYPE holds the type name, an ISDELTE value, a group text and eleven INTEGER columns
     * from BedRoom to AllotedParking.
     */
    private final String TABLE_PROPERTY_TYPE;
    private final String KEY_PROPERTY_TYPE_ID;
    private final String KEY_PROPERTY_TYPE_NAME;
    /**
     * The column is spelled ISDELTE here and in LOCALITY, and every literal in the class uses that
     * spelling.
     */
    private final String KEY_PROPERTY_TYPE_ISDELETE;
    private final String KEY_PROPERTY_TYPE_GROUP;
    /**
     * BedRoom through AllotedParking are eleven INTEGER columns. addPropertyType and
     * updatePropertyType fill them from the PropertyTypeModel getters, and getAllPropertyType
     * reads them back at indexes 4 to 14.
     */
    private final String KEY_PROPERTY_TYPE_BedRoom;
    private final String KEY_PROPERTY_TYPE_BathRooms;
    private final String KEY_PROPERTY_TYPE_Furnish;
    private final String KEY_PROPERTY_TYPE_AgeofConstruction;
    private final String KEY_PROPERTY_TYPE_CoveredArea;
    private final String KEY_PROPERTY_TYPE_PerUnitPrice;
    private final String KEY_PROPERTY_TYPE_Ammenities;
    private final String KEY_PROPERTY_TYPE_FloorNumber;
    private final String KEY_PROPERTY_TYPE_TotalFloor;
    private final String KEY_PROPERTY_TYPE_Balcony;
    private final String KEY_PROPERTY_TYPE_AllotedParking;
    /**
     * LOCALITY holds ID, NAME and ISDELTE. A listing refers to a locality by its name text, not by
     * this ID.
     */
    private final String TABLE_LOCALITY;
    private final String KEY_LOCALITY_ID;
    private final String KEY_LOCALITY_NAME;
    /**
     * The same ISDELTE spelling as in PROPERTY_TYPE.
     */
    private final String KEY_LOCALITY_ISDELETE;
    /**
     * PROPERTY has PID as its key and 34 further columns. These fields are declared in the same
     * order as the columns in onCreate, which is also the cursor index order every property reader
     * uses: contactId at 1, estimatePrice at 10, ploatArea at 25, status at 34.
     */
    private final String TABLE_PROPERTY;
    private final String KEY_PROPERTY_ID;
    private final String KEY_PROPERTY_contactId;
    private final String KEY_PROPERTY_contactName;
    /**
     * proertyForSell and proertyForRent are INTEGER columns. The searches compare them with '1'
     * and '0', and a listing with both set to 1 passes both a buy-only and a rent-only search.
     */
    private final String KEY_PROPERTY_proertyForSell;
    private final String KEY_PROPERTY_proertyForRent;
    private final String KEY_PROPERTY_category;
    private final String KEY_PROPERTY_propertyTypeName;
    private final String KEY_PROPERTY_description;
    private final String KEY_PROPERTY_location;
    private final String KEY_PROPERTY_landmark;
    /**
     * estimatePrice is TEXT. The budget searches cast it to REAL for their range test and also
     * accept rows where it is empty text.
     */
    private final String KEY_PROPERTY_estimatePrice;
    private final String KEY_PROPERTY_locality;
    private final String KEY_PROPERTY_facing;
    /**
     * brokragePer and brokrageAMT are the only REAL columns in PROPERTY, and the readers take them
     * with getFloat.
     */
    private final String KEY_PROPERTY_brokragePer;
    private final String KEY_PROPERTY_brokrageAMT;
    private final String KEY_PROPERTY_typeOfOwner;
    private final String KEY_PROPERTY_bedRooms;
    private final String KEY_PROPERTY_bathRooms;
    private final String KEY_PROPERTY_furnish;
    private final String KEY_PROPERTY_ageofConstruction;
    private final String KEY_PROPERTY_floorNumber;
    private final String KEY_PROPERTY_totalFloor;
    private final String KEY_PROPERTY_balcony;
    private final String KEY_PROPERTY_superBuildUpArea;
    private final String KEY_PROPERTY_superBuildUpAreaUnit;
    /**
     * ploatArea is TEXT. The area searches compare CAST(ploatArea AS REAL) with their bounds, so
     * only a value that starts with a number gives a meaningful comparison.
     */
    private final String KEY_PROPERTY_ploatArea;
    private final String KEY_PROPERTY_ploatAreaUnit;
    private final String KEY_PROPERTY_coverdAreaPricePer;
    private final String KEY_PROPERTY_coverdAreaPricePerUnit;
    private final String KEY_PROPERTY_ploatAreaPricePer;
    private final String KEY_PROPERTY_ploatAreaPricePerUnit;
    private final String KEY_PROPERTY_totalPricePer;
    private final String KEY_PROPERTY_totalAreaPricePerUnit;
    private final String KEY_PROPERTY_AllotedParking;
    /**
     * The column is named status. Every search method keeps only rows whose status is 0.
     */
    private final String KEY_PROPERTY_Status;
    /**
     * PROPERTY_IMAGES, NEARBY and AMMENITIES share one layout: a PID, then a single text value.
     * There is no key, so a property can have any number of rows, and identical rows are kept side
     * by side.
     */
    private final String TABLE_PROPERTY_IMAGES;
    private final String KEY_IMAGE_PATH;
    /**
     * NEARBY stores one nearby-place name per row under the property's PID.
     */
    private final String TABLE_NEARBY;
    private final String KEY_NEARBY_NAME;
    /**
     * AMMENITIES stores one amenity name per row under the property's PID.
     */
    private final String TABLE_AMMENITIES;
    private final String KEY_AMMENITIES_NAME;
    /**
     * REQUIRMENT is keyed by requirmentId. Its contact name column is ContactName with a capital
     * C, unlike contactName in PROPERTY and APOINTMENT.
     */
    private final String TABLE_REQUIRMENT;
    private final String KEY_REQUIRMENT_requirmentId;
    private final String KEY_REQUIRMENT_contactId;
    private final String KEY_REQUIRMENT_contactName;
    private final String KEY_REQUIRMENT_buy;
    private final String KEY_REQUIRMENT_rent;
    private final String KEY_REQUIRMENT_category;
    private final String KEY_REQUIRMENT_furnish;
    private final String KEY_REQUIRMENT_description;
    private final String KEY_REQUIRMENT_buyMax;
    private final String KEY_REQUIRMENT_buyMin;
    private final String KEY_REQUIRMENT_rentMax;
    private final String KEY_REQUIRMENT_rentMin;
    /**
     * area is INTEGER, while areaTo and areaFrom are TEXT. The two bounds are therefore kept as
     * typed strings and read back with getString.
     */
    private final String KEY_REQUIRMENT_area;
    private final String KEY_REQUIRMENT_areaTo;
    private final String KEY_REQUIRMENT_areaFrom;
    /**
     * This field holds "status", the same column name that PROPERTY and APOINTMENT use.
     */
    private final String KEY_REQUIRMENT_satus;
    /**
     * LOOKING, requrmentLOCALITY and requrmentBedRoom each hold a requirmentId and a NAME, with no
     * key. They work as lists attached to one requirement.
     */
    private final String TABLE_REQLOOKINGFOR;
    private final String KEY_LOOKING_NAME;
    /**
     * The table name requrmentLOCALITY differs in spelling from the column name requirmentId, and
     * each literal keeps its own spelling.
     */
    private final String TABLE_REQLOCALITY;
    private final String KEY_ReqLOCALITY_NAME;
    /**
     * NAME in requrmentBedRoom is declared TEXT, but addReqBedRoom writes an int into it and
     * getRequrimentBedRoom reads it back with getInt.
     */
    private final String TABLE_REQBEDROOM;
    private final String KEY_ReqBedRoom_NAME;
    /**
     * The table is spelled APOINTMENT, and its place column is spelled wheree.
     */
    private final String TABLE_APPOINTMENT;
    private final String KEY_APPOINTMENT_id;
    /**
     * relatedTo and objectId are INTEGER columns copied straight from AppointmentModel. Nothing in
     * this class reads meaning into their values.
     */
    private final String KEY_APPOINTMENT_relatedTo;
    private final String KEY_APPOINTMENT_objectId;
    private final String KEY_APPOINTMENT_objectName;
    private final String KEY_APPOINTMENT_title;
    /**
     * date and time are TEXT. The date queries compare them as strings, so the order they give
     * depends on how the strings are written.
     */
    private final String KEY_APPOINTMENT_date;
    private final String KEY_APPOINTMENT_time;
    private final String KEY_APPOINTMENT_where;
    private final String KEY_APPOINTMENT_description;
    private final String KEY_APPOINTMENT_status;
    private final String KEY_APPOINTMENT_statusRemarks;
    /**
     * contactId through requirmentId are the five columns onUpgrade appends to a version 1 table.
     * They are appended in the order onCreate declares them, so indexes 11 to 15 point at the same
     * fields on an upgraded file and on a new one.
     */
    private final String KEY_APPOINTMENT_contactId;
    private final String KEY_APPOINTMENT_contactName;
    private final String KEY_APPOINTMENT_purpose;
    private final String KEY_APPOINTMENT_propertyId;
    private final String KEY_APPOINTMENT_requirmentId;

    /**
     * Constructor
     *
     * @param context
     */


    public DatabaseHandlerRealEstate(Context context) {

        // The null CursorFactory makes SQLiteDatabase use its default cursors. No file is opened
        // here; SQLiteOpenHelper waits for the first getReadableDatabase or getWritableDatabase
        // call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // Every name field is final and is assigned exactly once in this constructor. Each value
        // has to equal the name used in the CREATE TABLE text of onCreate.
        this.TABLE_CONTACT_GROUP = "CONTACT_GROUP";
        this.KEY_CTGR_ID = "ID";
        this.KEY_CTGR_NAME = "NAME";

        // SYSTEM is an INTEGER column filled from ContactGroup.getIsSystem and read back with
        // getInt at index 2.
        this.KEY_CTGR_SYSTEM = "SYSTEM";

        // CONTACT and CONTACT_GROUP both name their key ID. CONTACT_LINK refers to these keys as
        // CID and GID.
        this.TABLE_CONTACT = "CONTACT";
        this.KEY_CT_ID = "ID";
        this.KEY_CT_NAME = "NAME";
        // PHONE1 to PHONE10 sit at cursor indexes 2 to 11, in that order.
        this.KEY_CT_PH1 = "PHONE1";
        this.KEY_CT_PH2 = "PHONE2";
        this.KEY_CT_PH3 = "PHONE3";
        this.KEY_CT_PH4 = "PHONE4";
        this.KEY_CT_PH5 = "PHONE5";
        this.KEY_CT_PH6 = "PHONE6";
        this.KEY_CT_PH7 = "PHONE7";
        this.KEY_CT_PH8 = "PHONE8";
        this.KEY_CT_PH9 = "PHONE9";
        this.KEY_CT_PH10 = "PHONE10";

        // PHONEGR1 to PHONEGR10 sit at cursor indexes 12 to 21.
        this.KEY_CT_PHGR1 = "PHONEGR1";
        this.KEY_CT_PHGR2 = "PHONEGR2";
        this.KEY_CT_PHGR3 = "PHONEGR3";
        this.KEY_CT_PHGR4 = "PHONEGR4";
        this.KEY_CT_PHGR5 = "PHONEGR5";
        this.KEY_CT_PHGR6 = "PHONEGR6";
        this.KEY_CT_PHGR7 = "PHONEGR7";
        this.KEY_CT_PHGR8 = "PHONEGR8";
        this.KEY_CT_PHGR9 = "PHONEGR9";
        this.KEY_CT_PHGR10 = "PHONEGR10";

        // EMAIL1 to EMAIL10 sit at cursor indexes 22 to 31. getAllContactEmail reads only index
        // 22.
        this.KEY_CT_EMAIL1 = "EMAIL1";
        this.KEY_CT_EMAIL2 = "EMAIL2";
        this.KEY_CT_EMAIL3 = "EMAIL3";
        this.KEY_CT_EMAIL4 = "EMAIL4";
        this.KEY_CT_EMAIL5 = "EMAIL5";
        this.KEY_CT_EMAIL6 = "EMAIL6";
        this.KEY_CT_EMAIL7 = "EMAIL7";
        this.KEY_CT_EMAIL8 = "EMAIL8";
        this.KEY_CT_EMAIL9 = "EMAIL9";
        this.KEY_CT_EMAIL10 = "EMAIL10";

        // EMAILGR1 to EMAILGR10 sit at cursor indexes 32 to 41.
        this.KEY_CT_EMAILGR1 = "EMAILGR1";
        this.KEY_CT_EMAILGR2 = "EMAILGR2";
        this.KEY_CT_EMAILGR3 = "EMAILGR3";
        this.KEY_CT_EMAILGR4 = "EMAILGR4";
        this.KEY_CT_EMAILGR5 = "EMAILGR5";
        this.KEY_CT_EMAILGR6 = "EMAILGR6";
        this.KEY_CT_EMAILGR7 = "EMAILGR7";
        this.KEY_CT_EMAILGR8 = "EMAILGR8";
        this.KEY_CT_EMAILGR9 = "EMAILGR9";
        this.KEY_CT_EMAILGR10 = "EMAILGR10";

        this.KEY_CT_ADDRESS = "ADDRESS";
        this.KEY_CT_COMPANY = "COMPANY";
        // The value is TITEL, matching the column name in onCreate.
        this.KEY_CT_TITLE = "TITEL";
        this.KEY_CT_NOTES = "NOTES";

        // The constant is called ISLINK, but the column name is LINK.
        this.KEY_CT_ISLINK = "LINK";

        // Column names for the contact-to-group link table. It has no primary key, so a delete by
        // CID removes every link of that contact.
        this.TABLE_CONTACT_LINK = "CONTACT_LINK";
        // CID holds a CONTACT ID, and the link queries select on it.
        this.KEY_CONTACT_LINK_CID = "CID";
        this.KEY_CONTACT_LINK_GID = "GID";
        // GNAME is a copy of the group's name made when the link is added. It does not follow
        // later changes to CONTACT_GROUP.NAME.
        this.KEY_CONTACT_LINK_GNAME = "GNAME";


        //proerty type
        this.TABLE_PROPERTY_TYPE = "PROPERTY_TYPE";
        // Both PROPERTY_TYPE and PROPERTY name their key PID, but they are separate tables. A
        // listing stores the type's name in propertyTypeName, not this PID.
        this.KEY_PROPERTY_TYPE_ID = "PID";
        this.KEY_PROPERTY_TYPE_NAME = "PNAME";
        // The value is spelled ISDELTE, like the column.
        this.KEY_PROPERTY_TYPE_ISDELETE = "ISDELTE";
        this.KEY_PROPERTY_TYPE_GROUP = "PGROUP";
        // The column names are in mixed case exactly as in the CREATE statement. SQLite matches
        // column names without regard to case.
        this.KEY_PROPERTY_TYPE_BedRoom = "BedRoom";
        this.KEY_PROPERTY_TYPE_BathRooms = "BathRooms";
        this.KEY_PROPERTY_TYPE_Furnish = "Furnish";
        this.KEY_PROPERTY_TYPE_AgeofConstruction = "AgeofConstruction";
        this.KEY_PROPERTY_TYPE_CoveredArea = "CoveredArea";
        this.KEY_PROPERTY_TYPE_PerUnitPrice = "PerUnitPrice";
        this.KEY_PROPERTY_TYPE_Ammenities = "Ammenities";
        this.KEY_PROPERTY_TYPE_FloorNumber = "FloorNumber";
        this.KEY_PROPERTY_TYPE_TotalFloor = "TotalFloor";
        this.KEY_PROPERTY_TYPE_Balcony = "Balcony";
        this.KEY_PROPERTY_TYPE_AllotedParking = "AllotedParking";


        //locality
        this.TABLE_LOCALITY = "LOCALITY";
        // LOCALITY's key is ID. updateLocality and deleteSingleLocality select on it, while
        // updateLocalityDeleteValue selects on NAME.
        this.KEY_LOCALITY_ID = "ID";
        this.KEY_LOCALITY_NAME = "NAME";
        // The same ISDELTE spelling as in PROPERTY_TYPE.
        this.KEY_LOCALITY_ISDELETE = "ISDELTE";


        //proerty info table


        this.TABLE_PROPERTY = "PROPERTY";
        // PID is PROPERTY's AUTOINCREMENT key. PROPERTY_IMAGES, NEARBY and AMMENITIES store it to
        // attach their rows to a listing.
        this.KEY_PROPERTY_ID = "PID";
        this.KEY_PROPERTY_contactId = "contactId";
        this.KEY_PROPERTY_contactName = "contactName";
        // proertyForSell and proertyForRent keep the schema's spelling. The search SQL uses the
        // same spelling as literal text.
        this.KEY_PROPERTY_proertyForSell = "proertyForSell";
        this.KEY_PROPERTY_proertyForRent = "proertyForRent";
        this.KEY_PROPERTY_category = "category";
        this.KEY_PROPERTY_propertyTypeName = "propertyTypeName";
        this.KEY_PROPERTY_description = "description";
        this.KEY_PROPERTY_location = "location";
        this.KEY_PROPERTY_landmark = "landmark";
        // estimatePrice is TEXT. The price searches cast it to REAL, so text without a leading
        // number counts as 0.
        this.KEY_PROPERTY_estimatePrice = "estimatePrice";
        this.KEY_PROPERTY_locality = "locality";
        this.KEY_PROPERTY_facing = "facing";
        // brokragePer and brokrageAMT are REAL columns.
        this.KEY_PROPERTY_brokragePer = "brokragePer";
        this.KEY_PROPERTY_brokrageAMT = "brokrageAMT";
        this.KEY_PROPERTY_typeOfOwner = "typeOfOwner";
        this.KEY_PROPERTY_bedRooms = "bedRooms";
        this.KEY_PROPERTY_bathRooms = "bathRooms";
        this.KEY_PROPERTY_furnish = "furnish";
        this.KEY_PROPERTY_ageofConstruction = "ageofConstruction";
        this.KEY_PROPERTY_floorNumber = "floorNumber";
        this.KEY_PROPERTY_totalFloor = "totalFloor";
        this.KEY_PROPERTY_balcony = "balcony";
        this.KEY_PROPERTY_superBuildUpArea = "superBuildUpArea";
        this.KEY_PROPERTY_superBuildUpAreaUnit = "superBuildUpAreaUnit";
        // ploatArea is the TEXT column that the area searches cast to REAL.
        this.KEY_PROPERTY_ploatArea = "ploatArea";
        this.KEY_PROPERTY_ploatAreaUnit = "ploatAreaUnit";
        this.KEY_PROPERTY_coverdAreaPricePer = "coverdAreaPricePer";
        this.KEY_PROPERTY_coverdAreaPricePerUnit = "coverdAreaPricePerUnit";
        this.KEY_PROPERTY_ploatAreaPricePer = "ploatAreaPricePer";
        this.KEY_PROPERTY_ploatAreaPricePerUnit = "ploatAreaPricePerUnit";
        this.KEY_PROPERTY_totalPricePer = "totalPricePer";
        this.KEY_PROPERTY_totalAreaPricePerUnit = "totalAreaPricePerUnit";
        this.KEY_PROPERTY_AllotedParking = "AllotedParking";
        // The column name is lower-case status, like the status columns of REQUIRMENT and
        // APOINTMENT.
        this.KEY_PROPERTY_Status = "status";
        //proerty images table
        this.TABLE_PROPERTY_IMAGES = "PROPERTY_IMAGES";
        // PATH holds one image file path per row. getImagePath returns the paths of a listing.
        this.KEY_IMAGE_PATH = "PATH";

        //proerty nearBy table
        this.TABLE_NEARBY = "NEARBY";
        // NEARBY's NAME holds one nearby-place name per row.
        this.KEY_NEARBY_NAME = "NAME";

        //proerty ammenities table
        this.TABLE_AMMENITIES = "AMMENITIES";
        // AMMENITIES' NAME holds one amenity name per row.
        this.KEY_AMMENITIES_NAME = "NAME";


        //property req info table
        this.TABLE_REQUIRMENT = "REQUIRMENT";
        // requirmentId is REQUIRMENT's AUTOINCREMENT key. The three requirement child tables
        // repeat it as their link column.
        this.KEY_REQUIRMENT_requirmentId = "requirmentId";
        this.KEY_REQUIRMENT_contactId = "contactId";
        // The value is ContactName with a capital C. addREQUIRMENT and updateRequirment write this
        // exact key.
        this.KEY_REQUIRMENT_contactName = "ContactName";
        // buy and rent are INTEGER columns read back with getInt at indexes 3 and 4.
        this.KEY_REQUIRMENT_buy = "buy";
        this.KEY_REQUIRMENT_rent = "rent";
        this.KEY_REQUIRMENT_category = "category";
        this.KEY_REQUIRMENT_furnish = "furnish";
        this.KEY_REQUIRMENT_description = "description";
        // buyMax, buyMin, rentMax and rentMin are INTEGER columns at indexes 8 to 11, in that
        // order.
        this.KEY_REQUIRMENT_buyMax = "buyMax";
        this.KEY_REQUIRMENT_buyMin = "buyMin";
        this.KEY_REQUIRMENT_rentMax = "rentMax";
        this.KEY_REQUIRMENT_rentMin = "rentMin";

        // area is INTEGER at index 12; areaTo and areaFrom are TEXT at 13 and 14.
        this.KEY_REQUIRMENT_area = "area";
        this.KEY_REQUIRMENT_areaTo = "areaTo";
        this.KEY_REQUIRMENT_areaFrom = "areaFrom";
        // The constant is named satus, but its value is status.
        this.KEY_REQUIRMENT_satus = "status";

        //req lookingFor table
        this.TABLE_REQLOOKINGFOR = "LOOKING";
        // LOOKING's NAME holds one looking-for entry per row.
        this.KEY_LOOKING_NAME = "NAME";

        //req locality table
        this.TABLE_REQLOCALITY = "requrmentLOCALITY";
        // requrmentLOCALITY's NAME holds one locality name per row.
        this.KEY_ReqLOCALITY_NAME = "NAME";


        //req Bedroom table
        this.TABLE_REQBEDROOM = "requrmentBedRoom";
        // This NAME column receives int bedroom counts, which TEXT affinity stores as strings.
        this.KEY_ReqBedRoom_NAME = "NAME";


        //appointment table
        this.TABLE_APPOINTMENT = "APOINTMENT";
        // APOINTMENT's key is lower-case id. getSingleAppoinment, updateAppoinment and
        // deleteAppointment select on it.
        this.KEY_APPOINTMENT_id = "id";
        // relatedTo and objectId are INTEGER; objectName is TEXT.
        this.KEY_APPOINTMENT_relatedTo = "relatedTo";
        this.KEY_APPOINTMENT_objectId = "objectId";
        this.KEY_APPOINTMENT_objectName = "objectName";
        this.KEY_APPOINTMENT_title = "title";
        // date and time are TEXT columns at indexes 5 and 6.
        this.KEY_APPOINTMENT_date = "date";
        this.KEY_APPOINTMENT_time = "time";
        // The value is wheree, the column's actual name.
        this.KEY_APPOINTMENT_where = "wheree";
        this.KEY_APPOINTMENT_description = "description";
        this.KEY_APPOINTMENT_status = "status";
        this.KEY_APPOINTMENT_statusRemarks = "statusRemarks";
        // contactId and contactName were added by the version 1 upgrade and sit at indexes 11 and
        // 12.
        this.KEY_APPOINTMENT_contactId = "contactId";
        this.KEY_APPOINTMENT_contactName = "contactName";
        this.KEY_APPOINTMENT_purpose = "purpose";
        this.KEY_APPOINTMENT_propertyId = "propertyId";
        // requirmentId is the last column, at index 15, both after onCreate and after the upgrade.
        this.KEY_APPOINTMENT_requirmentId = "requirmentId";

    }



	/**
	 * SQLiteOpenHelper calls this once, for a file that has no recorded version, inside a
	 * transaction it opens itself. It creates all fourteen tables of version 2. If any execSQL
	 * throws, the transaction is rolled back, no version is recorded, and the next open tries
	 * again from the start.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// ContactGroup Table
		String CREATE_CONTACT_GROUP = "CREATE TABLE CONTACT_GROUP(ID INTEGER PRIMARY KEY,NAME TEXT,SYSTEM INTEGER)";

		// CONTACT_GROUP's ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the
		// ID of a deleted highest row. CONTACT, PROPERTY_TYPE, LOCALITY, PROPERTY, REQUIRMENT and
		// APOINTMENT use AUTOINCREMENT, which never hands out an ID again.
		db.execSQL(CREATE_CONTACT_GROUP);
		// The full statement text goes to AppLog after each table is created.
		AppLog.logString("Database: " + CREATE_CONTACT_GROUP);

		// Contact Table
		String CREATE_CONTACT = "CREATE TABLE CONTACT(ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,"
				// PHONE
				+ "PHONE1 TEXT, PHONE2 TEXT, PHONE3 TEXT, PHONE4 TEXT, PHONE5 TEXT, PHONE6 TEXT, PHONE7 TEXT, PHONE8 TEXT, PHONE9 TEXT, PHONE10 TEXT, "
				// PHONEGR
				+ "PHONEGR1 TEXT, PHONEGR2 TEXT, PHONEGR3 TEXT, PHONEGR4 TEXT, PHONEGR5 TEXT, PHONEGR6 TEXT, PHONEGR7 TEXT, PHONEGR8 TEXT, PHONEGR9 TEXT, PHONEGR10 TEXT, "
				// EMAIL
				+ "EMAIL1 TEXT, EMAIL2 TEXT, EMAIL3 TEXT, EMAIL4 TEXT, EMAIL5 TEXT, EMAIL6 TEXT, EMAIL7 TEXT, EMAIL8 TEXT, EMAIL9 TEXT, EMAIL10 TEXT, "
				// EMAILGR
				+ "EMAILGR1 TEXT, EMAILGR2 TEXT, EMAILGR3 TEXT, EMAILGR4 TEXT, EMAILGR5 TEXT, EMAILGR6 TEXT, EMAILGR7 TEXT, EMAILGR8 TEXT, EMAILGR9 TEXT, EMAILGR10 TEXT, "
				+ "ADDRESS TEXT, COMPANY TEXT, TITEL TEXT, NOTES TEXT, LINK INTEGER )";

		// The column order in this statement fixes the cursor indexes that getSingleContact and
		// getAllContact read. Moving a column here without changing those readers would put values
		// into the wrong setters.
		db.execSQL(CREATE_CONTACT);
		AppLog.logString("Database: " + CREATE_CONTACT);

		// Contact to group link table
		String CREATE_TABLE_CONTACT_LINK = "CREATE TABLE CONTACT_LINK(CID INTEGER, GID INTEGER, GNAME TEXT )";

		// CONTACT_LINK has no key or constraint, so duplicate pairs and links to IDs that do not
		// exist are both accepted.
		db.execSQL(CREATE_TABLE_CONTACT_LINK);
		AppLog.logString("Database: " + CREATE_TABLE_CONTACT_LINK);

		/**CREATE PROPERTY TYPE TABLE*/
		String CREATE_TABLE_PROPERTY_TYPE = "CREATE TABLE PROPERTY_TYPE(PID INTEGER PRIMARY KEY AUTOINCREMENT,PNAME TEXT,"
				+ "ISDELTE INTEGER, PGROUP TEXT, BedRoom INTEGER, BathRooms INTEGER, Furnish INTEGER, AgeofConstruction INTEGER, "
				+ "CoveredArea INTEGER, PerUnitPrice INTEGER, Ammenities INTEGER, FloorNumber INTEGER, TotalFloor INTEGER, "
				+ "Balcony INTEGER, AllotedParking INTEGER )";

		// PROPERTY_TYPE's column order gives the indexes 0 to 14 that getAllPropertyType reads.
		db.execSQL(CREATE_TABLE_PROPERTY_TYPE);
		AppLog.logString("Database: " + CREATE_TABLE_PROPERTY_TYPE);

		/**CREATE Locality Table*/
		String CREATE_TABLE_LOCALITY = "CREATE TABLE LOCALITY(ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,ISDELTE INTEGER )";

		// LOCALITY's columns are read as ID 0, NAME 1 and ISDELTE 2.
		db.execSQL(CREATE_TABLE_LOCALITY);
		AppLog.logString("Database: " + CREATE_TABLE_LOCALITY);

		/**CREATE  Property Table*/
		String CREATE_TABLE_PROPERTY = "CREATE TABLE PROPERTY(PID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "contactId INTEGER, contactName TEXT, proertyForSell INTEGER, proertyForRent INTEGER, "
				+ "category TEXT, propertyTypeName TEXT, description TEXT, location TEXT, landmark TEXT, "
				+ "estimatePrice TEXT, locality TEXT, facing TEXT, brokragePer REAL, brokrageAMT REAL, "
				+ "typeOfOwner TEXT, bedRooms TEXT, bathRooms TEXT, furnish TEXT, ageofConstruction TEXT, "
				+ "floorNumber TEXT, totalFloor TEXT, balcony TEXT, "
				+ "superBuildUpArea TEXT, superBuildUpAreaUnit TEXT, ploatArea TEXT, ploatAreaUnit TEXT, "
				+ "coverdAreaPricePer TEXT, coverdAreaPricePerUnit TEXT, ploatAreaPricePer TEXT, ploatAreaPricePerUnit TEXT, "
				+ "totalPricePer TEXT, totalAreaPricePerUnit TEXT, AllotedParking TEXT, status INTEGER )";

		// Every property reader depends on this column order, from PID at 0 to status at 34.
		// Inserting a column in the middle would shift every index after it in about a dozen
		// readers.
		db.execSQL(CREATE_TABLE_PROPERTY);
		AppLog.logString("Database: " + CREATE_TABLE_PROPERTY);

		/**CREATE IMAGES TABLE*/
		String CREATE_PROPERTY_IMAGES = "CREATE TABLE PROPERTY_IMAGES(PID INTEGER ,PATH TEXT )";
		// PROPERTY_IMAGES has PID at index 0 and PATH at index 1, which is what getImagePath
		// reads.
		db.execSQL(CREATE_PROPERTY_IMAGES);
		AppLog.logString("Database: " + CREATE_PROPERTY_IMAGES);

		/**CREATE NEARBY TABLE*/
		String CREATE_NEARBY = "CREATE TABLE NEARBY(PID INTEGER ,NAME TEXT )";
		// NEARBY uses the same two-column layout; getNearBy reads index 1.
		db.execSQL(CREATE_NEARBY);
		AppLog.logString("Database: " + CREATE_NEARBY);

		/**CREATE AMMENETIES TABLE*/
		String CREATE_AMME = "CREATE TABLE AMMENITIES(PID INTEGER ,NAME TEXT )";
		// AMMENITIES uses the same two-column layout; getAmmenities reads index 1.
		db.execSQL(CREATE_AMME);
		AppLog.logString("Database: " + CREATE_AMME);

		/**CREATE REQUIRMENT TABLE*/
		String CREATE_TABLE_REQUIRMENT = "CREATE TABLE REQUIRMENT(requirmentId INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "contactId INTEGER, ContactName TEXT, buy INTEGER, rent INTEGER, category TEXT, furnish INTEGER, "
				+ "description TEXT, buyMax INTEGER, buyMin INTEGER, rentMax INTEGER, rentMin INTEGER, "
				+ "area INTEGER, areaTo TEXT, areaFrom TEXT, status INTEGER )";

		// REQUIRMENT's order gives the readers' indexes, from requirmentId at 0 to status at 15.
		db.execSQL(CREATE_TABLE_REQUIRMENT);
		AppLog.logString("Database: " + CREATE_TABLE_REQUIRMENT);

		/**CREATE REQUIRMENT LOCALITY TABLE*/
		String CREATE_TABLE_REQLOCALITY = "CREATE TABLE requrmentLOCALITY(requirmentId INTEGER ,NAME TEXT )";

		// requrmentLOCALITY holds requirmentId at 0 and NAME at 1.
		db.execSQL(CREATE_TABLE_REQLOCALITY);
		AppLog.logString("Database: " + CREATE_TABLE_REQLOCALITY);

		/**CREATE REQUIRMENT LOOKING FOR TABLE*/
		String CREATE_TABLE_REQLOOKINGFOR = "CREATE TABLE LOOKING(requirmentId INTEGER ,NAME TEXT )";

		// LOOKING holds requirmentId at 0 and NAME at 1.
		db.execSQL(CREATE_TABLE_REQLOOKINGFOR);
		AppLog.logString("Database: " + CREATE_TABLE_REQLOOKINGFOR);

		/**CREATE REQUIRMENT BEDROOM TABLE*/
		String CREATE_TABLE_REQBEDROOM = "CREATE TABLE requrmentBedRoom(requirmentId INTEGER ,NAME TEXT )";

		// requrmentBedRoom holds requirmentId at 0 and NAME at 1. NAME is TEXT, although bedroom
		// values are written as ints.
		db.execSQL(CREATE_TABLE_REQBEDROOM);
		AppLog.logString("Database: " + CREATE_TABLE_REQBEDROOM);

		/**CREATE APPOINTMENT TABLE*/
		String CREATE_TABLE_TABLE_APPOINTMENT = "CREATE TABLE APOINTMENT(id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "relatedTo INTEGER, objectId INTEGER, objectName TEXT, title TEXT, date TEXT, time TEXT, "
				+ "wheree TEXT, description TEXT, status INTEGER, statusRemarks TEXT, "
				+ "contactId INTEGER, contactName TEXT, purpose TEXT, propertyId INTEGER, requirmentId INTEGER )";

		// APOINTMENT's sixteen columns give the appointment readers their indexes 0 to 15.
		db.execSQL(CREATE_TABLE_TABLE_APPOINTMENT);
		// After this step the version 2 schema is complete, and SQLiteOpenHelper records version 2
		// when onCreate returns.
		AppLog.logString("Database: " + CREATE_TABLE_TABLE_APPOINTMENT);

	}

	/**
	 * SQLiteOpenHelper calls this inside a transaction when the stored version is lower than
	 * DATABASE_VERSION, and records the new version after it returns. Only oldVersion 1 gets any
	 * change. A file at any other older version is still marked as version 2 without changes.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The start of an upgrade is logged before any version test.
		AppLog.logString("Database: onUpgrade");
		// A version 1 file arrives here once. After the version is recorded, later opens skip
		// onUpgrade.
		if (oldVersion == 1) {
			// Version 1 appointments lack the contact, purpose and link columns;
			// each column is added on its own so one failure does not stop the rest.
			try {
				// The log lines record each ALTER statement before it runs.
				AppLog.logString("Database: OldVersion 1");
				AppLog.logString("Database: 1st Qurery: ALTER TABLE APOINTMENT ADD COLUMN contactId INTEGER ;");
				// ADD COLUMN appends the column at the end of APOINTMENT, and rows that already
				// exist get NULL in it. The order of these five statements therefore decides which
				// index each new column gets.
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN contactId INTEGER ;");
			} catch (Exception e) {
			}
			try {
				AppLog.logString("Database: 2st Qurery: ALTER TABLE APOINTMENT ADD COLUMN contactName TEXT ;");
				// contactName becomes column 12, matching its position in onCreate.
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN contactName TEXT ;");
			} catch (Exception e) {
			}
			try {
				AppLog.logString("Database: 3st Qurery: ALTER TABLE APOINTMENT ADD COLUMN purpose TEXT ;");
				// purpose becomes column 13.
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN purpose TEXT ;");
			} catch (Exception e) {
			}

			try {
				AppLog.logString("Database: 4st Qurery: ALTER TABLE APOINTMENT ADD COLUMN propertyId INTEGER ;");
				// propertyId becomes column 14.
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN propertyId INTEGER ;");
			} catch (Exception e) {
			}
			try {
				AppLog.logString("Database: 4st Qurery: ALTER TABLE APOINTMENT ADD COLUMN requirmentId INTEGER ;");
				// requirmentId becomes column 15, the last one, as in onCreate.
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN requirmentId INTEGER ;");
			} catch (Exception e) {
			}

		}

	}

	// Adding new Contact Group
	public void addContactGroup(ContactGroup cg) {
		// The row ID that insert returns is not passed back. A caller that needs the new group's
		// ID has to read it from getAllContactGroup.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		AppLog.logString("Database: Add SrvTax: " + cg.getName());
		AppLog.logString("Database: Add IsSystem: " + cg.getIsSystem());

		// ID is left out so SQLite assigns it.
		values.put("NAME", cg.getName());
		values.put("SYSTEM", cg.getIsSystem());
		// Only NAME and SYSTEM are written. A null name becomes NULL in the row.
		db.insert("CONTACT_GROUP", null, values);
		db.close(); // Closing database connection
		AppLog.logString("Database: addContactGroupClose ");

	}

	// Getting Contact Group list
	public ArrayList<ContactGroup> getAllContactGroup() {
		// Reads CONTACT_GROUP by position: ID at 0, NAME at 1, SYSTEM at 2, the order onCreate
		// declares. An empty table skips the loop and returns an empty list.
		ArrayList<ContactGroup> companyList = new ArrayList<ContactGroup>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT_GROUP";

		// The query only reads, but it uses the writable handle that the other methods also open.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			// A new ContactGroup is built for each row, so each list entry holds its own row's
			// values.
			do {
				ContactGroup company = new ContactGroup();
				company.setId(cursor.getInt(0));

				company.setName(cursor.getString(1));
				// SYSTEM is read with getInt and copied into the group's isSystem value.
				company.setIsSystem(cursor.getInt(2));
				// Adding contact to list
				companyList.add(company);
			} while (cursor.moveToNext());
		}

		// The list size is logged before the connection is closed.
		AppLog.logString("Database: getAllContactGroup.size: "
				+ companyList.size());

		db.close();
		// return category list
		return companyList;
	}

	// Getting Of ContactGroup Count
	public int getContactGroupCount() {
		// Counts by loading every row and asking the cursor for its size. getCount runs the query
		// to the end, so the cost grows with the number of groups.
		String countQuery = "SELECT  * FROM CONTACT_GROUP";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// For an empty table the count is 0.
		int count = cursor.getCount();
		// The count is already stored in a local variable, so closing the connection here does not
		// affect the returned value.
		db.close();
		AppLog.logString("Database: getContactGroupCount: " + count);
		return count;
	}

	/**
	 * Each of getPhonenumber, getPhoneGroup, getEmailAdd and getEmailGroup must hold at least ten
	 * entries. get(0) to get(9) are read first for logging and again for ContentValues, so a
	 * shorter list throws IndexOutOfBoundsException before anything is inserted. Entries past the
	 * tenth are not stored.
	 */
	public void addContact(ContactAdd c) {
		// The connection is opened before the logging, so an exception from a short list leaves it
		// open until a later call closes it.
		SQLiteDatabase db = this.getWritableDatabase();
		// Every value is logged before anything is written, slot by slot.
		AppLog.logString("Database: KEY_CT_NAME:" + c.getName());
		AppLog.logString("Database: KEY_CT_PH1: " + c.getPhonenumber().get(0));
		AppLog.logString("Database: KEY_CT_PH2: " + c.getPhonenumber().get(1));
		AppLog.logString("Database: KEY_CT_PH3: " + c.getPhonenumber().get(2));
		AppLog.logString("Database: KEY_CT_PH4: " + c.getPhonenumber().get(3));
		AppLog.logString("Database: KEY_CT_PH5: " + c.getPhonenumber().get(4));
		AppLog.logString("Database: KEY_CT_PH6: " + c.getPhonenumber().get(5));
		AppLog.logString("Database: KEY_CT_PH7: " + c.getPhonenumber().get(6));
		AppLog.logString("Database: KEY_CT_PH8: " + c.getPhonenumber().get(7));
		AppLog.logString("Database: KEY_CT_PH9: " + c.getPhonenumber().get(8));
		AppLog.logString("Database: KEY_CT_PH10: " + c.getPhonenumber().get(9));

		AppLog.logString("Database: KEY_CT_PHGR1: " + c.getPhoneGroup().get(0));
		AppLog.logString("Database: KEY_CT_PHGR2: " + c.getPhoneGroup().get(1));
		AppLog.logString("Database: KEY_CT_PHGR3: " + c.getPhoneGroup().get(2));
		AppLog.logString("Database: KEY_CT_PHGR4: " + c.getPhoneGroup().get(3));
		AppLog.logString("Database: KEY_CT_PHGR5: " + c.getPhoneGroup().get(4));
		AppLog.logString("Database: KEY_CT_PHGR6: " + c.getPhoneGroup().get(5));
		AppLog.logString("Database: KEY_CT_PHGR7: " + c.getPhoneGroup().get(6));
		AppLog.logString("Database: KEY_CT_PHGR8: " + c.getPhoneGroup().get(7));
		AppLog.logString("Database: KEY_CT_PHGR9: " + c.getPhoneGroup().get(8));
		AppLog.logString("Database: KEY_CT_PHGR10: "
				+ c.getPhoneGroup().get(9));

		AppLog.logString("Database: KEY_CT_EMAIL1: " + c.getEmailAdd().get(0));
		AppLog.logString("Database: KEY_CT_EMAIL2: " + c.getEmailAdd().get(1));
		AppLog.logString("Database: KEY_CT_EMAIL3: " + c.getEmailAdd().get(2));
		AppLog.logString("Database: KEY_CT_EMAIL4: " + c.getEmailAdd().get(3));
		AppLog.logString("Database: KEY_CT_EMAIL5: " + c.getEmailAdd().get(4));
		AppLog.logString("Database: KEY_CT_EMAIL6: " + c.getEmailAdd().get(5));
		AppLog.logString("Database: KEY_CT_EMAIL7: " + c.getEmailAdd().get(6));
		AppLog.logString("Database: KEY_CT_EMAIL8: " + c.getEmailAdd().get(7));
		AppLog.logString("Database: KEY_CT_EMAIL9: " + c.getEmailAdd().get(8));
		AppLog.logString("Database: KEY_CT_EMAIL10: "
				+ c.getEmailAdd().get(9));

		AppLog.logString("Database: KEY_CT_EMAILGR1: "
				+ c.getEmailGroup().get(0));
		AppLog.logString("Database: KEY_CT_EMAILGR2: "
				+ c.getEmailGroup().get(1));
		AppLog.logString("Database: KEY_CT_EMAILGR3: "
				+ c.getEmailGroup().get(2));
		AppLog.logString("Database: KEY_CT_EMAILGR4: "
				+ c.getEmailGroup().get(3));
		AppLog.logString("Database: KEY_CT_EMAILGR5: "
				+ c.getEmailGroup().get(4));
		AppLog.logString("Database: KEY_CT_EMAILGR6: "
				+ c.getEmailGroup().get(5));
		AppLog.logString("Database: KEY_CT_EMAILGR7: "
				+ c.getEmailGroup().get(6));
		AppLog.logString("Database: KEY_CT_EMAILGR8: "
				+ c.getEmailGroup().get(7));
		AppLog.logString("Database: KEY_CT_EMAILGR9: "
				+ c.getEmailGroup().get(8));
		AppLog.logString("Database: KEY_CT_EMAILGR10: "
				+ c.getEmailGroup().get(9));

		AppLog.logString("Database: KEY_CT_ADDRESS: " + c.getAddress());
		AppLog.logString("Database: KEY_CT_COMPANY: " + c.getCompnany());
		AppLog.logString("Database: KEY_CT_TITLE: " + c.getTitle());
		AppLog.logString("Database: KEY_CT_NOTES: " + c.getNotes());
		AppLog.logString("Database: KEY_CT_ISLINK: " + c.getIsLink());
		// The ContentValues keys below are the literal column names of CONTACT.
		ContentValues values = new ContentValues();

		// ID is not put, so AUTOINCREMENT gives the row the next unused value.
		values.put("NAME", c.getName());

		// List index n goes to column PHONEn+1: index 0 fills PHONE1, and index 9 fills PHONE10.
		values.put("PHONE1", c.getPhonenumber().get(0));
		values.put("PHONE2", c.getPhonenumber().get(1));
		values.put("PHONE3", c.getPhonenumber().get(2));
		values.put("PHONE4", c.getPhonenumber().get(3));
		values.put("PHONE5", c.getPhonenumber().get(4));
		values.put("PHONE6", c.getPhonenumber().get(5));
		values.put("PHONE7", c.getPhonenumber().get(6));
		values.put("PHONE8", c.getPhonenumber().get(7));
		values.put("PHONE9", c.getPhonenumber().get(8));
		values.put("PHONE10", c.getPhonenumber().get(9));

		// Group index n lands beside phone index n, which keeps the pairs together in the row.
		values.put("PHONEGR1", c.getPhoneGroup().get(0));
		values.put("PHONEGR2", c.getPhoneGroup().get(1));
		values.put("PHONEGR3", c.getPhoneGroup().get(2));
		values.put("PHONEGR4", c.getPhoneGroup().get(3));
		values.put("PHONEGR5", c.getPhoneGroup().get(4));
		values.put("PHONEGR6", c.getPhoneGroup().get(5));
		values.put("PHONEGR7", c.getPhoneGroup().get(6));
		values.put("PHONEGR8", c.getPhoneGroup().get(7));
		values.put("PHONEGR9", c.getPhoneGroup().get(8));
		values.put("PHONEGR10", c.getPhoneGroup().get(9));

		// Email slots follow the same index-to-column rule as the phones.
		values.put("EMAIL1", c.getEmailAdd().get(0));
		values.put("EMAIL2", c.getEmailAdd().get(1));
		values.put("EMAIL3", c.getEmailAdd().get(2));
		values.put("EMAIL4", c.getEmailAdd().get(3));
		values.put("EMAIL5", c.getEmailAdd().get(4));
		values.put("EMAIL6", c.getEmailAdd().get(5));
		values.put("EMAIL7", c.getEmailAdd().get(6));
		values.put("EMAIL8", c.getEmailAdd().get(7));
		values.put("EMAIL9", c.getEmailAdd().get(8));
		values.put("EMAIL10", c.getEmailAdd().get(9));

		// The email group slots pair with the email slots by index.
		values.put("EMAILGR1", c.getEmailGroup().get(0));
		values.put("EMAILGR2", c.getEmailGroup().get(1));
		values.put("EMAILGR3", c.getEmailGroup().get(2));
		values.put("EMAILGR4", c.getEmailGroup().get(3));
		values.put("EMAILGR5", c.getEmailGroup().get(4));
		values.put("EMAILGR6", c.getEmailGroup().get(5));
		values.put("EMAILGR7", c.getEmailGroup().get(6));
		values.put("EMAILGR8", c.getEmailGroup().get(7));
		values.put("EMAILGR9", c.getEmailGroup().get(8));
		values.put("EMAILGR10", c.getEmailGroup().get(9));

		// The remaining scalar fields go to ADDRESS, COMPANY, TITEL and NOTES, in that order.
		values.put("ADDRESS", c.getAddress());
		values.put("COMPANY", c.getCompnany());
		values.put("TITEL", c.getTitle());
		values.put("NOTES", c.getNotes());
		// LINK is written from getIsLink, the same value updateContactLinkOnly changes later.
		values.put("LINK", c.getIsLink());

		// Inserting Row
		db.insert("CONTACT", null, values);
		// insert's return value is dropped; getLastContactId can read the assigned ID afterwards.
		db.close(); // Closing database connection

	}



	/**
	 * id is concatenated into a quoted literal. Because ID is an INTEGER column, SQLite gives the
	 * text numeric affinity before comparing, so '5' matches ID 5. With no match, the ContactAdd
	 * built on entry comes back with whatever defaults its constructor gives.
	 */
	public ContactAdd getSingleContact(int id){
		ContactAdd contact = new ContactAdd();

		// A negative or unknown id simply yields no row.
		String selectQuery = "SELECT  * FROM CONTACT WHERE ID = '"+id+"'";

		// The writable handle is used even though this method only reads.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// Columns: 0 id, 1 name, 2-11 phones, 12-21 phone groups, 22-31 emails,
		// 32-41 email groups, 42 address, 43 company, 44 title, 45 notes, 46 link
		if (cursor.moveToFirst()) {
			// ID is the key, so at most one row arrives, and the loop runs at most once.
			do {
				contact.setContactId(cursor.getInt(0));
				contact.setName(cursor.getString(1));
				// Each of the four lists is rebuilt in slot order, so index n of ph pairs with
				// index n of phgr, as addContact stored them.
				ArrayList<String>ph = new ArrayList<String>();
				ph.add(cursor.getString(2));
				ph.add(cursor.getString(3));
				ph.add(cursor.getString(4));
				ph.add(cursor.getString(5));
				ph.add(cursor.getString(6));
				ph.add(cursor.getString(7));
				ph.add(cursor.getString(8));
				ph.add(cursor.getString(9));
				ph.add(cursor.getString(10));
				ph.add(cursor.getString(11));
				// The phone groups come from columns 12 to 21.
				ArrayList<String>phgr = new ArrayList<String>();
				phgr.add(cursor.getString(12));
				phgr.add(cursor.getString(13));
				phgr.add(cursor.getString(14));
				phgr.add(cursor.getString(15));
				phgr.add(cursor.getString(16));
				phgr.add(cursor.getString(17));
				phgr.add(cursor.getString(18));
				phgr.add(cursor.getString(19));
				phgr.add(cursor.getString(20));
				phgr.add(cursor.getString(21));
				// The emails come from columns 22 to 31.
				ArrayList<String>email = new ArrayList<String>();
				email.add(cursor.getString(22));
				email.add(cursor.getString(23));
				email.add(cursor.getString(24));
				email.add(cursor.getString(25));
				email.add(cursor.getString(26));
				email.add(cursor.getString(27));
				email.add(cursor.getString(28));
				email.add(cursor.getString(29));
				email.add(cursor.getString(30));
				email.add(cursor.getString(31));
				// The email groups come from columns 32 to 41.
				ArrayList<String>emailgr = new ArrayList<String>();
				emailgr.add(cursor.getString(32));
				emailgr.add(cursor.getString(33));
				emailgr.add(cursor.getString(34));
				emailgr.add(cursor.getString(35));
				emailgr.add(cursor.getString(36));
				emailgr.add(cursor.getString(37));
				emailgr.add(cursor.getString(38));
				emailgr.add(cursor.getString(39));
				emailgr.add(cursor.getString(40));
				emailgr.add(cursor.getString(41));
				// Each list is handed to the model once it has been filled, always with exactly
				// ten entries.
				contact.setPhonenumber(ph);
				contact.setPhoneGroup(phgr);
				contact.setEmailAdd(email);
				contact.setEmailGroup(emailgr);
				contact.setAddress(cursor.getString(42));
				contact.setCompnany(cursor.getString(43));
				contact.setTitle(cursor.getString(44));
				contact.setNotes(cursor.getString(45));
				// LINK is the last column, read with getInt.
				contact.setIsLink(cursor.getInt(46));
			
			} while (cursor.moveToNext());
		}
		// If no row matched, the logged ID is the model's default.
		AppLog.logString("Database: Return contact id: "+contact.getContactId());
		// The cursor is closed before the connection.
		cursor.close();
		db.close();
		return contact;
	} 

	/**
	 * Changes only LINK and leaves every other column as it is. Returns the number of rows
	 * updated: 1 when contactid exists, 0 otherwise.
	 */
	public int updateContactLinkOnly(int link,int contactid) {
		SQLiteDatabase db = this.getWritableDatabase();
		AppLog.logString("Database: update contact link only");
		AppLog.logString("Database: KEY_CT_ISLINK: "+link);
		// A single-entry ContentValues means the UPDATE sets LINK alone.
		ContentValues values = new ContentValues();
		values.put("LINK",link);
		// contactid is bound as its decimal string, and ID = ? compares it with numeric affinity.
		return db.update("CONTACT", values, "ID = ?",
				new String[] { String.valueOf(contactid) });
	}

	/**
	 * Rewrites every column except ID from c, with the same ten-entry rule for each list as
	 * addContact. A null string from a getter writes NULL over the stored value. Returns how many
	 * rows matched contactid.
	 */
	public int updateContact(ContactAdd c,int contactid) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Every slot is logged before being written, so a list shorter than ten fails here, before
		// the update runs.
		AppLog.logString("Database: KEY_CT_NAME:"+c.getName());
		AppLog.logString("Database: KEY_CT_PH1: "+c.getPhonenumber().get(0));
		AppLog.logString("Database: KEY_CT_PH2: "+c.getPhonenumber().get(1));
		AppLog.logString("Database: KEY_CT_PH3: "+c.getPhonenumber().get(2));
		AppLog.logString("Database: KEY_CT_PH4: "+c.getPhonenumber().get(3));
		AppLog.logString("Database: KEY_CT_PH5: "+c.getPhonenumber().get(4));
		AppLog.logString("Database: KEY_CT_PH6: "+c.getPhonenumber().get(5));
		AppLog.logString("Database: KEY_CT_PH7: "+c.getPhonenumber().get(6));
		AppLog.logString("Database: KEY_CT_PH8: "+c.getPhonenumber().get(7));
		AppLog.logString("Database: KEY_CT_PH9: "+c.getPhonenumber().get(8));
		AppLog.logString("Database: KEY_CT_PH10: "+c.getPhonenumber().get(9));
		AppLog.logString("Database: KEY_CT_PHGR1: "+c.getPhoneGroup().get(0));
		AppLog.logString("Database: KEY_CT_PHGR2: "+c.getPhoneGroup().get(1));
		AppLog.logString("Database: KEY_CT_PHGR3: "+c.getPhoneGroup().get(2));
		AppLog.logString("Database: KEY_CT_PHGR4: "+c.getPhoneGroup().get(3));
		AppLog.logString("Database: KEY_CT_PHGR5: "+c.getPhoneGroup().get(4));
		AppLog.logString("Database: KEY_CT_PHGR6: "+c.getPhoneGroup().get(5));
		AppLog.logString("Database: KEY_CT_PHGR7: "+c.getPhoneGroup().get(6));
		AppLog.logString("Database: KEY_CT_PHGR8: "+c.getPhoneGroup().get(7));
		AppLog.logString("Database: KEY_CT_PHGR9: "+c.getPhoneGroup().get(8));
		AppLog.logString("Database: KEY_CT_PHGR10: "+c.getPhoneGroup().get(9));
		AppLog.logString("Database: KEY_CT_EMAIL1: "+c.getEmailAdd().get(0));
		AppLog.logString("Database: KEY_CT_EMAIL2: "+c.getEmailAdd().get(1));
		AppLog.logString("Database: KEY_CT_EMAIL3: "+c.getEmailAdd().get(2));
		AppLog.logString("Database: KEY_CT_EMAIL4: "+c.getEmailAdd().get(3));
		AppLog.logString("Database: KEY_CT_EMAIL5: "+c.getEmailAdd().get(4));
		AppLog.logString("Database: KEY_CT_EMAIL6: "+c.getEmailAdd().get(5));
		AppLog.logString("Database: KEY_CT_EMAIL7: "+c.getEmailAdd().get(6));
		AppLog.logString("Database: KEY_CT_EMAIL8: "+c.getEmailAdd().get(7));
		AppLog.logString("Database: KEY_CT_EMAIL9: "+c.getEmailAdd().get(8));
		AppLog.logString("Database: KEY_CT_EMAIL10: "+c.getEmailAdd().get(9));
		AppLog.logString("Database: KEY_CT_EMAILGR1: "+c.getEmailGroup().get(0));
		AppLog.logString("Database: KEY_CT_EMAILGR2: "+c.getEmailGroup().get(1));
		AppLog.logString("Database: KEY_CT_EMAILGR3: "+c.getEmailGroup().get(2));
		AppLog.logString("Database: KEY_CT_EMAILGR4: "+c.getEmailGroup().get(3));
		AppLog.logString("Database: KEY_CT_EMAILGR5: "+c.getEmailGroup().get(4));
		AppLog.logString("Database: KEY_CT_EMAILGR6: "+c.getEmailGroup().get(5));
		AppLog.logString("Database: KEY_CT_EMAILGR7: "+c.getEmailGroup().get(6));
		AppLog.logString("Database: KEY_CT_EMAILGR8: "+c.getEmailGroup().get(7));
		AppLog.logString("Database: KEY_CT_EMAILGR9: "+c.getEmailGroup().get(8));
		AppLog.logString("Database: KEY_CT_EMAILGR10: "+c.getEmailGroup().get(9));
		AppLog.logString("Database: KEY_CT_ADDRESS: "+c.getAddress());
		AppLog.logString("Database: KEY_CT_COMPANY: "+c.getCompnany());
		AppLog.logString("Database: KEY_CT_TITLE: "+c.getTitle());
		AppLog.logString("Database: KEY_CT_NOTES: "+c.getNotes());
		AppLog.logString("Database: KEY_CT_ISLINK: "+c.getIsLink());

		// The keys match those addContact writes, so an updated row has the same layout as an
		// inserted one.
		ContentValues values = new ContentValues();
		values.put("NAME", c.getName());
		values.put("PHONE1", c.getPhonenumber().get(0));
		values.put("PHONE2", c.getPhonenumber().get(1));
		values.put("PHONE3", c.getPhonenumber().get(2));
		values.put("PHONE4", c.getPhonenumber().get(3));
		values.put("PHONE5", c.getPhonenumber().get(4));
		values.put("PHONE6", c.getPhonenumber().get(5));
		values.put("PHONE7", c.getPhonenumber().get(6));
		values.put("PHONE8", c.getPhonenumber().get(7));
		values.put("PHONE9", c.getPhonenumber().get(8));
		values.put("PHONE10", c.getPhonenumber().get(9));
		values.put("PHONEGR1", c.getPhoneGroup().get(0));
		values.put("PHONEGR2", c.getPhoneGroup().get(1));
		values.put("PHONEGR3", c.getPhoneGroup().get(2));
		values.put("PHONEGR4", c.getPhoneGroup().get(3));
		values.put("PHONEGR5", c.getPhoneGroup().get(4));
		values.put("PHONEGR6", c.getPhoneGroup().get(5));
		values.put("PHONEGR7", c.getPhoneGroup().get(6));
		values.put("PHONEGR8", c.getPhoneGroup().get(7));
		values.put("PHONEGR9", c.getPhoneGroup().get(8));
		values.put("PHONEGR10", c.getPhoneGroup().get(9));
		values.put("EMAIL1", c.getEmailAdd().get(0));
		values.put("EMAIL2", c.getEmailAdd().get(1));
		values.put("EMAIL3", c.getEmailAdd().get(2));
		values.put("EMAIL4", c.getEmailAdd().get(3));
		values.put("EMAIL5", c.getEmailAdd().get(4));
		values.put("EMAIL6", c.getEmailAdd().get(5));
		values.put("EMAIL7", c.getEmailAdd().get(6));
		values.put("EMAIL8", c.getEmailAdd().get(7));
		values.put("EMAIL9", c.getEmailAdd().get(8));
		values.put("EMAIL10", c.getEmailAdd().get(9));
		values.put("EMAILGR1", c.getEmailGroup().get(0));
		values.put("EMAILGR2", c.getEmailGroup().get(1));
		values.put("EMAILGR3", c.getEmailGroup().get(2));
		values.put("EMAILGR4", c.getEmailGroup().get(3));
		values.put("EMAILGR5", c.getEmailGroup().get(4));
		values.put("EMAILGR6", c.getEmailGroup().get(5));
		values.put("EMAILGR7", c.getEmailGroup().get(6));
		values.put("EMAILGR8", c.getEmailGroup().get(7));
		values.put("EMAILGR9", c.getEmailGroup().get(8));
		values.put("EMAILGR10", c.getEmailGroup().get(9));
		values.put("ADDRESS", c.getAddress());
		values.put("COMPANY", c.getCompnany());
		values.put("TITEL", c.getTitle());
		values.put("NOTES", c.getNotes());
		values.put("LINK", c.getIsLink());


		// String.valueOf turns contactid into the bound argument. For example, 12 becomes "12",
		// which matches the row with ID 12.
		return db.update("CONTACT", values, "ID = ?",
				new String[] { String.valueOf(contactid) });

	}	

	/**
	 * Takes the ID as a String and binds it. Only the CONTACT row is removed; CONTACT_LINK rows
	 * with this CID stay until deleteSingleContactLink is called.
	 */
	public void deleteSingleContact(String contactId) {

		SQLiteDatabase db = this.getWritableDatabase();

		AppLog.logString("Database: delete signle contact : "+contactId);
		// Text that is not a number matches no ID and deletes nothing.
		db.delete("CONTACT", "ID = ?",
				new String[] { String.valueOf(contactId) });
		// The connection is closed right after the delete.
		db.close();
	}	



	/**
	 * Returns the ID of the row the cursor reaches last, or 0 for an empty table. addContact
	 * returns nothing, so this lookup is one way to learn the ID a new contact was given.
	 */
	public int getLastContactId() {
		String countQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int id =0;
		// On an empty cursor moveToLast returns false, and id stays 0.
		if (cursor.moveToLast()) {
			id =cursor.getInt(0);
			;}
		cursor.close();

		// A failure while closing is printed and does not change the returned id.
		try{
			db.close();
		}catch (Exception e){
			e.printStackTrace();
		}

		AppLog.logString("Database: getLastContactId: "+id);
		return id;
	}


	/**
	 * Uses the same column layout and list building as getSingleContact, but builds one ContactAdd
	 * per row. An empty table returns an empty list.
	 */
	public ArrayList<ContactAdd> getAllContact() {
		ArrayList<ContactAdd> conAd = new ArrayList<ContactAdd>();

		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// With no rows the whole block is skipped, including the size log.
		if (cursor.moveToFirst()) {
			do {
				// A new ContactAdd per row keeps each list entry independent. Reusing one object
				// would leave every entry pointing at the last row's data.
				ContactAdd contact = new ContactAdd();
				contact.setContactId(cursor.getInt(0));
				contact.setName(cursor.getString(1));
				// The four ten-entry lists are built fresh for each contact, in slot order.
				ArrayList<String>ph = new ArrayList<String>();
				ph.add(cursor.getString(2));
				ph.add(cursor.getString(3));
				ph.add(cursor.getString(4));
				ph.add(cursor.getString(5));
				ph.add(cursor.getString(6));
				ph.add(cursor.getString(7));
				ph.add(cursor.getString(8));
				ph.add(cursor.getString(9));
				ph.add(cursor.getString(10));
				ph.add(cursor.getString(11));
				ArrayList<String>phgr = new ArrayList<String>();
				phgr.add(cursor.getString(12));
				phgr.add(cursor.getString(13));
				phgr.add(cursor.getString(14));
				phgr.add(cursor.getString(15));
				phgr.add(cursor.getString(16));
				phgr.add(cursor.getString(17));
				phgr.add(cursor.getString(18));
				phgr.add(cursor.getString(19));
				phgr.add(cursor.getString(20));
				phgr.add(cursor.getString(21));
				ArrayList<String>email = new ArrayList<String>();
				email.add(cursor.getString(22));
				email.add(cursor.getString(23));
				email.add(cursor.getString(24));
				email.add(cursor.getString(25));
				email.add(cursor.getString(26));
				email.add(cursor.getString(27));
				email.add(cursor.getString(28));
				email.add(cursor.getString(29));
				email.add(cursor.getString(30));
				email.add(cursor.getString(31));
				ArrayList<String>emailgr = new ArrayList<String>();
				emailgr.add(cursor.getString(32));
				emailgr.add(cursor.getString(33));
				emailgr.add(cursor.getString(34));
				emailgr.add(cursor.getString(35));
				emailgr.add(cursor.getString(36));
				emailgr.add(cursor.getString(37));
				emailgr.add(cursor.getString(38));
				emailgr.add(cursor.getString(39));
				emailgr.add(cursor.getString(40));
				emailgr.add(cursor.getString(41));
				// The four lists are attached after all forty slots have been read.
				contact.setPhonenumber(ph);
				contact.setPhoneGroup(phgr);
				contact.setEmailAdd(email);
				contact.setEmailGroup(emailgr);
				contact.setAddress(cursor.getString(42));
				contact.setCompnany(cursor.getString(43));
				contact.setTitle(cursor.getString(44));
				contact.setNotes(cursor.getString(45));
				contact.setIsLink(cursor.getInt(46));
				// The contact is added only after all 47 columns have been copied.
				conAd.add(contact);

			} while (cursor.moveToNext());

			// This line runs only when at least one row was found.
			AppLog.logString("Database: Return contact size: "+conAd.size());
		}
		cursor.close();
		// A failure while closing is printed, and the list is still returned.
		try{
			db.close();
		}catch (Exception e){
			e.printStackTrace();
		}
		return conAd;
	}

	/**
	 * Returns only column 0, the ID, of every contact, in cursor order.
	 */
	public ArrayList<Integer> getAllContactID() {
		ArrayList<Integer> companyList = new ArrayList<Integer>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				// getInt reads each ID; an empty table yields an empty list.
				companyList.add(cursor.getInt(0));

			} while (cursor.moveToNext());
		}
		// This method shares its log label with getAllContactName and getAllContactAddress.
		AppLog.logString("Database: getAllCompnySetUp.size: "+companyList.size());
		cursor.close();
		db.close();

		return companyList;
	}  
	/**
	 * Returns only column 1, the NAME, of every contact.
	 */
	public ArrayList<String> getAllContactName() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				// A NULL name arrives as whatever getString returns for NULL, and is added as it
				// is.
				companyList.add(cursor.getString(1));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllCompnySetUp.size: "+companyList.size());
		cursor.close();
		db.close();

		return companyList;
	} 
	/**
	 * Returns only PHONE1, column 2, of each contact. PHONE2 to PHONE10 are not included.
	 */
	public ArrayList<String> getAllContactPhoneNumber() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				// Index 2 is the first phone slot.
				companyList.add(cursor.getString(2));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllPhoneNumber.size: "+companyList.size());
		cursor.close();
		db.close();

		return companyList;
	} 
	/**
	 * Returns only EMAIL1, column 22, of each contact.
	 */
	public ArrayList<String> getAllContactEmail() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				// Index 22 is the first email slot, right after the ten phone-group columns.
				companyList.add(cursor.getString(22));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllEmail.size: "+companyList.size());
		cursor.close();
		db.close();

		return companyList;
	} 
	/**
	 * Returns column 42, ADDRESS, of every contact.
	 */
	public ArrayList<String> getAllContactAddress() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				// Index 42 follows the forty slot columns 2 to 41.
				companyList.add(cursor.getString(42));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllCompnySetUp.size: "+companyList.size());
		cursor.close();
		db.close();

		return companyList;
	} 


	/**
	 * Adds one contact-to-group pair. groupName is copied into GNAME so the name can be read
	 * without joining CONTACT_GROUP. The table has no key, so adding the same pair twice stores
	 * two rows, and getContactGroupViaContactId then lists that group twice.
	 */
	public void addContactLink(int contactId,int groupId,String groupName) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		AppLog.logString("Database: ==addContactLink : "+contactId);
		AppLog.logString("Database: contactId : "+contactId);
		AppLog.logString("Database: groupId   : "+groupId);
		AppLog.logString("Database: groupName : "+groupName);

		// Neither ID is checked against CONTACT or CONTACT_GROUP before the insert.
		values.put("CID", contactId);
		values.put("GID", groupId);
		values.put("GNAME", groupName);

		// Inserting Row
		db.insert("CONTACT_LINK", null, values);
		db.close(); // Closing database connection
	}

	/**
	 * Removes every CONTACT_LINK row whose CID matches, whatever the group. Calling this and then
	 * addContactLink for each group rebuilds a contact's whole group set.
	 */
	public void deleteSingleContactLink(String contactId) {

		SQLiteDatabase db = this.getWritableDatabase();

		AppLog.logString("Database: delete contact link : "+contactId);
		// contactId is bound as text and compared with numeric affinity against CID.
		db.delete("CONTACT_LINK", "CID = ?",
				new String[] { String.valueOf(contactId) });
		db.close();

	}	

	/**
	 * Returns GID, column 1, of each CONTACT_LINK row for the contact. A contact with no links
	 * yields an empty list.
	 */
	public ArrayList<Integer> getContactGroupViaContactId(int id) {
		ArrayList<Integer> companyList = new ArrayList<Integer>();
		// The list is new and already empty, so this clear leaves it unchanged.
		companyList.clear();
		// CID has INTEGER affinity, so the quoted '7' compares equal to the stored 7.
		String selectQuery = "SELECT  * FROM CONTACT_LINK WHERE CID = '"+id+"'" ;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				// Column 1 is GID; column 0 would be the CID that was searched for.
				companyList.add(cursor.getInt(1));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getContactGroupViaContactId.size: "+companyList.size());
		cursor.close();
		db.close();
		return companyList;
	}


	/**
	 * Returns GNAME, column 2, of each link row: the name copied when the link was added, not the
	 * current CONTACT_GROUP name.
	 */
	public ArrayList<String> getContactGroupViaContactIdName(int id) {
		ArrayList<String> companyList = new ArrayList<String>();
		companyList.clear();
		String selectQuery = "SELECT  * FROM CONTACT_LINK WHERE CID = '"+id+"'" ;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				// The names come back in the same cursor order as the IDs from
				// getContactGroupViaContactId.
				companyList.add(cursor.getString(2));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getContactGroupViaContactIdName.size: "+companyList.size());
		cursor.close();
		db.close();
		return companyList;
	}




    // START:  Property Type Data
    // Adding new property type
    public void addPropertyType(PropertyTypeModel u) {
        // Inserts one PROPERTY_TYPE row from the model. PID is left to AUTOINCREMENT, and insert's
        // returned ID is not passed back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addPropertyTYpe");
        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: Dele: " + u.getisDelete());
        AppLog.logString("Database: DGRP: " + u.getGroup());
        // PNAME, ISDELTE and PGROUP are logged before the insert, and stored first.
        values.put("PNAME", u.getName());
        values.put("ISDELTE", u.getisDelete());
        values.put("PGROUP", u.getGroup());
        // The eleven values from BedRoom to AllotedParking are stored as given. getAllPropertyType
        // reads them back at indexes 4 to 14.
        values.put("BedRoom", u.getBedRoom());
        values.put("BathRooms", u.getBathRooms());
        values.put("Furnish", u.getFurnish());
        values.put("AgeofConstruction", u.getAgeofConstruction());
        values.put("CoveredArea", u.getCoveredArea());
        values.put("PerUnitPrice", u.getPerUnitPrice());
        values.put("Ammenities", u.getAmmenities());
        values.put("FloorNumber", u.getFloorNumber());
        values.put("TotalFloor", u.getTotalFloor());
        values.put("Balcony", u.getBalcony());
        values.put("AllotedParking", u.getAllotedParking());

        // The connection is closed right after the insert.
        db.insert("PROPERTY_TYPE", null, values);
        db.close(); // Closing database connection
    }

    // Update Single Property Type data
    public int updatePropertyType(String oldId, PropertyTypeModel u) {
        // Overwrites the fourteen non-key columns for PID oldId. Returns the number of rows
        // changed, which is 0 when oldId matches nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: ====updateproperty");
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: isDe: " + u.getisDelete());
        AppLog.logString("Database: GRP: " + u.getGroup());
        // The same fourteen keys as addPropertyType, so an update leaves no column at its old
        // value.
        values.put("PNAME", u.getName());
        values.put("ISDELTE", u.getisDelete());
        values.put("PGROUP", u.getGroup());
        values.put("BedRoom", u.getBedRoom());
        values.put("BathRooms", u.getBathRooms());
        values.put("Furnish", u.getFurnish());
        values.put("AgeofConstruction", u.getAgeofConstruction());
        values.put("CoveredArea", u.getCoveredArea());
        values.put("PerUnitPrice", u.getPerUnitPrice());
        values.put("Ammenities", u.getAmmenities());
        values.put("FloorNumber", u.getFloorNumber());
        values.put("TotalFloor", u.getTotalFloor());
        values.put("Balcony", u.getBalcony());
        values.put("AllotedParking", u.getAllotedParking());

        // updating row
        return db.update("PROPERTY_TYPE", values, "PID = ?",
                new String[] { String.valueOf(oldId) });
    }

    // Getting all property types
    public ArrayList<PropertyTypeModel> getAllPropertyType() {
        // Reads each column by its onCreate index: PID 0, PNAME 1, ISDELTE 2, PGROUP 3, then
        // BedRoom to AllotedParking at 4 to 14. Rows with every ISDELTE value are returned, so any
        // filtering on it happens outside this method.
        ArrayList<PropertyTypeModel> contactList = new ArrayList<PropertyTypeModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM PROPERTY_TYPE";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // A new model per row keeps each list entry separate.
                PropertyTypeModel user = new PropertyTypeModel();

                user.setId(cursor.getInt(0));
                user.setName(cursor.getString(1));
                // ISDELTE is read as an int and passed to setisDelete as it is.
                user.setisDelete(cursor.getInt(2));
                user.setGroup(cursor.getString(3));
                user.setBedRoom(cursor.getInt(4));
                user.setBathRooms(cursor.getInt(5));
                user.setFurnish(cursor.getInt(6));
                user.setAgeofConstruction(cursor.getInt(7));
                user.setCoveredArea(cursor.getInt(8));
                user.setPerUnitPrice(cursor.getInt(9));
                user.setAmmenities(cursor.getInt(10));
                user.setFloorNumber(cursor.getInt(11));
                user.setTotalFloor(cursor.getInt(12));
                user.setBalcony(cursor.getInt(13));
                user.setAllotedParking(cursor.getInt(14));

                contactList.add(user);
            } while (cursor.moveToNext());
        }
        // The size is logged before the connection is closed.
        AppLog.logString("Database: getAllProperType.size: " + contactList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactList;
    }


    /**
     * Removes the row outright, whatever its ISDELTE value. Listings keep the type's name text in
     * propertyTypeName, so PROPERTY rows are not changed.
     */
    public void deleteSinglePropertyType(String uId) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle : "+uId);
        // uId is bound as text and compared with numeric affinity against PID.
        db.delete("PROPERTY_TYPE", "PID = ?",
                new String[] { String.valueOf(uId) });
        db.close();
    }


    // END:  Property Type Data

    //    START: LOCALITY DATA
    public void addLocality(LocalityModel u) {
        // Inserts a locality with its name and ISDELTE value. ID comes from AUTOINCREMENT.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addLocality");
        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: Dele: " + u.getisDelete());
        values.put("NAME", u.getName());
        values.put("ISDELTE", u.getisDelete());

        // Nothing stops two localities from having the same NAME; updateLocalityDeleteValue would
        // then change both.
        db.insert("LOCALITY", null, values);
        db.close(); // Closing database connection
    }

    // Update single locality
    public int updateLocality(String oldId, LocalityModel u) {
        // Selects the row by ID, while updateLocalityDeleteValue selects by NAME. Returns the
        // number of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: ====updateproperty");
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: isDe: " + u.getisDelete());
        values.put("NAME", u.getName());
        values.put("ISDELTE", u.getisDelete());

        // updating row
        return db.update("LOCALITY", values, "ID = ?",
                new String[] { String.valueOf(oldId) });
    }

    /**
     * Sets ISDELTE on every LOCALITY row with exactly this NAME, so two rows sharing a name change
     * together. Returns that number of rows, or 0 when the name is absent.
     */
    public int updateLocalityDeleteValue(String Name, int isDele) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: ====updatepropertyDelete");
        ContentValues values = new ContentValues();
        AppLog.logString("Database: isDe: " + isDele);
        // Only ISDELTE is put, so NAME and ID stay as they are.
        values.put("ISDELTE", isDele);

        // updating row
        return db.update("LOCALITY", values, "NAME = ?",
                new String[] { String.valueOf(Name) });
    }

    // Getting all localities
    public ArrayList<LocalityModel> getAllLocality() {
        // Reads ID 0, NAME 1 and ISDELTE 2. Every row is returned, regardless of ISDELTE.
        ArrayList<LocalityModel> contactList = new ArrayList<LocalityModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM LOCALITY";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // A fresh LocalityModel per row.
                LocalityModel user = new LocalityModel();
                user.setId(cursor.getInt(0));
                user.setName(cursor.getString(1));
                user.setisDelete(cursor.getInt(2));

                contactList.add(user);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllLocality.size: " + contactList.size());


        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactList;
    }


    /**
     * Deletes by ID. PROPERTY.locality holds name text, so listings that name this locality are
     * not changed.
     */
    public void deleteSingleLocality(String uId) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle : "+uId);
        db.delete("LOCALITY", "ID = ?",
                new String[] { String.valueOf(uId) });
        db.close();
    }



    //    END: LOCALITY DATA

    //    START: PROPERTY DATA
    // Returns the id of the last property row, or 0 when there is none
    public int getLastPropertyId() {


        // addProperty returns nothing, and the child tables PROPERTY_IMAGES, NEARBY and AMMENITIES
        // need a PID. This lookup can supply that PID right after an insert.
        String countQuery = "SELECT  * FROM PROPERTY";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int lastId=0;
        // On an empty table moveToLast returns false, and lastId stays 0.
        if(cursor.moveToLast())
        lastId=cursor.getInt(0);

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.logString("Database: getLastPropertyId: " + lastId);
        return lastId;
    }

    // Adding New Property
    public void addProperty(PropertyAdd u) {
        // Copies the 34 non-key fields of the PropertyAdd into one PROPERTY row. PID comes from
        // AUTOINCREMENT and is not returned.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Every field is logged before the insert, so a getter that throws stops the call before
        // anything is written.
        AppLog.logString("Database: ====addProperty");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: ProertyForSell: " + u.getProertyForSell());
        AppLog.logString("Database: ProertyForRent: " + u.getProertyForRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: PropertyTypeName: " + u.getPropertyTypeName());
        AppLog.logString("Database: Description: " + u.getDescription());
        AppLog.logString("Database: Location: " + u.getLocation());
        AppLog.logString("Database: Landmark: " + u.getLandmark());
        AppLog.logString("Database: EstimatePrice: " + u.getEstimatePrice());
        AppLog.logString("Database: Locality: " + u.getLocality());
        AppLog.logString("Database: Facing: " + u.getFacing());
        AppLog.logString("Database: BrokragePer: " + u.getBrokragePer());
        AppLog.logString("Database: BrokrageAMT: " + u.getBrokrageAMT());
        AppLog.logString("Database: typeOfOwner" + u.getTypeOfOwner());
        AppLog.logString("Database: bedRooms" + u.getBedRooms());
        AppLog.logString("Database: bathRooms" + u.getBathRooms());
        AppLog.logString("Database: furnish" + u.getFurnish());
        AppLog.logString("Database: ageofConstruction" + u.getAgeofConstruction());
        AppLog.logString("Database: floorNumber" + u.getFloorNumber());
        AppLog.logString("Database: totalFloor" + u.getTotalFloor());
        AppLog.logString("Database: balcony" + u.getBalcony());
        AppLog.logString("Database: superBuildUpArea" + u.getSuperBuildUpArea());
        AppLog.logString("Database: superBuildUpAreaUnit" + u.getSuperBuildUpAreaUnit());
        AppLog.logString("Database: ploatArea" + u.getPloatArea());
        AppLog.logString("Database: ploatAreaUnit" + u.getPloatAreaUnit());
        AppLog.logString("Database: coverdAreaPricePer" + u.getCoverdAreaPricePer());
        AppLog.logString("Database: coverdAreaPricePerUnit" + u.getCoverdAreaPricePerUnit());
        AppLog.logString("Database: ploatAreaPricePer" + u.getPloatAreaPricePer());
        AppLog.logString("Database: ploatAreaPricePerUnit" + u.getPloatAreaPricePerUnit());
        AppLog.logString("Database: totalPricePer" + u.getTotalPricePer());
        AppLog.logString("Database: totalAreaPricePerUnit" + u.getTotalAreaPricePerUnit());
        AppLog.logString("Database: AllotedParking() " + u.getAllotedParking());
        AppLog.logString("Database: status() " + u.getStatus());


        // The keys follow the column order of onCreate, from contactId to status.
        values.put("contactId", u.getContactId());
        values.put("contactName", u.getContactName());
        values.put("proertyForSell", u.getProertyForSell());
        values.put("proertyForRent", u.getProertyForRent());
        values.put("category", u.getCategory());
        values.put("propertyTypeName", u.getPropertyTypeName());
        values.put("description", u.getDescription());
        values.put("location", u.getLocation());
        values.put("landmark", u.getLandmark());
        values.put("estimatePrice", u.getEstimatePrice());
        values.put("locality", u.getLocality());
        values.put("facing", u.getFacing());
        // brokragePer and brokrageAMT are the two values stored in REAL columns.
        values.put("brokragePer", u.getBrokragePer());
        values.put("brokrageAMT", u.getBrokrageAMT());
        values.put("typeOfOwner",u.getTypeOfOwner());
        values.put("bedRooms",u.getBedRooms());
        values.put("bathRooms",u.getBathRooms());
        values.put("furnish",u.getFurnish());
        values.put("ageofConstruction",u.getAgeofConstruction());
        values.put("floorNumber",u.getFloorNumber());
        values.put("totalFloor",u.getTotalFloor());
        values.put("balcony",u.getBalcony());
        // Area values and their units are separate TEXT columns, so a number and its unit are
        // stored side by side, not combined.
        values.put("superBuildUpArea",u.getSuperBuildUpArea());
        values.put("superBuildUpAreaUnit",u.getSuperBuildUpAreaUnit());
        values.put("ploatArea",u.getPloatArea());
        values.put("ploatAreaUnit",u.getPloatAreaUnit());
        values.put("coverdAreaPricePer",u.getCoverdAreaPricePer());
        values.put("coverdAreaPricePerUnit",u.getCoverdAreaPricePerUnit());
        values.put("ploatAreaPricePer",u.getPloatAreaPricePer());
        values.put("ploatAreaPricePerUnit",u.getPloatAreaPricePerUnit());
        values.put("totalPricePer",u.getTotalPricePer());
        values.put("totalAreaPricePerUnit",u.getTotalAreaPricePerUnit());
        values.put("AllotedParking",u.getAllotedParking());
        // status goes last. The searches return the listing only while this is 0.
        values.put("status", u.getStatus());
        // The connection is closed right after the insert.
        db.insert("PROPERTY", null, values);
        db.close(); // Closing database connection
    }


    // Update Single Property data
    public int updateProperty(String oldId, PropertyAdd u) {
        // Writes the same 34 columns as addProperty over the row whose PID equals oldId, and
        // returns the number of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====updateproperty");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: ProertyForSell: " + u.getProertyForSell());
        AppLog.logString("Database: ProertyForRent: " + u.getProertyForRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: PropertyTypeName: " + u.getPropertyTypeName());
        AppLog.logString("Database: Description: " + u.getDescription());
        AppLog.logString("Database: Location: " + u.getLocation());
        AppLog.logString("Database: Landmark: " + u.getLandmark());
        AppLog.logString("Database: EstimatePrice: " + u.getEstimatePrice());
        AppLog.logString("Database: Locality: " + u.getLocality());
        AppLog.logString("Database: Facing: " + u.getFacing());
        AppLog.logString("Database: BrokragePer: " + u.getBrokragePer());
        AppLog.logString("Database: BrokrageAMT: " + u.getBrokrageAMT());
        AppLog.logString("Database: typeOfOwner" + u.getTypeOfOwner());
        AppLog.logString("Database: bedRooms" + u.getBedRooms());
        AppLog.logString("Database: bathRooms" + u.getBathRooms());
        AppLog.logString("Database: furnish" + u.getFurnish());
        AppLog.logString("Database: ageofConstruction" + u.getAgeofConstruction());
        AppLog.logString("Database: floorNumber" + u.getFloorNumber());
        AppLog.logString("Database: totalFloor" + u.getTotalFloor());
        AppLog.logString("Database: balcony" + u.getBalcony());
        AppLog.logString("Database: superBuildUpArea" + u.getSuperBuildUpArea());
        AppLog.logString("Database: superBuildUpAreaUnit" + u.getSuperBuildUpAreaUnit());
        AppLog.logString("Database: ploatArea" + u.getPloatArea());
        AppLog.logString("Database: ploatAreaUnit" + u.getPloatAreaUnit());
        AppLog.logString("Database: coverdAreaPricePer" + u.getCoverdAreaPricePer());
        AppLog.logString("Database: coverdAreaPricePerUnit" + u.getCoverdAreaPricePerUnit());
        AppLog.logString("Database: ploatAreaPricePer" + u.getPloatAreaPricePer());
        AppLog.logString("Database: ploatAreaPricePerUnit" + u.getPloatAreaPricePerUnit());
        AppLog.logString("Database: totalPricePer" + u.getTotalPricePer());
        AppLog.logString("Database: totalAreaPricePerUnit" + u.getTotalAreaPricePerUnit());
        AppLog.logString("Database: allotedParking" + u.getAllotedParking());
        AppLog.logString("Database: Status" + u.getStatus());


        // The same key set as addProperty, so no column keeps its previous value.
        values.put("contactId", u.getContactId());
        values.put("contactName", u.getContactName());
        values.put("proertyForSell", u.getProertyForSell());
        values.put("proertyForRent", u.getProertyForRent());
        values.put("category", u.getCategory());
        values.put("propertyTypeName", u.getPropertyTypeName());
        values.put("description", u.getDescription());
        values.put("location", u.getLocation());
        values.put("landmark", u.getLandmark());
        values.put("estimatePrice", u.getEstimatePrice());
        values.put("locality", u.getLocality());
        values.put("facing", u.getFacing());
        values.put("brokragePer", u.getBrokragePer());
        values.put("brokrageAMT", u.getBrokrageAMT());
        values.put("typeOfOwner",u.getTypeOfOwner());
        values.put("bedRooms",u.getBedRooms());
        values.put("bathRooms",u.getBathRooms());
        values.put("furnish",u.getFurnish());
        values.put("ageofConstruction",u.getAgeofConstruction());
        values.put("floorNumber",u.getFloorNumber());
        values.put("totalFloor",u.getTotalFloor());
        values.put("balcony",u.getBalcony());
        values.put("superBuildUpArea",u.getSuperBuildUpArea());
        values.put("superBuildUpAreaUnit",u.getSuperBuildUpAreaUnit());
        values.put("ploatArea",u.getPloatArea());
        values.put("ploatAreaUnit",u.getPloatAreaUnit());
        values.put("coverdAreaPricePer",u.getCoverdAreaPricePer());
        values.put("coverdAreaPricePerUnit",u.getCoverdAreaPricePerUnit());
        values.put("ploatAreaPricePer",u.getPloatAreaPricePer());
        values.put("ploatAreaPricePerUnit",u.getPloatAreaPricePerUnit());
        values.put("totalPricePer",u.getTotalPricePer());
        values.put("totalAreaPricePerUnit",u.getTotalAreaPricePerUnit());
        values.put("AllotedParking",u.getAllotedParking());
        // A listing whose status here is not 0 drops out of every search method.
        values.put("status", u.getStatus());
        // updating row
        return db.update("PROPERTY", values, "PID = ?",
                new String[] { String.valueOf(oldId) });
    }


    /**
     * Deletes only the PROPERTY row. Image paths, nearby names and amenities stored under the same
     * PID stay until deleteImagePath, deleteNearBy and deleteAmmenities run with that id.
     */
    public void deleteProperty(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete Image id : "+id);
        // id is bound as text and compared with numeric affinity against PID.
        db.delete("PROPERTY", "PID = ?",
                new String[] { String.valueOf(id) });
        db.close(); // Closing database connection
    }


    /**
     * PID is the primary key, so at most one row matches. When none does, the PropertyAdd built on
     * entry comes back unfilled.
     */
    public PropertyAdd getSingleProperty(int id) {
        PropertyAdd property=new PropertyAdd();
        // The quoted id is compared with numeric affinity, so '12' matches PID 12.
        String selectQuery = "SELECT  * FROM PROPERTY WHERE PID = '"+id+"'";

        SQLiteDatabase db = this.getWritableDatabase();
        // cursor starts as null, so a query that throws is caught, printed, and then skipped by
        // the null test below.
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e1)
        {
            e1.printStackTrace();
        }
        // looping through all rows, the last one wins
        if (cursor != null && cursor.moveToFirst()) {
            do {



                // Indexes follow the PROPERTY column order in onCreate, from PID at 0 to status at
                // 34.
                property.setId(cursor.getInt(0));
                property.setContactId(cursor.getInt(1));
                property.setContactName(cursor.getString(2));
                property.setProertyForSell(cursor.getInt(3));
                property.setProertyForRent(cursor.getInt(4));
                property.setCategory(cursor.getString(5));
                property.setPropertyTypeName(cursor.getString(6));
                property.setDescription(cursor.getString(7));
                property.setLocation(cursor.getString(8));
                property.setLandmark(cursor.getString(9));
                property.setEstimatePrice(cursor.getString(10));

                property.setLocality(cursor.getString(11));
                property.setFacing(cursor.getString(12));
                // getFloat reads the REAL brokerage columns at indexes 13 and 14.
                property.setBrokragePer(cursor.getFloat(13));
                property.setBrokrageAMT(cursor.getFloat(14));
                property.setTypeOfOwner(cursor.getString(15));
                property.setBedRooms(cursor.getString(16));
                property.setBathRooms(cursor.getString(17));
                property.setFurnish(cursor.getString(18));
                property.setAgeofConstruction(cursor.getString(19));
                property.setFloorNumber(cursor.getString(20));
                property.setTotalFloor(cursor.getString(21));
                property.setBalcony(cursor.getString(22));
                property.setSuperBuildUpArea(cursor.getString(23));
                property.setSuperBuildUpAreaUnit(cursor.getString(24));
                property.setPloatArea(cursor.getString(25));
                property.setPloatAreaUnit(cursor.getString(26));
                property.setCoverdAreaPricePer(cursor.getString(27));
                property.setCoverdAreaPricePerUnit(cursor.getString(28));
                property.setPloatAreaPricePer(cursor.getString(29));
                property.setPloatAreaPricePerUnit(cursor.getString(30));
                property.setTotalPricePer(cursor.getString(31));
                property.setTotalAreaPricePerUnit(cursor.getString(32));
                property.setAllotedParking(cursor.getString(33));
                property.setStatus(cursor.getInt(34));
            } while (cursor.moveToNext());

        }
        // The log label says contact id, and the value printed is the listing's contactId.
        AppLog.logString("Database: Return contact id: " + property.getContactId());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return property;
    }

	/**
	 * status is concatenated as quoted text, and the INTEGER column gives it numeric affinity, so
	 * status 1 selects rows whose status equals 1. Returns every matching listing, or an empty
	 * list when none match or the query throws.
	 */
	public ArrayList<PropertyAdd> getAllPropertyStatusWise(int status){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        String selectQuery = "SELECT  * FROM PROPERTY WHERE status = '"+status+"'";
        SQLiteDatabase db = this.getWritableDatabase();
        // A null cursor stays null if rawQuery throws.
        Cursor cursor = null;
        try{
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	// A new PropertyAdd per row; the 35 setters below copy columns 0 to 34.
            	PropertyAdd property = new PropertyAdd();
            	
            	property.setId(cursor.getInt(0));
            	property.setContactId(cursor.getInt(1));
            	property.setContactName(cursor.getString(2));
            	property.setProertyForSell(cursor.getInt(3));
            	property.setProertyForRent(cursor.getInt(4));
            	property.setCategory(cursor.getString(5));
            	property.setPropertyTypeName(cursor.getString(6));
            	property.setDescription(cursor.getString(7));
            	
            	property.setLocation(cursor.getString(8));
            	property.setLandmark(cursor.getString(9));
            	property.setEstimatePrice(cursor.getString(10));
            	property.setLocality(cursor.getString(11));
            	property.setFacing(cursor.getString(12));
            	property.setBrokragePer(cursor.getFloat(13));
            	property.setBrokrageAMT(cursor.getFloat(14));
            	
            	property.setTypeOfOwner(cursor.getString(15));
            	property.setBedRooms(cursor.getString(16));
            	property.setBathRooms(cursor.getString(17));
            	property.setFurnish(cursor.getString(18));
            	property.setAgeofConstruction(cursor.getString(19));
            	property.setFloorNumber(cursor.getString(20));
            	property.setTotalFloor(cursor.getString(21));
            	property.setBalcony(cursor.getString(22));
            	
            	
            	property.setSuperBuildUpArea(cursor.getString(23));
            	property.setSuperBuildUpAreaUnit(cursor.getString(24));
            	property.setPloatArea(cursor.getString(25));
            	property.setPloatAreaUnit(cursor.getString(26));
            	property.setCoverdAreaPricePer(cursor.getString(27));
            	property.setCoverdAreaPricePerUnit(cursor.getString(28));
            	property.setPloatAreaPricePer(cursor.getString(29));
            	property.setPloatAreaPricePerUnit(cursor.getString(30));
            	property.setTotalPricePer(cursor.getString(31));
            	property.setTotalAreaPricePerUnit(cursor.getString(32));
            	property.setAllotedParking(cursor.getString(33));
            	property.setStatus(cursor.getInt(34));
            	
            	// The listing is added after all of its columns have been copied.
            	propee.add(property);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getPropertyStatusWise.size: "+ propee.size());
		try{
			// Closing is wrapped so that a failure still returns the list already built.
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Returns every listing, whatever its status, in cursor order.
	 */
	public ArrayList<PropertyAdd> getAllProperty(){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        String selectQuery = "SELECT  * FROM PROPERTY";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
            	property.setId(cursor.getInt(0));
            	property.setContactId(cursor.getInt(1));
            	property.setContactName(cursor.getString(2));
            	property.setProertyForSell(cursor.getInt(3));
            	property.setProertyForRent(cursor.getInt(4));
            	property.setCategory(cursor.getString(5));
            	property.setPropertyTypeName(cursor.getString(6));
            	property.setDescription(cursor.getString(7));
            	
            	property.setLocation(cursor.getString(8));
            	property.setLandmark(cursor.getString(9));
            	property.setEstimatePrice(cursor.getString(10));
            	property.setLocality(cursor.getString(11));
            	property.setFacing(cursor.getString(12));
            	property.setBrokragePer(cursor.getFloat(13));
            	property.setBrokrageAMT(cursor.getFloat(14));
            	
            	property.setTypeOfOwner(cursor.getString(15));
            	property.setBedRooms(cursor.getString(16));
            	property.setBathRooms(cursor.getString(17));
            	property.setFurnish(cursor.getString(18));
            	property.setAgeofConstruction(cursor.getString(19));
            	property.setFloorNumber(cursor.getString(20));
            	property.setTotalFloor(cursor.getString(21));
            	property.setBalcony(cursor.getString(22));
            	
            	
            	property.setSuperBuildUpArea(cursor.getString(23));
            	property.setSuperBuildUpAreaUnit(cursor.getString(24));
            	property.setPloatArea(cursor.getString(25));
            	property.setPloatAreaUnit(cursor.getString(26));
            	property.setCoverdAreaPricePer(cursor.getString(27));
            	property.setCoverdAreaPricePerUnit(cursor.getString(28));
            	property.setPloatAreaPricePer(cursor.getString(29));
            	property.setPloatAreaPricePerUnit(cursor.getString(30));
            	property.setTotalPricePer(cursor.getString(31));
            	property.setTotalAreaPricePerUnit(cursor.getString(32));
            	property.setAllotedParking(cursor.getString(33));
            	property.setStatus(cursor.getInt(34));
            	
            	// One PropertyAdd per row, added to propee.
            	propee.add(property);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Every listing whose status is 0, with no other filter. The other getPropertySearch overloads
	 * add their filters on top of this same condition.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        // '0' gets numeric affinity against the INTEGER status column, so this matches status 0.
        String selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0'";
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
            	property.setId(cursor.getInt(0));
            	property.setContactId(cursor.getInt(1));
            	property.setContactName(cursor.getString(2));
            	property.setProertyForSell(cursor.getInt(3));
            	property.setProertyForRent(cursor.getInt(4));
            	property.setCategory(cursor.getString(5));
            	property.setPropertyTypeName(cursor.getString(6));
            	property.setDescription(cursor.getString(7));
            	
            	property.setLocation(cursor.getString(8));
            	property.setLandmark(cursor.getString(9));
            	property.setEstimatePrice(cursor.getString(10));
            	property.setLocality(cursor.getString(11));
            	property.setFacing(cursor.getString(12));
            	property.setBrokragePer(cursor.getFloat(13));
            	property.setBrokrageAMT(cursor.getFloat(14));
            	
            	property.setTypeOfOwner(cursor.getString(15));
            	property.setBedRooms(cursor.getString(16));
            	property.setBathRooms(cursor.getString(17));
            	property.setFurnish(cursor.getString(18));
            	property.setAgeofConstruction(cursor.getString(19));
            	property.setFloorNumber(cursor.getString(20));
            	property.setTotalFloor(cursor.getString(21));
            	property.setBalcony(cursor.getString(22));
            	
            	property.setSuperBuildUpArea(cursor.getString(23));
            	property.setSuperBuildUpAreaUnit(cursor.getString(24));
            	property.setPloatArea(cursor.getString(25));
            	property.setPloatAreaUnit(cursor.getString(26));
            	property.setCoverdAreaPricePer(cursor.getString(27));
            	property.setCoverdAreaPricePerUnit(cursor.getString(28));
            	property.setPloatAreaPricePer(cursor.getString(29));
            	property.setPloatAreaPricePerUnit(cursor.getString(30));
            	property.setTotalPricePer(cursor.getString(31));
            	property.setTotalAreaPricePerUnit(cursor.getString(32));
            	property.setAllotedParking(cursor.getString(33));
            	property.setStatus(cursor.getInt(34));
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			// The cursor is closed before the connection.
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Keeps status-0 rows offered for both sale and rent, or whose proertyForSell equals buy, or
	 * whose proertyForRent equals rent. With buy=1 and rent=0, a listing with sell 0 and rent 1
	 * fails every test and is left out, while one with sell 0 and rent 0 passes through
	 * proertyForRent = '0'.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        
        AppLog.logString("Database: buy   : "+ buy);
        AppLog.logString("Database: rent  : "+ rent);        
        // buy and rent are ints concatenated into quoted literals and compared with numeric
        // affinity.
        String selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '" +buy+ "' OR proertyForRent = '"+rent+"'))";
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 // The query text has no placeholders, so no arguments are passed.
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
            	property.setId(cursor.getInt(0));
            	property.setContactId(cursor.getInt(1));
            	property.setContactName(cursor.getString(2));
            	property.setProertyForSell(cursor.getInt(3));
            	property.setProertyForRent(cursor.getInt(4));
            	property.setCategory(cursor.getString(5));
            	property.setPropertyTypeName(cursor.getString(6));
            	property.setDescription(cursor.getString(7));
            	
            	property.setLocation(cursor.getString(8));
            	property.setLandmark(cursor.getString(9));
            	property.setEstimatePrice(cursor.getString(10));
            	property.setLocality(cursor.getString(11));
            	property.setFacing(cursor.getString(12));
            	property.setBrokragePer(cursor.getFloat(13));
            	property.setBrokrageAMT(cursor.getFloat(14));
            	
            	property.setTypeOfOwner(cursor.getString(15));
            	property.setBedRooms(cursor.getString(16));
            	property.setBathRooms(cursor.getString(17));
            	property.setFurnish(cursor.getString(18));
            	property.setAgeofConstruction(cursor.getString(19));
            	property.setFloorNumber(cursor.getString(20));
            	property.setTotalFloor(cursor.getString(21));
            	property.setBalcony(cursor.getString(22));
            	
            	property.setSuperBuildUpArea(cursor.getString(23));
            	property.setSuperBuildUpAreaUnit(cursor.getString(24));
            	property.setPloatArea(cursor.getString(25));
            	property.setPloatAreaUnit(cursor.getString(26));
            	property.setCoverdAreaPricePer(cursor.getString(27));
            	property.setCoverdAreaPricePerUnit(cursor.getString(28));
            	property.setPloatAreaPricePer(cursor.getString(29));
            	property.setPloatAreaPricePerUnit(cursor.getString(30));
            	property.setTotalPricePer(cursor.getString(31));
            	property.setTotalAreaPricePerUnit(cursor.getString(32));
            	property.setAllotedParking(cursor.getString(33));
            	property.setStatus(cursor.getInt(34));
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Chooses one of three query texts from the buy and rent flags, then binds category as the
	 * only argument. Any other pair, such as buy=2, matches no branch and leaves selectQuery as
	 * the empty string.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, String category){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        
        AppLog.logString("Database: buy     : "+ buy);
        AppLog.logString("Database: rent    : "+ rent);
        AppLog.logString("Database: category: "+ category);        
        
        String selectQuery = "";
        if((buy == 0 && rent == 0) || (buy == 1 && rent == 1)){	// Neither or both flags set: no sale/rent filter
        	
        	// category = ? matches only the exact stored text, with no case folding or partial
        	// match.
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ?";

        } else if(buy == 1 && rent == 0){	// Also match properties offered for both sale and rent
        	
        	// With buy=1 and rent=0: a listing with sell 1 and rent 1 passes the first pair, one
        	// with sell 1 and rent 0 passes the second, and one with sell 0 and rent 1 fails both.
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
        	
        } else if(buy == 0 && rent == 1){	// Also match properties offered for both sale and rent
        	
        	// The mirror case for renting: sell 0 with rent 1, or both flags set.
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
        }
        
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 // Binding category keeps its text out of the SQL itself, so quotes inside it need no
        	 // escaping.
        	 cursor = db.rawQuery(selectQuery, new String[]{category});
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
            	property.setId(cursor.getInt(0));
            	property.setContactId(cursor.getInt(1));
            	property.setContactName(cursor.getString(2));
            	property.setProertyForSell(cursor.getInt(3));
            	property.setProertyForRent(cursor.getInt(4));
            	property.setCategory(cursor.getString(5));
            	property.setPropertyTypeName(cursor.getString(6));
            	property.setDescription(cursor.getString(7));
            	
            	property.setLocation(cursor.getString(8));
            	property.setLandmark(cursor.getString(9));
            	property.setEstimatePrice(cursor.getString(10));
            	property.setLocality(cursor.getString(11));
            	property.setFacing(cursor.getString(12));
            	property.setBrokragePer(cursor.getFloat(13));
            	property.setBrokrageAMT(cursor.getFloat(14));
            	
            	property.setTypeOfOwner(cursor.getString(15));
            	property.setBedRooms(cursor.getString(16));
            	property.setBathRooms(cursor.getString(17));
            	property.setFurnish(cursor.getString(18));
            	property.setAgeofConstruction(cursor.getString(19));
            	property.setFloorNumber(cursor.getString(20));
            	property.setTotalFloor(cursor.getString(21));
            	property.setBalcony(cursor.getString(22));
            	
            	property.setSuperBuildUpArea(cursor.getString(23));
            	property.setSuperBuildUpAreaUnit(cursor.getString(24));
            	property.setPloatArea(cursor.getString(25));
            	property.setPloatAreaUnit(cursor.getString(26));
            	property.setCoverdAreaPricePer(cursor.getString(27));
            	property.setCoverdAreaPricePerUnit(cursor.getString(28));
            	property.setPloatAreaPricePer(cursor.getString(29));
            	property.setPloatAreaPricePerUnit(cursor.getString(30));
            	property.setTotalPricePer(cursor.getString(31));
            	property.setTotalAreaPricePerUnit(cursor.getString(32));
            	property.setAllotedParking(cursor.getString(33));
            	property.setStatus(cursor.getInt(34));
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;
	}
	
	/**
	 * Builds one placeholder per requested type and binds the list in order. Three types give
	 * (propertyTypeName = ? OR propertyTypeName = ? OR propertyTypeName = ?), with the three names
	 * as arguments.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, ArrayList<String> propertyType){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        
        AppLog.logString("Database: buy     : "+ buy);
        AppLog.logString("Database: rent    : "+ rent);
        
        AppLog.logString("Database: size: "+ propertyType.size());
        
        // Builds "propertyTypeName = ? OR propertyTypeName = ? ..." for the given types
        String qurery = "";
        // The last placeholder gets no trailing OR, so a one-element list gives just
        // propertyTypeName = ?.
        for(int i = 0 ; i < propertyType.size() ; i++){
        	
        	if(i == (propertyType.size() - 1)){
        		qurery = qurery + "propertyTypeName = ?";
        	} else {
        		qurery = qurery + "propertyTypeName = ?" + " OR ";
        	}
        }
        
        
        String selectQuery = "";
        if((buy == 0 && rent == 0) || (buy == 1 && rent == 1)){	// Neither or both flags set: no sale/rent filter
        	
        	// An empty propertyType list leaves the parentheses empty, and SQLite rejects the
        	// statement. The exception is printed below and an empty list is returned.
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+")";

        } else if(buy == 1 && rent == 0){	// Also match properties offered for both sale and rent
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+" ) AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
        	
        } else if(buy == 0 && rent == 1){	// Also match properties offered for both sale and rent
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
        }
        
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 // toArray keeps list order, which is the order in which the placeholders appear in
        	 // the query.
        	 cursor = db.rawQuery(selectQuery, propertyType.toArray(new String[0]));
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
            	property.setId(cursor.getInt(0));
            	property.setContactId(cursor.getInt(1));
            	property.setContactName(cursor.getString(2));
            	property.setProertyForSell(cursor.getInt(3));
            	property.setProertyForRent(cursor.getInt(4));
            	property.setCategory(cursor.getString(5));
            	property.setPropertyTypeName(cursor.getString(6));
            	property.setDescription(cursor.getString(7));
            	
            	property.setLocation(cursor.getString(8));
            	property.setLandmark(cursor.getString(9));
            	property.setEstimatePrice(cursor.getString(10));
            	property.setLocality(cursor.getString(11));
            	property.setFacing(cursor.getString(12));
            	property.setBrokragePer(cursor.getFloat(13));
            	property.setBrokrageAMT(cursor.getFloat(14));
            	
            	property.setTypeOfOwner(cursor.getString(15));
            	property.setBedRooms(cursor.getString(16));
            	property.setBathRooms(cursor.getString(17));
            	property.setFurnish(cursor.getString(18));
            	property.setAgeofConstruction(cursor.getString(19));
            	property.setFloorNumber(cursor.getString(20));
            	property.setTotalFloor(cursor.getString(21));
            	property.setBalcony(cursor.getString(22));
            	
            	property.setSuperBuildUpArea(cursor.getString(23));
            	property.setSuperBuildUpAreaUnit(cursor.getString(24));
            	property.setPloatArea(cursor.getString(25));
            	property.setPloatAreaUnit(cursor.getString(26));
            	property.setCoverdAreaPricePer(cursor.getString(27));
            	property.setCoverdAreaPricePerUnit(cursor.getString(28));
            	property.setPloatAreaPricePer(cursor.getString(29));
            	property.setPloatAreaPricePerUnit(cursor.getString(30));
            	property.setTotalPricePer(cursor.getString(31));
            	property.setTotalAreaPricePerUnit(cursor.getString(32));
            	property.setAllotedParking(cursor.getString(33));
            	property.setStatus(cursor.getInt(34));
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;
	}


	/**
	 * Joins three filters with AND on status-0 rows: one of the listed property types, one of the
	 * listed bedroom values, and the buy/rent rule. Each list becomes an OR chain of placeholders
	 * whose values are bound as arguments.
	 */
	public ArrayList<PropertyAdd> getPropertySearchBedRoom(int buy, int rent, ArrayList<String> listSlectPropertyType, ArrayList<String> listBedroomType) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy     : " + buy);
		AppLog.logString("Database: rent    : " + rent);
		AppLog.logString("Database: psize   : " + listSlectPropertyType.size());
		AppLog.logString("Database: bedsize : " + listBedroomType.size());

		String selectQuery = "";
		String bedroom = "";
		ArrayList<String> bedroomArgs = new ArrayList<String>();
		// bedRooms is a TEXT column, so each value matches only identical stored text; "3" does
		// not match "03". The values are collected into bedroomArgs while the clause is built.
		for (int b = 0; b < listBedroomType.size(); b++) {
			if (b == listBedroomType.size() - 1) {
				bedroom = bedroom + "bedRooms = ?";
			} else {
				bedroom = bedroom + "bedRooms = ?" + " OR ";
			}
			bedroomArgs.add(listBedroomType.get(b));
		}
		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		// The type clause is built the same way, and its values are collected into typeArgs.
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		// Neither flag set or both set: the query filters on type and bedrooms only.
		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ")";

		} else if (buy == 1 && rent == 0) {
			// The buy-only query also accepts listings marked for both sale and rent.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		// Type values go first because the type clause comes before the bedroom clause in every
		// branch. Swapping them would bind bedroom values to type placeholders.
		args.addAll(bedroomArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			// An empty list in either argument gives an empty pair of parentheses; the exception
			// is printed and the method returns an empty list.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			// The cursor is closed only if the query succeeded.
			if (cursor != null) cursor.close();
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	/**
	 * Works like getPropertySearchBedRoom with a third OR chain on furnish. The clauses appear in
	 * the order type, bedroom, furnish, and the arguments are appended in that same order.
	 */
	public ArrayList<PropertyAdd> getPropertySearchBedRoomFurnish(int buy, int rent, ArrayList<String> listSlectPropertyType,
			ArrayList<String> listBedroomType, ArrayList<String> listSelectedFurnish) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy     : " + buy);
		AppLog.logString("Database: rent    : " + rent);
		AppLog.logString("Database: psize   : " + listSlectPropertyType.size());
		AppLog.logString("Database: bedsize : " + listBedroomType.size());
		AppLog.logString("Database: furnish : " + listSelectedFurnish.size());

		String selectQuery = "";

		String furnish = "";
		ArrayList<String> furnishArgs = new ArrayList<String>();
		// furnish is TEXT in PROPERTY and is compared exactly, like the bedroom values.
		for (int fur = 0; fur < listSelectedFurnish.size(); fur++) {
			if (fur == listSelectedFurnish.size() - 1) {
				furnish = furnish + "furnish = ?";
			} else {
				furnish = furnish + "furnish = ?" + " OR ";
			}
			furnishArgs.add(listSelectedFurnish.get(fur));
		}

		String bedroom = "";
		ArrayList<String> bedroomArgs = new ArrayList<String>();
		for (int b = 0; b < listBedroomType.size(); b++) {
			if (b == listBedroomType.size() - 1) {
				bedroom = bedroom + "bedRooms = ?";
			} else {
				bedroom = bedroom + "bedRooms = ?" + " OR ";
			}
			bedroomArgs.add(listBedroomType.get(b));
		}

		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			// Type, bedroom and furnish clauses, each in its own parentheses, so the ORs inside
			// one clause cannot leak into the others.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND (" + furnish + ")";

		} else if (buy == 1 && rent == 0) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		args.addAll(bedroomArgs);
		// Furnish values come last, matching the place of the furnish clause at the end of every
		// query text.
		args.addAll(furnishArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			// The argument count equals the placeholder count, which is the sum of the three list
			// sizes.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			if (cursor != null) cursor.close();
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	/**
	 * Filters status-0 listings by one of the given types and one of the given furnish values,
	 * plus the buy/rent rule.
	 */
	public ArrayList<PropertyAdd> getPropertySearchFurnish(int buy, int rent, ArrayList<String> listSlectPropertyType,
			ArrayList<String> listSelectedFurnish) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy     : " + buy);
		AppLog.logString("Database: rent    : " + rent);
		AppLog.logString("Database: psize   : " + listSlectPropertyType.size());
		AppLog.logString("Database: furnish : " + listSelectedFurnish.size());

		String selectQuery = "";

		String furnish = "";
		ArrayList<String> furnishArgs = new ArrayList<String>();
		for (int fur = 0; fur < listSelectedFurnish.size(); fur++) {
			if (fur == listSelectedFurnish.size() - 1) {
				furnish = furnish + "furnish = ?";
			} else {
				furnish = furnish + "furnish = ?" + " OR ";
			}
			furnishArgs.add(listSelectedFurnish.get(fur));
		}

		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + furnish
					+ ")";

		} else if (buy == 1 && rent == 0) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		// Type values first, then furnish values, the same order as the clauses in the query.
		args.addAll(furnishArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			// An empty list gives an empty pair of parentheses, which fails; the method then
			// returns an empty list.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			if (cursor != null) cursor.close();
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	/**
	 * Filters status-0 listings by type, locality and price. Type and locality values are bound as
	 * arguments, while priceMin and priceMax are written into the SQL as quoted numbers.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, ArrayList<String> listSlectPropertyType, ArrayList<String> listLocality,
			int priceMin, int priceMax) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy             : " + buy);
		AppLog.logString("Database: rent            : " + rent);
		// These two lines print priceMin and priceMax under the labels buy and rent.
		AppLog.logString("Database: buy             : " + priceMin);
		AppLog.logString("Database: rent            : " + priceMax);
		AppLog.logString("Database: propertyTypesize: " + listSlectPropertyType.size());
		AppLog.logString("Database: listLocalitysize: " + listLocality.size());

		String selectQuery = "";

		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		// The locality clause uses its own OR chain, and its values are collected into
		// localityArgs.
		String locality = "";
		ArrayList<String> localityArgs = new ArrayList<String>();
		for (int i = 0; i < listLocality.size(); i++) {
			if (i == listLocality.size() - 1) {
				locality = locality + "locality = ?";
			} else {
				locality = locality + "locality = ?" + " OR ";
			}
			localityArgs.add(listLocality.get(i));
		}

		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			// CAST(estimatePrice AS REAL) turns text such as "2500000" into 2500000.0, and the
			// quoted bounds compare as numbers. With priceMin 1000000 and priceMax 3000000 that
			// row passes. Text with no leading number casts to 0.0 and passes only when priceMin
			// is 0 or below. A NULL estimatePrice fails both tests.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ")  AND (" + locality
					+ ") AND ((CAST(estimatePrice AS REAL) >= '" + priceMin + "' AND CAST(estimatePrice AS REAL) <= '" + priceMax + "' ) OR estimatePrice = '')";

		} else if (buy == 1 && rent == 0) {
			// ")AND" with no space still parses, because the parenthesis ends the token before
			// AND.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + " )  AND (" + locality
					+ ")AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0')) AND ((CAST(estimatePrice AS REAL) >= '"
					+ priceMin + "' AND CAST(estimatePrice AS REAL) <= '" + priceMax + "' ) OR estimatePrice = '')";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + " )  AND (" + locality
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1')) AND ((CAST(estimatePrice AS REAL) >= '"
					+ priceMin + "' AND CAST(estimatePrice AS REAL) <= '" + priceMax + "' ) OR estimatePrice = '')";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		// Type values come before locality values, as the clauses do; the price bounds are not
		// arguments.
		args.addAll(localityArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			// The two argument lists together fill every placeholder; the price bounds are already
			// in the text.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			if (cursor != null) cursor.close();
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	
	/**
	 * Filters by type and locality without a price condition. All values go into one args list as
	 * the loops run, types first, which is the order their clauses appear.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, ArrayList<String> propertyType , ArrayList<String> listLocality){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();
		
		AppLog.logString("Database: buy             : "+buy);
		AppLog.logString("Database: rent            : "+rent);
		AppLog.logString("Database: propertyTypesize: "+propertyType.size());
		AppLog.logString("Database: listLocalitysize: "+listLocality.size());
		
		String selectQuery = "";
		String qurery="";
		// values are bound as query arguments, in the order their placeholders appear
		ArrayList<String> args=new ArrayList<String>();
		for(int i=0;i<propertyType.size();i++){
			if(i==propertyType.size()-1){
				qurery=qurery+"propertyTypeName = ?";
			}else{
				qurery=qurery+"propertyTypeName = ?"+" OR ";
			}
			// String.valueOf on a String element returns the same text, or the word "null" for a
			// null element, which then matches only that literal text.
			args.add(String.valueOf(propertyType.get(i)));
		}
		String locality="";
		// Locality values are appended after all the type values.
		for(int i=0;i<listLocality.size();i++){
			if(i==listLocality.size()-1){
				locality=locality+"locality = ?";
			}else{
				locality=locality+"locality = ?"+" OR ";
			}
			args.add(String.valueOf(listLocality.get(i)));
		}
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			// Without a sale/rent condition the two OR chains are the only filters besides status.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+")  AND ("+locality+")";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+" )  AND ("+locality+")AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+" )  AND ("+locality+") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=null;
		try{
			// The array is sized to args, so every placeholder gets a value.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[args.size()]));
		}catch(Exception e){
			e.printStackTrace();
		}
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}
	/**
	 * The locality-only variant. With buy and rent both 0 or both 1, it returns every status-0
	 * listing in any of the given localities.
	 */
	public ArrayList<PropertyAdd> getPropertySearchLocality(int buy, int rent,ArrayList<String> listLocality){

			ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();
			
			AppLog.logString("Database: buy             : "+buy);
			AppLog.logString("Database: rent            : "+rent);
			AppLog.logString("Database: listLocalitysize: "+listLocality.size());
			
			String selectQuery = "";
			String locality="";
			// values are bound as query arguments, in the order their placeholders appear
			ArrayList<String> args=new ArrayList<String>();
			// One locality = ? per entry, joined with OR, while each value is collected into args.
			for(int i=0;i<listLocality.size();i++){
				if(i==listLocality.size()-1){
					locality=locality+"locality = ?";
				}else{
					locality=locality+"locality = ?"+" OR ";
				}
				args.add(String.valueOf(listLocality.get(i)));
			}
			if((buy==0 && rent==0) || (buy==1 && rent==1) ){
				// An empty listLocality gives "AND ()", which fails; the method then returns an
				// empty list.
				selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+locality+")";
			}else if(buy==1 && rent==0){
				selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+locality+")AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
			}else if(buy==0 && rent==1){
				selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+locality+") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
			}
			AppLog.logString("Database: Qury   : "+selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor=null;
			try{
				cursor = db.rawQuery(selectQuery, args.toArray(new String[args.size()]));
			}catch(Exception e){
				e.printStackTrace();
			}
			if (cursor != null && cursor.moveToFirst()) {
				do {
					PropertyAdd property = new PropertyAdd();
					property.setId(cursor.getInt(0));
					property.setContactId(cursor.getInt(1));
					property.setContactName(cursor.getString(2));
					property.setProertyForSell(cursor.getInt(3));
					property.setProertyForRent(cursor.getInt(4));
					property.setCategory(cursor.getString(5));
					property.setPropertyTypeName(cursor.getString(6));
					property.setDescription(cursor.getString(7));
					property.setLocation(cursor.getString(8));
					property.setLandmark(cursor.getString(9));
					property.setEstimatePrice(cursor.getString(10));
					property.setLocality(cursor.getString(11));
					property.setFacing(cursor.getString(12));
					property.setBrokragePer(cursor.getFloat(13));
					property.setBrokrageAMT(cursor.getFloat(14));
					property.setTypeOfOwner(cursor.getString(15));
					property.setBedRooms(cursor.getString(16));
					property.setBathRooms(cursor.getString(17));
					property.setFurnish(cursor.getString(18));
					property.setAgeofConstruction(cursor.getString(19));
					property.setFloorNumber(cursor.getString(20));
					property.setTotalFloor(cursor.getString(21));
					property.setBalcony(cursor.getString(22));
					property.setSuperBuildUpArea(cursor.getString(23));
					property.setSuperBuildUpAreaUnit(cursor.getString(24));
					property.setPloatArea(cursor.getString(25));
					property.setPloatAreaUnit(cursor.getString(26));
					property.setCoverdAreaPricePer(cursor.getString(27));
					property.setCoverdAreaPricePerUnit(cursor.getString(28));
					property.setPloatAreaPricePer(cursor.getString(29));
					property.setPloatAreaPricePerUnit(cursor.getString(30));
					property.setTotalPricePer(cursor.getString(31));
					property.setTotalAreaPricePerUnit(cursor.getString(32));
					property.setAllotedParking(cursor.getString(33));
					property.setStatus(cursor.getInt(34));
					propee.add(property);
				} while (cursor.moveToNext());
			}
			AppLog.logString("Database: getAllProperty.size: "+propee.size());
			try{
				if (cursor != null) cursor.close();
				db.close();
			}catch(Exception e){
				e.printStackTrace();
			}
			return propee;
		}
	
	
	/**
	 * Keeps listings with status '0' whose ploatArea lies between too and from inclusive, so too
	 * is the lower bound and from the upper. With too=500 and from=1000 the filter reads
	 * ploatArea>= '500' AND ploatArea <= '1000', the stored text compared as a number. If too is
	 * larger than from, no row can match.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent,long too,long from){

		// This variant writes too and from straight into the SQL and passes no arguments.
		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy  :"+buy);
		AppLog.logString("Database: rent :"+rent);
		AppLog.logString("Database: from :"+from);
		AppLog.logString("Database: to   :"+too);
		
		String selectQuery = "";
		
		// The same buy/rent branching as the other searches, added after the area range.
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			// A NULL ploatArea fails both comparisons and is left out. Text with no leading number
			// casts to 0.0 and passes only if too is 0 or below.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (CAST(ploatArea AS REAL)>= '"+too+"' AND CAST(ploatArea AS REAL) <= '"+from+"' )";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (CAST(ploatArea AS REAL)>= '"+too+"' AND CAST(ploatArea AS REAL) <= '"+from+"' )AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (CAST(ploatArea AS REAL)>= '"+too+"' AND CAST(ploatArea AS REAL) <= '"+from+"' ) AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=null;
		try{
			// The text has no placeholders, so the argument array is null.
			cursor = db.rawQuery(selectQuery, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}

	/**
	 * Price-only search. Returns status-0 listings whose estimatePrice, cast to a number, lies
	 * between min and max inclusive, plus those whose estimatePrice is empty text.
	 */
	public ArrayList<PropertyAdd> getPropertyBudget(int buy, int rent,int min,int max){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy  :"+buy);
		AppLog.logString("Database: rent :"+rent);
		AppLog.logString("Database: min  :"+min);
		AppLog.logString("Database: max   :"+max);
		
		String selectQuery = "";
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			// For example, with min 0 and max 500000, stored "450000" passes, "600000" fails, and
			// an empty estimatePrice passes through the OR.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ((CAST(estimatePrice AS REAL) >= '"+min+"' AND CAST(estimatePrice AS REAL) <= '"+max+"' ) OR estimatePrice = '')";
		}else if(buy==1 && rent==0){
			// Here the price test comes before the buy/rent test. Because the two are joined with
			// AND, their order does not change the result.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ((CAST(estimatePrice AS REAL) >= '"+min+"' AND CAST(estimatePrice AS REAL) <= '"+max+"') OR estimatePrice = '') AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){ 
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ((CAST(estimatePrice AS REAL) >= '"+min+"' AND CAST(estimatePrice AS REAL) <= '"+max+"') OR estimatePrice = '') AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try{
			// min and max are already in the text, so no arguments are bound.
			cursor = db.rawQuery(selectQuery, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}


	/**
	 * Adds an exact category match to the getPropertyBudget filter. category is the only bound
	 * argument; min and max are written into the text.
	 */
	public ArrayList<PropertyAdd> getPropertyBudgetCategory(int buy, int rent, String category , int min, int max){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();
		
		AppLog.logString("Database: buy  :"+buy);
		AppLog.logString("Database: rent :"+rent);
		AppLog.logString("Database: cat  :"+category);
		AppLog.logString("Database: min  :"+min);
		AppLog.logString("Database: max  :"+max);
		
		String selectQuery = "";
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			// category = ? is the only placeholder in each of the three query texts.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((CAST(estimatePrice AS REAL) >= '"+min+"' AND CAST(estimatePrice AS REAL) <= '"+max+"' ) OR estimatePrice = '')";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((CAST(estimatePrice AS REAL) >= '"+min+"' AND CAST(estimatePrice AS REAL) <= '"+max+"') OR estimatePrice = '') AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){ 
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((CAST(estimatePrice AS REAL) >= '"+min+"' AND CAST(estimatePrice AS REAL) <= '"+max+"') OR estimatePrice = '') AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=null;
		try{
			// String.valueOf turns a null category into the text "null", so no null is bound.
			cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});
		}catch(Exception e){
			e.printStackTrace();
		}
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				property.setId(cursor.getInt(0));
				property.setContactId(cursor.getInt(1));
				property.setContactName(cursor.getString(2));
				property.setProertyForSell(cursor.getInt(3));
				property.setProertyForRent(cursor.getInt(4));
				property.setCategory(cursor.getString(5));
				property.setPropertyTypeName(cursor.getString(6));
				property.setDescription(cursor.getString(7));
				property.setLocation(cursor.getString(8));
				property.setLandmark(cursor.getString(9));
				property.setEstimatePrice(cursor.getString(10));
				property.setLocality(cursor.getString(11));
				property.setFacing(cursor.getString(12));
				property.setBrokragePer(cursor.getFloat(13));
				property.setBrokrageAMT(cursor.getFloat(14));
				property.setTypeOfOwner(cursor.getString(15));
				property.setBedRooms(cursor.getString(16));
				property.setBathRooms(cursor.getString(17));
				property.setFurnish(cursor.getString(18));
				property.setAgeofConstruction(cursor.getString(19));
				property.setFloorNumber(cursor.getString(20));
				property.setTotalFloor(cursor.getString(21));
				property.setBalcony(cursor.getString(22));
				property.setSuperBuildUpArea(cursor.getString(23));
				property.setSuperBuildUpAreaUnit(cursor.getString(24));
				property.setPloatArea(cursor.getString(25));
				property.setPloatAreaUnit(cursor.getString(26));
				property.setCoverdAreaPricePer(cursor.getString(27));
				property.setCoverdAreaPricePerUnit(cursor.getString(28));
				property.setPloatAreaPricePer(cursor.getString(29));
				property.setPloatAreaPricePerUnit(cursor.getString(30));
				property.setTotalPricePer(cursor.getString(31));
				property.setTotalAreaPricePerUnit(cursor.getString(32));
				property.setAllotedParking(cursor.getString(33));
				property.setStatus(cursor.getInt(34));
				propee.add(property);
			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			if (cursor != null) cursor.close();
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}



    /**
     * Lower bound only: status-0 listings whose ploatArea casts to at least too. With too=500,
     * stored "750" passes and "499.5" does not.
     */
    public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, int too) {
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

        AppLog.logString("Database: buy  :" + buy);
        AppLog.logString("Database: rent :" + rent);
        AppLog.logString("Database: too  :" + too);

        String selectQuery = "";
        if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {

            // too is an int written into a quoted literal, which REAL affinity turns back into a
            // number.
            selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (CAST(ploatArea AS REAL)>= '" + too + "' )";

        } else if (buy == 1 && rent == 0) {
            selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (CAST(ploatArea AS REAL)>= '" + too + "' )AND ((proertyForSell = '1' AND " +
                    "proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
        } else if (buy == 0 && rent == 1) {
            selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (CAST(ploatArea AS REAL)>= '" + too + "'  ) AND ((proertyForSell" +
                    " = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
        }
        AppLog.logString("Database: Qury   : " + selectQuery);


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The local propeee holds one row's PropertyAdd before it is added to propee.
                PropertyAdd propeee = new PropertyAdd();
                propeee.setId(cursor.getInt(0));
                propeee.setContactId(cursor.getInt(1));
                propeee.setContactName(cursor.getString(2));
                propeee.setProertyForSell(cursor.getInt(3));
                propeee.setProertyForRent(cursor.getInt(4));
                propeee.setCategory(cursor.getString(5));
                propeee.setPropertyTypeName(cursor.getString(6));
                propeee.setDescription(cursor.getString(7));
                propeee.setLocation(cursor.getString(8));
                propeee.setLandmark(cursor.getString(9));
                propeee.setEstimatePrice(cursor.getString(10));

                propeee.setLocality(cursor.getString(11));
                propeee.setFacing(cursor.getString(12));
                propeee.setBrokragePer(cursor.getFloat(13));
                propeee.setBrokrageAMT(cursor.getFloat(14));
                propeee.setTypeOfOwner(cursor.getString(15));
                propeee.setBedRooms(cursor.getString(16));
                propeee.setBathRooms(cursor.getString(17));
                propeee.setFurnish(cursor.getString(18));
                propeee.setAgeofConstruction(cursor.getString(19));
                propeee.setFloorNumber(cursor.getString(20));
                propeee.setTotalFloor(cursor.getString(21));
                propeee.setBalcony(cursor.getString(22));
                propeee.setSuperBuildUpArea(cursor.getString(23));
                propeee.setSuperBuildUpAreaUnit(cursor.getString(24));
                propeee.setPloatArea(cursor.getString(25));
                propeee.setPloatAreaUnit(cursor.getString(26));
                propeee.setCoverdAreaPricePer(cursor.getString(27));
                propeee.setCoverdAreaPricePerUnit(cursor.getString(28));
                propeee.setPloatAreaPricePer(cursor.getString(29));
                propeee.setPloatAreaPricePerUnit(cursor.getString(30));

                propeee.setTotalPricePer(cursor.getString(31));
                propeee.setTotalAreaPricePerUnit(cursor.getString(32));


                propeee.setAllotedParking(cursor.getString(33));
                propeee.setStatus(cursor.getInt(34));

                // Adding to  List
                propee.add(propeee);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllProperty.size: " + propee.size());
        try {
            if (cursor != null) cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propee;
    }

    //return property ids
    public ArrayList<String> getAllPropertyID() {
        // Returns every PID as a decimal string, in cursor order, for listings of every status.
        ArrayList<String> companyList = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM PROPERTY";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null cursor, from a query that threw, gives an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Ids are returned as decimal strings, so id 7 becomes "7".
                // Adding to ArrayList
                companyList.add(cursor.getInt(0) + "");
            } while (cursor.moveToNext());
        }
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.logString("Database: getAllPropertyID.size: " + companyList.size());
        db.close();
        return companyList;
    }


    /**
     * Collects column 7, the description, for every listing in cursor order.
     */
    public ArrayList<String> getAllPropertyDescription() {
        ArrayList<String> companyList = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM PROPERTY";

        SQLiteDatabase db = this.getWritableDatabase();
        // Unlike the search methods, this query is not wrapped in a try, so an exception from
        // rawQuery reaches the caller.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Prefixing "" means a NULL description is added as the text "null" rather than as
                // a null entry.
                // Adding to ArrayList
                companyList.add("" + cursor.getString(7));
            } while (cursor.moveToNext());
        }
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.logString("Database: getAllPropertyDescription.size: " + companyList.size());
        db.close();
        return companyList;
    }


    //file path for photos
    public void addPropertyImage(int id, String path) {

        // Stores one file path per call. PROPERTY_IMAGES has no key, so calling twice with the
        // same path stores it twice.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Property Path ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: path: " + path);


        // id is the listing's PID; nothing checks that the listing exists.
        values.put("PID", id);
        values.put("PATH", path);

        // Inserting Row
        db.insert("PROPERTY_IMAGES", null, values);
        db.close(); // Closing database connection
    }

    //get image paths of a property
    public ArrayList<String> getImagePath(int id) {
        // Returns PATH, column 1, of every row stored under this PID. An unknown id gives an empty
        // list.
        ArrayList<String> list = new ArrayList<String>();

        // The quoted id is compared with numeric affinity against the INTEGER PID column.
        String selectQuery = "SELECT  * FROM PROPERTY_IMAGES WHERE PID = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                // Adding to ArrayList
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return image path size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //delete filepath
    public void deleteImagePath(String id) {

        // Removes every path stored for the listing in one call. Only the table rows go; this
        // method does not delete any image file.
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete Image id : " + id);
        // Rows with any other PID are untouched.
        db.delete("PROPERTY_IMAGES", "PID = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * The parameter named path holds a nearby-place name, stored in NAME under the listing's PID.
     */
    public void addNearBy(int id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Near By ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        // The table has no key, so a repeated name for the same listing is stored again.
        values.put("PID", id);
        values.put("NAME", path);

        // Inserting Row
        db.insert("NEARBY", null, values);
        db.close(); // Closing database connection

    }

    /**
     * Returns every NAME stored for the listing, or an empty list.
     */
    public ArrayList<String> getNearBy(int id) {
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM NEARBY WHERE PID = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Adding to ArrayList
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return nearby size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //delete nearby from table
    public void deleteNearBy(String id) {
        // Removes all nearby names of the listing. The log line calls the id an image id.
        SQLiteDatabase db = this.getWritableDatabase();

        AppLog.logString("Database: delete Image id : " + id);
        db.delete("NEARBY", "PID = ?", new String[]{String.valueOf(id)});

        db.close();
    }

    //ammenities
    public void addAmmenities(int id, String path) {

        // Stores one amenity name, passed as path, under the listing's PID.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add amenities By ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        values.put("PID", id);
        // The table has no key, so duplicate amenity names are kept.
        values.put("NAME", path);

        // Inserting Row
        db.insert("AMMENITIES", null, values);
        db.close(); // Closing database connection

    }


    //array of ammenities
    public ArrayList<String> getAmmenities(int id) {
        // Returns every amenity name stored under the PID, or an empty list for an unknown id.
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM AMMENITIES WHERE PID = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Adding to ArrayList
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return amenities size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //delete ammenities
    public void deleteAmmenities(String id) {

        // Removes all amenity rows of the listing in one statement.
        SQLiteDatabase db = this.getWritableDatabase();

        AppLog.logString("Database: delete Image id : " + id);
        db.delete("AMMENITIES", "PID = ?", new String[]{String.valueOf(id)});

        db.close(); // Closing database connection

    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //requirment table

    //get last requirment id
    public int getLastREQUIRMENTId() {
        // Works like getLastPropertyId for REQUIRMENT. Right after addREQUIRMENT it can supply the
        // id that addLookingFor, addREQLocality and addReqBedRoom take.
        String countQuery = "SELECT  * FROM REQUIRMENT";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int lastId = 0;
        // On an empty table moveToLast returns false, and lastId stays 0.
        if (cursor.moveToLast()) {
            lastId = cursor.getInt(0);
        }

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.logString("Database: getLastREQUIRMENTId: " + lastId);
        return lastId;
    }

    //add requirment
    public void addREQUIRMENT(Requirement u) {

        // Stores the fifteen non-key Requirement fields. requirmentId is assigned by AUTOINCREMENT
        // and not returned.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        AppLog.logString("Database: ====addRequirment");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: getBuy: " + u.getBuy());
        AppLog.logString("Database: getRent: " + u.getRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: getFurnish: " + u.getFurnish());
        AppLog.logString("Database: getDescription: " + u.getDescription());
        AppLog.logString("Database: getBuyMax: " + u.getBuyMax());
        AppLog.logString("Database: getBuyMin: " + u.getBuyMin());
        AppLog.logString("Database: getRentMax" + u.getRentMax());
        AppLog.logString("Database: getRentMin" + u.getRentMin());
        AppLog.logString("Database: area" + u.getArea());
        AppLog.logString("Database: areato" + u.getAreaTo());
        AppLog.logString("Database: area" + u.getAreaFrom());
        AppLog.logString("Database: status" + u.getStatus());


        values.put("contactId", u.getContactId());
        // The key ContactName keeps its capital C to match the column.
        values.put("ContactName", u.getContactName());
        values.put("buy", u.getBuy());
        values.put("rent", u.getRent());
        values.put("category", u.getCategory());
        values.put("furnish", u.getFurnish());
        values.put("description", u.getDescription());
        // The buy and rent bounds go into INTEGER columns.
        values.put("buyMax", u.getBuyMax());
        values.put("buyMin", u.getBuyMin());
        values.put("rentMax", u.getRentMax());
        values.put("rentMin", u.getRentMin());
        values.put("area", u.getArea());
        // areaTo and areaFrom go into TEXT columns, so they come back as the same strings.
        values.put("areaTo", u.getAreaTo());
        values.put("areaFrom", u.getAreaFrom());
        values.put("status", u.getStatus());


        // Inserting Row
        db.insert("REQUIRMENT", null, values);

        db.close(); // Closing database connection
    }

    //update requirment
    public int updateRequirment(String oldId, Requirement u) {
        // Overwrites the fifteen columns of the requirement whose requirmentId equals oldId, and
        // returns the number of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        AppLog.logString("Database: ====updateReq");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: getBuy: " + u.getBuy());
        AppLog.logString("Database: getRent: " + u.getRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: getFurnish: " + u.getFurnish());
        AppLog.logString("Database: getDescription: " + u.getDescription());
        AppLog.logString("Database: getBuyMax: " + u.getBuyMax());
        AppLog.logString("Database: getBuyMin: " + u.getBuyMin());
        AppLog.logString("Database: getRentMax" + u.getRentMax());
        AppLog.logString("Database: getRentMin" + u.getRentMin());
        AppLog.logString("Database: area" + u.getArea());
        AppLog.logString("Database: areato" + u.getAreaTo());
        AppLog.logString("Database: area" + u.getAreaFrom());
        AppLog.logString("Database: status" + u.getStatus());

        // The same key set as addREQUIRMENT, so every column is rewritten.
        values.put("contactId", u.getContactId());
        values.put("ContactName", u.getContactName());
        values.put("buy", u.getBuy());
        values.put("rent", u.getRent());
        values.put("category", u.getCategory());
        values.put("furnish", u.getFurnish());
        values.put("description", u.getDescription());
        values.put("buyMax", u.getBuyMax());
        values.put("buyMin", u.getBuyMin());
        values.put("rentMax", u.getRentMax());
        values.put("rentMin", u.getRentMin());
        values.put("area", u.getArea());
        values.put("areaTo", u.getAreaTo());
        values.put("areaFrom", u.getAreaFrom());
        values.put("status", u.getStatus());

        // updating row
        return db.update("REQUIRMENT", values, "requirmentId = ?", new String[]{String.valueOf(oldId)});
    }


    /**
     * Reads each column by its onCreate index: requirmentId 0, contactId 1, ContactName 2, buy 3,
     * rent 4, category 5, furnish 6, description 7, buyMax 8, buyMin 9, rentMax 10, rentMin 11,
     * area 12, areaTo 13, areaFrom 14, status 15.
     */
    public ArrayList<Requirement> getAllRequirment() {
        ArrayList<Requirement> list = new ArrayList<Requirement>();

        String selectQuery = "SELECT  * FROM REQUIRMENT";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Requirement user = new Requirement();
                user.setRequirmentId(cursor.getInt(0));
                user.setContactId(cursor.getInt(1));
                user.setContactName(cursor.getString(2));
                user.setBuy(cursor.getInt(3));
                user.setRent(cursor.getInt(4));
                user.setCategory(cursor.getString(5));
                // furnish is INTEGER here, unlike PROPERTY's TEXT furnish column, so it is read
                // with getInt.
                user.setFurnish(cursor.getInt(6));
                user.setDescription(cursor.getString(7));
                user.setBuyMax(cursor.getInt(8));
                user.setBuyMin(cursor.getInt(9));
                user.setRentMax(cursor.getInt(10));
                user.setRentMin(cursor.getInt(11));

                user.setArea(cursor.getInt(12));
                user.setAreaTo(cursor.getString(13));
                user.setAreaFrom(cursor.getString(14));
                user.setStatus(cursor.getInt(15));
                // Each Requirement is added once all sixteen columns have been copied.
                list.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAllRequriment.size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //show status wise
    public ArrayList<Requirement> getRequirmentStatusWise(int status) {
        // Returns the requirements whose status equals the given value; the quoted number compares
        // with numeric affinity.
        ArrayList<Requirement> list = new ArrayList<Requirement>();

        String selectQuery = "SELECT  * FROM REQUIRMENT WHERE status = '" + status + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Requirement user = new Requirement();
                user.setRequirmentId(cursor.getInt(0));
                user.setContactId(cursor.getInt(1));
                user.setContactName(cursor.getString(2));
                user.setBuy(cursor.getInt(3));
                user.setRent(cursor.getInt(4));
                user.setCategory(cursor.getString(5));
                user.setFurnish(cursor.getInt(6));
                user.setDescription(cursor.getString(7));
                user.setBuyMax(cursor.getInt(8));
                user.setBuyMin(cursor.getInt(9));
                user.setRentMax(cursor.getInt(10));
                user.setRentMin(cursor.getInt(11));

                user.setArea(cursor.getInt(12));
                user.setAreaTo(cursor.getString(13));
                user.setAreaFrom(cursor.getString(14));
                user.setStatus(cursor.getInt(15));
                list.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getsatusRequriment.size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //get single requirment
    public Requirement getSingleRequirment(int id) {
        // requirmentId is the key, so at most one row matches. With no match the new Requirement
        // comes back with its defaults.
        Requirement user = new Requirement();

        String selectQuery = "SELECT  * FROM REQUIRMENT WHERE requirmentId = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                user.setRequirmentId(cursor.getInt(0));
                user.setContactId(cursor.getInt(1));
                user.setContactName(cursor.getString(2));
                user.setBuy(cursor.getInt(3));
                user.setRent(cursor.getInt(4));
                user.setCategory(cursor.getString(5));
                user.setFurnish(cursor.getInt(6));
                user.setDescription(cursor.getString(7));
                user.setBuyMax(cursor.getInt(8));
                user.setBuyMin(cursor.getInt(9));
                user.setRentMax(cursor.getInt(10));
                user.setRentMin(cursor.getInt(11));

                user.setArea(cursor.getInt(12));
                user.setAreaTo(cursor.getString(13));
                user.setAreaFrom(cursor.getString(14));
                user.setStatus(cursor.getInt(15));

            } while (cursor.moveToNext());
        }

        // Only the requested id is logged, not whether it was found.
        AppLog.logString("Database: getRequriment id: " + id);
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }


    //delete requirment
    public void deleteRequirment(String id) {

        // Removes only the REQUIRMENT row. LOOKING, requrmentLOCALITY and requrmentBedRoom rows
        // keyed by this id stay until deleteLooking, deleteRequrimentLocality and
        // deleteRequrimentBedRoom run.
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle Property : " + id);

        db.delete("REQUIRMENT", "requirmentId = ?", new String[]{String.valueOf(id)});

        db.close(); // Closing database connection

    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    //looking
    public void addLookingFor(int id, String path) {

        // Adds one looking-for entry, passed as path, under requirement id. The table has no key,
        // so repeated entries are stored again.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Locking forr ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        values.put("requirmentId", id);
        values.put("NAME", path);

        // Inserting Row
        db.insert("LOOKING", null, values);


        db.close(); // Closing database connection

    }


    //array of looking
    public ArrayList<String> getLookingFor(int id) {
        // Returns every LOOKING NAME of the requirement, or an empty list.
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM LOOKING WHERE requirmentId = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return looking size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //delete looking for
    public void deleteLooking(String id) {

        // Removes every LOOKING row of the requirement in one call.
        SQLiteDatabase db = this.getWritableDatabase();


        AppLog.logString("Database: delete looking id : " + id);
        db.delete("LOOKING", "requirmentId = ?", new String[]{String.valueOf(id)});


        db.close(); // Closing database connection

    }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//req locality


    public void addREQLocality(int id, String path) {

        // Adds one locality name under the requirement id in requrmentLOCALITY.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Locality By ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        values.put("requirmentId", id);
        values.put("NAME", path);

        // Inserting Row
        db.insert("requrmentLOCALITY", null, values);
        db.close(); // Closing database connection

    }


    //array of locality
    public ArrayList<String> getRequrimentLocality(int id) {
        // Returns the locality names stored for the requirement, read from column 1.
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM requrmentLOCALITY WHERE requirmentId = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return locality size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }



        /**
         * Removes every locality row of the requirement.
         */
        public void deleteRequrimentLocality(String id) {

            SQLiteDatabase db = this.getWritableDatabase();
            AppLog.logString("Database: delete req locality id : " + id);
            db.delete("requrmentLOCALITY", "requirmentId = ?",
                    new String[] { String.valueOf(id) });
            db.close();
        }

        /**
         * bedRoom is an int put into the TEXT column NAME. TEXT affinity stores it in string form,
         * so 3 is kept as "3".
         */
        public void addReqBedRoom(int id, int bedRoom){
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            AppLog.logString("Database: Add bed By ");
            AppLog.logString("Database: id  : " + id);
            AppLog.logString("Database: bed: " + bedRoom);
            values.put("requirmentId", id);
            values.put("NAME", bedRoom);


            db.insert("requrmentBedRoom", null, values);
            db.close(); // Closing database connection
        }

        /**
         * getInt converts the stored text back, so "3" reads as 3. An unknown id returns an empty
         * list.
         */
        public ArrayList<Integer> getRequrimentBedRoom(int id){
            ArrayList<Integer> rqList = new ArrayList<Integer>();
            // The quoted id compares with numeric affinity against requirmentId.
            String selectQuery = "SELECT  * FROM requrmentBedRoom WHERE requirmentId = " + "'" +  id + "'";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    rqList.add(cursor.getInt(1));

                } while (cursor.moveToNext());
            }
            AppLog.logString("Database: Return bed size: " + rqList.size());
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rqList;
         }

        /**
         * Removes every bedroom row of the requirement.
         */
        public void deleteRequrimentBedRoom(String id) {

            SQLiteDatabase db = this.getWritableDatabase();
            AppLog.logString("Database: delete req bed id : " + id);
            db.delete("requrmentBedRoom", "requirmentId = ?",
                    new String[] { String.valueOf(id) });
            db.close();
         }

    //=====================Appointments==============================================

    public int getLastAppoinmentId() {
        // Reads all appointments and takes column 0 of the row the cursor reaches last.
        String countQuery = "SELECT  * FROM APOINTMENT";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int lastId = 0;
        // id of the last row, not a row count
        if(cursor.moveToLast()){
            lastId = cursor.getInt(0);
        }

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.logString("Database: getLastApoinmentId: " + lastId);
        return lastId;
    }

    /**
     * Writes the ten core columns, then the five later ones inside a try. If one of those getters
     * throws, the values already put are still inserted.
     */
    public void addAppoinment(AppointmentModel model){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addRequirment");
        AppLog.logString("Database: getRelatedTo: " + model.getRelatedTo());
        AppLog.logString("Database: getObjectId: " + model.getObjectId());
        AppLog.logString("Database: getObjectName: " + model.getObjectName());
        AppLog.logString("Database: getTitle: " + model.getTitle());
        AppLog.logString("Database: getDate: " + model.getDate());
        AppLog.logString("Database: getTime: " + model.getTime());
        AppLog.logString("Database: getWhere: " + model.getWhere());
        AppLog.logString("Database: getDescription: " + model.getDescription());
        AppLog.logString("Database: getStatus" + model.getStatus());
        AppLog.logString("Database: getStatusRemarks" + model.getStatusRemarks());



        AppLog.logString("Database: getContactId" + model.getContactid());
        AppLog.logString("Database: getContactNa" + model.getContactName());
        // The property and requirement ids are logged inside their own try; if either getter
        // throws, the empty catch drops the exception and the method continues.
        try {

            AppLog.logString("Database: getPropertyId" + model.getPropertyId());
            AppLog.logString("Database: getRequirmentId" + model.getRequirmentId());
        } catch (Exception e) {;}


        // The core columns come first, matching indexes 1 to 10.
        values.put("relatedTo", model.getRelatedTo());
        values.put("objectId", model.getObjectId());
        values.put("objectName", model.getObjectName());
        values.put("title", model.getTitle());
        values.put("date", model.getDate());
        values.put("time", model.getTime());
        // The key is wheree, the column's actual name.
        values.put("wheree", model.getWhere());
        values.put("description", model.getDescription());
        values.put("status", model.getStatus());
        values.put("statusRemarks", model.getStatusRemarks());

        // These five keys fill the columns that a version 1 file receives from onUpgrade.
        try {

            values.put("contactId", model.getContactid());
            values.put("contactName", model.getContactName());
            values.put("purpose", model.getPurpose());
            values.put("propertyId", model.getPropertyId());
            values.put("requirmentId", model.getRequirmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // id comes from AUTOINCREMENT; getLastAppoinmentId can read it afterwards.
        db.insert("APOINTMENT", null, values);
        db.close(); // Closing database connection
    }

    /**
     * Applies the same field mapping as addAppoinment to the row whose id equals oldId, and
     * returns the number of rows changed.
     */
    public int updateAppoinment(String oldId, AppointmentModel model) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====updateReq");

        AppLog.logString("Database: getRelatedTo: " + model.getRelatedTo());
        AppLog.logString("Database: getObjectId: " + model.getObjectId());
        AppLog.logString("Database: getObjectName: " + model.getObjectName());
        AppLog.logString("Database: getTitle: " + model.getTitle());
        AppLog.logString("Database: getDate: " + model.getDate());
        AppLog.logString("Database: getTime: " + model.getTime());
        AppLog.logString("Database: getWhere: " + model.getWhere());
        AppLog.logString("Database: getDescription: " + model.getDescription());
        AppLog.logString("Database: getStatus" + model.getStatus());
        AppLog.logString("Database: getStatusRemarks" + model.getStatusRemarks());



        AppLog.logString("Database: getContactId" + model.getContactid());
        AppLog.logString("Database: getContactNa" + model.getContactName());
        try {

            AppLog.logString("Database: getPropertyId" + model.getPropertyId());
            AppLog.logString("Database: getRequirmentId" + model.getRequirmentId());
        } catch (Exception e) {;}
        values.put("relatedTo", model.getRelatedTo());
        values.put("objectId", model.getObjectId());
        values.put("objectName", model.getObjectName());
        values.put("title", model.getTitle());
        values.put("date", model.getDate());
        values.put("time", model.getTime());
        values.put("wheree", model.getWhere());
        values.put("description", model.getDescription());
        values.put("status", model.getStatus());
        values.put("statusRemarks", model.getStatusRemarks());

        try {
            values.put("contactId", model.getContactid());
            values.put("contactName", model.getContactName());
            values.put("purpose", model.getPurpose());
            values.put("propertyId", model.getPropertyId());
            values.put("requirmentId", model.getRequirmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count is kept in rows so the connection can be closed before the value is returned.
        int rows = db.update("APOINTMENT", values, "id = ?",
                new String[] { String.valueOf(oldId) });
        db.close();
        return rows;

    }

    /**
     * Reads indexes 0 to 10 in onCreate order: id, relatedTo, objectId, objectName, title, date,
     * time, wheree, description, status, statusRemarks.
     */
    public ArrayList<AppointmentModel> getAllAppoinment() {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT  * FROM APOINTMENT";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                // Indexes 11 to 15 are contactId, contactName, purpose, propertyId and
                // requirmentId. On a file upgraded from version 1, rows written before the upgrade
                // hold NULL there. If a read here throws, the fields already set stay and the row
                // is still added.
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAllRequriment.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns the appointments whose status equals the given value, in cursor order.
     */
    public ArrayList<AppointmentModel> getAppoinmentStatusWise(int status) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT  * FROM APOINTMENT WHERE status = " + "'" +  status + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAppoingmentstatuswise.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Matches date exactly as text among status-0 appointments. The argument must be written the
     * same way as the stored date, because "7" and "07" differ as text.
     */
    public ArrayList<AppointmentModel> getAllAppoinmentDateWise(String date) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT  * FROM APOINTMENT WHERE status = '0' AND date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAllRequrimentDate.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }


    /**
     * BETWEEN compares date as text and includes both ends. Text order matches time order only for
     * a zero-padded, year-first layout; with a day-first layout the range cuts across months and
     * years. If date1 sorts after date2, nothing matches.
     */
    public ArrayList<AppointmentModel> getAppoinmentBetweenDateWise(String date1, String date2) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT * FROM APOINTMENT WHERE status = '0' AND "
                + "date BETWEEN ? AND ?";
        AppLog.logString("Database: query: " + selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        // Both dates are bound as arguments, in the order of the two placeholders.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date1), String.valueOf(date2) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getRequrimentDateWise.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns status-0 appointments whose date text is at least date1, so the given day is
     * included.
     */
    public ArrayList<AppointmentModel> getAppoinmentFutureDateWise(String date1) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT * FROM APOINTMENT WHERE status = '0' AND "
                + "date >= ?";
        AppLog.logString("Database: query: " + selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date1) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAPFutureDateWise.size: " + rqList.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns status-0 appointments whose date text is at most date1, inclusive. An appointment
     * dated exactly date1 appears in both this list and the future list.
     */
    public ArrayList<AppointmentModel> getAppoinmentPastDateWise(String date1) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT * FROM APOINTMENT WHERE status = '0' AND "
                + "date <= ?";
        AppLog.logString("Database: query: " + selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date1) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAPPastDateWise.size: " + rqList.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }




    /**
     * id is the key, so at most one row matches. With no match, the new AppointmentModel comes
     * back with its defaults.
     */
    public AppointmentModel getSingleAppoinment(int id) {
        AppointmentModel user = new AppointmentModel();
        String selectQuery = "SELECT  * FROM APOINTMENT WHERE id = " + "'" +  id + "'";
        SQLiteDatabase db = this.getWritableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } while (cursor.moveToNext());
        }


        AppLog.logString("Database: Apoin id: " + id);

        try {
            // The cursor is closed before the connection.
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    /**
     * Deletes one appointment by id, bound as text and compared with numeric affinity.
     */
    public void deleteAppointment(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle apoi : " + id);
        db.delete("APOINTMENT", "id = ?",
                new String[] { String.valueOf(id) });
        db.close();
    }


    /**
     * An inner, non-static class, so an instance can only be created through an existing
     * DatabaseHandlerRealEstate, as outer.new DbBackupHelper(ctx, name).
     */
    public class DbBackupHelper extends FileBackupHelper {
        /**
         * For this class's file, dbName is the DATABASE_NAME value, DBRealEstate, the file name
         * the helper opens.
         */
        public DbBackupHelper(Context ctx, String dbName) {
            // FileBackupHelper takes names relative to getFilesDir(); the database lies beside it.
            super(ctx, "../databases/" + dbName);
        }
    }



}
