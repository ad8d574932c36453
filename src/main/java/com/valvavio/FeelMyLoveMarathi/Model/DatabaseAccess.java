/*
 * Reads message rows from a bundled SQLite database and turns them into RaviMessages objects,
 * passing each row's "status" text through Encypter.decrpt with the key given when the single
 * shared instance is first built. Callers get the instance through getInstance and must call
 * open() before any query method, because every query uses the database field that open() sets.
 * close() releases that connection. Reads come as whole tables (newest first, capped), as
 * inclusive id ranges in ascending order, as a single row by id, or as a substring search over the
 * decrypted status in the "bagale" and "life" tables.
 */
package com.valvavio.FeelMyLoveMarathi.Model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvavio.FeelMyLoveMarathi.Util.Encypter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row reader maps the same seven columns the same way, so a schema change to the message
 * tables must be made in each of them.
 */
public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    /**
     * Key handed to Encypter.decrpt for every status value read; it is fixed for the life of the
     * shared instance.
     */
    String ravikey;
    private DatabaseAccess(Context context,String key) {
        this.openHelper = new DatabaseOpenHelper(context);
        ravikey = key;
    }

    /**
     * Only the first call builds the instance, so the context and key of any later call are
     * ignored and the first key stays in use.
     */
    public static DatabaseAccess getInstance(Context context,String key) {
        if (instance == null) {
            instance = new DatabaseAccess(context,key);
        }
        return instance;
    }

    /**
     * Must run before any query method; until then database is null and every query fails with a
     * NullPointerException.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * The field is not cleared after closing, so a query after close() without a new open() runs
     * against a closed database.
     */
    public void  close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Takes column 0 of every row in "bagale" in the order SQLite returns them. On an empty table
     * moveToFirst() fails and isAfterLast() is already true, so the result is an empty list.
     */
    public List<String> getQuotes() {
        List<String> list = new ArrayList<>();
          Cursor cursor = database.rawQuery("SELECT * FROM bagale", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the newest rows of the given table, at most 1000, ordered by id from high to low.
     */
    public ArrayList<RaviMessages> readArticles(String tablename) {


        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "name",
                "status",
                "image",
                "url",
                "timeStamp",
                "profilePic"
        } ;

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                "id DESC LIMIT 1000";

        // The LIMIT clause rides inside the orderBy argument, because SQLite appends the ORDER BY
        // text verbatim to the query.
        Cursor cursor = database.query(
                tablename,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder

        );



        ArrayList<RaviMessages> articles = new ArrayList<RaviMessages>();

        while(cursor.moveToNext()) {

            RaviMessages article = new RaviMessages();
            article.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            article.setName(cursor.getString(cursor.getColumnIndex("name")));
            article.setStatus(Encypter.decrpt(cursor.getString(cursor.getColumnIndex("status")),ravikey));
            article.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
            article.setProfilePic(cursor.getString(cursor.getColumnIndex("profilePic")));
            article.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            article.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
            articles.add(article);

        }

        cursor.close();
        return articles;
    }


    /**
     * Same mapping as readArticles but capped at 450 rows and typed as a list of Object; each
     * element is still a RaviMessages.
     */
    public ArrayList<Object> readObjectArticles(String tablename) {


        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "name",
                "status",
                "image",
                "url",
                "timeStamp",
                "profilePic"
        } ;

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                "id DESC LIMIT 450 ";

        Cursor cursor = database.query(
                tablename,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder

        );



        ArrayList<Object> articles = new ArrayList<>();
        while(cursor.moveToNext()) {
            RaviMessages article = new RaviMessages();
            article.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            article.setName(cursor.getString(cursor.getColumnIndex("name")));
            article.setStatus(Encypter.decrpt(cursor.getString(cursor.getColumnIndex("status")),ravikey));
            article.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
            article.setProfilePic(cursor.getString(cursor.getColumnIndex("profilePic")));
            article.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            article.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
            articles.add(article);

        }

        cursor.close();
        return articles;
    }



    /**
     * The outer list always has two entries: index 0 holds the matches from "bagale" and index 1
     * those from "life", and either may be empty.
     */
    public ArrayList<ArrayList<RaviMessages>> searchAllArticles(String searchString) {
        ArrayList<ArrayList<RaviMessages>> articles = new ArrayList<ArrayList<RaviMessages>>();
        ArrayList<RaviMessages> bagaleArticles = searchStringinTable("bagale",searchString);
        articles.add(bagaleArticles);
        ArrayList<RaviMessages> lifeArticles =  searchStringinTable("life",searchString);
        articles.add(lifeArticles);
        return articles;
    }

    /**
     * Rows whose decrypted "status" contains searchString, newest first.
     */
    private ArrayList<RaviMessages> searchStringinTable(String tablename,String searchString) {

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {

                "id",
                "name",
                "status",
                "image",
                "url",
                "timeStamp",
                "profilePic"
        } ;

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                "id DESC";

        // Every row of the table is read and decrypted, so the search cost grows with table size
        // rather than with the number of matches.
        Cursor cursor = database.query(
                tablename,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // "status" is stored encrypted, so rows are matched after decrypting
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder

        );

        ArrayList<RaviMessages> articles = new ArrayList<RaviMessages>();

        while(cursor.moveToNext()) {

            RaviMessages article = new RaviMessages();

            article.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            article.setName(cursor.getString(cursor.getColumnIndex("name")));
            article.setStatus(Encypter.decrpt(cursor.getString(cursor.getColumnIndex("status")),ravikey));
            article.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
            article.setProfilePic(cursor.getString(cursor.getColumnIndex("profilePic")));
            article.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            article.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
            // contains() is case-sensitive, and an empty searchString matches every row.
            if (article.getStatus().contains(searchString)) {
                articles.add(article);
            }

        }

        cursor.close();

        return articles;
    }

    /**
     * Reads column 0 of the highest-id row, so it relies on id being the first column of the
     * table. An empty table yields 0; with ids 1 to 37 the result is 37.
     */
    public int getTopDatabaseId(String tablename) {
        // The table name is spliced into the SQL text because SQLite placeholders cannot stand for
        // identifiers.
        String q = "select * from " + tablename + " ORDER BY id DESC LIMIT 1";
        Cursor mCursor = database.rawQuery(q, null);
        int topId = 0;
        mCursor.moveToFirst();
        if (mCursor.getCount() != 0)  {
            topId = mCursor.getInt(0);
        }
        mCursor.close();
        return topId;
    }

    /**
     * Returns null when no row has that id. The id is spliced into the SQL as written, so it must
     * be numeric text such as "12".
     */
    public RaviMessages getIndexedRaviMessage(String id,String tablename) {
        String q = "select * from " + tablename + " where id ="+id;
        Cursor cursor = database.rawQuery(q,null);
        RaviMessages article = null;
        cursor.moveToFirst();
        if (cursor.getCount() != 0)  {
              article = new RaviMessages();
            article.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            article.setName(cursor.getString(cursor.getColumnIndex("name")));
            article.setStatus(Encypter.decrpt(cursor.getString(cursor.getColumnIndex("status")),ravikey));
            article.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
            article.setProfilePic(cursor.getString(cursor.getColumnIndex("profilePic")));
            article.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            article.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
        }
        cursor.close();

        return  article;
    }


    /**
     * Both bounds are inclusive and results are ordered by ascending id. For example, from "5" to
     * "8" returns ids 5, 6, 7 and 8 where those rows exist, and gaps simply give fewer rows.
     */
    public ArrayList<RaviMessages> readArticlesFromTO(String tablename,String from, String to) {
        String q = "select * from " + tablename + " WHERE id >="+from+" AND  id <= "+to+" ORDER BY id  ";
        Cursor cursor =database.rawQuery(q,null);


        ArrayList<RaviMessages> articles = new ArrayList<RaviMessages>();

        while(cursor.moveToNext()) {

            RaviMessages article = new RaviMessages();
            article.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            article.setName(cursor.getString(cursor.getColumnIndex("name")));
            article.setStatus(Encypter.decrpt(cursor.getString(cursor.getColumnIndex("status")),ravikey));
            article.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
            article.setProfilePic(cursor.getString(cursor.getColumnIndex("profilePic")));
            article.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            article.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
            articles.add(article);

        }

        cursor.close();

        return articles;
    }

    /**
     * Same range query and row mapping as readArticlesFromTO, returned as a list of Object holding
     * RaviMessages.
     */
    public ArrayList<Object> readObjectArticlesFromTO(String tablename, String from, String to) {
        String q = "select * from " + tablename + " WHERE id >="+from+" AND  id <= "+to+" ORDER BY id  ";
        Cursor cursor =database.rawQuery(q,null);


        ArrayList<Object> articles = new ArrayList<Object>();


        while(cursor.moveToNext()) {

            RaviMessages article = new RaviMessages();

            article.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            article.setName(cursor.getString(cursor.getColumnIndex("name")));
            article.setStatus(Encypter.decrpt(cursor.getString(cursor.getColumnIndex("status")),ravikey));
            article.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
            article.setProfilePic(cursor.getString(cursor.getColumnIndex("profilePic")));
            article.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            article.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
            articles.add(article);

        }

        cursor.close();

        return articles;
    }

    /**
     * Counts rows in the same inclusive range the FromTO readers use, so it matches their result
     * size. For 5 to 8 with all ids present the count is 4. A COUNT query always returns one row,
     * so the zero fallback applies only if no row comes back.
     */
    public int getRecordsCount(String tablename,String from,String to) {
        String q = "select Count(*) from " + tablename + " where id >= "+from+" AND id <= "+to;
        Cursor mCursor = database.rawQuery(q, null);
        int count = 0;
        mCursor.moveToFirst();
        if (mCursor.getCount() != 0)  {
            count = mCursor.getInt(0);
        }
        mCursor.close();
        return count;
    }




}
