/*
 * Saved view state that adds a checked flag, parcelled as the int 1 or 0 after the parent state.
 */
package ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.q3_2;

import app.state.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new q3_2(7);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }

        checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order must match the reading constructor: parent state first, then the flag it reads
        // with readInt.
        dest.writeParcelable(superState, flags);
        dest.writeInt(checked ? 1 : 0);
    }
}
