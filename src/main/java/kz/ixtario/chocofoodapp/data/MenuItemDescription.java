/*
 * Carries a dish's full card as one Parcelable tree. The top object holds plain fields plus lists
 * of Features, Sizes and Additionals, one Modifications object that holds ModificationItems, and a
 * list of SupplementGroup objects that each hold their own Additionals. Every class writes its
 * fields in writeToParcel and reads them back in a protected Parcel constructor, in the same order
 * and types, and nested objects go through their own CREATOR. Prices stay strings throughout, and
 * the checkedItem and count fields are parceled along with the server values.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A dish's card: prices, ingredients, features, sizes, add-ons, modifications and supplement groups.
 */
public class MenuItemDescription implements Parcelable {
    /**
     * Android finds this field by name to rebuild a dish card. The constructor it calls rebuilds
     * every nested list and the Modifications object through their own creators.
     */
    public static final Parcelable.Creator<MenuItemDescription> CREATOR = new Parcelable.Creator<MenuItemDescription>() {
        @Override
        public MenuItemDescription createFromParcel(Parcel source) {
            return new MenuItemDescription(source);
        }

        @Override
        public MenuItemDescription[] newArray(int size) {
            return new MenuItemDescription[size];
        }
    };

    private int id;
    private String title;
    /**
     * price and discount_price are strings kept as received. Nothing here parses them or compares
     * one with the other.
     */
    private String price;
    private String discount_price;
    private String logo;
    private String note;
    private String preparing_method;
    /**
     * ingredients is a list of strings, while ingredients_old holds a single string. Both are
     * parceled independently, and either may be null.
     */
    private ArrayList<String> ingredients;
    private String ingredients_old;
    private ArrayList<Features> features;
    private ArrayList<Sizes> sizes;
    /**
     * The dish's own add-ons. Each SupplementGroup keeps a separate Additionals list, so the same
     * type appears at two levels of this tree.
     */
    private ArrayList<Additionals> additionals;
    /**
     * A single object, not a list: its title heads the whole set, and its modification_items are
     * the entries.
     */
    private Modifications modifications;
    private ArrayList<SupplementGroup> supplementGroupsList;
    /**
     * Dish-wide limits on the number of add-ons, stored as ints exactly as set. 0 is both the
     * default and a valid value, and nothing here checks that the minimum does not exceed the
     * maximum.
     */
    private int absolute_max_additionals_count;
    private int absolute_min_additionals_count;

    public MenuItemDescription() {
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPreparing_method() {
        return preparing_method;
    }

    public void setPreparing_method(String preparing_method) {
        this.preparing_method = preparing_method;
    }

    public ArrayList<String> getIngredients() {
        return ingredients;
    }

    public void setIngredients(ArrayList<String> ingredients) {
        this.ingredients = ingredients;
    }

    public String getIngredients_old() {
        return ingredients_old;
    }

    public void setIngredients_old(String ingredients_old) {
        this.ingredients_old = ingredients_old;
    }

    public ArrayList<Features> getFeatures() {
        return features;
    }

    public void setFeatures(ArrayList<Features> features) {
        this.features = features;
    }

    public void setSizes(ArrayList<Sizes> sizes) {
        this.sizes = sizes;
    }

    public ArrayList<Additionals> getAdditionals() {
        return additionals;
    }

    public void setAdditionals(ArrayList<Additionals> additionals) {
        this.additionals = additionals;
    }

    public Modifications getModifications() {
        return modifications;
    }

    public void setModifications(Modifications modifications) {
        this.modifications = modifications;
    }

    public ArrayList<SupplementGroup> getSupplementGroupsList() {
        return supplementGroupsList;
    }

    public void setSupplementGroupsList(ArrayList<SupplementGroup> supplementGroupsList) {
        this.supplementGroupsList = supplementGroupsList;
    }

    public int getAbsolute_max_additionals_count() {
        return absolute_max_additionals_count;
    }

    public void setAbsolute_max_additionals_count(int absolute_max_additionals_count) {
        this.absolute_max_additionals_count = absolute_max_additionals_count;
    }

    public int getAbsolute_min_additionals_count() {
        return absolute_min_additionals_count;
    }

    public void setAbsolute_min_additionals_count(int absolute_min_additionals_count) {
        this.absolute_min_additionals_count = absolute_min_additionals_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor exactly: int, six strings, a string list, a string,
        // three typed lists, a Parcelable, a typed list, then two ints.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.discount_price);
        dest.writeString(this.logo);
        dest.writeString(this.note);
        dest.writeString(this.preparing_method);
        // writeStringList writes the count and then each string. For a null list it writes a
        // marker, and createStringArrayList returns null.
        dest.writeStringList(this.ingredients);
        dest.writeString(this.ingredients_old);
        // Each typed list writes its size and then every element through the element's own
        // writeToParcel, without class names. That is why the constructor has to name the matching
        // CREATOR for each list.
        dest.writeTypedList(this.features);
        dest.writeTypedList(this.sizes);
        dest.writeTypedList(this.additionals);
        // writeParcelable stores the class name before the contents, so the constructor passes a
        // class loader to readParcelable. A null modifications is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.modifications, flags);
        dest.writeTypedList(this.supplementGroupsList);
        dest.writeInt(this.absolute_max_additionals_count);
        dest.writeInt(this.absolute_min_additionals_count);
    }

    /**
     * Reads in write order. The lists come back as new ArrayLists built by each CREATOR, so they
     * are different objects from the ones that were written.
     */
    protected MenuItemDescription(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.price = in.readString();
        this.discount_price = in.readString();
        this.logo = in.readString();
        this.note = in.readString();
        this.preparing_method = in.readString();
        this.ingredients = in.createStringArrayList();
        this.ingredients_old = in.readString();
        this.features = in.createTypedArrayList(Features.CREATOR);
        this.sizes = in.createTypedArrayList(Sizes.CREATOR);
        this.additionals = in.createTypedArrayList(Additionals.CREATOR);
        this.modifications = in.readParcelable(Modifications.class.getClassLoader());
        this.supplementGroupsList = in.createTypedArrayList(SupplementGroup.CREATOR);
        this.absolute_max_additionals_count = in.readInt();
        this.absolute_min_additionals_count = in.readInt();
    }

    /**
     * A feature of the dish (spicy, vegetarian...).
     */
    public static class Features implements Parcelable {
        /**
         * Used through createTypedArrayList when a dish card is read back. newArray returns an
         * array of null slots.
         */
        public static final Parcelable.Creator<Features> CREATOR = new Parcelable.Creator<Features>() {
            @Override
            public Features createFromParcel(Parcel source) {
                return new Features(source);
            }

            @Override
            public Features[] newArray(int size) {
                return new Features[size];
            }
        };

        private String title;
        private String slug;
        /**
         * image is declared as Object, so a value of any type can be set, but only a String
         * survives parceling.
         */
        private Object image;

        public Features() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.slug);
            // Any image that is not a String is written as null. After a round trip, image is
            // therefore either the original String or null.
            dest.writeString(this.image instanceof String ? (String) this.image : null);
        }

