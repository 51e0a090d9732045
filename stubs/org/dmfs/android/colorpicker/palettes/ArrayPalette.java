// Part of a small replacement for the colour picker library: a palette of given colours.
package org.dmfs.android.colorpicker.palettes;

import android.content.Context;
import android.content.res.Resources;

public class ArrayPalette extends AbstractPalette {
    public ArrayPalette(String id, String name, int[] colors) {
        this(id, name, colors, columnsFor(colors.length));
    }

    public ArrayPalette(String id, String name, int[] colors, int columns) {
        super(id, name, colors, null, columns);
    }

    private ArrayPalette(String id, String name, int[] colors, String[] colorNames) {
        super(id, name, colors, colorNames, columnsFor(colors.length));
    }

    /** A palette whose name, colours and colour names come from resources. */
    public static ArrayPalette fromResources(Context context, String id, int nameRes, int colorsRes, int colorNamesRes) {
        Resources res = context.getResources();
        return new ArrayPalette(id, res.getString(nameRes), res.getIntArray(colorsRes), res.getStringArray(colorNamesRes));
    }
}
