// Part of a small replacement for the colour picker library, which no registry reached here serves:
// a dialog that shows one of its palettes at a time as a grid of swatches, with a spinner to switch palettes,
// and reports the tapped colour to its activity.
package org.dmfs.android.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.dmfs.android.colorpicker.palettes.AbstractPalette;

public class ColorPickerDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    /** The activity that shows the dialog implements this to hear of the result. */
    public interface ColorDialogResultListener {
        void onColorChanged(int color, String paletteId, String colorKey, String colorName);

        void onColorDialogCancelled();
    }

    private AbstractPalette[] mPalettes = new AbstractPalette[0];
    private String mSelectedPaletteId;
    private AbstractPalette mPalette;
    private GridView mGrid;

    public void setPalettes(AbstractPalette[] palettes) {
        mPalettes = palettes;
    }

    public void selectPaletteId(String paletteId) {
        mSelectedPaletteId = paletteId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[mPalettes.length];
        int selected = 0;
        for (int i = 0; i < mPalettes.length; i++) {
            names[i] = mPalettes[i].getName();
            if (mPalettes[i].getId().equals(mSelectedPaletteId)) {
                selected = i;
            }
        }
        Spinner spinner = new Spinner(getActivity());
        spinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(this);
        mGrid = new GridView(getActivity());
        mGrid.setOnItemClickListener(this);
        showPalette(selected);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(spinner);
        layout.addView(mGrid);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener().onColorDialogCancelled())
                .create();
    }

    private void showPalette(int index) {
        final AbstractPalette palette = mPalettes[index];
        final int size = (int) (48 * getResources().getDisplayMetrics().density);
        mPalette = palette;
        mGrid.setNumColumns(palette.getNumberOfColumns());
        mGrid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return palette.getNumberOfColors();
            }

            public Object getItem(int position) {
                return palette.getColor(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View swatch = convertView != null ? convertView : new View(parent.getContext());
                swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                swatch.setBackgroundColor(palette.getColor(position));
                return swatch;
            }
        });
    }

    private ColorDialogResultListener listener() {
        return (ColorDialogResultListener) getActivity();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showPalette(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = mPalette.getColorName(position);
        listener().onColorChanged(mPalette.getColor(position), mPalette.getId(), name, name);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener().onColorDialogCancelled();
    }
}
