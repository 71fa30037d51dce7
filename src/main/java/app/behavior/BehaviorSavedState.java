/*
 * Saved state that carries, besides the superclass state, a sparse map from int keys to Parcelable
 * values. The parcel holds the entry count, then the keys as an int array, then the values as a
 * Parcelable array. The reading constructor must consume them in that same order, after the
 * superclass has read its part.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import state.SavedStateBase;
import state.SavedStateCreator;

public final class BehaviorSavedState extends SavedStateBase {
	public static final Parcelable.Creator<BehaviorSavedState> CREATOR = new SavedStateCreator(12);
        public SparseArray items;

	public BehaviorSavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		// readIntArray needs an array of the written length, so the count comes first to size it.
		int readInt = parcel.readInt();
		int[] iArr = new int[readInt];
		parcel.readIntArray(iArr);
		Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
		this.items = new SparseArray(readInt);
		for (int i = 0; i < readInt; i++) {
			this.items.append(iArr[i], readParcelableArray[i]);
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		int i2 = 0;
		SparseArray sparseArray = this.items;
		// A null map is written as zero entries and reads back as an empty, non-null map.
		int size = sparseArray != null ? sparseArray.size() : 0;
		parcel.writeInt(size);
		int[] iArr = new int[size];
		Parcelable[] parcelableArr = new Parcelable[size];
		while (i2 < size) {
			iArr[i2] = this.items.keyAt(i2);
			parcelableArr[i2] = (Parcelable) this.items.valueAt(i2);
			i2++;
		}
		parcel.writeIntArray(iArr);
		parcel.writeParcelableArray(parcelableArr, i);
	}

	public BehaviorSavedState(Parcelable parcelable) {
                super(parcelable);
	}
}
