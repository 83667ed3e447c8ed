/*
 * Parcelable creator for NumberPickerDialogPreference.SavedState. createFromParcel and newArray
 * delegate to createSavedState and newSavedStateArray. These build the state with its Parcel
 * constructor and allocate plain arrays.
 */
package com.melnotia.mightyapplauncherfree;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<NumberPickerDialogPreference.SavedState> {

    public NumberPickerDialogPreference.SavedState createSavedState(
            Parcel source) {
        return new NumberPickerDialogPreference.SavedState(source);
    }

    public NumberPickerDialogPreference.SavedState[] newSavedStateArray(int size) {
        // The new array's elements are all null; the caller fills them in.
        return new NumberPickerDialogPreference.SavedState[size];
    }

    @Override
    public NumberPickerDialogPreference.SavedState createFromParcel(Parcel p) {
        return createSavedState(p);
    }

    @Override
    public NumberPickerDialogPreference.SavedState[] newArray(int s) {
        return newSavedStateArray(s);
    }
}
