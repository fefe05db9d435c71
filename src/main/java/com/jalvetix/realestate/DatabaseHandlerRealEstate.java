package com.jalvetix.realestate;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the names of the app's SQLite tables and columns, and opens the single database file
 * through SQLiteOpenHelper. The strings assigned in the constructor are the identifiers stored on
 * disk in every installed copy. Renaming one, even to correct its spelling, leaves queries
 * pointing at a column the existing file does not have, unless a schema upgrade renames it as
 * well.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "DBRealEstate";

    private static final String TAG = "Database: ";

    // Table and column names, set in the constructor
    private final String TABLE_CONTACT_GROUP;
    private final String KEY_CTGR_ID;
    private final String KEY_CTGR_NAME;
    private final String KEY_CTGR_SYSTEM;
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
    private final String KEY_CT_ADDRESS;
    private final String KEY_CT_COMPANY;
    private final String KEY_CT_TITLE;
    private final String KEY_CT_NOTES;
    private final String KEY_CT_ISLINK;
    private final String TABLE_CONTACT_LINK;
    private final String KEY_CONTACT_LINK_CID;
    private final String KEY_CONTACT_LINK_GID;
    private final String KEY_CONTACT_LINK_GNAME;
    private final String TABLE_PROPERTY_TYPE;
    private final String KEY_PROPERTY_TYPE_ID;
    private final String KEY_PROPERTY_TYPE_NAME;
    private final String KEY_PROPERTY_TYPE_ISDELETE;
    private final String KEY_PROPERTY_TYPE_GROUP;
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
    private final String TABLE_LOCALITY;
    private final String KEY_LOCALITY_ID;
    private final String KEY_LOCALITY_NAME;
    private final String KEY_LOCALITY_ISDELETE;
    private final String TABLE_PROPERTY;
    private final String KEY_PROPERTY_ID;
    private final String KEY_PROPERTY_contactId;
    private final String KEY_PROPERTY_contactName;
    private final String KEY_PROPERTY_proertyForSell;
    private final String KEY_PROPERTY_proertyForRent;
    private final String KEY_PROPERTY_category;
    private final String KEY_PROPERTY_propertyTypeName;
    private final String KEY_PROPERTY_description;
    private final String KEY_PROPERTY_location;
    private final String KEY_PROPERTY_landmark;
    private final String KEY_PROPERTY_estimatePrice;
    private final String KEY_PROPERTY_locality;
    private final String KEY_PROPERTY_facing;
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
    private final String KEY_PROPERTY_ploatArea;
    private final String KEY_PROPERTY_ploatAreaUnit;
    private final String KEY_PROPERTY_coverdAreaPricePer;
    private final String KEY_PROPERTY_coverdAreaPricePerUnit;
    private final String KEY_PROPERTY_ploatAreaPricePer;
    private final String KEY_PROPERTY_ploatAreaPricePerUnit;
    private final String KEY_PROPERTY_totalPricePer;
    private final String KEY_PROPERTY_totalAreaPricePerUnit;
    private final String KEY_PROPERTY_AllotedParking;
    private final String KEY_PROPERTY_Status;
    private final String TABLE_PROPERTY_IMAGES;
    private final String KEY_IMAGE_PATH;
    private final String TABLE_NEARBY;
    private final String KEY_NEARBY_NAME;
    private final String TABLE_AMMENITIES;
    private final String KEY_AMMENITIES_NAME;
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
    private final String KEY_REQUIRMENT_area;
    private final String KEY_REQUIRMENT_areaTo;
    private final String KEY_REQUIRMENT_areaFrom;
    private final String KEY_REQUIRMENT_satus;
    private final String TABLE_REQLOOKINGFOR;
    private final String KEY_LOOKING_NAME;
    private final String TABLE_REQLOCALITY;
    private final String KEY_ReqLOCALITY_NAME;
    private final String TABLE_REQBEDROOM;
    private final String KEY_ReqBedRoom_NAME;
    private final String TABLE_APPOINTMENT;
    private final String KEY_APPOINTMENT_id;
    private final String KEY_APPOINTMENT_relatedTo;
    private final String KEY_APPOINTMENT_objectId;
    private final String KEY_APPOINTMENT_objectName;
    private final String KEY_APPOINTMENT_title;
    private final String KEY_APPOINTMENT_date;
    private final String KEY_APPOINTMENT_time;
    private final String KEY_APPOINTMENT_where;
    private final String KEY_APPOINTMENT_description;
    private final String KEY_APPOINTMENT_status;
    private final String KEY_APPOINTMENT_statusRemarks;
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

        // The version passed here is compared with the one recorded in the database file. A lower
        // stored version makes SQLiteOpenHelper call onUpgrade, and a higher one makes the default
        // onDowngrade throw. Any change to the tables named below therefore needs DATABASE_VERSION
        // raised so existing installs get migrated. DATABASE_NAME is the file name, so changing it
        // opens a new empty database and leaves the old data behind. The null factory selects the
        // default cursor. No file is opened until a readable or writable database is first
        // requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // The group, contact and link tables reuse plain column names such as ID and NAME, as do
        // LOCALITY and the small name-only tables further down. Any join between them has to
        // qualify the column with its table.
        this.TABLE_CONTACT_GROUP = "CONTACT_GROUP";
        this.KEY_CTGR_ID = "ID";
        this.KEY_CTGR_NAME = "NAME";

        this.KEY_CTGR_SYSTEM = "SYSTEM";

        this.TABLE_CONTACT = "CONTACT";
        this.KEY_CT_ID = "ID";
        this.KEY_CT_NAME = "NAME";
        // PHONE1 to PHONE10 and the other numbered sets are fixed slots, ten of each kind. An
        // eleventh would need a new column and a version bump.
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
        // The stored column name is TITEL, not TITLE.
        this.KEY_CT_TITLE = "TITEL";
        this.KEY_CT_NOTES = "NOTES";

        this.KEY_CT_ISLINK = "LINK";

        this.TABLE_CONTACT_LINK = "CONTACT_LINK";
        this.KEY_CONTACT_LINK_CID = "CID";
        this.KEY_CONTACT_LINK_GID = "GID";
        this.KEY_CONTACT_LINK_GNAME = "GNAME";


        //proerty type
        this.TABLE_PROPERTY_TYPE = "PROPERTY_TYPE";
        // PID is also the key column name in the PROPERTY table, and ISDELTE is shared with
        // LOCALITY. A query joining these tables has to qualify such columns with the table name.
        // ISDELTE is the spelling on disk, so hand-built SQL should use these fields rather than
        // typed literals.
        this.KEY_PROPERTY_TYPE_ID = "PID";
        this.KEY_PROPERTY_TYPE_NAME = "PNAME";
        this.KEY_PROPERTY_TYPE_ISDELETE = "ISDELTE";
        this.KEY_PROPERTY_TYPE_GROUP = "PGROUP";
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
        this.KEY_LOCALITY_ID = "ID";
        this.KEY_LOCALITY_NAME = "NAME";
        this.KEY_LOCALITY_ISDELETE = "ISDELTE";


        //proerty info table


        this.TABLE_PROPERTY = "PROPERTY";
        // These columns keep their stored spellings, such as proertyForSell, brokragePer and
        // ploatArea. Referring to them only through these fields keeps every statement consistent
        // with the file. AllotedParking has the same column name as in PROPERTY_TYPE.
        this.KEY_PROPERTY_ID = "PID";
        this.KEY_PROPERTY_contactId = "contactId";
        this.KEY_PROPERTY_contactName = "contactName";
        this.KEY_PROPERTY_proertyForSell = "proertyForSell";
        this.KEY_PROPERTY_proertyForRent = "proertyForRent";
        this.KEY_PROPERTY_category = "category";
        this.KEY_PROPERTY_propertyTypeName = "propertyTypeName";
        this.KEY_PROPERTY_description = "description";
        this.KEY_PROPERTY_location = "location";
        this.KEY_PROPERTY_landmark = "landmark";
        this.KEY_PROPERTY_estimatePrice = "estimatePrice";
        this.KEY_PROPERTY_locality = "locality";
        this.KEY_PROPERTY_facing = "facing";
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
        this.KEY_PROPERTY_ploatArea = "ploatArea";
        this.KEY_PROPERTY_ploatAreaUnit = "ploatAreaUnit";
        this.KEY_PROPERTY_coverdAreaPricePer = "coverdAreaPricePer";
        this.KEY_PROPERTY_coverdAreaPricePerUnit = "coverdAreaPricePerUnit";
        this.KEY_PROPERTY_ploatAreaPricePer = "ploatAreaPricePer";
        this.KEY_PROPERTY_ploatAreaPricePerUnit = "ploatAreaPricePerUnit";
        this.KEY_PROPERTY_totalPricePer = "totalPricePer";
        this.KEY_PROPERTY_totalAreaPricePerUnit = "totalAreaPricePerUnit";
        this.KEY_PROPERTY_AllotedParking = "AllotedParking";
        this.KEY_PROPERTY_Status = "status";
        //proerty images table
        this.TABLE_PROPERTY_IMAGES = "PROPERTY_IMAGES";
        this.KEY_IMAGE_PATH = "PATH";

        //proerty nearBy table
        this.TABLE_NEARBY = "NEARBY";
        this.KEY_NEARBY_NAME = "NAME";

        //proerty ammenities table
        this.TABLE_AMMENITIES = "AMMENITIES";
        this.KEY_AMMENITIES_NAME = "NAME";


        //property req info table
        this.TABLE_REQUIRMENT = "REQUIRMENT";
        this.KEY_REQUIRMENT_requirmentId = "requirmentId";
        this.KEY_REQUIRMENT_contactId = "contactId";
        // SQLite matches identifiers without regard to case, so ContactName here and contactName
        // in the property and appointment tables are used the same way. The capital letter only
        // shows in the schema text.
        this.KEY_REQUIRMENT_contactName = "ContactName";
        this.KEY_REQUIRMENT_buy = "buy";
        this.KEY_REQUIRMENT_rent = "rent";
        this.KEY_REQUIRMENT_category = "category";
        this.KEY_REQUIRMENT_furnish = "furnish";
        this.KEY_REQUIRMENT_description = "description";
        this.KEY_REQUIRMENT_buyMax = "buyMax";
        this.KEY_REQUIRMENT_buyMin = "buyMin";
        this.KEY_REQUIRMENT_rentMax = "rentMax";
        this.KEY_REQUIRMENT_rentMin = "rentMin";

        this.KEY_REQUIRMENT_area = "area";
        this.KEY_REQUIRMENT_areaTo = "areaTo";
        this.KEY_REQUIRMENT_areaFrom = "areaFrom";
        // The field is named satus, but the column it names is status, the same column name used
        // by the property and appointment tables.
        this.KEY_REQUIRMENT_satus = "status";

        //req lookingFor table
        this.TABLE_REQLOOKINGFOR = "LOOKING";
        this.KEY_LOOKING_NAME = "NAME";

        //req locality table
        this.TABLE_REQLOCALITY = "requrmentLOCALITY";
        // The owning tables are spelled requrmentLOCALITY and requrmentBedRoom, unlike REQUIRMENT
        // above. These are the stored names.
        this.KEY_ReqLOCALITY_NAME = "NAME";


        //req Bedroom table
        this.TABLE_REQBEDROOM = "requrmentBedRoom";
        this.KEY_ReqBedRoom_NAME = "NAME";


        //appointment table
        this.TABLE_APPOINTMENT = "APOINTMENT";
        this.KEY_APPOINTMENT_id = "id";
        this.KEY_APPOINTMENT_relatedTo = "relatedTo";
        this.KEY_APPOINTMENT_objectId = "objectId";
        this.KEY_APPOINTMENT_objectName = "objectName";
        this.KEY_APPOINTMENT_title = "title";
        this.KEY_APPOINTMENT_date = "date";
        this.KEY_APPOINTMENT_time = "time";
        // Named wheree because WHERE is a reserved SQL keyword. Using that word as a column name
        // would need quoting in every statement that lists the column.
        this.KEY_APPOINTMENT_where = "wheree";
        this.KEY_APPOINTMENT_description = "description";
        this.KEY_APPOINTMENT_status = "status";
        this.KEY_APPOINTMENT_statusRemarks = "statusRemarks";
        this.KEY_APPOINTMENT_contactId = "contactId";
        this.KEY_APPOINTMENT_contactName = "contactName";
        this.KEY_APPOINTMENT_purpose = "purpose";
        this.KEY_APPOINTMENT_propertyId = "propertyId";
        this.KEY_APPOINTMENT_requirmentId = "requirmentId";

    }


}
