/*
 * Holds one cart line as a mutable bean. The empty constructor leaves every field at Java's
 * default (0 or null), and setters fill them in. The chosen add-ons are kept as
 * MenuItemDescription.Additionals objects, so each one's count travels with the cart line. The
 * list is stored by reference, so later changes to the list that was passed in also show here.
 */
package kz.ixtario.chocofoodapp.data;

import java.util.ArrayList;

/**
 * A dish in the cart, with its modification and add-ons, as the cart table keeps it.
 */
public class CartItem {
    private int id;
    private String title;
    private int idDish;
    private int selectedCount;
    private String restSlug;
    /**
     * price and disc_price are whole ints here, unlike MenuItemDescription, which keeps its prices
     * as strings.
     */
    private int price;
    private int disc_price;
    private String description;
    /**
     * modificationId, modificationTitle and modificationPrice hold a modification's id, title and
     * price as three separate fields rather than as a ModificationItems object. They stay 0 or
     * null until they are set.
     */
    private int modificationId;
    private String modificationTitle;
    private int modificationPrice;
    private int is_alcohol;
    /**
     * This list is null until setAdditionalsArrayList runs, because the empty constructor creates
     * none. Code that iterates over it has to allow for null.
     */
    private ArrayList<MenuItemDescription.Additionals> additionalsArrayList;

    public CartItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIdDish() {
        return idDish;
    }

    public void setIdDish(int idDish) {
        this.idDish = idDish;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getRestSlug() {
        return restSlug;
    }

    public void setRestSlug(String restSlug) {
        this.restSlug = restSlug;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDisc_price() {
        return disc_price;
    }

    public void setDisc_price(int disc_price) {
        this.disc_price = disc_price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getModificationId() {
        return modificationId;
    }

    public void setModificationId(int modificationId) {
        this.modificationId = modificationId;
    }

    public String getModificationTitle() {
        return modificationTitle;
    }

    public void setModificationTitle(String modificationTitle) {
        this.modificationTitle = modificationTitle;
    }

    public int getModificationPrice() {
        return modificationPrice;
    }

    public void setModificationPrice(int modificationPrice) {
        this.modificationPrice = modificationPrice;
    }

    public void setIs_alcohol(int is_alcohol) {
        this.is_alcohol = is_alcohol;
    }

    public ArrayList<MenuItemDescription.Additionals> getAdditionalsArrayList() {
        return additionalsArrayList;
    }

    public void setAdditionalsArrayList(ArrayList<MenuItemDescription.Additionals> additionalsArrayList) {
        this.additionalsArrayList = additionalsArrayList;
    }
}
