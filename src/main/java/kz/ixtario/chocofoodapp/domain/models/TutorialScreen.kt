/*
 * Describes one tutorial screen and its nested look settings: Gson maps JSON onto them through
 * @SerializedName keys, and Android passes them between components as Parcelables. Each class
 * reads its fields from a Parcel in property initializers, which run in declaration order, and
 * writeToParcel writes them back in that same order. TutorialScreen embeds an Appearance, and
 * Appearance embeds a CloseButton, a PageIndicator and a NextButton, each carried as a nested
 * parcelable through its own CREATOR. Reordering properties or writes on either side shifts every
 * later read.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The only constructor takes a Parcel and is protected, so code outside the class gets instances
 * through CREATOR.createFromParcel.
 */
class TutorialScreen protected constructor(parcel: Parcel) : Parcelable {
    // A leading byte marks whether the id is present
    @Expose
    @SerializedName("id")
    var id: Int? = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()

    @Expose
    @SerializedName("title")
    var title: String? = parcel.readString()

    @Expose
    @SerializedName("appearance")
    var appearance: String? = parcel.readString()

    @Expose
    @SerializedName("animation_url")
    var animationUrl: String? = parcel.readString()

    /**
     * This field is read last, after the three strings. Unlike the fields above, it carries no
     * Gson annotations, so no JSON key is bound to it.
     */
    var appearanceObject: Appearance? = parcel.readParcelable(Appearance::class.java.classLoader)

    override fun toString(): String {
        return "TutorialScreen{" +
                "id=" + id +
                ", title='" + title + '\''.toString() +
                ", appearance='" + appearanceObject + '\''.toString() +
                ", animationUrl='" + animationUrl + '\''.toString() +
                '}'.toString()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors the constructor: a flag byte and the optional id, then title, appearance,
     * animationUrl, and finally appearanceObject.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For id = 5 the parcel gets byte 1 and then int 5. For a null id only byte 0 is written,
        // and the reader then skips readInt, so both sides stay aligned.
        if (this.id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(id!!)
        }
        dest.writeString(title)
        dest.writeString(appearance)
        dest.writeString(animationUrl)
        // A null appearanceObject is written as a null marker, which readParcelable on the reading
        // side turns back into null.
        dest.writeParcelable(appearanceObject, flags)
    }

    /**
     * Android locates this companion by the CREATOR name that Parcelable classes need, and it
     * simply forwards to the parcel constructor.
     */
    companion object CREATOR : Creator<TutorialScreen> {

        override fun createFromParcel(parcel: Parcel): TutorialScreen {
            return TutorialScreen(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, so size 0 yields an empty array.
         */
        override fun newArray(size: Int): Array<TutorialScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Button style nested in Appearance, holding three strings read and written in the order
     * title, tintColor, backgroundColor.
     */
    class NextButton protected constructor(parcel: Parcel) : Parcelable {
        @Expose
        @SerializedName("title")
        var title: String? = parcel.readString()

        @Expose
        @SerializedName("tint_color")
        var tintColor: String? = parcel.readString()

        @Expose
        @SerializedName("background_color")
        var backgroundColor: String? = parcel.readString()

        override fun toString(): String {
            return "NextButton{" +
                    "title='" + title + '\''.toString() +
                    ", tintColor='" + tintColor + '\''.toString() +
                    ", backgroundColor='" + backgroundColor + '\''.toString() +
                    ", CREATOR=" + CREATOR +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * These writes follow the same order as the property initializers above. Since all three
         * values are strings, swapping two writes would silently swap their values on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(tintColor)
            dest.writeString(backgroundColor)
        }

        companion object CREATOR : Creator<NextButton> {

            override fun createFromParcel(parcel: Parcel): NextButton {
                return NextButton(parcel)
            }

            override fun newArray(size: Int): Array<NextButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds two color strings, tintColor and then selectedTintColor, in both read and write order.
     */
    class PageIndicator protected constructor(parcel: Parcel) : Parcelable {
        @Expose
        @SerializedName("tint_color")
        var tintColor: String? = parcel.readString()

        @Expose
        @SerializedName("selected_tint_color")
        var selectedTintColor: String? = parcel.readString()

        override fun toString(): String {
            return "PageIndicator{" +
                    "tintColor='" + tintColor + '\''.toString() +
                    ", selectedTintColor='" + selectedTintColor + '\''.toString() +
                    ", CREATOR=" + CREATOR +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tintColor)
            dest.writeString(selectedTintColor)
        }

        companion object CREATOR : Creator<PageIndicator> {

            override fun createFromParcel(parcel: Parcel): PageIndicator {
                return PageIndicator(parcel)
            }

            override fun newArray(size: Int): Array<PageIndicator?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Groups the screen's colors with the three nested control styles, and is itself written into
     * TutorialScreen's parcel through writeParcelable.
     */
    class Appearance protected constructor(parcel: Parcel) : Parcelable {

        @Expose
        @SerializedName("status_bar_tint_color")
        var statusBarTintColor: String? = parcel.readString()

        @Expose
        @SerializedName("background_color")
        var backgroundColor: String? = parcel.readString()

        /**
         * Each nested object is read with its own class loader, so the Parcel can resolve the
         * class whose name writeParcelable stored.
         */
        @Expose
        @SerializedName("close_button")
        var closeButton: CloseButton? = parcel.readParcelable(CloseButton::class.java.classLoader)

        @Expose
        @SerializedName("page_indicator")
        var pageIndicator: PageIndicator? = parcel.readParcelable(PageIndicator::class.java.classLoader)

        @Expose
        @SerializedName("next_button")
        var nextButton: NextButton? = parcel.readParcelable(NextButton::class.java.classLoader)

        override fun toString(): String {
            return "Appearance{" +
                    "statusBarTintColor='" + statusBarTintColor + '\''.toString() +
                    ", backgroundColor='" + backgroundColor + '\''.toString() +
                    ", pageIndicator=" + pageIndicator +
                    ", closeButton=" + closeButton +
                    ", nextButton=" + nextButton +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * closeButton, pageIndicator and nextButton are written in field declaration order, not in
         * the order toString prints them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(statusBarTintColor)
            dest.writeString(backgroundColor)
            dest.writeParcelable(closeButton, flags)
            dest.writeParcelable(pageIndicator, flags)
            dest.writeParcelable(nextButton, flags)
        }

        companion object CREATOR : Creator<Appearance> {

            override fun createFromParcel(parcel: Parcel): Appearance {
                return Appearance(parcel)
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its parcel content is a single tintColor string.
     */
    class CloseButton protected constructor(parcel: Parcel) : Parcelable {
        @Expose
        @SerializedName("tint_color")
        var tintColor: String? = parcel.readString()

        override fun toString(): String {
            return "CloseButton{" +
                    "tintColor='" + tintColor + '\''.toString() +
                    ", CREATOR=" + CREATOR +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tintColor)
        }

        companion object CREATOR : Creator<CloseButton> {

            override fun createFromParcel(parcel: Parcel): CloseButton {
                return CloseButton(parcel)
            }

            override fun newArray(size: Int): Array<CloseButton?> {
                return arrayOfNulls(size)
            }
        }

    }

}
