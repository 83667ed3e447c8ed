/*
 * Stores the page count as an int chosen in a NumberPicker limited to MIN_PAGES..MAX_PAGES. The
 * value field mirrors the stored int: it is loaded from storage or the XML default when attached,
 * and changes only when the dialog closes with a positive answer that the change listener accepts.
 * While the dialog is open, the picker holds the unconfirmed choice, and SavedState carries that
 * choice across re-creation.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Dialog preference that picks the number of pages with a NumberPicker and stores it as an int
 * under its key. The free version allows at most 2 pages, the cap AddPageDoubleTapListener keeps.
 */
public class NumberPickerDialogPreference extends DialogPreference {

	static final int MIN_PAGES = 1;
	static final int MAX_PAGES = 2;

	private NumberPicker picker;
	/**
	 * Reads as MAX_PAGES until onSetInitialValue runs.
	 */
	private int value = MAX_PAGES;

	public NumberPickerDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Updates the field and the stored int together; both commits in this class go through here.
	 */
	private void setValue(int newValue) {
		value = newValue;
		persistInt(newValue);
	}

	@Override
	protected View onCreateDialogView() {
		// A new picker is built for each opening and seeded with the committed value, so a
		// cancelled choice does not show next time.
		picker = new NumberPicker(getContext());
		picker.setMinValue(MIN_PAGES);
		picker.setMaxValue(MAX_PAGES);
		picker.setValue(value);
		return picker;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult && callChangeListener(picker.getValue())) {
			setValue(picker.getValue());
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, MAX_PAGES);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (restorePersistedValue) {
			value = getPersistedInt(MAX_PAGES);
		} else {
			// With nothing stored yet, the default is persisted so later reads find it.
			setValue((Integer) defaultValue);
		}
	}

	/**
	 * Keeps the value shown in an open dialog across a configuration change.
	 */
	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// An open dialog saves the picker's unconfirmed choice; a closed one saves the committed
		// value.
		state.value = (getDialog() != null && getDialog().isShowing()) ? picker.getValue() : value;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState savedState = (SavedState) state;
		// The base restore reopens a dialog that was showing, and onCreateDialogView seeds it from
		// value. The saved choice therefore sits in value only for that call, and the committed
		// value is put back afterwards.
		int persisted = value;
		value = savedState.value;
		super.onRestoreInstanceState(savedState.getSuperState());
		value = persisted;
	}

	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		int value;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel source) {
			super(source);
			value = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(value);
		}
	}
}