        protected Features(Parcel in) {
            this.title = in.readString();
            this.slug = in.readString();
            // readString returns a String or null, so after reading, the Object field always holds
            // one of those two.
            this.image = in.readString();
        }
    }

    /**
     * A size of the dish: its type, amount and units.
     */
    public static class Sizes implements Parcelable {
        /**
         * Used through createTypedArrayList for the dish's sizes list.
         */
        public static final Parcelable.Creator<Sizes> CREATOR = new Parcelable.Creator<Sizes>() {
            @Override
            public Sizes createFromParcel(Parcel source) {
                return new Sizes(source);
            }

            @Override
            public Sizes[] newArray(int size) {
                return new Sizes[size];
            }
        };

        private String type;
        /**
         * amount is a whole int and units a separate string, so 300 with units "g" is kept as two
         * fields, not as one text value.
         */
        private int amount;
        private String units;

        public Sizes() {
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            // String, int, string: the order the Sizes constructor reads.
            dest.writeInt(this.amount);
            dest.writeString(this.units);
        }

        protected Sizes(Parcel in) {
            this.type = in.readString();
            this.amount = in.readInt();
            this.units = in.readString();
        }
    }

    /**
     * An add-on or supplement of a dish, with its limits and the count the user chose.
     */
    public static class Additionals implements Parcelable {
        /**
         * Rebuilds add-ons both in the dish's additionals list and inside each SupplementGroup.
         */
        public static final Parcelable.Creator<Additionals> CREATOR = new Parcelable.Creator<Additionals>() {
            @Override
            public Additionals createFromParcel(Parcel source) {
                return new Additionals(source);
            }

            @Override
            public Additionals[] newArray(int size) {
                return new Additionals[size];
            }
        };

        private int id;
        private String title;
        private String price;
        /**
         * count starts at 0 and is parceled with the other fields, so a chosen number survives
         * being passed between components.
         */
        private int count;
        /**
         * is_supplement is kept as a raw int with no boolean getter, so code that reads it
         * compares the number itself.
         */
        private int is_supplement;
        /**
         * Per-item limits, stored as given, with no check that the minimum does not exceed the
         * maximum.
         */
        private int max_supplement_count;
        private int min_supplement_count;
        /**
         * checkedItem defaults to false and travels as one byte, 1 for true and 0 for false. Any
         * nonzero byte reads back as true.
         */
        private boolean checkedItem;

        public Additionals() {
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIs_supplement() {
            return is_supplement;
        }

        public void setIs_supplement(int is_supplement) {
            this.is_supplement = is_supplement;
        }

        public int getMax_supplement_count() {
            return max_supplement_count;
        }

        public void setMax_supplement_count(int max_supplement_count) {
            this.max_supplement_count = max_supplement_count;
        }

        public int getMin_supplement_count() {
            return min_supplement_count;
        }

        public void setMin_supplement_count(int min_supplement_count) {
            this.min_supplement_count = min_supplement_count;
        }

        public boolean isCheckedItem() {
            return checkedItem;
        }

        public void setCheckedItem(boolean checkedItem) {
            this.checkedItem = checkedItem;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Int, two strings, four ints, then the checked byte. The constructor reads this same
            // sequence.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.price);
            dest.writeInt(this.count);
            dest.writeInt(this.is_supplement);
            dest.writeInt(this.max_supplement_count);
            dest.writeInt(this.min_supplement_count);
            dest.writeByte(this.checkedItem ? (byte) 1 : (byte) 0);
        }

        protected Additionals(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.price = in.readString();
            this.count = in.readInt();
            this.is_supplement = in.readInt();
            this.max_supplement_count = in.readInt();
            this.min_supplement_count = in.readInt();
            this.checkedItem = in.readByte() != 0;
        }
    }

    /**
     * The dish's modifications (one is chosen) under their common title.
     */
    public static class Modifications implements Parcelable {
        /**
         * Used by readParcelable in the dish card's constructor after the class name has been
         * resolved.
         */
        public static final Parcelable.Creator<Modifications> CREATOR = new Parcelable.Creator<Modifications>() {
            @Override
            public Modifications createFromParcel(Parcel source) {
                return new Modifications(source);
            }

            @Override
            public Modifications[] newArray(int size) {
                return new Modifications[size];
            }
        };

        private String title;
        /**
         * Null until it is set. A null list is parceled as a marker and read back as null, not as
         * an empty list.
         */
        private ArrayList<ModificationItems> modification_items;

        public Modifications() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<ModificationItems> getModification_items() {
            return modification_items;
        }

        public void setModification_items(ArrayList<ModificationItems> modification_items) {
            this.modification_items = modification_items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // The list size is written first, then each ModificationItems through its own
            // writeToParcel. The constructor rebuilds them with ModificationItems.CREATOR.
            dest.writeTypedList(this.modification_items);
        }

        protected Modifications(Parcel in) {
            this.title = in.readString();
            this.modification_items = in.createTypedArrayList(ModificationItems.CREATOR);
        }

        /**
         * A modification of the dish with its price.
         */
        public static class ModificationItems implements Parcelable {
            /**
             * Used by createTypedArrayList in the Modifications constructor. newArray returns an
             * array of null slots.
             */
            public static final Parcelable.Creator<ModificationItems> CREATOR = new Parcelable.Creator<ModificationItems>() {
                @Override
                public ModificationItems createFromParcel(Parcel source) {
                    return new ModificationItems(source);
                }

                @Override
                public ModificationItems[] newArray(int size) {
                    return new ModificationItems[size];
                }
            };

            private int id;
            private String title;
            private String price;
            /**
             * checkedItem is stored per item, so keeping only one item checked within a list is
             * left to the code that sets it.
             */
            private boolean checkedItem;

            public ModificationItems() {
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isCheckedItem() {
                return checkedItem;
            }

            public void setCheckedItem(boolean checkedItem) {
                this.checkedItem = checkedItem;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Int, two strings, then the checked byte as 1/0. The constructor reads them in
                // the same order.
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.price);
                dest.writeByte(this.checkedItem ? (byte) 1 : (byte) 0);
            }

            protected ModificationItems(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.price = in.readString();
                this.checkedItem = in.readByte() != 0;
            }
        }
    }

    /**
     * A group of supplements with how many of them may be chosen.
     */
    public static class SupplementGroup implements Parcelable {
        /**
         * Used by createTypedArrayList when the dish's supplementGroupsList is read back.
         */
        public static final Parcelable.Creator<SupplementGroup> CREATOR = new Parcelable.Creator<SupplementGroup>() {
            @Override
            public SupplementGroup createFromParcel(Parcel source) {
                return new SupplementGroup(source);
            }

            @Override
            public SupplementGroup[] newArray(int size) {
                return new SupplementGroup[size];
            }
        };

        private int id;
        private String title;
        /**
         * Group limits are ints kept as given, defaulting to 0, with no check that the minimum
         * does not exceed the maximum. The Additionals inside the group carry their own per-item
         * limits as well.
         */
        private int max_group_count;
        private int min_group_count;
        private ArrayList<Additionals> additionalsList;

        public SupplementGroup() {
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

        public int getMax_group_count() {
            return max_group_count;
        }

        public void setMax_group_count(int max_group_count) {
            this.max_group_count = max_group_count;
        }

        public int getMin_group_count() {
            return min_group_count;
        }

        public void setMin_group_count(int min_group_count) {
            this.min_group_count = min_group_count;
        }

        public ArrayList<Additionals> getAdditionalsList() {
            return additionalsList;
        }

        public void setAdditionalsList(ArrayList<Additionals> additionalsList) {
            this.additionalsList = additionalsList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeInt(this.max_group_count);
            dest.writeInt(this.min_group_count);
            // The group's additionals follow its two limits. The constructor reads them last,
            // rebuilding each one with Additionals.CREATOR.
            dest.writeTypedList(this.additionalsList);
        }

        protected SupplementGroup(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.max_group_count = in.readInt();
            this.min_group_count = in.readInt();
            this.additionalsList = in.createTypedArrayList(Additionals.CREATOR);
        }
    }
}
