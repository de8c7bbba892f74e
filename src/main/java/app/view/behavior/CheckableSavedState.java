/*
 * Saved view state that adds a checked flag, an expanded flag, an item id, a float offset and a
 * visibility flag to the superclass state. Each boolean travels as one byte.
 */
package app.view.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.q3_2;

import app.state.AbsSavedState;

public final class CheckableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new q3_2(5);
    public boolean isChecked;
    public boolean isExpanded;
    public int itemId;
    public float offset;
    public boolean isVisible;

    public CheckableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Any nonzero byte reads as true, matching the 1 or 0 written below. Reads must follow
        // writeToParcel's order exactly, or each later field gets another field's bytes.
        this.isChecked = parcel.readByte() != 0;
        this.isExpanded = parcel.readByte() != 0;
        this.itemId = parcel.readInt();
        this.offset = parcel.readFloat();
        this.isVisible = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The read side passes the parcel to the superclass constructor before reading its own
        // fields, so superState must be written first.
        parcel.writeParcelable(this.superState, flags);
        parcel.writeByte((byte) (this.isChecked ? 1 : 0));
        parcel.writeByte((byte) (this.isExpanded ? 1 : 0));
        parcel.writeInt(this.itemId);
        parcel.writeFloat(this.offset);
        parcel.writeByte((byte) (this.isVisible ? 1 : 0));
    }
}
