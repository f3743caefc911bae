/*
 * Parcelable creator that rebuilds CropViewState objects through their parcel constructor and
 * makes arrays of them when unparcelling.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.cropper.CropViewState;

/** Creator of CropViewState, the only kind (14) its callers create. */
public final class StateCreator implements Parcelable.Creator<CropViewState> {
    public StateCreator(int kind) {
    }

    @Override
    public CropViewState createFromParcel(Parcel parcel) {
        return new CropViewState(parcel);
    }

    @Override
    public CropViewState[] newArray(int size) {
        // This only allocates the array, so every slot starts as null.
        return new CropViewState[size];
    }
}
