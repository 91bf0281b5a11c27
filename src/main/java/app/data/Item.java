/*
 * Holds one saved record as public string fields plus an int uid that the constructor leaves at 0.
 * The constructor assigns its thirteen string arguments to the fields in declaration order.
 */
package app.data;

/**
 * One saved record: a row of `table`.
 */

public class Item {

    public int uid;

    public String iddb;
    public String localdb;
    public String sitedb;
    public String archdb;
    public String zoningdb;
    public String timesdb;
    public String cmhdb;
    public String wdb;
    public String hdb;
    public String msdb;
    /**
     * MainActivity fills data1 with the three room sizes and data2 with the five unit settings,
     * each joined with '!'.
     */
    public String data1;
    public String data2;
    public String inputdb;

    public Item(String iddb, String localdb, String sitedb, String archdb, String zoningdb, String timesdb,
                String cmhdb, String wdb, String hdb, String msdb, String data1, String data2, String inputdb) {
        this.iddb = iddb;
        this.localdb = localdb;
        this.sitedb = sitedb;
        this.archdb = archdb;
        this.zoningdb = zoningdb;
        this.timesdb = timesdb;
        this.cmhdb = cmhdb;
        this.wdb = wdb;
        this.hdb = hdb;
        this.msdb = msdb;
        this.data1 = data1;
        this.data2 = data2;
        this.inputdb = inputdb;
    }
}
