// Stand-in for a library's merged saved-state creator, by kind: 3 AbsSavedState (whose parcel may
// only hold an empty parent state), 5 CheckableSavedState, 7 the button's SavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbsSavedState;
import app.view.behavior.CheckableSavedState;
import ui.button.SavedState;

public final class q3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public q3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 3:
                if (parcel.readParcelable(loader) != null) throw new IllegalStateException("superState must be null");
                return AbsSavedState.EMPTY_STATE;
            case 5:
                return new CheckableSavedState(parcel, loader);
            // Any kind other than 3 and 5, not only 7, builds the button's SavedState; the library
            // gives each class its own creator.
            default:
                return new SavedState(parcel, loader);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new AbsSavedState[size];
            case 5:
                return new CheckableSavedState[size];
            default:
                return new SavedState[size];
        }
    }
}
