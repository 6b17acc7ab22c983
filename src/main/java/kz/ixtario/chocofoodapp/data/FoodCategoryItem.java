/*
 * Holds one food category as an immutable value set by the constructor and read through getters.
 */
package kz.ixtario.chocofoodapp.data;

/**
 * A food type of a city; featured is 1 for a featured one, 0 otherwise.
 */
public class FoodCategoryItem {
    private int id;
    private String title;
    private String slug;
    private int featured;
    private String logo_url;
    private int position;

    public FoodCategoryItem(int id, String title, String slug, int featured, String logo_url, int position) {
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.featured = featured;
        this.logo_url = logo_url;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only the exact value 1 counts as featured: for example, 0, 2 and -1 all give false. featured
     * has no getter of its own, so this method is the only way to read it.
     */
    public boolean isFeatured() {
        return featured == 1;
    }
}
