/*
 * Plain mutable holder of four strings, all null until set.
 */
package models;

/** An app promotion: title, rating line, icon under the assets folder and the store link. */
public class LinkItem {
    public String title;
    public String subtitle;
    public String imagePath;
    public String url;
}
