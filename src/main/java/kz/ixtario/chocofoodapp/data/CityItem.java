/*
 * Holds one city as an immutable value: the constructor sets all seven fields once, and they are
 * only read through getters, so a changed city means a new object.
 */
package kz.ixtario.chocofoodapp.data;

/**
 * A delivery city, as the server lists it and the cities table keeps it.
 */
public class CityItem {
    private int id;
    private String title;
    private String title_plural;
    private String title_plural_e;
    private String slug;
    /**
     * The coordinates are kept as the strings that were given. Nothing here parses them or checks
     * that they hold numbers, so a null or malformed value reaches the getter unchanged.
     */
    private String latitude;
    private String longitute;

    public CityItem(int id, String title, String title_plural, String title_plural_e, String slug, String latitude, String longitute) {
        this.id = id;
        this.title = title;
        this.title_plural = title_plural;
        this.title_plural_e = title_plural_e;
        this.slug = slug;
        this.latitude = latitude;
        this.longitute = longitute;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_plural() {
        return title_plural;
    }

    public String getTitle_plural_e() {
        return title_plural_e;
    }

    public String getSlug() {
        return slug;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitute() {
        return longitute;
    }
}
