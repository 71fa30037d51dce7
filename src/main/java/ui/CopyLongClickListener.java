package ui;

import android.view.View;

import com.elberio.elnelor.AC_Search_rahgiri;

/**
 * Long press on the search result: the found tracking code is copied to the clipboard.
 */
public final class CopyLongClickListener implements View.OnLongClickListener {
    public final AC_Search_rahgiri activity;

    public CopyLongClickListener(AC_Search_rahgiri activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        this.activity.copyToClipboard(this.activity.valueView.getText().toString());
        return true;
    }
}
