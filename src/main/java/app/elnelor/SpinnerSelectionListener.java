/*
 * Serves two spinners, chosen by the mode given at construction. In mode 0, a province choice
 * reloads the district spinner with that province's options from the activity's optionsMap. In any
 * other mode, a district choice writes the combined province and district label into the
 * activity's locationView. The district text reads the province spinner's current item, so the two
 * spinners share state through the activity.
 */
package app.elnelor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elberio.elnelor.AC_New_Users;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AC_New_Users activity;

    // 0: province spinner, otherwise: district spinner
    public final int position;

    public SpinnerSelectionListener(AC_New_Users activity, int mode) {
        this.position = mode;
        this.activity = activity;
    }

    private void ignoreProvinceSelection(AdapterView<?> adapterView) {
    }

    private void ignoreDistrictSelection(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int index, long id) {
        switch (position) {
            case 0 :
                String province = adapterView.getItemAtPosition(index).toString();
                AC_New_Users owner = activity;
                // A new adapter is built on each province selection, so the district list is
                // replaced entirely rather than updated.
                ArrayAdapter arrayAdapter = new ArrayAdapter(owner, android.R.layout.simple_spinner_item, (String[]) owner.optionsMap.get(province));
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.districtSpinner.setAdapter(arrayAdapter);
                return;
            default :
                AC_New_Users selectionOwner = activity;
                TextView textView = selectionOwner.locationView;
                String provinceName = selectionOwner.provinceSpinner.getSelectedItem().toString();
                // For province A and district B, locationView shows "ولایت A - ولسوالی B".
                textView.setText("ولایت " + provinceName + " - ولسوالی " + adapterView.getItemAtPosition(index).toString());
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (position) {
            case 0 :
                return;
            default :
                return;
        }
    }
}
