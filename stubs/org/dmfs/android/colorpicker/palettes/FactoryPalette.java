// Part of a small replacement for the colour picker library: a palette of colours that a ColorFactory computes.
package org.dmfs.android.colorpicker.palettes;

public class FactoryPalette extends AbstractPalette {
    public FactoryPalette(String id, String name, ColorFactory factory, int count) {
        this(id, name, factory, count, columnsFor(count));
    }

    public FactoryPalette(String id, String name, ColorFactory factory, int count, int columns) {
        super(id, name, colors(factory, count), null, columns);
    }

    private static int[] colors(ColorFactory factory, int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = factory.getColor(i, count);
        }
        return colors;
    }
}
