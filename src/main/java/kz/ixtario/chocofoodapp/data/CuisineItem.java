/*
 * Holds one cuisine as an immutable value that the constructor sets once. position is stored as
 * given; this class never sorts by it or checks it.
 */
package kz.ixtario.chocofoodapp.data;

/**
 * A cuisine a city's restaurants can be filtered by.
 */
public class CuisineItem {
    private int cuisine_id;
    private String title;
    private String title_adj;
    private String slug;
    private int position;

    public CuisineItem(int cuisine_id, String title, String title_adj, String slug, int position) {
        this.cuisine_id = cuisine_id;
        this.title = title;
        this.title_adj = title_adj;
        this.slug = slug;
        this.position = position;
    }

    public int getCuisine_id() {
        return cuisine_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_adj() {
        return title_adj;
    }

    public String getSlug() {
        return slug;
    }

    public int getPosition() {
        return position;
    }
}
