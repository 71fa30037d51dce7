/*
 * Saved view state that adds one checked flag to the parent class's state, written to and restored
 * from a Parcel.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import state.BaseState;
import state.StateCreator;

/**
 * 在父状态之外额外保存一个 boolean 值的状态。
 */
public final class BooleanSavedState extends BaseState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new StateCreator(5);
    public boolean checked;

    /**
     * 从另一个 state 复制构造新的 state
     */
    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * 从 Parcel 构造一个新的 state
     */
    public BooleanSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // This must read in the same order writeToParcel writes: the parent's data first, then the
        // int, where 1 means true and any other value false.
        checked = in.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }
}
