package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.q3_2;

/**
 * A {@link Parcelable} implementation that should be used by inheritance
 * hierarchies to ensure the state of all classes along the chain is saved.
 */
public abstract class AbsSavedState implements Parcelable {

    /**
     * Recreating a parcelled instance goes through this CREATOR.
     */
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new q3_2(3);
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;

    /**
     * Constructor used to make the EMPTY_STATE singleton
     */
    public AbsSavedState() {
        this.superState = null;
    }

    /**
     * Constructor called by derived classes when creating their SavedState objects
     *
     * @param superState The state of the superclass of this view
     */
    public AbsSavedState(@NonNull Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // EMPTY_STATE is stored as null, so writeToParcel writes null for it. The parcel
        // constructor turns that null back into EMPTY_STATE, so the round trip keeps the marker.
        this.superState = superState != AbsSavedState.EMPTY_STATE ? superState : null;
    }

    /**
     * Constructor used when reading from a parcel.  Reads the state of the superclass.
     */
    public AbsSavedState(@NonNull Parcel source, @Nullable ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // After reading, superState is never null. An absent parent state becomes EMPTY_STATE.
        this.superState = superState != null ? superState : AbsSavedState.EMPTY_STATE;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the state of the superclass to out.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }
}
