// Part of a small replacement for the colour picker library, which no registry reached here serves:
// a palette is an id, a name, its colours, their names where it has them, and the columns it is shown in.
package org.dmfs.android.colorpicker.palettes;

public abstract class AbstractPalette {
    private final String mId;
    private final String mName;
    private final int[] mColors;
    private final String[] mColorNames;
    private final int mColumns;

    protected AbstractPalette(String id, String name, int[] colors, String[] colorNames, int columns) {
        mId = id;
        mName = name;
        mColors = colors;
        mColorNames = colorNames;
        mColumns = columns;
    }

    /** The columns of a square-ish grid for this many colours. */
    protected static int columnsFor(int count) {
        return (int) Math.ceil(Math.sqrt(count));
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getNumberOfColors() {
        return mColors.length;
    }

    public int getColor(int index) {
        return mColors[index];
    }

    /** The colour's name, or null where the palette names none. */
    public String getColorName(int index) {
        return mColorNames == null ? null : mColorNames[index];
    }

    public int getNumberOfColumns() {
        return mColumns;
    }
}
